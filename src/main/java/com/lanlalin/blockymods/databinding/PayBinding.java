/*
 * Binds a payment screen of 18 mapped views to a PayViewModel and to the nickname and vip fields
 * of AccountCenter. setViewModel and the field callbacks only set bits in mDirtyFlags.
 * executeBindings copies and clears those bits, reads the view model's price text, product and two
 * commands, then the account nickname and vip level, and updates only the views whose mask matches
 * the copy. A vip product shows the description, price layout and description-text views and hides
 * the gift and diamond rows, while a non-vip product does the reverse. An account vip level of 0
 * shows the buy button and hides the price view.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ProductEntity;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.pay.PayViewModel;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class PayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no binding expressions; they sit at positions 15 to 17 so
     * mapBindings can place them in the array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPay, 15);
        sViewsWithIds.put(R.id.tvPay, 16);
        sViewsWithIds.put(R.id.ivArrow, 17);
    }
    // views
    public final ImageView arrowView;
    public final ImageView payIcon;
    private final LinearLayout rootLayout;
    private final TextView descView;
    public final TextView diamondsView;
    private final LinearLayout diamondLayout;
    private final TextView descTextView;
    private final TextView priceTextView;
    private final LinearLayout priceLayout;
    private final TextView priceView;
    private final LinearLayout giftLayout;
    private final TextView nickNameView;
    private final RelativeLayout vipLayout;
    private final TextView buyButtonView;
    private final TextView giftView;
    private final TextView balanceView;
    public final TextView tipView;
    public final TextView countView;
    // variables
    private PayViewModel viewModel;

    public PayBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable slots, numbered 0 to 4 as dispatched in onFieldChange.
        super(bindingComponent, root, 5);
        // Of the 18 positions, 0 to 14 are tagged views whose tags are cleared below, and 15 to 17
        // come from sViewsWithIds and keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.arrowView = (ImageView) bindings[17];
        this.payIcon = (ImageView) bindings[15];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descView = (TextView) bindings[1];
        this.descView.setTag(null);
        this.balanceView = (TextView) bindings[10];
        this.balanceView.setTag(null);
        this.giftView = (TextView) bindings[11];
        this.giftView.setTag(null);
        this.buyButtonView = (TextView) bindings[12];
        this.buyButtonView.setTag(null);
        this.vipLayout = (RelativeLayout) bindings[14];
        this.vipLayout.setTag(null);
        this.nickNameView = (TextView) bindings[2];
        this.nickNameView.setTag(null);
        this.giftLayout = (LinearLayout) bindings[3];
        this.giftLayout.setTag(null);
        this.priceView = (TextView) bindings[5];
        this.priceView.setTag(null);
        this.priceLayout = (LinearLayout) bindings[6];
        this.priceLayout.setTag(null);
        this.priceTextView = (TextView) bindings[7];
        this.priceTextView.setTag(null);
        this.descTextView = (TextView) bindings[8];
        this.descTextView.setTag(null);
        this.diamondLayout = (LinearLayout) bindings[9];
        this.diamondLayout.setTag(null);
        this.diamondsView = (TextView) bindings[4];
        this.diamondsView.setTag(null);
        this.tipView = (TextView) bindings[16];
        this.countView = (TextView) bindings[13];
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone reaches every block in executeBindings, because the masks 0x26, 0x24,
            // 0x28, 0x30 and 0x20 all contain it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 161 is accepted; any other id returns false and changes nothing.
            case 161 :
                setViewModel((PayViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    public void setViewModel(PayViewModel viewModel) {
        // Slot 2 holds the view model, and its bit 0x4 falls under masks 0x26 and 0x24 but not
        // 0x28 or 0x30, so a new view model does not reread the account fields.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those given to updateRegistration, and each handler sets the bit tested
        // by the matching mask in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onAccountChanged((AccountCenter) object, fieldId);
            case 1 :
                // Slot 1 is filled in executeBindings with the view model's priceText field, so a
                // change to it sets 0x2, which mask 0x26 uses to reread the description text.
                return onNickNameChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onViewModelChanged((PayViewModel) object, fieldId);
            case 3 :
                // Slot 3 is filled with AccountCenter's nickName field, so its bit 0x8 triggers
                // the nickname read under mask 0x28.
                return onTelephoneChanged((ObservableField<String>) object, fieldId);
            case 4 :
                // Slot 4 is filled with AccountCenter's vip field, so its bit 0x10 triggers the
                // vip-level read under mask 0x30.
                return onVipChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onAccountChanged(AccountCenter Account, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNickNameChanged(ObservableField<String> NickName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(PayViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-object notification, marks the view model dirty.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTelephoneChanged(ObservableField<String> Telephone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onVipChanged(ObservableField<Integer> Vip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets changes that arrive during this pass set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String descTextGet = null;
        String nickNameGet = null;
        ObservableField<String> descText = null;
        PayViewModel viewModel = this.viewModel;
        String addGiftText = null;
        ReplyCommand rechargeCommand = null;
        double productPrice = 0.0;
        ReplyCommand vipPayCommand = null;
        String productDesc;
        String giftString;
        int vipGoneVisibility;
        String priceString;
        String diamondsString;
        int vipVisibleVisibility;
        // Mask 0x26 is met by a priceText change (0x2), a view model change (0x4) or a full rebind
        // (0x20); priceText is reread in all three cases, but the product block inside needs 0x4
        // or 0x20.
        if ((dirtyFlags & 0x26L) != 0) {
            if (viewModel != null) {
                // read viewModel.descText
                descText = viewModel.priceText;
            }
            // Re-registering slot 1 each pass follows the priceText field of the current view
            // model; a null view model unregisters it.
            updateRegistration(1, descText);
            if (descText != null) {
                descTextGet = descText.get();
            }
            // With only 0x2 set this block is skipped and the else branch nulls the product
            // values, which does no harm because the 0x24 block that would apply them does not
            // run.
            if ((dirtyFlags & 0x24L) != 0) {
                ProductEntity product;
                if (viewModel != null) {
                    product = viewModel.product;
                    rechargeCommand = viewModel.rechargeCommand;
                    vipPayCommand = viewModel.vipPayCommand;
                } else {
                    product = null;
                }
                int productDiamonds;
                int productGift;
                boolean productVip;
                // With no product the counts fall to 0 and vip to false, so the gift and diamond
                // views show "0", the count view shows "0.0" from the unchanged price, and the
                // non-vip layout is used.
                if (product != null) {
                    productDesc = product.getDesc();
                    productVip = product.isVip();
                    productGift = product.getGift();
                    productDiamonds = product.getDiamonds();
                    addGiftText = product.addGiftText();
                    productPrice = product.getPrice();
                } else {
                    productDiamonds = 0;
                    productGift = 0;
                    productVip = false;
                    productDesc = null;
                }
                if ((dirtyFlags & 0x24L) != 0) {
                    if (productVip) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                // product.isVip() ? View.GONE : View.VISIBLE
                vipGoneVisibility = productVip ? View.GONE : View.VISIBLE;
                // product.isVip() ? View.VISIBLE : View.GONE
                vipVisibleVisibility = productVip ? View.VISIBLE : View.GONE;
                giftString = String.valueOf(productGift);
                diamondsString = String.valueOf(productDiamonds);
                // String.valueOf on the double keeps Java's decimal form, so a price of 6 shows as
                // "6.0".
                priceString = String.valueOf(productPrice);
            } else {
                priceString = null;
                diamondsString = null;
                addGiftText = null;
                vipPayCommand = null;
                vipVisibleVisibility = 0;
                rechargeCommand = null;
                productDesc = null;
                vipGoneVisibility = 0;
                giftString = null;
            }
        } else {
            descTextGet = null;
            priceString = null;
            diamondsString = null;
            addGiftText = null;
            vipPayCommand = null;
            vipVisibleVisibility = 0;
            rechargeCommand = null;
            productDesc = null;
            vipGoneVisibility = 0;
            giftString = null;
        }
        // Mask 0x28 means a nickname change or a full rebind; the nickname comes from
        // AccountCenter.newInstance() rather than the view model, so a view model change does not
        // reread it.
        if ((dirtyFlags & 0x28L) != 0) {
            // read AccountCenter.newInstance().nickName
            ObservableField<String> nickName = AccountCenter.newInstance().nickName;
            // Registering slot 3 here subscribes to this field, so later nickname changes set bit
            // 0x8.
            updateRegistration(3, nickName);
            if (nickName != null) {
                nickNameGet = nickName.get();
            }
        }
        int vipGetInt8Int8;
        int vipGetInt8Int0;
        if ((dirtyFlags & 0x30L) != 0) {
            // read AccountCenter.newInstance().vip
            ObservableField<Integer> vip = AccountCenter.newInstance().vip;
            updateRegistration(4, vip);
            // read DynamicUtil.safeUnbox(vip.get()) == 0
            boolean vipGetInt8 = DynamicUtil.safeUnbox(vip != null ? vip.get() : null) == 0;

            if((dirtyFlags & 0x30L) != 0) {
                if(vipGetInt8) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

                // read DynamicUtil.safeUnbox(vip.get()) == 0 ? View.GONE : View.VISIBLE
                vipGetInt8Int8 = ((vipGetInt8) ? (View.GONE) : (View.VISIBLE));
                // read DynamicUtil.safeUnbox(vip.get()) == 0 ? View.VISIBLE : View.GONE
                vipGetInt8Int0 = ((vipGetInt8) ? (View.VISIBLE) : (View.GONE));
        } else {
            vipGetInt8Int0 = 0;
            vipGetInt8Int8 = 0;
        }
        // When this block runs, vipVisibleVisibility drives descView, priceLayout and descTextView
        // while vipGoneVisibility drives giftLayout and diamondLayout, so the two groups always
        // get opposite states.
        if ((dirtyFlags & 0x24L) != 0) {
            this.descView.setVisibility(vipVisibleVisibility);
            TextViewBindingAdapter.setText(this.giftView, giftString);
            ViewBindingAdapters.clickCommand(this.buyButtonView, vipPayCommand, false);
            ViewBindingAdapters.clickCommand(this.vipLayout, rechargeCommand, false);
            this.giftLayout.setVisibility(vipGoneVisibility);
            // priceView takes its text from the product here but its visibility from the account
            // vip level in the 0x30 block, so different changes update the two.
            TextViewBindingAdapter.setText(this.priceView, addGiftText);
            this.priceLayout.setVisibility(vipVisibleVisibility);
            TextViewBindingAdapter.setText(this.priceTextView, productDesc);
            this.descTextView.setVisibility(vipVisibleVisibility);
            this.diamondLayout.setVisibility(vipGoneVisibility);
            TextViewBindingAdapter.setText(this.diamondsView, diamondsString);
            TextViewBindingAdapter.setText(this.countView, priceString);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only bit 0x20 refreshes the balance text, and in this class only invalidateAll and
            // the initial value set that bit.
            TextViewBindingAdapter.setText(this.balanceView, DisplayResourceUtils.getBalanceText());
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The buy button and the price view always get opposite visibility, both chosen by
            // whether the vip level is 0.
            this.buyButtonView.setVisibility(vipGetInt8Int0);
            this.priceView.setVisibility(vipGetInt8Int8);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.nickNameView, nickNameGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // descTextView gets its visibility from the product in the 0x24 block and its text
            // here from priceText.
            TextViewBindingAdapter.setText(this.descTextView, descTextGet);
        }
    }
    // dirty flags: 0x1 account, 0x2 viewModel.descText, 0x4 viewModel, 0x8 nickName, 0x10 vip, 0x20 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static PayBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; any other or missing tag throws before
        // construction.
        if (!"layout/fragment_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayBinding(bindingComponent, view);
    }

}

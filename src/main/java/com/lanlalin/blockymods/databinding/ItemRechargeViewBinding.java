/*
 * Binds one recharge product tile to a RechargeItemViewModel. It shows the product icon, diamond
 * count, price and currency, and the gift count and tip. It also shows or hides the badge, the vip
 * tag and a watch-ads section. Four observable slots feed dirtyFlags: the view model (slot 2), its
 * remainingAds field (slot 1), the shared AccountCenter vip field (slot 3), and an account slot
 * (0). executeBindings masks those bits to recompute only the affected groups. Visibility depends
 * on whether the product is free, its gift amount, the remaining ads count and the account's vip
 * value.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ProductEntity;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ItemRechargeViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Unlike the other views, the free-ads image has no binding marker. It is found through its
     * id, which is listed here with its slot index 15 in the mapped array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivFreeAds, 15);
    }

    @NonNull
    public final ImageView imageBadge;
    @NonNull
    public final ImageView imageFreeAds;
    @NonNull
    private final android.widget.RelativeLayout layoutItem;
    @NonNull
    private final android.widget.LinearLayout layoutBuy;
    @NonNull
    private final TextView textGift;
    @NonNull
    private final android.widget.RelativeLayout layoutRecharge;
    @NonNull
    private final android.view.View viewTop;
    @NonNull
    private final android.view.View viewBottom;
    @NonNull
    private final ImageView imageIcon;
    @NonNull
    private final TextView textDiamonds;
    @NonNull
    private final TextView textGiftTip;
    @NonNull
    private final TextView textCurrency;
    @NonNull
    private final android.widget.LinearLayout layoutGiftCount;
    @NonNull
    private final ImageView imageCurrency;
    @NonNull
    private final TextView textPrice;
    @NonNull
    private final android.widget.LinearLayout layoutVipTag;
    private RechargeItemViewModel viewModel;
    /**
     * Bits: 0x1 account slot, 0x2 remainingAds changed, 0x4 view model set or all properties
     * changed, 0x8 vip changed, 0x10 view model property 304, 0x20 full invalidate.
     * executeBindings also ORs higher bits into its local copy to record which way a condition
     * went. The field starts at -1, so it counts as pending.
     */
    private long dirtyFlags = -1;

    public ItemRechargeViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots, numbered 0 to 3, matching the cases in onFieldChange.
        super(bindingComponent, root, 4);
        // Sixteen views, indices 0 to 15. Index 15 comes from the id table rather than a marker.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.imageBadge = (ImageView) bindings[11];
        this.imageBadge.setTag(null);
        // No tag is cleared here, because this view was located by id rather than by a marker tag.
        this.imageFreeAds = (ImageView) bindings[15];
        this.layoutItem = (android.widget.RelativeLayout) bindings[0];
        this.layoutItem.setTag(null);
        this.layoutBuy = (android.widget.LinearLayout) bindings[1];
        this.layoutBuy.setTag(null);
        this.textGift = (TextView) bindings[10];
        this.textGift.setTag(null);
        this.layoutRecharge = (android.widget.RelativeLayout) bindings[12];
        this.layoutRecharge.setTag(null);
        this.viewTop = (android.view.View) bindings[13];
        this.viewTop.setTag(null);
        this.viewBottom = (android.view.View) bindings[14];
        this.viewBottom.setTag(null);
        this.imageIcon = (ImageView) bindings[2];
        this.imageIcon.setTag(null);
        this.textDiamonds = (TextView) bindings[3];
        this.textDiamonds.setTag(null);
        this.textGiftTip = (TextView) bindings[4];
        this.textGiftTip.setTag(null);
        this.textCurrency = (TextView) bindings[5];
        this.textCurrency.setTag(null);
        this.layoutGiftCount = (android.widget.LinearLayout) bindings[6];
        this.layoutGiftCount.setTag(null);
        this.imageCurrency = (ImageView) bindings[7];
        this.imageCurrency.setTag(null);
        this.textPrice = (TextView) bindings[8];
        this.textPrice.setTag(null);
        this.layoutVipTag = (android.widget.LinearLayout) bindings[9];
        this.layoutVipTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 falls inside every mask checked in executeBindings (0x3e, 0x3c, 0x34, 0x24 and
            // 0x26), so a full invalidate runs every block.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 174 is accepted. Other ids return false.
        if (174 == variableId) {
            setViewModel((RechargeItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RechargeItemViewModel viewModel) {
        // Slot 2 holds the view model. Its own changes arrive through onChangeViewModel.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot has its own handler, and each handler sets one dirty bit when the reported
        // fieldId is one it tracks.
        switch (localFieldId) {
            case 0:
                return onChangeAccount((com.lanlalin.blockymods.entity.AccountCenter) object, fieldId);
            case 1:
                return onChangeCount((android.databinding.ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeViewModel((RechargeItemViewModel) object, fieldId);
            case 3:
                return onChangeVip((android.databinding.ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAccount(com.lanlalin.blockymods.entity.AccountCenter Account, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(android.databinding.ObservableField<Integer> Count, int fieldId) {
        // A change in remainingAds sets 0x2. That bit is only in the 0x26 mask, so it refreshes
        // just the viewTop visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(RechargeItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 304) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVip(android.databinding.ObservableField<Integer> Vip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // A vip change sets 0x8. That bit is in 0x3c but not 0x34, so it recomputes the
                // gift-tip and vip-tag visibilities without resetting the texts.
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductEntity product = null;
        ReplyCommand viewModelOnWatchAdsClick = null;
        ReplyCommand viewModelOnPay = null;
        int viewModelBadgeVisibility = 0;
        RechargeItemViewModel viewModel = this.viewModel;
        int viewModelRechargeVisibility = 0;
        int viewModelCurrencyX = 0;
        java.lang.String viewModelDiamondsGetX = null;
        int viewModelCountVisibility = 0;
        java.lang.String viewModelAddGiftText = null;
        java.lang.String viewModelCurrencyNameIsFree = null;
        java.lang.String viewModelGiftText = null;
        int viewModelGift = 0;
        Drawable viewModelCurrencyGet = null;
        java.lang.String viewModelPriceGetX = null;
        boolean viewModelGiftIsZero = false;
        int viewModelBadgeVisibility3 = 0;

        // 0x3e is every input bit except 0x1.
        if ((dirtyFlags & 0x3eL) != 0) {


            // The product is read for 0x3c, not just 0x34, because the vip-dependent visibilities
            // below also need its gift value when only vip changed.
            if ((dirtyFlags & 0x3cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.product
                    product = viewModel.getProduct();
                }


                // Display values derived from the product need rereading only when the product may
                // have changed (0x4, 0x10, 0x20). A vip change alone skips them.
                if ((dirtyFlags & 0x34L) != 0) {
                    boolean isFree = false;
                    java.lang.String viewModelResourcePic = null;
                    double viewModelPriceGetVar = 0;
                    int viewModelCurrency = 0;
                    int viewModelDiamonds = 0;
                    int viewModelId = 0;

                    if (product != null) {
                        // read viewModel.product.addGiftText
                        viewModelAddGiftText = product.addGiftText();
                        // read viewModel.product.isFree
                        isFree = product.isFree();
                        // read viewModel.product.resourcePic
                        viewModelResourcePic = product.getResourcePic();
                        // read viewModel.product.price
                        viewModelPriceGetVar = product.getPrice();
                        // read viewModel.product.currency
                        viewModelCurrency = product.getCurrency();
                        // read viewModel.product.diamonds
                        viewModelDiamonds = product.getDiamonds();
                        // read viewModel.product.id
                        viewModelId = product.getId();
                    }
                    // These higher bits go only into the local copy. They record which way isFree
                    // went and never reach the field, which was already cleared.
                    if ((dirtyFlags & 0x34L) != 0) {
                        if (isFree) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                        }
                    }


                    // free products hide the gift count and the badge and show the watch-ads entry
                    viewModelBadgeVisibility3 = isFree ? 4 : 0;
                    // 0 is View.VISIBLE, 4 is View.INVISIBLE and 8 is View.GONE. For a free
                    // product, the gift count keeps its space but is hidden, the badge is removed,
                    // and the watch-ads layout shows. A paid product gets the opposite.
                    viewModelBadgeVisibility = isFree ? 8 : 0;
                    viewModelRechargeVisibility = isFree ? 0 : 8;
                    // String.valueOf on a double always keeps a decimal part, so a price of 5
                    // shows as "5.0" and 0.99 shows as "0.99".
                    viewModelPriceGetX = java.lang.String.valueOf(viewModelPriceGetVar);
                    // resourcePic is turned into the int that loadImage receives below in place of
                    // a URL.
                    viewModelCurrencyX = com.lanlalin.recharge.util.ResourceUtils.getImageResId(viewModelResourcePic);
                    viewModelCurrencyNameIsFree = DisplayResourceUtils.getDiamondOrGoldName(isFree, viewModelCurrency);
                    viewModelDiamondsGetX = java.lang.String.valueOf(viewModelDiamonds);
                    viewModelCurrencyGet = DisplayResourceUtils.getCurrencyIconByType(viewModelCurrency);
                }

                // With no product, the gift stays 0, so viewModelGiftIsZero is true and the vip
                // tag ends up GONE.
                if (product != null) {
                    // read viewModel.product.gift
                    viewModelGift = product.getGift();
                }
                // read viewModel.product.gift == 0
                viewModelGiftIsZero = viewModelGift == 0;

                // Bit 0x40000 marks a nonzero gift. Only that bit gates the vip-tag calculation
                // further down.
                if ((dirtyFlags & 0x3cL) != 0) {
                    if (viewModelGiftIsZero) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                if ((dirtyFlags & 0x34L) != 0) {
                    // Under 0x34 the product may have changed, so the gift text is refreshed. When
                    // there is no product this gives "0".
                    viewModelGiftText = java.lang.String.valueOf(viewModelGift);
                }
            }

            // The buy and watch-ads commands are reread only when the model itself was set or
            // fully invalidated (0x4 or 0x20).
            if ((dirtyFlags & 0x24L) != 0 && viewModel != null) {
                // read viewModel.onWatchAdsClick
                viewModelOnWatchAdsClick = viewModel.watchAdsCommand;
                // read viewModel.onPay
                viewModelOnPay = viewModel.payCommand;
            }

            if ((dirtyFlags & 0x26L) != 0) {
                ObservableField<Integer> viewModelCount = null;

                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.remainingAds;
                }
                // Registers the current model's remainingAds in slot 1 on each such pass, so the
                // binding follows the field of whichever model is set. Passing null when there is
                // no model stops listening.
                updateRegistration(1, viewModelCount);

                // read viewModel.count.get() > 0
                boolean viewModelCountGtZero = android.databinding.DynamicUtil.safeUnbox(viewModelCount != null ? viewModelCount.get() : null) > 0;
                if ((dirtyFlags & 0x26L) != 0) {
                    if (viewModelCountGtZero) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                viewModelCountVisibility = viewModelCountGtZero ? 0 : 8;
            }
        }

        int vipValue = 0;
        boolean vipIsZero = false;
        if ((dirtyFlags & 0x3cL) != 0) {
            // read Account.vip
            ObservableField<Integer> vip = AccountCenter.newInstance().vip;
            updateRegistration(3, vip);
            // read Account.vip.get()
            vipValue = android.databinding.DynamicUtil.safeUnbox(vip != null ? vip.get() : null);
            vipIsZero = vipValue == 0;
            if ((dirtyFlags & 0x3cL) != 0) {
                if (vipIsZero) {
                    dirtyFlags |= 0x2000L;
                } else {
                    // Bit 0x1000 marks a nonzero vip. It gates the gift-tip calculation below.
                    dirtyFlags |= 0x1000L;
                }
            }
        }

        // with a gift, the vip tag shows only for non-vip accounts
        int vipTagVisibility = 0;
        // This block runs only when bit 0x40000 was set above, that is, when the gift is nonzero.
        if ((dirtyFlags & 0x40000L) != 0) {
            boolean vipValueIsZero = vipValue == 0;
            if ((dirtyFlags & 0x40000L) != 0) {
                if (vipValueIsZero) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            vipTagVisibility = vipValueIsZero ? 0 : 8;
        }

        // for vip accounts the gift tip shows only when there is a gift
        int giftTipVisibility = 0;
        // This block runs only for a nonzero vip. A negative gift counts as no gift here, so the
        // tip is GONE.
        if ((dirtyFlags & 0x1000L) != 0) {
            boolean viewModelGiftGtZero = viewModelGift > 0;
            giftTipVisibility = viewModelGiftGtZero ? 0 : 8;
            if ((dirtyFlags & 0x1000L) != 0) {
                if (viewModelGiftGtZero) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }

        int viewModelVipTagVisibility = 0;
        int viewModelGiftTipVisibility = 0;
        if ((dirtyFlags & 0x3cL) != 0) {
            // For example, with gift 20 and vip 0 the vip tag is VISIBLE and the gift tip is GONE.
            // With gift 20 and vip 2 the tag is GONE and the tip is VISIBLE. With gift 0 the tag
            // is always GONE.
            viewModelVipTagVisibility = viewModelGiftIsZero ? 8 : vipTagVisibility;
            viewModelGiftTipVisibility = vipIsZero ? 8 : giftTipVisibility;
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.imageBadge.setVisibility(viewModelBadgeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textGift, viewModelGiftText);
            // The watch-ads layout and the bottom divider share one visibility, so both appear
            // only for free products.
            this.layoutRecharge.setVisibility(viewModelRechargeVisibility);
            this.viewBottom.setVisibility(viewModelRechargeVisibility);
            // The icon is loaded from the resolved resource int, with a null URL and fixed
            // defaults for the other arguments.
            ImageViewBindingAdapters.loadImage(this.imageIcon, (java.lang.String) null, viewModelCurrencyX, 0, false, false, false, false, 0f, (ReplyCommand) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDiamonds, viewModelDiamondsGetX);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textGiftTip, viewModelAddGiftText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textCurrency, viewModelCurrencyNameIsFree);
            this.layoutGiftCount.setVisibility(viewModelBadgeVisibility3);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageCurrency, viewModelCurrencyGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPrice, viewModelPriceGetX);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Tapping the buy layout runs payCommand, and tapping the watch-ads layout runs
            // watchAdsCommand. Both are null without a model.
            ViewBindingAdapters.clickCommand(this.layoutBuy, viewModelOnPay, false);
            ViewBindingAdapters.clickCommand(this.layoutRecharge, viewModelOnWatchAdsClick, false);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.viewTop.setVisibility(viewModelCountVisibility);
        }
        // These two visibilities depend on both product and vip, so they are set under 0x3c, which
        // also covers a vip-only change.
        if ((dirtyFlags & 0x3cL) != 0) {

            this.textGiftTip.setVisibility(viewModelGiftTipVisibility);
            this.layoutVipTag.setVisibility(viewModelVipTagVisibility);
        }
    }

    @NonNull
    public static ItemRechargeViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the root view of item_recharge_view. Any other tag, or a null tag, makes
        // this throw a RuntimeException that shows the actual tag.
        if (!"layout/item_recharge_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRechargeViewBinding(bindingComponent, view);
    }

}

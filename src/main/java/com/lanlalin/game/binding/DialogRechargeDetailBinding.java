/*
 * Data binding class for the recharge detail dialog. It shows the product's diamond count and
 * price and wires the close and buy clicks from a RechargeDetailDialog view model, and it shows a
 * nickname read from GameAccountCenter. Three dirty bits drive executeBindings: 0x1 when the
 * observed nickname field changes, 0x2 when a view model is set, and 0x4 from invalidateAll. Each
 * group of views is rebound only when one of its bits is set, so a nickname change leaves the
 * product views alone and a new view model does not reread the nickname.
 */
package com.lanlalin.game.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.StrokeTextView;
import com.lanlalin.game.R;
import com.lanlalin.gameblocky.entity.GameAccountCenter;
import com.lanlalin.recharge.dialog.detail.RechargeDetailDialog;
import com.lanlalin.blockymods.entity.ProductEntity;

public class DialogRechargeDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have no binding tags are looked up by id and placed at slots 6 and 7 of the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.llAccount, 7);
    }
    // views
    public final LinearLayout llAccount;
    private final RelativeLayout rlRoot;
    private final ImageView ivClose;
    private final TextView tvNickName;
    private final TextView tvDiamonds;
    private final TextView tvPrice;
    public final RelativeLayout rlBuy;
    public final StrokeTextView tvTitle;
    // variables
    private RechargeDetailDialog viewModel;

    // Dirty Notifiers
    private long dirtyFlags = -1;

    public DialogRechargeDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable-field slot, which index 0 uses for the nickname field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llAccount = (LinearLayout) bindings[7];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.ivClose = (ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.tvNickName = (TextView) bindings[3];
        this.tvNickName.setTag(null);
        this.tvDiamonds = (TextView) bindings[4];
        this.tvDiamonds.setTag(null);
        this.tvPrice = (TextView) bindings[5];
        this.tvPrice.setTag(null);
        this.rlBuy = (RelativeLayout) bindings[2];
        this.rlBuy.setTag(null);
        // tvTitle and llAccount came from id lookups, not binding tags, so their tags are left as
        // they are.
        this.tvTitle = (StrokeTextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 169 is the variable id for viewModel; setViewModel passes the same id to
            // notifyPropertyChanged.
            case 169 :
                setViewModel((RechargeDetailDialog) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(RechargeDetailDialog ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNickNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onNickNameChanged(ObservableField<String> NickName, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole value changed, which is how ObservableField.set reports.
            // This sets bit 0x1, and returning true makes the base class request a rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated sets fresh bits and triggers another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductEntity viewModelProduct = null;
        ReplyCommand viewModelCloseCommand = null;
        java.lang.String nickNameGet = null;
        RechargeDetailDialog viewModel = this.viewModel;
        ObservableField<String> nickName = null;
        GameAccountCenter accountCenter =null;
        java.lang.String nickNameGetViewModelProductStringPrice = null;
        int viewModelProductDiamonds = 0;
        java.lang.String viewModelProductDiamondsToString = null;
        ReplyCommand viewModelPurchaseCommand = null;

        // Mask 0x6 covers a new view model (0x2) and invalidateAll (0x4). Example: after only
        // setViewModel the flags are 0x2, so 0x2 & 0x6 is nonzero and this block runs, while 0x2 &
        // 0x5 is zero and the nickname is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            if(viewModel != null) {
                viewModelCloseCommand = viewModel.closeCommand;
                viewModelProduct = viewModel.product;
                viewModelPurchaseCommand = viewModel.purchaseCommand;
            }


            if(viewModelProduct != null) {
                viewModelProductDiamonds = viewModelProduct.getDiamonds();
                nickNameGetViewModelProductStringPrice = viewModelProduct.getStringPrice();
            }
            // With no view model or no product the count stays 0, so tvDiamonds shows "0" rather
            // than being empty.
            viewModelProductDiamondsToString = String.valueOf(viewModelProductDiamonds);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            accountCenter = GameAccountCenter.newInstance();
            nickName = accountCenter.nickName;
            // Registers the nickname field under slot 0 so its later changes reach onFieldChange.
            // This runs on every nickname rebind or full rebind.
            updateRegistration(0, nickName);


            if(nickName != null) {
                nickNameGet = nickName.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapters.clickCommand(this.ivClose, viewModelCloseCommand, false);
            TextViewBindingAdapter.setText(this.tvDiamonds, viewModelProductDiamondsToString);
            TextViewBindingAdapter.setText(this.tvPrice, nickNameGetViewModelProductStringPrice);
            ViewBindingAdapters.clickCommand(this.rlBuy, viewModelPurchaseCommand, false);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvNickName, nickNameGet);
        }
    }

    public static DialogRechargeDetailBinding bind(View root, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other view is rejected, and the message gives
        // its actual tag.
        if (!"layout/dialog_recharge_detail_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DialogRechargeDetailBinding(bindingComponent, root);
    }
}

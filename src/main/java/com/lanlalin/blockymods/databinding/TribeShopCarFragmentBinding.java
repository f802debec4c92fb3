/*
 * Binds the tribe shop cart layout to a TribeShopCarViewModel. It shows the tribe gold count read
 * from TribeCenter.newInstance() and the view model's totalPrice in the count text. It also feeds
 * a DataRecyclerView from the goods and friend list models and wires two buttons to donateCommand
 * and buyCommand. setViewModel and observable callbacks set bits in dirtyFlags and request a
 * rebind, and executeBindings refreshes only the views those bits cover. Each pass re-registers
 * listeners on the fields it reads, so they follow the current view model.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.view.fragment.friend.FriendListLayout;
import com.lanlalin.blockymods.view.fragment.tribeshopcar.TribeShopCarListModel;
import com.lanlalin.blockymods.view.fragment.tribeshopcar.TribeShopCarViewModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class TribeShopCarFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * rlTitle and tvBill have ids but no bindings. mapBindings places them at slots 6 and 7, and
     * their tags are not cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rlTitle;
    public final TextView textViewBill;
    private final Button buttonCheckout;
    private final RelativeLayout rootLayout;
    private final TextView textViewCount;
    private final Button buttonClearCart;
    private final DataRecyclerView recyclerView;
    private final TextView textViewGolds;
    private TribeShopCarViewModel viewModel;
    /**
     * Bits: 1 TribeCenter, 2 view model, 4 totalPrice, 8 golds, 16 everything. Access is guarded
     * by synchronized(this).
     */
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rlTitle, 6);
        sViewsWithIds.put(R.id.tvBill, 7);
    }

    public TribeShopCarFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four listener slots, 0 to 3, matching onFieldChange.
        super(bindingComponent, root, 4);
        this.dirtyFlags = -1;
        // Eight slots: 0 is the root, 1 to 5 are the tagged bound views, and 6 and 7 are the
        // id-only views.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.textViewGolds = (TextView) bindings[1];
        this.textViewGolds.setTag(null);
        this.buttonCheckout = (Button) bindings[2];
        this.buttonCheckout.setTag(null);
        this.recyclerView = (DataRecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.textViewCount = (TextView) bindings[4];
        this.textViewCount.setTag(null);
        this.buttonClearCart = (Button) bindings[5];
        this.buttonClearCart.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[6];
        this.textViewBill = (TextView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The masks 22, 18 and 24 all include 16, so this forces every view to rebind.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 238 is the only one accepted. Any other id returns false.
        switch (variableId) {
            case 238:
                this.setViewModel((TribeShopCarViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TribeShopCarViewModel viewModel) {
        // Slot 1 follows the view model's own notifications, which set the same bit 2 as a
        // replacement.
        this.updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onTribeCenterChanged((TribeCenter) object, fieldId);
            case 1:
                return this.onViewModelChanged((TribeShopCarViewModel) object, fieldId);
            // Slot 2 is registered against viewModel.totalPrice. Its change sets bit 4 and
            // refreshes textViewCount.
            case 2:
                return this.onCartCountChanged((ObservableField<Integer>) object, fieldId);
            case 3:
                return this.onGoldsChanged((ObservableField<Long>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTribeCenterChanged(TribeCenter localTribeTribeCenterInstance, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(TribeShopCarViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onCartCountChanged(ObservableField<Integer> cartCount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onGoldsChanged(ObservableField<Long> golds, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        ReplyCommand viewModelDonateCommand;
        ObservableField<Integer> viewModelCartCount;
        FriendListLayout viewModelFriendListModel;
        ReplyCommand viewModelBuyCommand;
        long dirtyFlags;
        // The bits are snapshotted and cleared under the lock, so changes during the pass schedule
        // another pass rather than being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String tribeGoldsToString = null;
        TribeShopCarViewModel viewModel = this.viewModel;

        String cartCountToString = null;
        TribeShopCarListModel viewModelGoodsListModel = null;
        // 22 means everything, the view model or totalPrice. safeUnbox maps a null field or value
        // to 0 and String.valueOf renders it, so the text shows "0". A totalPrice of 150 shows as
        // "150".
        if ((dirtyFlags & 22) != 0) {
            if (viewModel != null) {
                viewModelCartCount = viewModel.totalPrice;
            } else {
                viewModelCartCount = null;
            }
            this.updateRegistration(2, viewModelCartCount);
            cartCountToString = String.valueOf(DynamicUtil.safeUnbox(viewModelCartCount != null ? viewModelCartCount.get() : null));
            // Commands and list models are re-read only for a new view model or a full pass, mask
            // 18. A totalPrice-only pass leaves them null, and the step that binds them is skipped
            // too.
            if ((dirtyFlags & 18) != 0) {
                if (viewModel != null) {
                    viewModelDonateCommand = viewModel.donateCommand;
                    // goodsListModel is not reset in the null branches. It keeps its initial null
                    // instead.
                    viewModelGoodsListModel = viewModel.goodsListModel;
                    viewModelFriendListModel = viewModel.friendListModel;
                    viewModelBuyCommand = viewModel.buyCommand;
                } else {
                    viewModelDonateCommand = null;
                    viewModelFriendListModel = null;
                    viewModelBuyCommand = null;
                }
            } else {
                viewModelDonateCommand = null;
                viewModelFriendListModel = null;
                viewModelBuyCommand = null;
            }
        } else {
            viewModelBuyCommand = null;
            viewModelDonateCommand = null;
            viewModelFriendListModel = null;
        }
        // 24 means everything or golds. The gold count lives on the TribeCenter object, so a new
        // view model alone does not refresh it.
        if ((dirtyFlags & 24) != 0) {
            ObservableField<Long> tribeGolds = TribeCenter.newInstance().tribeGolds;
            this.updateRegistration(3, tribeGolds);
            // A null golds field or value renders as "0".
            tribeGoldsToString = String.valueOf(DynamicUtil.safeUnbox(tribeGolds != null ? tribeGolds.get() : null));
        }
        if ((dirtyFlags & 24) != 0) {
            TextViewBindingAdapter.setText(this.textViewGolds, tribeGoldsToString);
        }
        if ((dirtyFlags & 18) != 0) {
            // The checkout button runs donateCommand and the clear-cart button runs buyCommand.
            // Both are rebound together with the list whenever the view model changes.
            ViewBindingAdapters.clickCommand(this.buttonCheckout, viewModelDonateCommand, false);
            // The friend list model and the goods list model are handed to the recycler view in
            // one call. The remaining arguments are fixed.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, viewModelFriendListModel, viewModelGoodsListModel, null, false, null, false, 0);
            ViewBindingAdapters.clickCommand(this.buttonClearCart, viewModelBuyCommand, false);
        }
        if ((dirtyFlags & 22) != 0) {
            TextViewBindingAdapter.setText(this.textViewCount, cartCountToString);
        }
    }

    public static TribeShopCarFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag marks this layout. Anything else throws RuntimeException.
        if ("layout/fragment_tribe_shop_car_0".equals(view.getTag())) {
            return new TribeShopCarFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}

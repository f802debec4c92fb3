/*
 * Data binding class for the recharge shop dialog. It takes a RechargeShopDialog view model, wires
 * its close command to the close button, and feeds its product list model to a DataRecyclerView
 * laid out as a two-column grid. Setting the view model sets dirty bit 0x1 and invalidateAll sets
 * 0x2. executeBindings reads and applies both under the single mask 0x3, so either bit rebinds
 * every view. This class observes no fields of the view model, so it rebinds only after
 * setViewModel or invalidateAll.
 */
package com.lanlalin.game.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.StrokeTextView;
import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import com.lanlalin.game.R;
import com.lanlalin.recharge.dialog.list.ProductListModel;
import com.lanlalin.recharge.dialog.list.RechargeShopDialog;

public class DialogRechargeShopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tvShop has no binding tag and is found by id at slot 3.
        sViewsWithIds.put(R.id.tvShop, 3);
    }

    // views
    private final RelativeLayout rlRoot;
    private final ImageView ivClose;
    private final DataRecyclerView rvProducts;
    public final StrokeTextView tvShop;
    // variables
    private RechargeShopDialog viewModel;

    // Dirty Notifiers
    private long dirtyFlags = -1;

    public DialogRechargeShopBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means this binding watches no observable fields.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.ivClose = (ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.rvProducts = (DataRecyclerView) bindings[2];
        this.rvProducts.setTag(null);
        this.tvShop = (StrokeTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
            // 171 is the variable id for viewModel, which setViewModel also passes to
            // notifyPropertyChanged.
            case 171:
                setViewModel((RechargeShopDialog) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(RechargeShopDialog ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means a setViewModel that arrives during the
            // update leaves its bit set for the next pass.
            this.dirtyFlags = 0;
        }
        ProductListModel viewModelListModel = null;
        ReplyCommand viewModelCloseCommand = null;
        RechargeShopDialog viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model leaves both values null, and they are still passed to the adapters
            // below.
            if (viewModel != null) {
                // read viewModel.listModel
                viewModelListModel = viewModel.listModel;
                // read viewModel.closeCommand
                viewModelCloseCommand = viewModel.closeCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.clickCommand(this.ivClose, viewModelCloseCommand, false);
            // LayoutManagers.grid(2) gives a two-column grid; the list layout and the item command
            // are passed as null.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.rvProducts, (IListLayout) null, viewModelListModel, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(2), false, (ReplyCommand) null, false, 0);
        }
    }

    public static DialogRechargeShopBinding bind(View root, DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from another layout.
        if (!"layout/dialog_recharge_shop_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DialogRechargeShopBinding(bindingComponent, root);
    }
}

/*
 * Binds a ShopPageViewModel to a single DataRecyclerView that shows the model's listModel in a
 * four-column grid. setViewModel and the change handler OR bits into dirtyFlags under the object's
 * lock. executeBindings takes and clears those bits and reconfigures the recycler view when the
 * model bit or the invalidate bit is set.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.view.fragment.shop.ShopDressListModel;
import com.lanlalin.blockymods.view.fragment.shop.ShopPageViewModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class ContentShopPageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final DataRecyclerView recyclerView;
    private ShopPageViewModel viewModel;
    /**
     * Bits: 0x1 view model set or changed, 0x2 full invalidation. The constructor's invalidateAll
     * replaces the initial -1 with 0x2.
     */
    private long dirtyFlags = -1;

    public ContentShopPageBinding(DataBindingComponent bindingComponent, View root) {
        // One listener slot, slot 0, which watches the view model itself.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (DataRecyclerView) bindings[0];
        this.recyclerView.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 195 is accepted; any other id returns false.
            case 195 :
                setViewModel((ShopPageViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ShopPageViewModel viewModel) {
        // Registering in slot 0 means a whole-model notification (fieldId 0) sets bit 0x1 again
        // through onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ShopPageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ShopPageViewModel ViewModel, int fieldId) {
        // Only fieldId 0 counts; notifications for single properties return false and leave the
        // list untouched.
        switch (fieldId) {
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShopPageViewModel viewModel = this.viewModel;
        ShopDressListModel viewModelShopDressListModel = null;

        // 0x3 is both bits, so any pending work rereads listModel; with a null model it stays null
        // and is still passed on.
        if ((dirtyFlags & 0x3L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.shopDressListModel
                        viewModelShopDressListModel = viewModel.listModel;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The arguments fix a grid of 4 columns and pass no item layout or command, and the
            // call repeats on every rebind, not only the first.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, (IListLayout) null, viewModelShopDressListModel, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(4), false, (ReplyCommand) null, false, 0);
        }
    }

    public static ContentShopPageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Checked before construction, since the constructor clears the mapped view's tag.
        if (!"layout/content_shop_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentShopPageBinding(bindingComponent, view);
    }
}

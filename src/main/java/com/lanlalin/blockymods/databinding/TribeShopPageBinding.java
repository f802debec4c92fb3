/*
 * Binds a single paged RecyclerView to the list model of a TribeShopPageViewModel, laid out as a
 * grid. The view model is watched in slot 0; when it is replaced or notifies a whole-object
 * change, bit 0x1 is set and a rebind is requested. executeBindings then reads listModel and hands
 * it to the paged list adapter, with 0x2 used for the full rebind that the constructor requests.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.view.activity.tribeshop.TribeShopPageViewModel;
import com.lanlalin.blockymods.view.activity.tribeshop.TribeShopPageListModel;
import com.lanlalin.common.binding.adapter.PageRecyclerViewBindingAdapters;
import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.common.widget.rv.pagerv.PageRecyclerView;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class TribeShopPageBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 marks the view model as set or changed, 0x2 marks a full rebind.
     */
    private long mDirtyFlags = -1;
    private final PageRecyclerView recyclerView;
    private TribeShopPageViewModel viewModel;

    public TribeShopPageBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, for the view model.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (PageRecyclerView)bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside executeBindings' 0x3 mask, so the first pass configures the
                // list even when no view model is set.
                mDirtyFlags = 0x2L;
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
        switch (variableId) {
            case 240:
                setViewModel((TribeShopPageViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TribeShopPageViewModel viewModel) {
        // Moves the slot-0 listener to the new view model before storing it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((TribeShopPageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(TribeShopPageViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under the lock, so a change made during binding
            // triggers another pass.
            mDirtyFlags = 0;
        }
        TribeShopPageListModel viewModelListModel = null;
        TribeShopPageViewModel viewModel = this.viewModel;

        // With no view model, the list model stays null and is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.listModel
                    viewModelListModel = viewModel.listModel;
                }
        }
        // No list layout is passed, only the list model and the layout manager, with no extra
        // option enabled.
        if ((dirtyFlags & 0x3L) != 0) {
            // four-column grid
            PageRecyclerViewBindingAdapters.setPageRecyclerView(this.recyclerView, (IListLayout) null, viewModelListModel, LayoutManagers.grid(4), false);
        }
    }

    public static TribeShopPageBinding bind(View view,
        DataBindingComponent bindingComponent) {
        // Rejects any root whose tag does not name the tribe shop layout.
        if (!"layout/content_tribe_shop_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TribeShopPageBinding(bindingComponent, view);
    }

}

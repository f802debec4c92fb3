/*
 * Binds a single DataRecyclerView to a GameDetailShopViewModel. It hands the view model's list
 * layout and list model to a common binding adapter, together with a three-column grid layout
 * manager. Setting the view model, or a whole-object change notice from it, sets bit 1;
 * invalidateAll sets bit 2; either one makes executeBindings re-apply the adapter call.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.view.fragment.gamedetailshop.GameDetailShopListLayout;
import com.lanlalin.blockymods.view.fragment.gamedetailshop.GameDetailShopListModel;
import com.lanlalin.blockymods.view.fragment.gamedetailshop.GameDetailShopViewModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class FragmentGameDetailShopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 is the view model and bit 2 a full invalidate; the -1 start value is overwritten by 2
     * in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final DataRecyclerView recyclerView;
    private GameDetailShopViewModel viewModel;

    public FragmentGameDetailShopBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, for the view model.
        super(bindingComponent, root, 1);
        // The layout has one bound view, the recycler at index 0, so only its tag needs clearing.
        this.recyclerView = (DataRecyclerView) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentGameDetailShopBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_game_detail_shop_0".equals(view.getTag())) {
            return new FragmentGameDetailShopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GameDetailShopViewModel viewModel = this.viewModel;
        GameDetailShopListLayout viewModelLayoutManager = null;
        GameDetailShopListModel viewModelListModel = null;
        // Mask 3 matches either bit. A null view model leaves both arguments null, and the adapter
        // is still called with them.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            viewModelLayoutManager = viewModel.listLayout;
            viewModelListModel = viewModel.listModel;
        }
        if ((dirtyFlags & 3) != 0) {
            // grid(3) asks for a three-column grid; the later arguments are constants, so every
            // pass passes the same values.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, viewModelLayoutManager, viewModelListModel,
                    me.tatarka.bindingcollectionadapter.LayoutManagers.grid(3), false, null, false, 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 alone satisfies mask 3, so the first pass binds the recycler even if no view model
            // has been set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 105 is the id of the view model variable; other ids return false.
        if (105 != variableId) {
            variableSet = false;
        } else {
            setViewModel((GameDetailShopViewModel) variable);
        }
        return variableSet;
    }

    public void setViewModel(GameDetailShopViewModel viewModel) {
        // The listener moves to the new view model before the field is stored and bit 1 is set.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onChangeViewModel((GameDetailShopViewModel) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeViewModel(GameDetailShopViewModel relationsViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notice (field id 0) marks the view model dirty.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }
}

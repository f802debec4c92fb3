/*
 * Binds a RechargeHistoryViewModel to the single PageRecyclerView at the root of the fragment
 * layout. setViewModel and the change callback do not touch the view. They only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * lock. If bit 1 (view model) or bit 2 (full invalidate) is set, it hands the view model's
 * listModel to PageRecyclerViewBindingAdapters.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.view.fragment.rechargehistory.RechargeHistoryListModel;
import com.lanlalin.blockymods.view.fragment.rechargehistory.RechargeHistoryViewModel;
import com.lanlalin.common.binding.adapter.PageRecyclerViewBindingAdapters;
import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.common.widget.rv.pagerv.PageRecyclerView;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class RechargeHistoryFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bitmask of pending changes, read and written only inside synchronized(this): bit 1 means the
     * view model was replaced or changed, and bit 2 means everything must be rebound.
     */
    private long mDirtyFlags;
    private RechargeHistoryViewModel viewModel;
    private final PageRecyclerView recyclerView;

    public static RechargeHistoryFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag makes this throw a RuntimeException, including a null tag, because
        // equals(null) is false.
        if ("layout/fragment_recharge_history_0".equals(view.getTag())) {
            return new RechargeHistoryFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public RechargeHistoryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots, and it matches the single registration slot 0
        // used for the view model.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (PageRecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with bit 2, so the first executeBindings pushes a
        // value to the list even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        switch (variableId) {
            case 173:
                setViewModel((RechargeHistoryViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(RechargeHistoryViewModel viewModel) {
        // Registering in slot 0 routes the view model's change notifications to onFieldChange. The
        // field is stored before the dirty bit is set, so the next executeBindings sees the new
        // object.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RechargeHistoryViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(RechargeHistoryViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty; any other field id returns false and leaves
            // the flags unchanged.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets a fresh bit for the next pass instead of being wiped out.
            this.mDirtyFlags = 0;
        }
        RechargeHistoryViewModel viewModel = this.viewModel;
        RechargeHistoryListModel rechargeHistoryListModel;
        // A null view model still reaches the adapter as a null list model. For example, after
        // invalidateAll with no view model, dirtyFlags is 2, (2 & 3) is nonzero, and null is
        // passed.
        if ((dirtyFlags & 3) == 0 || viewModel == null) {
            rechargeHistoryListModel = null;
        } else {
            RechargeHistoryListModel listModel = viewModel.listModel;
            rechargeHistoryListModel = listModel;
        }
        if ((dirtyFlags & 3) != 0) {
            PageRecyclerViewBindingAdapters.setPageRecyclerView(this.recyclerView, (IListLayout) null, rechargeHistoryListModel,
                    (LayoutManagers.LayoutManagerFactory) null, false);
        }
    }
}

/*
 * Binds an introduction view model to a nested scroll view holding a DataRecyclerView. Only the
 * view model object is observed, in slot 0 with dirty bit 0x1, and bit 0x2 forces a full rebind.
 * executeBindings then hands the model's introView and content to the recycler-view adapter in a
 * single call.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class GameDetailIntroduceFragmentBinding extends android.databinding.ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id; both bound views come from slots 0 and 1 of the bindings
        // array.
        sViewsWithIds = null;
    }

    // views
    public final com.lanlalin.common.widget.rv.datarv.DataRecyclerView dataRecyclerview;
    private final android.support.v4.widget.NestedScrollView mboundView0;
    // variables
    private com.lanlalin.blockymods.view.fragment.gamedetailintroduce.GameDetailIntroduceViewModel mViewModel;
    /**
     * Bit 0x1 marks a model change and 0x2 a full rebind; the constructor's call to invalidateAll
     * replaces the -1 with 0x2.
     */
    private long dirtyFlags = -1L;

    public GameDetailIntroduceFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot for the model; mapBindings returns two entries, the scroll-view root
        // and the recycler view.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.dataRecyclerview = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[1];
        this.dataRecyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x2, which the 0x3 mask in executeBindings always
            // matches.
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
        boolean variableSet = true;
        switch (variableId) {
            case 99:
                setViewModel((com.lanlalin.blockymods.view.fragment.gamedetailintroduce.GameDetailIntroduceViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    /**
     * Registers the new model in slot 0, sets 0x1, notifies observers of variable 99 and schedules
     * a rebind. A null model is accepted and binds null for both values.
     */
    public void setViewModel(com.lanlalin.blockymods.view.fragment.gamedetailintroduce.GameDetailIntroduceViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.lanlalin.blockymods.view.fragment.gamedetailintroduce.GameDetailIntroduceViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-object change, marks the model dirty; notifications for other
     * property ids are ignored.
     */
    private boolean onChangeViewModel(com.lanlalin.blockymods.view.fragment.gamedetailintroduce.GameDetailIntroduceViewModel ViewModel, int fieldId) {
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
        // Copies and clears the flags under the lock, so changes arriving during the pass are kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lanlalin.blockymods.view.fragment.gamedetailintroduce.GameDetailIntroduceListModel viewModelInto = null;
        com.lanlalin.blockymods.view.fragment.gamedetailintroduce.GameDetailListLayout viewModelListLayout = null;
        com.lanlalin.blockymods.view.fragment.gamedetailintroduce.GameDetailIntroduceViewModel viewModel = mViewModel;

        // Either bit re-reads both values; with a null model both stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.listModel
                    viewModelInto = viewModel.introView;
                    // read viewModel.listLayout
                    viewModelListLayout = viewModel.content;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Layout and item model go in as the second and third arguments. The rest are fixed:
            // no layout-manager factory, false, no command, true and 0.
            com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.dataRecyclerview, viewModelListLayout, viewModelInto, (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory) null, false, (com.lanlalin.common.command.ReplyCommand) null, true, 0);
        }
    }

    /**
     * Rejects any root whose tag is not this layout's tag, throwing a RuntimeException that names
     * the tag found.
     */
    public static GameDetailIntroduceFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_game_detail_introduce_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameDetailIntroduceFragmentBinding(bindingComponent, view);
    }
}

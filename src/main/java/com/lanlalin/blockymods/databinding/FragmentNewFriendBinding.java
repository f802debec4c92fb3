/*
 * Binds a NewFriendViewModel's list layout and list model to a single PageRecyclerView, which is
 * the layout's root view. setViewModel registers the model in slot 0 and marks bit 1, and
 * invalidateAll marks bit 2. executeBindings acts when either bit is set and hands both values to
 * PageRecyclerViewBindingAdapters.setPageRecyclerView.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.view.fragment.newfriend.NewFriendListLayout;
import com.lanlalin.blockymods.view.fragment.newfriend.NewFriendListModel;
import com.lanlalin.blockymods.view.fragment.newfriend.NewFriendViewModel;
import com.lanlalin.common.binding.adapter.PageRecyclerViewBindingAdapters;
import com.lanlalin.common.widget.rv.pagerv.PageRecyclerView;

public class FragmentNewFriendBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final PageRecyclerView mRecyclerView;
    @Nullable
    private NewFriendViewModel mViewModel;
    /**
     * Bit 1 means the view model was set or changed, and bit 2 means a full refresh. The starting
     * value of -1 is replaced by 2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentNewFriendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observable slot, for the model, and one mapped view at index 0.
        super(bindingComponent, root, 1);
        Object[] bindings0 = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mRecyclerView = (PageRecyclerView) bindings0[0];
        this.mRecyclerView.setTag((Object) null);
        this.setRootTag(root);
        // Schedules the first pass so the list is bound before any model change arrives.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.mDirtyFlags != 0L;
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 147:
                this.setViewModel((NewFriendViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * Passing null makes the next pass hand a null layout and a null list model to the adapter.
     */
    public void setViewModel(@Nullable NewFriendViewModel ViewModel) {
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((NewFriendViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 marks bit 1. Any other id falls through to false and causes no rebind.
     */
    private boolean onChangeViewModel(NewFriendViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change during the pass
            // schedules another one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NewFriendViewModel viewModel = this.mViewModel;

        NewFriendListModel listModel;
        NewFriendListLayout layout;
        // Mask 3 covers both bits. Without a model, both arguments stay null.
        if ((3L & dirtyFlags) != 0L && viewModel != null) {
            listModel = viewModel.listModel;
            layout = viewModel.layout;
        } else {
            layout = null;
            listModel = null;
        }

        if ((3L & dirtyFlags) != 0L) {
            // A null layout manager factory and false are always passed as the last two arguments.
            PageRecyclerViewBindingAdapters.setPageRecyclerView(this.mRecyclerView, layout, listModel,
                    (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory) null, false);
        }
    }

    @NonNull
    public static FragmentNewFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/fragment_new_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new FragmentNewFriendBinding(component, view);
    }
}

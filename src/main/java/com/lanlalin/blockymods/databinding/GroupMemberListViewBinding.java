/*
 * Binds a DataListViewModel to a layout with a page loading view and a RecyclerView that also
 * receives a fixed divider decoration. The model, its viewStyle and its item list are watched in
 * registration slots 0, 1 and 2. Their change callbacks OR bits into dirtyFlags, and
 * executeBindings consumes those bits to decide which of three view updates to run: the loading
 * view state, the item decoration and the adapter.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.binding.adapter.PageLoadingViewBindingAdapters;
import com.lanlalin.common.binding.adapter.RecyclerViewBindingAdapters;
import com.lanlalin.common.widget.PageLoadingView;
import com.lanlalin.common.widget.rv.ListViewStyle;
import com.lanlalin.common.widget.rv.datarv.DataListViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;
import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

public class GroupMemberListViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RecyclerView recyclerView;
    /**
     * Bits: 1 is the model, 2 the whole style, 4 the list, 8 and 16 style fields 281 and 322, and
     * 32 a full invalidation. The all-ones start value is overwritten by the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1;
    private DataListViewModel viewModel;
    private final RelativeLayout rootLayout;
    private final PageLoadingView pageLoadingView;

    public GroupMemberListViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Three views are mapped: root, loading view and recycler view. Each tag is cleared after
        // lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageLoadingView = (PageLoadingView) bindings[1];
        this.pageLoadingView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is the only bit that triggers the decoration below, so this method is the
            // sole way to re-apply it.
            this.dirtyFlags = 32;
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
        switch (variableId) {
            // Variable id 250 maps to setViewModel; any other id is refused with false.
            case 250:
                setViewModel((DataListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(DataListViewModel ViewModel) {
        // Slot 0 is pointed at the new model before the field changes, so the model's own
        // notifications set bit 1 from then on.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result from a handler tells the base class to schedule a rebind; unknown slots or
        // field ids return false and change nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DataListViewModel) object, fieldId);
            case 1:
                return onChangeViewStyle((ListViewStyle) object, fieldId);
            case 2:
                return onChangeItemViewModels((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(DataListViewModel viewModel, int fieldId) {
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

    private boolean onChangeViewStyle(ListViewStyle viewStyle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            // A fieldId of 0 means the whole style changed. Ids 281 and 322 each map to a separate
            // bit, and both bits only reach the loading view.
            case 281:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 322:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItemViewModels(ObservableList<Object> observableList, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int viewModelItemViewModelsSize = 0;
        int viewModelItemViewModelsSize2 = 0;
        String viewStyleEmptyText = null;
        boolean viewStyleRefreshing = false;
        boolean isEmpty = false;
        ItemViewSelector viewModelItemView = null;
        ObservableList viewModelItemViewModels = null;
        ListViewStyle viewModelViewStyle = null;
        synchronized (this) {
            // The flags are swapped out under the lock so that a notification during this pass
            // sets bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DataListViewModel viewModel = this.viewModel;
        if ((63 & dirtyFlags) != 0) {
            int size;
            if (viewModel != null) {
                viewModelViewStyle = viewModel.viewStyle;
                viewModelItemViewModels = viewModel.getItemViewModel();
            }
            updateRegistration(1, viewModelViewStyle);
            updateRegistration(2, viewModelItemViewModels);
            if (viewModelViewStyle != null) {
                viewStyleEmptyText = viewModelViewStyle.getEmptyText();
                viewStyleRefreshing = viewModelViewStyle.isRefreshing();
            }
            if (viewModelItemViewModels != null) {
                size = viewModelItemViewModels.size();
            } else {
                size = 0;
            }
            // For example, a list of 2 items gives a size of 2 and a flag of 1, so isEmpty is
            // false. A null list is treated like an empty one.
            if (size > 0) {
                viewModelItemViewModelsSize2 = 1;
            } else {
                viewModelItemViewModelsSize2 = 0;
            }
            if ((dirtyFlags & 63) != 0) {
                if (viewModelItemViewModelsSize2 != 0) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            isEmpty = viewModelItemViewModelsSize2 == 0;
            // The item view is read only for mask 37 (model, list or full invalidation) and only
            // when a model exists.
            if ((37 & dirtyFlags) != 0 && viewModel != null) {
                viewModelItemViewModelsSize = 1;
            }
            if (viewModelItemViewModelsSize != 0) {
                viewModelItemView = viewModel.itemView;
            }
        }
        if ((63 & dirtyFlags) != 0) {
            // The loading view gets the empty text, the has-items flag, the refreshing state and
            // isEmpty. For a null style these are null and false.
            PageLoadingViewBindingAdapters.initPageLoadingView(this.pageLoadingView, viewStyleEmptyText, viewModelItemViewModelsSize2 != 0, viewStyleRefreshing, isEmpty);
        }
        if ((32 & dirtyFlags) != 0) {
            // Mask 32 is set only by invalidateAll, which the constructor calls. The decoration,
            // with its fixed color resource and numeric arguments, is therefore applied on the
            // first pass and on later full invalidations, but not when only the model or the list
            // changes.
            RecyclerViewBindingAdapters.setItemDecoration(this.recyclerView, R.color.borderLineColor, 1, 64, 0);
        }
        if ((37 & dirtyFlags) != 0) {
            // A change to the style alone does not reach this mask, so the existing adapter stays
            // in place.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItemViewModels, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    public static GroupMemberListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding fails with a RuntimeException unless the root's tag is exactly this layout's
        // tag.
        if ("layout/group_member_list_view_0".equals(view.getTag())) {
            return new GroupMemberListViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

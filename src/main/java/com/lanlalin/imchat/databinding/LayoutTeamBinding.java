/*
 * Binds the team list screen: an observed DataListViewModel supplies a list of item view models, a
 * per-item view selector and a ListViewStyle. These feed the SandboxRecyclerView adapter and the
 * PageLoadingView's empty, refreshing and empty-text state. Three observables are watched in
 * separate slots: the view model itself, its viewStyle and its item list. Each change sets its own
 * dirty bit. executeBindings reads the whole chain, re-registers the two inner observables on
 * whatever objects are current, and then updates only the views whose bits are set.
 */
package com.lanlalin.imchat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fkbl.sandbox.R;
import com.lanlalin.common.binding.adapter.PageLoadingViewBindingAdapters;
import com.lanlalin.common.widget.PageLoadingView;
import com.lanlalin.common.widget.rv.ListViewStyle;
import com.lanlalin.common.widget.rv.datarv.DataListViewModel;
import com.lanlalin.common.widget.rv.sbrv.SandboxRecyclerView;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class LayoutTeamBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final RelativeLayout rootLayout;
    private final PageLoadingView pageLoadingView;
    public final SandboxRecyclerView rvData;
    // variables
    private DataListViewModel mViewModel;
    // runtime
    private long mDirtyFlags = -1;

    public LayoutTeamBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots: 0 view model, 1 viewStyle, 2 item list.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageLoadingView = (PageLoadingView) bindings[2];
        this.pageLoadingView.setTag(null);
        this.rvData = (SandboxRecyclerView) bindings[1];
        this.rvData.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the "rebind everything" bit. It is inside both masks used in
            // executeBindings, so the loading view and the adapter are both set on the first pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            case 250:
                setViewModel((DataListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(DataListViewModel ViewModel) {
        // Moves the slot-0 listener to the new view model before storing it. The inner slots are
        // refreshed later in executeBindings, not here.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    public DataListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DataListViewModel) object, fieldId);
            case 1:
                return onChangeViewModelViewStyle((ListViewStyle) object, fieldId);
            case 2:
                return onChangeViewModelItemViewModel((ObservableList) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means the view model as a whole changed. Other field ids are ignored and return
     * false, so they schedule no rebind.
     */
    private boolean onChangeViewModel(DataListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Field id 0 (bit 0x2) means the viewStyle object changed, while 281 (0x8) and 322 (0x10) are
     * single properties. None of the three is in mask 0x25, so style changes refresh the loading
     * view but never reset the adapter.
     */
    private boolean onChangeViewModelViewStyle(ListViewStyle ViewModelViewStyle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 281: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 322: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelItemViewModel(ObservableList ViewModelItemViewModel, int fieldId) {
        // Field id 0 on the observed list sets 0x4, which is in both masks. A list change
        // therefore refreshes the empty state and re-sets the adapter.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made while binding set new bits for a
        // later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataListViewModel viewModel = mViewModel;
        ObservableList viewModelItemViewModel = null;
        ListViewStyle viewModelViewStyle = null;
        boolean viewModelItemViewModelIsEmpty = false;
        boolean viewModelItemViewModelSizeGreaterThan0 = false;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemView = null;
        String viewModelViewStyleEmptyText = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelItemViewModelsizeI0V381 = 0;
        boolean viewModelViewStyleIsRefreshing = false;


        // Every bit from 0x1 to 0x20 reads the chain. Mask 0x25 below is a subset, so
        // viewModelItemViewModel is always loaded before the adapter step uses it.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (viewModel != null) {
                // read ViewModel.viewStyle
                viewModelViewStyle = viewModel.viewStyle;
                // read ViewModel.itemViewModel
                viewModelItemViewModel = viewModel.getItemViewModel();
            }
            // Re-registering on each pass follows a replaced viewStyle or list. A null value, such
            // as when the view model is null, drops the old listener.
            updateRegistration(1, viewModelViewStyle);
            updateRegistration(2, viewModelItemViewModel);


            if (viewModelViewStyle != null) {
                // read ViewModel.viewStyle.emptyText
                viewModelViewStyleEmptyText = viewModelViewStyle.getEmptyText();
                // read ViewModel.viewStyle.isRefreshing
                viewModelViewStyleIsRefreshing = viewModelViewStyle.isRefreshing();
            }
            // A null list leaves the size at 0, which the following lines treat as empty.
            if (viewModelItemViewModel != null) {
                // read ViewModel.itemViewModel.size()
                androidxDatabindingViewDataBindingSafeUnboxViewModelItemViewModelsizeI0V381 = viewModelItemViewModel.size();
            }


            // read ViewModel.itemViewModel.size() > 0
            viewModelItemViewModelSizeGreaterThan0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelItemViewModelsizeI0V381) > (0);
            // Example: a list of 3 items gives size 3, so sizeGreaterThan0 is true and isEmpty is
            // false. With a null or empty list, sizeGreaterThan0 is false and isEmpty is true. The
            // two flags are always opposite.
            if ((dirtyFlags & 0x3fL) != 0) {
                if (viewModelItemViewModelSizeGreaterThan0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read ViewModel.itemViewModel.size() > 0 ? false : true
            viewModelItemViewModelIsEmpty = viewModelItemViewModelSizeGreaterThan0 ? false : true;
        }
        if ((dirtyFlags & 0x3fL) != 0) {

            // Receives the empty text and refreshing flag (null and false when there is no style)
            // together with the two list-size flags.
            PageLoadingViewBindingAdapters.initPageLoadingView(this.pageLoadingView, viewModelViewStyleEmptyText, viewModelItemViewModelSizeGreaterThan0, viewModelViewStyleIsRefreshing, viewModelItemViewModelIsEmpty);
        }
        // Bits 0x1, 0x4 and 0x20 cover a new view model, a changed list and a full invalidate, the
        // only cases that can change what the adapter shows.
        if ((dirtyFlags & 0x25L) != 0) {

            // With no view model, itemView stays null and is passed on as null along with the
            // list.
            if (viewModel != null) {
                // read ViewModel.itemView
                viewModelItemView = viewModel.itemView;
            }
            // The item view selector is wrapped as an item-view argument and bound with the
            // current list. The factory and item-id arguments are passed as null.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.rvData, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItemViewModel, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    public static LayoutTeamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTeamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutTeamBinding>inflate(inflater, R.layout.layout_team, root, attachToRoot, bindingComponent);
    }

    public static LayoutTeamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTeamBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root is inflated with no parent and not attached, then checked by tag in bind.
        return bind(inflater.inflate(R.layout.layout_team, null, false), bindingComponent);
    }

    public static LayoutTeamBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTeamBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_team carries this tag. Any other view throws before the
        // constructor casts its children to the expected widget types.
        if (!"layout/layout_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTeamBinding(bindingComponent, view);
    }
}

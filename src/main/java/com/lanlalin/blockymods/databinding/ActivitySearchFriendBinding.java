/*
 * Binds the search-friend screen's views to a SearchFriendViewModel with Android data binding. The
 * constructor takes the views out of the inflated layout and queues a full bind. setViewModel and
 * change callbacks from the view model's observable fields each set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and pushes only the affected
 * values into the views: commands and list models, search text, the search button's enabled state
 * and the blank layout's visibility. Listeners are re-registered on each pass, so they follow
 * whichever observable fields the current view model holds.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.activity.searchfriend.RecommendFriendListModel;
import com.lanlalin.blockymods.view.activity.searchfriend.SearchFriendListLayout;
import com.lanlalin.blockymods.view.activity.searchfriend.SearchFriendListModel;
import com.lanlalin.blockymods.view.activity.searchfriend.SearchFriendViewModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.EditTextBindingAdapters;
import com.lanlalin.common.binding.adapter.PageRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import com.lanlalin.common.widget.rv.pagerv.PageRecyclerView;

public class ActivitySearchFriendBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, each with its slot in the array that
     * mapBindings returns; toolbar and contentLayout are read from slots 8 and 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tbTemplateBar, 8);
        sViewsWithIds.put(R.id.rlBlank, 9);
    }

    public final ImageButton backButton;
    public final ImageButton clearButton;
    public final RelativeLayout contentLayout;
    public final EditText searchEditText;
    public final Toolbar toolbar;
    private final CoordinatorLayout coordinatorLayout;
    private final Button searchButton;
    private final PageRecyclerView pageRecyclerView;
    private final RelativeLayout blankLayout;
    private final DataRecyclerView dataRecyclerView;

    public ActivitySearchFriendBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots this binding can watch; slots 0 to 3 are the
        // ones dispatched in onFieldChange.
        super(bindingComponent, root, 4);
        // Walks the layout and fills 10 slots: slots 0 to 7 come from binding tags on views, and
        // slots 8 and 9 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.backButton = (ImageButton) bindings[1];
        // Each tagged view has its binding tag cleared once captured; the id-mapped toolbar and
        // contentLayout carry no such tag, so they are left alone.
        this.backButton.setTag(null);
        this.clearButton = (ImageButton) bindings[6];
        this.clearButton.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.searchButton = (Button) bindings[3];
        this.searchButton.setTag(null);
        this.pageRecyclerView = (PageRecyclerView) bindings[4];
        this.pageRecyclerView.setTag(null);
        this.blankLayout = (RelativeLayout) bindings[5];
        this.blankLayout.setTag(null);
        this.dataRecyclerView = (DataRecyclerView) bindings[7];
        this.dataRecyclerView.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[9];
        this.toolbar = (Toolbar) bindings[8];
        this.searchEditText = (EditText) bindings[2];
        this.searchEditText.setTag(null);
        // Puts this binding on the root's tag, then queues a full bind so the views get values
        // even before any view model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x10, a bit that every mask in executeBindings
            // includes (for example 0x10 & 0x18 is non-zero), so the next pass rewrites every
            // view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 187 is routed to setViewModel; any other id is reported as not handled
            // by returning false.
            case 187:
                setViewModel((SearchFriendViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SearchFriendViewModel viewModel) {
        // Watches the view model itself in slot 3, so its change notifications arrive through
        // onFieldChange; registering a different object moves the listener off the previous one.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 marks the commands, list models and all three observable fields for
            // re-reading.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is keyword, 1 is canSearch, 2 is
        // loading and 3 is the view model; an unknown slot schedules no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSearchText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSearchEnabled((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeBlankVisible((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModel((SearchFriendViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchText(ObservableField<String> SearchText, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-value notification an ObservableField sends from set,
            // marks bit 0x1; any other id returns false and schedules nothing.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSearchEnabled(ObservableField<Boolean> SearchEnabled, int fieldId) {
        switch (fieldId) {
            // Same pattern as the keyword handler, using bit 0x2 for the search button's enabled
            // state.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBlankVisible(ObservableField<Boolean> BlankVisible, int fieldId) {
        switch (fieldId) {
            // Same pattern again, using bit 0x4 for the blank layout's visibility.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(SearchFriendViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change on the view model marks 0x8, so the commands, lists and fields
            // are all read again.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private SearchFriendViewModel viewModel;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x10; after
     * that it is read and written only inside synchronized (this) blocks.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a change that arrives while the
        // views are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchTextGet = null;
        RecommendFriendListModel recommendFriendListModel = null;
        ReplyCommand textChangeCommand = null;
        boolean searchEnabledGetDataBindingConvertersUnboxBoolean = false;
        int blankVisibleGetDataBindingConvertersUnboxBooleanInvIntInt8Int0 = 0;
        ReplyCommand backCommand = null;
        ReplyCommand searchCommand = null;
        SearchFriendViewModel viewModel = this.viewModel;
        java.lang.Boolean searchEnabledGet = null;
        ReplyCommand clearCommand = null;
        SearchFriendListLayout listLayout = null;
        java.lang.Boolean blankVisibleGet = null;
        ObservableField<Boolean> searchEnabled = null;
        ObservableField<java.lang.String> searchText = null;
        SearchFriendListModel searchFriendListModel = null;
        ObservableField<Boolean> blankVisible = null;
        // 0x1f covers every bit that can be pending. The masks below each combine 0x8 (new view
        // model) and 0x10 (full invalidation) with at most one field bit; for example, 0x19 is for
        // keyword.
        if ((dirtyFlags & 0x1f) != 0) {
            if ((dirtyFlags & 0x18) != 0) {
                // With a null view model, every command and list model stays null and is passed on
                // as null.
                if (viewModel != null) {
                    clearCommand = viewModel.clearCommand;
                    backCommand = viewModel.backCommand;
                    searchCommand = viewModel.searchCommand;
                    searchFriendListModel = viewModel.searchModel;
                    listLayout = viewModel.listLayout;
                    recommendFriendListModel = viewModel.recommendModel;
                    textChangeCommand = viewModel.textChangeCommand;
                }
            }
            if ((dirtyFlags & 0x19) != 0) {
                if (viewModel != null) {
                    searchText = viewModel.keyword;
                }
                // Moves the slot-0 listener to the current keyword field, or drops it when there
                // is none, so later edits to that field reach onChangeSearchText.
                updateRegistration(0, searchText);
                if (searchText != null) {
                    searchTextGet = searchText.get();
                }
            }
            if ((dirtyFlags & 0x1a) != 0) {
                if (viewModel != null) {
                    searchEnabled = viewModel.canSearch;
                }
                updateRegistration(1, searchEnabled);
                if (searchEnabled != null) {
                    searchEnabledGet = searchEnabled.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing canSearch value leaves
                // the search button disabled.
                searchEnabledGetDataBindingConvertersUnboxBoolean = DynamicUtil.safeUnbox(searchEnabledGet);
            }
            if ((dirtyFlags & 0x1c) != 0) {
                if (viewModel != null) {
                    blankVisible = viewModel.loading;
                }
                updateRegistration(2, blankVisible);
                if (blankVisible != null) {
                    blankVisibleGet = blankVisible.get();
                }
                // A null loading value unboxes to false and yields 0, which is View.VISIBLE; true
                // yields 8, which is View.GONE.
                boolean blankVisibleGetDataBindingConvertersUnboxBoolean = DynamicUtil.safeUnbox(blankVisibleGet);
                // a true value hides the blank layout
                blankVisibleGetDataBindingConvertersUnboxBooleanInvIntInt8Int0 = blankVisibleGetDataBindingConvertersUnboxBoolean ? 8 : 0;
                if ((dirtyFlags & 0x1c) != 0) {
                    dirtyFlags |= blankVisibleGetDataBindingConvertersUnboxBoolean ? 0x40L : 0x20L;
                }
            }
        }
        // Runs only when the view model changed or everything was invalidated; a change to a
        // single field never rebinds commands or lists.
        if ((dirtyFlags & 0x18) != 0) {
            ViewBindingAdapters.clickCommand(this.backButton, backCommand, false);
            ViewBindingAdapters.clickCommand(this.clearButton, clearCommand, false);
            ViewBindingAdapters.clickCommand(this.searchButton, searchCommand, false);
            // The paged list gets a null layout-manager factory, while the recommendation list
            // below is given a two-column grid.
            PageRecyclerViewBindingAdapters.setPageRecyclerView(this.pageRecyclerView, listLayout, searchFriendListModel, (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory) null, false);
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.dataRecyclerView, (IListLayout) null, recommendFriendListModel, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(2), false, (ReplyCommand) null, false, 0);
            // The same search command is bound both to the search button and to the keyboard's
            // search action.
            EditTextBindingAdapters.onSoftKeySearchCommand(this.searchEditText, searchCommand);
            EditTextBindingAdapters.editTextCommand(this.searchEditText, (ReplyCommand) null, (ReplyCommand) null, textChangeCommand);
        }
        if ((dirtyFlags & 0x1a) != 0) {
            this.searchButton.setEnabled(searchEnabledGetDataBindingConvertersUnboxBoolean);
        }
        if ((dirtyFlags & 0x1c) != 0) {
            // The visibility is applied to the view captured from slot 5.
            this.blankLayout.setVisibility(blankVisibleGetDataBindingConvertersUnboxBooleanInvIntInt8Int0);
        }
        if ((dirtyFlags & 0x19) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so writing
            // the keyword back while the user types does not reset the cursor.
            TextViewBindingAdapter.setText(this.searchEditText, searchTextGet);
        }
    }

    public static ActivitySearchFriendBinding bind(View view, DataBindingComponent bindingComponent) {
        // The generated layout marks its root with this tag; any other view, including one whose
        // tag is null, throws before a binding is built.
        if (!"layout/activity_search_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchFriendBinding(bindingComponent, view);
    }
}

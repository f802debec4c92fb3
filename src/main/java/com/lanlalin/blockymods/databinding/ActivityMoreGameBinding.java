/*
 * Keeps the more-games screen in step with its MoreGameViewModel, which drives a back button, a
 * radio-button tab group and a ViewPager of category pages. The view model, its items list, its
 * pageIndex field and its checkedId field are watched in four observable slots. A change in one of
 * them makes onFieldChange set that slot's bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object lock, rereads only the members
 * the bits cover, and pushes the values to the views through binding adapters. Bit 0x10, set by
 * invalidateAll, forces every binding, including the offscreen page limit that is applied only
 * then.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.activity.chinamoregame.MoreGameViewModel;

import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;

public class ActivityMoreGameBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding tag to slots 4–7, so mapBindings can place the two
     * separators and two radio buttons, which no binding in this class ever updates.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view26, 4);
        sViewsWithIds.put(R.id.view27, 5);
        sViewsWithIds.put(R.id.rbNor, 6);
        sViewsWithIds.put(R.id.rbMore, 7);
    }
    // views
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    public final android.widget.RadioGroup tabGroup;
    public final android.widget.RadioButton rbMore;
    public final android.widget.RadioButton rbNormal;
    public final android.support.v4.view.ViewPager viewPager;
    private final android.widget.ImageView backButton;
    public final android.view.View separatorStart;
    public final android.view.View separatorEnd;
    // variables
    private MoreGameViewModel viewModel;

    public ActivityMoreGameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, matching local field ids 0–3 in onFieldChange.
        super(bindingComponent, root, 4);
        // Fills 8 slots: 0–3 come from the layout's binding tags and 4–7 from sViewsWithIds. Only
        // the views found by tag have their tag cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.tabGroup = (android.widget.RadioGroup) bindings[2];
        this.tabGroup.setTag(null);
        this.rbMore = (android.widget.RadioButton) bindings[7];
        this.rbNormal = (android.widget.RadioButton) bindings[6];
        this.separatorStart = (android.view.View) bindings[4];
        this.separatorEnd = (android.view.View) bindings[5];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        this.viewPager.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and narrows it to 0x10,
        // which still enables every block of executeBindings on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask tested in executeBindings (0x13, 0x12, 0x1a,
                // 0x16 and 0x10), so one pass refreshes all views.
                mDirtyFlags = 0x10L;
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
            // Only variable id 144 belongs to this layout. Any other id returns false, so the
            // caller can tell the variable was not applied.
            case 144 :
                setViewModel((MoreGameViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MoreGameViewModel ViewModel) {
        // Moves slot 1 from the previous view model to this one, so whole-object changes on the
        // new instance reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in the 0x13, 0x12, 0x1a and 0x16 masks, so a new view model refreshes
            // every view-model binding but not the offscreen limit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMoreGameItems((android.databinding.ObservableList<com.lanlalin.blockymods.view.activity.chinamoregame.MapCategoryViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((MoreGameViewModel) object, fieldId);
            case 2 :
                return onChangeCurrentPage((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeCheckedTab((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMoreGameItems(android.databinding.ObservableList<com.lanlalin.blockymods.view.activity.chinamoregame.MapCategoryViewModel> MoreGameItems, int fieldId) {
        // Only field id 0, which the data-binding library reports for a change of the whole list
        // or object, marks the list dirty. Other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(MoreGameViewModel ViewModel, int fieldId) {
        // Only a whole-object change (field id 0) is tracked. A property-level id on the view
        // model is ignored and triggers no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCurrentPage(ObservableField<Integer> CurrentPage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCheckedTab(ObservableField<Integer> CheckedTab, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Snapshots and clears the bits under the lock. A change that arrives while the views
            // are being updated then sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<com.lanlalin.blockymods.view.activity.chinamoregame.MapCategoryViewModel> viewModelItems = null;
        com.lanlalin.common.command.ReplyCommand viewModelPageChangeCommand = null;
        int viewModelCheckedTabInt = 0;
        java.lang.Integer viewModelCheckedTabGet1 = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelCheckedTab = null;
        com.lanlalin.common.command.ReplyCommand viewModelCheckedChangeCommand = null;
        int viewModelCurrentPageInt = 0;
        // Read once into a local, so the whole pass works with a single view model reference.
        com.lanlalin.blockymods.view.activity.chinamoregame.MoreGameViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.Integer> viewModelCurrentPage = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.lanlalin.blockymods.view.activity.chinamoregame.MapCategoryViewModel> viewModelPageAdapter = null;
        com.lanlalin.common.command.ReplyCommand viewModelBackCommand = null;
        java.lang.Integer viewModelCurrentPageGet = null;

        // 0x1f is the union of all five bits. When none of them is set, no value needs reading.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x13 means items (0x1), view model (0x2) or full refresh (0x10).
                if ((dirtyFlags & 0x13L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.items
                            viewModelItems = viewModel.items;
                            // read viewModel.pageAdapter
                            viewModelPageAdapter = viewModel.pageAdapter;
                        }
                        // Re-registers slot 0 on the list just read, so a replaced list is the one
                        // observed from now on.
                        updateRegistration(0, viewModelItems);
                }
                // The commands are plain fields, so they are reread only for a new view model or a
                // full refresh (0x12).
                if ((dirtyFlags & 0x12L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.pageChangeCommand
                            viewModelPageChangeCommand = viewModel.pageChangeCommand;
                            // read viewModel.backCommand
                            viewModelBackCommand = viewModel.backCommand;
                        }
                }
                // 0x1a means checkedId (0x8), view model or full refresh.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.checkedChangeCommand
                            viewModelCheckedChangeCommand = viewModel.checkedChangeCommand;
                            // read viewModel.checkedId
                            viewModelCheckedTab = viewModel.checkedId;
                        }
                        // Keeps slot 3 on the current checkedId field. This must run on every view
                        // model change, or edits to a new field would go unseen.
                        updateRegistration(3, viewModelCheckedTab);

                        if (viewModelCheckedTab != null) {
                            // read viewModel.checkedId.get()
                            viewModelCheckedTabGet1 = viewModelCheckedTab.get();
                        }

                    // safeUnbox gives 0 when the field or its value is null, so the radio group
                    // receives 0 and not a NullPointerException.
                    viewModelCheckedTabInt = android.databinding.DynamicUtil.safeUnbox(viewModelCheckedTabGet1);
                }
                // 0x16 means pageIndex (0x4), view model or full refresh. With a null field or
                // value, the page becomes 0 after unboxing.
                if ((dirtyFlags & 0x16L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.pageIndex
                            viewModelCurrentPage = viewModel.pageIndex;
                        }
                        updateRegistration(2, viewModelCurrentPage);

                        if (viewModelCurrentPage != null) {
                            // read viewModel.pageIndex.get()
                            viewModelCurrentPageGet = viewModelCurrentPage.get();
                        }

                    viewModelCurrentPageInt = android.databinding.DynamicUtil.safeUnbox(viewModelCurrentPageGet);
                }
        }

        if ((dirtyFlags & 0x12L) != 0) {

                com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.backButton, viewModelBackCommand, false);
                // Only the middle of the three command arguments is filled. The other two
                // callbacks stay null.
                com.lanlalin.common.binding.adapter.ViewPagerBindingAdapters.onScrollChangeCommand(this.viewPager, (com.lanlalin.common.command.ReplyCommand) null, viewModelPageChangeCommand, (com.lanlalin.common.command.ReplyCommand) null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // The listener command and the checked id go in one call, so a checkedId change
                // alone (0x8) reapplies both.
                com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters.onCheckedChangeListener(this.tabGroup, viewModelCheckedChangeCommand, viewModelCheckedTabInt);
        }
        // Only invalidateAll sets 0x10 by itself, so the limit of 2 is applied on the first pass
        // and after explicit invalidation, never on data changes.
        if ((dirtyFlags & 0x10L) != 0) {

                com.lanlalin.common.binding.adapter.ViewPagerBindingAdapters.setOffscreenPageLimit(this.viewPager, 2);
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // Builds the pager adapter from the view model's item view selector and item list,
                // with no factory and no page titles. It reruns on a list, view-model or full
                // change (0x13).
                me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.setAdapter(this.viewPager, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelPageAdapter), viewModelItems, (me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory) null, (BindingViewPagerAdapter.PageTitles) null);
        }
        if ((dirtyFlags & 0x16L) != 0) {

                // Runs after setAdapter in the same pass. When both run, the new pages are already
                // in place before the pager is moved to the page index.
                com.lanlalin.common.binding.adapter.ViewPagerBindingAdapters.setCurrentItem(this.viewPager, viewModelCurrentPageInt, true);
        }
    }

    public static ActivityMoreGameBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout fails here, and its
        // actual tag appears in the message.
        if (!"layout/activity_more_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMoreGameBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.pageIndex
        flag 3 (0x8L): viewModel.checkedId
        flag 4 (0x10L): null
    flag mapping end*/
}

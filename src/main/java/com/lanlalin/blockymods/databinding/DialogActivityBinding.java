/*
 * Binds the activity dialog layout to an ActivityDialogViewModel: a close image, a ViewPager of
 * task pages and a horizontal DataRecyclerView. It watches the view model object, its selectedTab
 * field and its items list through three listener slots, each tied to a dirty bit. executeBindings
 * reads those bits to decide which views to refresh. The pager's selection command is the view
 * model's tabSelectCommand, while selectedTab in turn drives setCurrentItem on the same pager.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.christmas.activity.ChristmasDataListLayout;
import com.lanlalin.blockymods.view.dialog.activity.ActivityTaskDialogViewModel;
import com.lanlalin.blockymods.view.dialog.activity.ActivityDialogViewModel;
import com.lanlalin.blockymods.view.dialog.activity.ActivityTaskTitleListModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewPagerBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;

public class DialogActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivTop;
    public final LinearLayout mboundView6;
    private final CoordinatorLayout mboundView0;
    private final ImageView mboundView1;
    private final ViewPager mboundView3;
    public final RelativeLayout mboundView4;
    public final DataRecyclerView recyclerView;
    private ActivityDialogViewModel mViewModel;
    /**
     * Pending-change bits: 1 selectedTab, 2 view model, 4 items list, 8 full rebind; every access
     * takes the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.relativeLayout3, 4);
        sViewsWithIds.put(R.id.ivTop, 5);
        sViewsWithIds.put(R.id.linearLayout2, 6);
    }

    public DialogActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Three listener slots, matching localFieldId 0–2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Seven entries: 0–3 are found by binding tag, 4–6 by the ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivTop = (ImageView)bindings[5];
        this.mboundView6 = (LinearLayout)bindings[6];
        this.mboundView0 = (CoordinatorLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ViewPager)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout)bindings[4];
        this.recyclerView = (DataRecyclerView)bindings[2];
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this){
            // Bit 8 is part of every mask tested (15, 11, 10, 14 and 8), so a full rebind
            // refreshes every view, and it is the only bit that applies the offscreen page limit.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean set = true;
        switch(variableId) {
            // Only variable id 13, the view model, is accepted; other ids return false.
            case 13:
                this.setViewModel((ActivityDialogViewModel)variable);
                break;
            default:
                set = false;
        }

        return set;
    }

    public void setViewModel(ActivityDialogViewModel viewModel) {
        // Listens on the view model in slot 1 so its whole-object change sets bit 2.
        this.updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this){
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangePageIndexField((ObservableField)object, fieldId);
            case 1:
                return this.onChangeViewModel((ActivityDialogViewModel)object, fieldId);
            case 2:
                return this.onChangePageListField((ObservableList)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler ORs its bit in and returns true only for fieldId 0; other property ids return
     * false and schedule nothing.
     */
    private boolean onChangePageIndexField(ObservableField<Integer> object, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this){
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ActivityDialogViewModel object, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this){
                    this.mDirtyFlags |= 2L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 2 observes viewModel.items and sets bit 4.
     */
    private boolean onChangePageListField(ObservableList<ActivityTaskDialogViewModel> object, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this){
                    this.mDirtyFlags |= 4L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this){
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        me.tatarka.bindingcollectionadapter.ItemViewSelector<ActivityTaskDialogViewModel> pageItemViewBinding = null;
        ReplyCommand viewModelImageClickCommand = null;
        ObservableField<Integer> viewModelPageIndex = null;
        ChristmasDataListLayout viewModelDataListLayout = null;
        ActivityTaskTitleListModel viewModelDataListModel = null;
        ObservableList viewModelPageList = null;
        ReplyCommand<Integer> viewModelPageSelectedCommand = null;
        int pageIndexGet = 0;
        ActivityDialogViewModel viewModel = this.mViewModel;
        // 15 covers all four bits, so a pass with any pending change enters this block.
        if((dirtyFlags & 15L) != 0L) {
            // 11 = 8|2|1: a null field or a null value unboxes to 0, so the pager is moved to page
            // 0.
            if((dirtyFlags & 11L) != 0L) {
                if(viewModel != null) {
                    viewModelPageIndex = viewModel.selectedTab;
                }

                this.updateRegistration(0, viewModelPageIndex);
                pageIndexGet = DynamicUtil.safeUnbox(viewModelPageIndex != null ? viewModelPageIndex.get() : null);
            }

            // 10 = 8|2: the close command, list layout, list model and tab command are plain
            // fields, reread only for a new view model or a full rebind.
            if((dirtyFlags & 10L) != 0L) {
                if(viewModel != null) {
                    viewModelImageClickCommand = viewModel.closeCommand;
                    viewModelDataListLayout = viewModel.christmasActivityModel;
                    viewModelPageSelectedCommand = viewModel.tabSelectCommand;
                    viewModelDataListModel = viewModel.taskListModel;
                }
            }

            // 14 = 8|4|2: the items list and its itemBinding are reread and slot 2 is
            // re-registered on the current list, so replacing the view model moves the listener.
            if((dirtyFlags & 14L) != 0L) {
                if(viewModel != null) {
                    viewModelPageList = viewModel.items;
                    pageItemViewBinding = viewModel.itemBinding;
                }

                this.updateRegistration(2, viewModelPageList);
            }
        }

        if((dirtyFlags & 10L) != 0L) {
            ViewBindingAdapters.clickCommand(this.mboundView1, viewModelImageClickCommand, false);
            ViewPagerBindingAdapters.onScrollChangeCommand(this.mboundView3, (ReplyCommand)null, viewModelPageSelectedCommand, (ReplyCommand)null);
            // The recycler view gets LayoutManagers.linear(0, false), a horizontal, non-reversed
            // layout, with the list layout and model from the view model and fixed values for the
            // other arguments.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, viewModelDataListLayout, viewModelDataListModel, me.tatarka.bindingcollectionadapter.LayoutManagers.linear(0, false), false, (ReplyCommand)null, false, 0);
        }

        if((dirtyFlags & 8L) != 0L) {
            // The limit of 5 is a constant, so it is applied only on a full rebind.
            ViewPagerBindingAdapters.setOffscreenPageLimit(this.mboundView3, 5);
        }

        if((dirtyFlags & 14L) != 0L) {
            // The page adapter is rebuilt from itemBinding and the items list, with no adapter
            // factory and no page titles.
            me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.setAdapter(this.mboundView3, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(pageItemViewBinding), viewModelPageList, (me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory)null, (BindingViewPagerAdapter.PageTitles)null);
        }

        if((dirtyFlags & 11L) != 0L) {
            // Placed after the adapter is set, so within one pass the selected index is applied to
            // a pager that already holds the current pages.
            ViewPagerBindingAdapters.setCurrentItem(this.mboundView3, pageIndexGet, true);
        }
    }

    public static DialogActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; any other tag, null included, throws.
        if(!"layout/dialog_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new DialogActivityBinding(bindingComponent, view);
        }
    }
}

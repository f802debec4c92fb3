/*
 * Binds a task section header: a button showing an ActivityTaskTitle's name, plus a top and a
 * bottom divider, all fed from an ActivityTaskItemViewModel. Three objects are observed: the view
 * model's statusMap in slot 0, the view model in slot 1 and its title in slot 2. The map and title
 * are re-registered on every pass so the listeners follow what the view model currently holds. The
 * bits mean a map change (0x1), a new view model (0x2), view-model field 304 or a title change
 * (0x4), and a full refresh (0x8); each view group is redrawn only under its own mask.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ObservableMap;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lanlalin.blockymods.entity.ActivityTaskTitle;
import com.lanlalin.blockymods.view.dialog.activity.ActivityTaskItemViewModel;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ActivityTaskTitleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout rootLayout;
    private final Button titleButton;
    private final View topDivider;
    private final View bottomDivider;
    // variables
    private ActivityTaskItemViewModel viewModel;
    // dirty bits for pending rebinds
    private long mDirtyFlags = -1L;

    public ActivityTaskTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot count 3 matches the ids passed to updateRegistration: 0 for the map, 1 for the view
        // model, 2 for the title.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleButton = (Button) bindings[1];
        this.titleButton.setTag(null);
        this.topDivider = (View) bindings[2];
        this.topDivider.setTag(null);
        this.bottomDivider = (View) bindings[3];
        this.bottomDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every apply mask, so the next pass rewrites every view.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 12 is handled; others return false.
            case 12 :
                setViewModel((ActivityTaskItemViewModel) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ActivityTaskItemViewModel viewModel) {
        // Slot 1 follows the new view model; a null one clears the slot.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The map arrives untyped and is cast to String-to-Integer, the shape
                // executeBindings reads it in.
                return onMapChanged((ObservableMap<java.lang.String, java.lang.Integer>) object, fieldId);
            case 1 :
                return onViewModelChanged((ActivityTaskItemViewModel) object, fieldId);
            case 2 :
                return onTitleChanged((ActivityTaskTitle) object, fieldId);
        }
        return false;
    }
    private boolean onMapChanged(ObservableMap<java.lang.String, java.lang.Integer> map, int fieldId) {
        switch (fieldId) {
            // Any map change arrives as field 0 and sets only 0x1, which reaches just the bottom
            // divider.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(ActivityTaskItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 304: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Title changes share bit 0x4 with view-model field 304; both redraw the button and top
     * divider but do not re-read the click command.
     */
    private boolean onTitleChanged(ActivityTaskTitle title, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock so changes arriving mid-pass trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand viewModelItemClickCommand = null;
        ObservableMap<java.lang.String, java.lang.Integer> mapValue = null;
        java.lang.String activityTaskTitleTitleName = null;
        boolean activityTaskTitleEnable = false;
        ActivityTaskItemViewModel viewModel = this.viewModel;
        ActivityTaskTitle activityTaskTitle1 = null;
        int bottomVisibility;
        int topVisibility;

        if ((dirtyFlags & 0xfL) != 0) {
                // itemClickCommand is read only under mask 0xa (new view model or full refresh);
                // otherwise it stays null and its apply block is skipped as well.
                if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
                    // read viewModel.itemClickCommand
                    viewModelItemClickCommand = viewModel.itemClickCommand;
                }
                if (viewModel != null) {
                    // read viewModel.statusMap
                    mapValue = viewModel.statusMap;
                    // read viewModel.activityTaskTitle
                    activityTaskTitle1 = viewModel.getActivityTaskTitle();
                }
                // Re-registered every pass; a missing view model leaves both null, which clears
                // slots 0 and 2.
                updateRegistration(0, mapValue);
                updateRegistration(2, activityTaskTitle1);

                // Mask 0xe excludes the map bit, so a map change alone leaves the title name,
                // enabled state and top divider as they are.
                if ((dirtyFlags & 0xeL) != 0) {
                    boolean activityTaskTitleShowDivider;
                    if (activityTaskTitle1 != null) {
                        // read activityTaskTitle.showDivider
                        activityTaskTitleShowDivider = activityTaskTitle1.isShowDivider();
                        // read activityTaskTitle.titleName
                        activityTaskTitleTitleName = activityTaskTitle1.getTitleName();
                        // read activityTaskTitle.enable
                        activityTaskTitleEnable = activityTaskTitle1.isEnable();
                    } else {
                        // A null title disables the button, nulls its text and hides the top
                        // divider.
                        activityTaskTitleEnable = false;
                        activityTaskTitleShowDivider = false;
                    }

                    if((dirtyFlags & 0xeL) != 0) {
                        if(activityTaskTitleShowDivider) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // read activityTaskTitle.showDivider ? View.VISIBLE : View.GONE
                    topVisibility = ((activityTaskTitleShowDivider) ? (View.VISIBLE) : (View.GONE));
                } else {
                    activityTaskTitleTitleName = null;
                    topVisibility = 0;
                }
                // read activityTaskTitle.titleType
                java.lang.String activityTaskTitleTitleType = activityTaskTitle1 != null ? activityTaskTitle1.getTitleType() : null;
                // the bottom divider shows while the map holds a positive count for this title's type
                boolean hasTasksToReward = android.databinding.DynamicUtil.safeUnbox(mapValue != null ? mapValue.get(activityTaskTitleTitleType) : null) > 0;
                // For example, a count of 3 for the title's type gives true and a VISIBLE divider;
                // a missing key or a null map unboxes to 0 through safeUnbox and hides it.
                if((dirtyFlags & 0xfL) != 0) {
                    if(hasTasksToReward) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read hasTasksToReward ? View.VISIBLE : View.GONE
                bottomVisibility = ((hasTasksToReward) ? (View.VISIBLE) : (View.GONE));
        } else {
            activityTaskTitleEnable = false;
            bottomVisibility = 0;
            topVisibility = 0;
            activityTaskTitleTitleName = null;
            viewModelItemClickCommand = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.titleButton.setEnabled(activityTaskTitleEnable);
            TextViewBindingAdapter.setText(this.titleButton, activityTaskTitleTitleName);
            this.topDivider.setVisibility(topVisibility);
        }
        // The click command is rebound only for a new view model or a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapters.clickCommand(this.titleButton, viewModelItemClickCommand, true);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Uses the widest mask, so a count change in the map alone updates this divider.
            this.bottomDivider.setVisibility(bottomVisibility);
        }
    }

    public static ActivityTaskTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException is thrown.
        if (!"layout/item_activity_task_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaskTitleBinding(bindingComponent, view);
    }
}

/*
 * Binds one task row: it takes an ActivityTaskAction from an ActivityTaskActionViewModel and
 * writes the action's title, progress and status, plus the view model's reward list and click
 * command, into eight views. Notifications from the view model or the action only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under the
 * instance lock and rewrites only the view groups whose mask matches. Bit 0x1 marks the action (or
 * view-model field 304) as changed, 0x2 a new view model, 0x4 and 0x8 single action fields, and
 * 0x10 a full refresh.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlalin.blockymods.campaign.christmas.activity.ChristmasDataListLayout;
import com.lanlalin.blockymods.entity.ActivityTaskAction;
import com.lanlalin.blockymods.view.dialog.activity.ActivityTaskActionViewModel;
import com.lanlalin.blockymods.view.dialog.activity.ActivityTaskRewardListModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class ActivityTaskContentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final DataRecyclerView taskList;
    private final View divider;
    private final Button actionButton;
    private final ImageView statusIcon;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final TextView titleText;
    // variables
    private ActivityTaskActionViewModel viewModel;
    // dirty bits for pending rebinds
    private long mDirtyFlags = -1L;

    /**
     * Passes 2 as the number of observable slots: slot 0 holds the action and slot 1 the view
     * model, the same ids used by updateRegistration and onFieldChange.
     */
    public ActivityTaskContentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // mapBindings returns eight views by fixed index (title 1, list 2, divider 3, progress
        // text 4, bar 5, button 6, icon 7); a wrong index or type fails at the cast below with a
        // ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.taskList = (DataRecyclerView) bindings[2];
        this.taskList.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.actionButton = (Button) bindings[6];
        this.actionButton.setTag(null);
        this.statusIcon = (ImageView) bindings[7];
        this.statusIcon.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.progressText = (TextView) bindings[4];
        this.progressText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1 (all bits), and invalidateAll narrows it to 0x10, which every
        // apply mask in executeBindings includes, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 on its own already selects every view
                // group.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any notification until executeBindings clears the flags, whatever
            // bits are set.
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
            // Only variable id 8 is accepted; any other id returns false, and a value of the wrong
            // type throws on the cast.
            case 8 :
                setViewModel((ActivityTaskActionViewModel) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ActivityTaskActionViewModel viewModel) {
        // Moves the slot-1 listener to the new view model, or drops it for null, so its later
        // notifications reach onFieldChange with local id 1.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is part of every apply mask, so a new view model redraws every view group,
            // including the reward list and the click command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the action, 1 for the view
        // model; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onActionChanged((ActivityTaskAction) object, fieldId);
            case 1 :
                return onViewModelChanged((ActivityTaskActionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onActionChanged(ActivityTaskAction action, int fieldId) {
        // Field 0 is a whole-object change and sets the broad bit 0x1; fields 331 and 275 set
        // narrow bits, so 0x4 redraws only the status views and 0x8 only the bar's progress.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 331: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 275: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(ActivityTaskActionViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Field 304 sets the action bit 0x1, so the action is fetched again and everything
            // derived from it is redrawn, while the reward list and click command (mask 0x12) stay
            // as they are.
            case 304: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a notification arriving during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int actionButtonVisibility = 0;
        int progressGroup = 0;
        ActivityTaskAction action = null;
        int quantityCompleted = 0;
        ActivityTaskActionViewModel viewModel = this.viewModel;
        java.lang.String actionName = null;
        java.lang.String progressText = null;
        int progressMax = 0;
        boolean actionButtonEnabled;
        ReplyCommand clickCommand;
        int statusVisibility;
        ActivityTaskRewardListModel rewardListModel;
        ChristmasDataListLayout christmasCampaign;

        // 0x1f is the union of every bit the notifiers set; when none is set, the defaults in the
        // else branch are never applied, because every later mask is a subset of it.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.action
                    action = viewModel.getAction();
                }
                // Registering on every pass makes slot 0 follow a different action if the view
                // model now returns one; a null action clears the slot.
                updateRegistration(0, action);

                // Mask 0x13 (action, view model, full refresh) drives the title, the progress
                // text, the bar's maximum and the progress group's visibility.
                if ((dirtyFlags & 0x13L) != 0) {
                    int actionShowComplete;
                    if (action != null) {
                        // read action.isShowComplete
                        actionShowComplete = action.getIsShowComplete();
                        // read action.actionName
                        actionName = action.getActionName();
                        // read action.progressText
                        progressText = action.getProgressText();
                        // read action.quantity
                        progressMax = action.getQuantity();
                    } else {
                        actionName = null;
                        progressText = null;
                        progressMax = 0;
                        actionShowComplete = 0;
                    }
                    // Only isShowComplete == 1 shows the bar and progress text; 0, or a null
                    // action, sets both to GONE.
                    boolean showComplete = actionShowComplete == 1;
                    if((dirtyFlags & 0x13L) != 0) {
                        if(showComplete) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    progressGroup = ((showComplete) ? (View.VISIBLE) : (View.GONE));
                }
                // Mask 0x1b adds bit 0x8, so a change of field 275 alone updates completeQuantity
                // and the bar's position without touching the other views.
                if ((dirtyFlags & 0x1bL) != 0 && action != null) {
                    // read action.completeQuantity
                    quantityCompleted = action.getCompleteQuantity();
                }
                if ((dirtyFlags & 0x17L) != 0) {
                    int actionStatus;
                    if (action != null) {
                        // read action.status
                        actionStatus = action.getStatus();
                    } else {
                        actionStatus = 0;
                    }
                    // Status 2 hides the button with INVISIBLE, keeping its space, and shows the
                    // divider and status icon. Status 1 leaves the button visible and enabled. Any
                    // other value, including 0 for a null action, leaves it visible but disabled,
                    // with the icon GONE.
                    boolean statusCompleted = actionStatus == 2;
                    actionButtonEnabled = actionStatus == 1;
                    if((dirtyFlags & 0x17L) != 0) {
                        if(statusCompleted) {
                                dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x200L;
                        }
                    }
                    actionButtonVisibility = ((statusCompleted) ? (View.INVISIBLE) : (View.VISIBLE));
                    statusVisibility = ((statusCompleted) ? (View.VISIBLE) : (View.GONE));
                } else {
                    // With the status bits clear these defaults are never applied, since the
                    // status views are written only under the same 0x17 mask.
                    actionButtonEnabled = false;
                    statusVisibility = 0;
                }
                // These three are plain view-model fields, re-read only for a new view model or a
                // full refresh (mask 0x12), not when the action changes.
                if ((dirtyFlags & 0x12L) != 0 && viewModel != null) {
                    // read viewModel.clickCommand
                    clickCommand = viewModel.clickCommand;
                    // read viewModel.rewardListModel
                    rewardListModel = viewModel.rewardListModel;
                    // read viewModel.christmasCampaign
                    christmasCampaign = viewModel.christmasCampaign;
                } else {
                    clickCommand = null;
                    rewardListModel = null;
                    christmasCampaign = null;
                }
        } else {
            clickCommand = null;
            progressGroup = 0;
            actionButtonVisibility = 0;
            actionName = null;
            quantityCompleted = 0;
            actionButtonEnabled = false;
            progressText = null;
            statusVisibility = 0;
            rewardListModel = null;
            progressMax = 0;
            christmasCampaign = null;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // Linear layout manager with orientation 0 (LinearLayoutManager.HORIZONTAL) and no
            // reversed layout; the remaining adapter arguments are fixed values.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.taskList, christmasCampaign, rewardListModel, me.tatarka.bindingcollectionadapter.LayoutManagers.linear(0, false), false, (ReplyCommand) null, false, 100);
            ViewBindingAdapters.clickCommand(this.actionButton, clickCommand, false);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            this.divider.setVisibility(statusVisibility);
            this.actionButton.setEnabled(actionButtonEnabled);
            this.actionButton.setVisibility(actionButtonVisibility);
            this.statusIcon.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.progressBar.setMax(progressMax);
            this.progressBar.setVisibility(progressGroup);
            TextViewBindingAdapter.setText(this.progressText, progressText);
            this.progressText.setVisibility(progressGroup);
            TextViewBindingAdapter.setText(this.titleText, actionName);
        }
        // Runs after setMax on the same pass, so on a full refresh the new maximum is in place
        // before ProgressBar clamps the new progress to it.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.progressBar.setProgress(quantityCompleted);
        }
    }

    public static ActivityTaskContentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, or none, throws before a binding
        // is built.
        if (!"layout/item_activity_task_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaskContentBinding(bindingComponent, view);
    }
}

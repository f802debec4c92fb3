/*
 * Binds the header card of a task list: it reads an ActivityTaskAction from an
 * ActivityTaskTopViewModel and uses the action's topType to choose which of three areas is shown,
 * alongside date text, content text and a picture. Two objects are observed: the view model in
 * slot 0 and its current action in slot 1, which is re-registered on every pass so the listener
 * follows whichever action the view model returns. Bit 0x1 comes from a new or wholly changed view
 * model, 0x2 from view-model field 304 or an action change, and 0x4 from invalidateAll. Most views
 * use mask 0x7, but the click command uses only 0x5.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.entity.ActivityTaskAction;
import com.lanlalin.blockymods.view.dialog.activity.ActivityTaskTopViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ActivityTaskContentTopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;
    private final LinearLayout topBadgeLayout;
    private final TextView dateText;
    private final TextView contentText;
    private final RelativeLayout contentLayout;
    private final ImageView picIcon;
    private final ImageView arrowIcon;
    // variables
    private ActivityTaskTopViewModel viewModel;
    // dirty bits for pending rebinds
    private long mDirtyFlags = -1L;

    public ActivityTaskContentTopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot count 2: slot 0 for the view model and slot 1 for its action, matching the case
        // labels in onFieldChange.
        super(bindingComponent, root, 2);
        // Seven views are mapped, with index 0 the root; indices 1 to 6 must match the casts
        // below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topBadgeLayout = (LinearLayout) bindings[1];
        this.topBadgeLayout.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.picIcon = (ImageView) bindings[5];
        this.picIcon.setTag(null);
        this.arrowIcon = (ImageView) bindings[6];
        this.arrowIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, so the next pass rewrites every view and the click
                // command.
                mDirtyFlags = 0x4L;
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
            // Only variable id 10 is handled; others return false.
            case 10 :
                setViewModel((ActivityTaskTopViewModel) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ActivityTaskTopViewModel viewModel) {
        // Slot 0 follows the new view model, whose notifications then arrive in onFieldChange as
        // local id 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ActivityTaskTopViewModel) object, fieldId);
            case 1 :
                return onActionChanged((ActivityTaskAction) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ActivityTaskTopViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 304 sets 0x2, the same bit as an action change, so it refreshes the
            // action-derived views without re-reading the click command.
            case 304: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object change (field 0) of the action is acted on; any other field id returns
     * false and schedules nothing.
     */
    private boolean onActionChanged(ActivityTaskAction action, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock so bits set during this pass trigger a later
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityTaskTopViewModel viewModel = this.viewModel;
        ActivityTaskAction action = null;
        java.lang.String actionContent = null;
        int actionBoxVisibility;
        ReplyCommand viewModelClickCommand;
        int arrowVisibility;
        int contentVisibility;
        int dateDescVisibility;
        int badgeVisibility;
        java.lang.String actionDateDesc;
        java.lang.String actionPic;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.action
                    action = viewModel.getAction();
                }
                // Runs every pass so slot 1 tracks the current action; a null action, or a null
                // view model, clears the slot.
                updateRegistration(1, action);

                int actionTopType;
                if (action != null) {
                    // read action.pic
                    actionPic = action.getPic();
                    // read action.dateDesc
                    actionDateDesc = action.getDateDesc();
                    // read action.content
                    actionContent = action.getContent();
                    // read action.topType
                    actionTopType = action.getTopType();
                } else {
                    // A null action gives topType 0 and null texts, which hides the badge, content
                    // box, arrow, date and content views.
                    actionTopType = 0;
                    actionContent = null;
                    actionDateDesc = null;
                    actionPic = null;
                }
                // TextUtils.isEmpty treats null and zero-length text alike, so either one hides
                // the matching text view.
                boolean actionDateDescIsEmpty = TextUtils.isEmpty(actionDateDesc);
                boolean actionContentIsEmpty = TextUtils.isEmpty(actionContent);
                // Each topType value shows one area: 1 the badge layout, 2 the content box, 3 the
                // arrow. For example, topType 3 leaves the badge and box GONE and the arrow
                // VISIBLE; any value outside 1 to 3 hides all three.
                boolean actionTopTypeInt1 = actionTopType == 1;
                boolean actionTopTypeInt2 = actionTopType == 2;
                boolean actionTopTypeInt3 = actionTopType == 3;

                if((dirtyFlags & 0x7L) != 0) {
                    if(actionDateDescIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(actionContentIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(actionTopTypeInt1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(actionTopTypeInt2) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(actionTopTypeInt3) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read actionDateDesc.isEmpty() ? View.GONE : View.VISIBLE
                dateDescVisibility = ((actionDateDescIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read actionContent.isEmpty() ? View.GONE : View.VISIBLE
                contentVisibility = ((actionContentIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read actionTopType == 1 ? View.VISIBLE : View.GONE
                badgeVisibility = ((actionTopTypeInt1) ? (View.VISIBLE) : (View.GONE));
                // read actionTopType == 2 ? View.VISIBLE : View.GONE
                actionBoxVisibility = ((actionTopTypeInt2) ? (View.VISIBLE) : (View.GONE));
                // read actionTopType == 3 ? View.VISIBLE : View.GONE
                arrowVisibility = ((actionTopTypeInt3) ? (View.VISIBLE) : (View.GONE));

                // Mask 0x5 leaves out bit 0x2, so the click command is re-read only for a new view
                // model or a full refresh, not when the action changes.
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.clickCommand;
                } else {
                    viewModelClickCommand = null;
                }
        } else {
            // Reached only with no bits set; every apply block below is then skipped, so these
            // defaults are never shown.
            actionBoxVisibility = 0;
            actionPic = null;
            arrowVisibility = 0;
            actionDateDesc = null;
            contentVisibility = 0;
            badgeVisibility = 0;
            dateDescVisibility = 0;
            viewModelClickCommand = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.topBadgeLayout.setVisibility(badgeVisibility);
            TextViewBindingAdapter.setText(this.dateText, actionDateDesc);
            this.dateText.setVisibility(dateDescVisibility);
            TextViewBindingAdapter.setText(this.contentText, actionContent);
            this.contentText.setVisibility(contentVisibility);
            this.contentLayout.setVisibility(actionBoxVisibility);
            // picIcon is loaded from the action picture whatever the topType, since its visibility
            // is not set here.
            ImageViewBindingAdapters.loadImage(this.picIcon, actionPic, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
            this.arrowIcon.setVisibility(arrowVisibility);
            // The arrow is loaded from the same picture as picIcon, but with its own adapter
            // arguments.
            ImageViewBindingAdapters.loadImage(this.arrowIcon, actionPic, 0, 0, true, true, true, true, 12.0F, (ReplyCommand) null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Only the arrow icon is wired to the click command.
            ViewBindingAdapters.clickCommand(this.arrowIcon, viewModelClickCommand, false);
        }
    }

    public static ActivityTaskContentTopBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException is thrown.
        if (!"layout/item_activity_task_content_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaskContentTopBinding(bindingComponent, view);
    }
}

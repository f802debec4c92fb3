/*
 * Binds one reward cell: it reads an ActivityTaskActionReward from an ActivityTaskRewardViewModel
 * and shows the reward's picture and, when the reward asks for it, its name. Only the view model
 * is observed. A new or wholly changed view model sets bit 0x1, its field 304 sets 0x2, and
 * invalidateAll sets 0x4. All three bits fall inside the single mask 0x7, so any notification
 * re-reads the reward and rewrites the icon, the name text and its visibility in one pass.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.entity.ActivityTaskActionReward;
import com.lanlalin.blockymods.view.dialog.activity.ActivityTaskRewardViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ActivityTaskContentRewardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout rootLayout;
    private final ImageView rewardIcon;
    private final TextView rewardName;
    // variables
    private ActivityTaskRewardViewModel viewModel;
    // dirty bits for pending rebinds
    private long mDirtyFlags = -1L;

    public ActivityTaskContentRewardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, holding the view model; the reward object is never registered, so
        // its own changes redraw nothing until the view model notifies.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rewardIcon = (ImageView) bindings[1];
        this.rewardIcon.setTag(null);
        this.rewardName = (TextView) bindings[2];
        this.rewardName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the only mask, 0x7, which gives the constructor its first full
                // fill.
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
            // Only variable id 9 sets the view model; other ids return false.
            case 9 :
                setViewModel((ActivityTaskRewardViewModel) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ActivityTaskRewardViewModel viewModel) {
        // Re-points slot 0 to the new view model, or clears it for null, so the old one's
        // notifications stop reaching onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ActivityTaskRewardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ActivityTaskRewardViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 304 gets its own bit, but executeBindings treats it the same as a whole-object
            // change.
            case 304: {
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
        // Taking and clearing the flags under the lock keeps a notification that arrives during
        // the pass from being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityTaskRewardViewModel viewModel = this.viewModel;
        java.lang.String rewardRewardName = null;
        ActivityTaskActionReward reward = null;
        java.lang.String rewardRewardPic = null;
        int rewardNameVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.reward
                    reward = viewModel.getReward();
                }

                boolean rewardShowRewardName;
                if (reward != null) {
                    // read reward.rewardName
                    rewardRewardName = reward.getRewardName();
                    // read reward.isShowRewardName
                    rewardShowRewardName = reward.isShowRewardName();
                    // read reward.rewardPic
                    rewardRewardPic = reward.getRewardPic();
                } else {
                    // A null reward leaves the name and picture null and the flag false, so the
                    // empty name view is hidden and the loader receives a null picture.
                    rewardShowRewardName = false;
                }

                if((dirtyFlags & 0x7L) != 0) {
                    if(rewardShowRewardName) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read rewardShowRewardName ? View.VISIBLE : View.GONE
                rewardNameVisibility = ((rewardShowRewardName) ? (View.VISIBLE) : (View.GONE));
        } else {
            // Reached only when no bit is set, and then the apply block below is skipped too, so
            // these values are never shown.
            rewardNameVisibility = 0;
            rewardRewardName = null;
        }
        // The loader is called on every pass, even with a null picture. For example, a reward with
        // isShowRewardName false still gets its name text set, but the view is hidden with GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapters.loadImage(this.rewardIcon, rewardRewardPic, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
            TextViewBindingAdapter.setText(this.rewardName, rewardRewardName);
            this.rewardName.setVisibility(rewardNameVisibility);
        }
    }

    public static ActivityTaskContentRewardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise construction is refused with a
        // RuntimeException.
        if (!"layout/item_activity_task_content_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaskContentRewardBinding(bindingComponent, view);
    }
}

/*
 * Binds one reward tile by loading the picture of the SignInReward held by a RewardItemViewModel
 * into the ImageView inside the root layout. setViewModel, or a change reported by the registered
 * view model, sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads the
 * reward and reloads the picture.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanlalin.blockymods.entity.SignInReward;
import com.lanlalin.blockymods.view.dialog.signup.RewardItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ItemActivitySignUpRewardBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private RewardItemViewModel mViewModel;
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    /**
     * Bits: 1 means the view model was replaced or fully changed, 2 that view model property 304
     * changed, and 4 a full refresh. Any of them reloads the picture through mask 7.
     */
    private long mDirtyFlags;

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Snapshots and clears the bits under the lock, so a change made during the pass schedules
        // another one.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RewardItemViewModel rewardItemViewModel = this.mViewModel;
        String rewardPic;
        if ((7 & mDirtyFlags) != 0) {
            SignInReward reward;
            if (rewardItemViewModel != null) {
                reward = rewardItemViewModel.getItem();
            } else {
                reward = null;
            }
            // A missing view model, reward or picture leaves rewardPic null, and that null is
            // still passed to loadImage.
            rewardPic = reward != null ? reward.getRewardPic() : null;
        } else {
            rewardPic = null;
        }
        if ((7 & mDirtyFlags) != 0) {
            ImageViewBindingAdapters.loadImage(this.mboundView1, rewardPic, 0, 0, false, false, false, false, 0.0f, (ReplyCommand) null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the view model registered in setViewModel. Returning true makes
                // the base class schedule a rebind.
                return onViewModelChanged((RewardItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(RewardItemViewModel rewardItemViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 304:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    public ItemActivitySignUpRewardBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the view model; mapBindings resolves 2 views, the root layout
        // and its image.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 4, which mask 7 includes, so the next pass reloads the
            // picture.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // This layout takes its view model under variable id 7; any other id returns false.
            case 7:
                setViewModel((RewardItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(RewardItemViewModel ViewModel) {
        // Registers the view model as local field 0 before storing it, so its later changes reach
        // onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public static ItemActivitySignUpRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or no tag, throws.
        if ("layout/item_activity_sign_up_reward_0".equals(view.getTag())) {
            return new ItemActivitySignUpRewardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds one sign-in day cell. A SignUpItemViewModel supplies a title field, a UserSignInList item
 * and a click command, and executeBindings pushes them onto eight views mapped from the root.
 * Changes arrive through setViewModel or through listeners on the view model and its title field;
 * each one ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then snapshots and
 * clears those bits and refreshes only the views whose inputs changed. The constructor ends with
 * invalidateAll so the first pass refreshes everything.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.entity.SignInReward;
import com.lanlalin.blockymods.entity.UserSignInList;
import com.lanlalin.blockymods.view.dialog.signup.SignUpItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.TextViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

import java.util.List;

public class ItemActivitySignUpBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView rewardPicView;
    private SignUpItemViewModel mViewModel;
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView4;
    private final View mboundView5;
    private final ImageView mboundView6;
    private final ImageView mboundView7;
    /**
     * Pending-change bits: 1 means the view model was replaced or fully changed, 2 the title
     * changed, 4 view model property 304 changed, and 8 a full refresh. The masks combine them: 13
     * (1|4|8) for the item views, 11 (1|2|8) for the title and 9 (1|8) for the click command.
     */
    private long mDirtyFlags;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so a change that arrives while views are
        // being set marks a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SignUpItemViewModel signUpItemViewModel = this.mViewModel;
        ObservableField<String> observableField = null;
        boolean isEnabled = false;
        int visibility = 0;
        String title = null;
        String rewardPic = null;
        int specialVisibility = 0;
        List<SignInReward> rewards = null;
        String rewardName = null;
        ReplyCommand replyCommand;
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 11) != 0) {
                if (signUpItemViewModel != null) {
                    observableField = signUpItemViewModel.title;
                }
                // Moves the title listener onto the current view model's field, so a later set on
                // that field raises bit 2. With no view model the field is null.
                updateRegistration(1, observableField);
                if (observableField != null) {
                    title = observableField.get();
                }
            }
            if ((dirtyFlags & 13) != 0) {
                UserSignInList signInList = signUpItemViewModel != null ? signUpItemViewModel.getItem() : null;
                int status = 0;
                int isSpecial = 0;
                boolean isSelect = false;
                if (signInList != null) {
                    status = signInList.getStatus();
                    isSpecial = signInList.getIsSpecial();
                    isSelect = signInList.isSelect();
                    rewards = signInList.getRewards();
                }
                // Only status 1 counts as signed and only isSpecial 1 as a special day; the 0 used
                // when there is no item counts as neither.
                boolean isSigned = status == 1;
                boolean isSpecialDay = isSpecial == 1;
                isEnabled = !isSelect;
                if ((dirtyFlags & 13) != 0) {
                    if (isSigned) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                if ((dirtyFlags & 13) != 0) {
                    if (isSpecialDay) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // Only the first reward is shown. A null or empty list shows no reward.
                SignInReward reward = rewards != null && !rewards.isEmpty() ? rewards.get(0) : null;
                // 0 and 8 are View.VISIBLE and View.GONE. Example: status 1 with isSpecial 0 shows
                // mboundView5 and mboundView6 and hides mboundView7.
                visibility = isSigned ? 0 : 8;
                specialVisibility = isSpecialDay ? 0 : 8;
                if (reward != null) {
                    rewardPic = reward.getRewardPic();
                    rewardName = reward.getRewardName();
                }
            }
            // The click command is read only for a new view model or a full refresh; on a title or
            // 304 change it stays null, but the click binding below is skipped then too.
            if ((dirtyFlags & 9) != 0 && signUpItemViewModel != null) {
                replyCommand = signUpItemViewModel.clickCommand;
            } else {
                replyCommand = null;
            }
        } else {
            replyCommand = null;
            rewardName = null;
            specialVisibility = 0;
            title = null;
            visibility = 0;
            isEnabled = false;
            rewardPic = null;
        }
        if ((dirtyFlags & 13) != 0) {
            // All item-derived views share mask 13. A missing reward passes a null picture and a
            // null name.
            ImageViewBindingAdapters.loadImage(this.rewardPicView, rewardPic, 0, 0, false, false, false, false, 0.0f, (ReplyCommand) null);
            ImageViewBindingAdapters.isEnable(this.mboundView1, isEnabled);
            TextViewBindingAdapters.isEnable(this.mboundView2, isEnabled);
            TextViewBindingAdapter.setText(this.mboundView4, rewardName);
            this.mboundView5.setVisibility(visibility);
            this.mboundView6.setVisibility(visibility);
            this.mboundView7.setVisibility(specialVisibility);
        }
        if ((dirtyFlags & 9) != 0) {
            ViewBindingAdapters.clickCommand(this.mboundView0, replyCommand, false);
        }
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the view model registered in setViewModel, and 1 is the title field
        // registered in executeBindings. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((SignUpItemViewModel) object, fieldId);
            case 1:
                return onTitleChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(SignUpItemViewModel signUpItemViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed, so bit 1 refreshes every view, the same
            // as a new view model.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            // Property 304 sets only bit 4, which refreshes the item views and leaves the title
            // and click command alone.
            case 304:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onTitleChanged(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    public ItemActivitySignUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Starts with all bits set, then invalidateAll narrows them to bit 8, so bindings are
        // pending from construction.
        this.mDirtyFlags = -1;
        // Maps 8 views by index. Index 3 is rewardPicView, and each other index fills the
        // mboundView field with the same number.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rewardPicView = (ImageView) bindings[3];
        this.rewardPicView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 8 rather than ORing, because every mask in executeBindings
            // includes 8.
            this.mDirtyFlags = 8;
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
            // Only variable id 250 is accepted; any other id returns false.
            case 250:
                setViewModel((SignUpItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(SignUpItemViewModel ViewModel) {
        // Registers the new view model as local field 0, so its changes set bit 1 or 4 through
        // onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    public static ItemActivitySignUpBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or no tag, throws.
        if (!"layout/item_activity_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemActivitySignUpBinding(bindingComponent, view);
    }
}

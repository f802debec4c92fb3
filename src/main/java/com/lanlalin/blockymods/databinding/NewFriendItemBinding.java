/*
 * Fills a friend-request row and wires accept, reject and row taps to the commands of a
 * FriendRequestItemViewModel. Four objects are observed: the view model and its enabled, handled
 * and buttonText ObservableFields. Each one owns a dirty bit, so an accept or reject that flips
 * one field redraws only the views fed by it. executeBindings reads the flags once, reregisters
 * each observable from the current view model, and then applies text, drawables, visibility and
 * clickability under separate masks.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.FriendRequests;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.newfriend.FriendRequestItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class NewFriendItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null ;
    private static final SparseIntArray sViewsWithIds = null ;
    private final ImageView avatar ;
    private final Button acceptButton ;
    public final TextView ageText ;
    private final RelativeLayout buttonLayout ;
    private final LinearLayout container ;
    private final TextView locationText ;
    public final TextView nickNameText ;
    private final TextView messageText ;
    private final Button rejectButton ;
    private final TextView remarkText ;
    private final TextView vipText ;
    /**
     * Bit 1 is the view model, 2 is enabled, 4 is handled, 8 is buttonText, 16 is view model field
     * id 304, and 32 is a full redraw.
     */
    private long mDirtyFlags = -1L ;

    private FriendRequestItemViewModel viewModel ;

    public NewFriendItemBinding ( DataBindingComponent bindingComponent , View root ) {
        // Four observer slots are used: 0 for the view model, 1 for enabled, 2 for handled and 3
        // for buttonText. The root plus ten child views give eleven mapped entries.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.messageText = (TextView) bindings[10];
        this.messageText.setTag(null);
        this.vipText = (TextView) bindings[3];
        this.vipText.setTag(null);
        this.locationText = (TextView) bindings[5];
        this.locationText.setTag(null);
        this.remarkText = (TextView) bindings[6];
        this.remarkText.setTag(null);
        this.buttonLayout = (RelativeLayout) bindings[7];
        this.buttonLayout.setTag(null);
        this.acceptButton = (Button) bindings[8];
        this.acceptButton.setTag(null);
        this.rejectButton = (Button) bindings[9];
        this.rejectButton.setTag(null);
        this.ageText = (TextView) bindings[4];
        this.ageText.setTag(null);
        this.nickNameText = (TextView) bindings[2];
        this.nickNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 is kept, and every mask below includes it, so a full pass runs.
            this.mDirtyFlags = 32;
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
            case 146:
                setViewModel((FriendRequestItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel( FriendRequestItemViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches the updateRegistration index used in executeBindings.
        switch (localFieldId) {
            case 0:
                return onViewModelChange((FriendRequestItemViewModel) object, fieldId);
            case 1:
                return onEnabledChange((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onLayoutVisibleChange((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onRemarkChange((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChange(FriendRequestItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            // A change to field 304 sets bit 16, which only mask 49 (the request details) reacts
            // to.
            case 304:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onEnabledChange(ObservableField<Boolean> observableField, int fieldId) {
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

    private boolean onLayoutVisibleChange(ObservableField<Boolean> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onRemarkChange(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Drawable nickNameRight;
        int layoutVisibility = 0;
        boolean enabled = false;
        String message = null;
        String location = null;
        String nickName = null;
        String age = null;
        Drawable vipImage = null;
        String icon = null;
        ReplyCommand openCommand = null;
        ReplyCommand agreeCommand = null;
        ReplyCommand refuseCommand = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FriendRequestItemViewModel viewModel = this.viewModel;
        String remark2 = null;
        // Mask 63 is any of the six bits. With none set, nothing is read and nickNameRight becomes
        // null.
        if ((dirtyFlags & 63) != 0) {
            if ((dirtyFlags & 35) != 0) {
                ObservableField<Boolean> enabledObservable = null;
                if (viewModel != null) {
                    enabledObservable = viewModel.enabled;
                }
                updateRegistration(1, enabledObservable);
                // A missing observable or a null value unboxes to false, which leaves both buttons
                // unclickable.
                enabled = DynamicUtil.safeUnbox(enabledObservable != null ? enabledObservable.get() : null);
            }
            // Mask 33 is a new view model or a full redraw. Changes to observable fields alone
            // keep the existing commands.
            if ((dirtyFlags & 33) != 0 && viewModel != null) {
                openCommand = viewModel.openCommand;
                agreeCommand = viewModel.agreeCommand;
                refuseCommand = viewModel.refuseCommand;
            }
            if ((dirtyFlags & 37) != 0) {
                ObservableField<Boolean> layoutVisibleObservable = null;
                if (viewModel != null) {
                    layoutVisibleObservable = viewModel.handled;
                }
                updateRegistration(2, layoutVisibleObservable);
                // The observable read for visibility is the view model's handled field.
                boolean layoutVisible = DynamicUtil.safeUnbox(layoutVisibleObservable != null ? layoutVisibleObservable.get() : null);
                if ((dirtyFlags & 37) != 0) {
                    if (layoutVisible) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // When handled is true the visibility is 8 (View.GONE), which hides the buttons.
                // Otherwise it is 0 (View.VISIBLE).
                layoutVisibility = layoutVisible ? 8 : 0;
            }
            if ((dirtyFlags & 41) != 0) {
                ObservableField<String> remarkObservable = null;
                if (viewModel != null) {
                    // The buttonText observable feeds remarkText, not the buttons.
                    remarkObservable = viewModel.buttonText;
                }
                updateRegistration(3, remarkObservable);
                if (remarkObservable != null) {
                    remark2 = remarkObservable.get();
                }
            }
            // Worked case: a change to field 304 gives flags 16. 16 & 49 = 16, so the request
            // details are reread. 16 & 33, 16 & 35, 16 & 37 and 16 & 41 are all 0, so commands,
            // clickability, visibility and remark stay as they were.
            if ((dirtyFlags & 49) != 0) {
                FriendRequests friendRequest = null;
                if (viewModel != null) {
                    friendRequest = viewModel.getFriendRequest();
                }
                // These defaults apply when there is no request, so the VIP icon is looked up for
                // 0 and the female icon is chosen.
                int isVip = 0;
                int sex = 0;
                if (friendRequest != null) {
                    message = friendRequest.getMsg();
                    isVip = friendRequest.getVip();
                    icon = friendRequest.getPicUrl();
                    nickName = friendRequest.getNickName();
                    location = friendRequest.getCountryAndLanguage();
                    age = friendRequest.getAgeText();
                    sex = friendRequest.getSex();
                }
                vipImage = DisplayResourceUtils.getVipLevelIcon(isVip);
                // Only a sex value of 1 gets ic_male. Every other value, the missing-request
                // default of 0 included, gets ic_female.
                boolean isMale = sex == 1;
                if ((dirtyFlags & 49) != 0) {
                    if (isMale) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                if (isMale) {
                    nickNameRight = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.ic_male);
                } else {
                    nickNameRight = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.ic_female);
                }
            } else {
                // nickNameRight stays null here, which is harmless because it is applied only
                // under mask 49, which did not match.
                nickNameRight = null;
            }
        } else {
            nickNameRight = null;
        }
        // Each of the row, accept and reject views gets its command in the same pass, including
        // null commands when there is no view model.
        if ((dirtyFlags & 33) != 0) {
            ViewBindingAdapters.clickCommand(this.container, openCommand, false);
            ViewBindingAdapters.clickCommand(this.acceptButton, agreeCommand, false);
            ViewBindingAdapters.clickCommand(this.rejectButton, refuseCommand, false);
        }
        if ((dirtyFlags & 49) != 0) {
            ImageViewBindingAdapters.loadImage(this.avatar, icon, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false, false, false, 0.0f, (ReplyCommand) null);
            TextViewBindingAdapter.setText(this.messageText, message);
            // The VIP drawable is set both as the end drawable and as the right drawable.
            TextViewBindingAdapter.setDrawableEnd(this.vipText, vipImage);
            TextViewBindingAdapter.setDrawableRight(this.vipText, vipImage);
            TextViewBindingAdapter.setText(this.locationText, location);
            TextViewBindingAdapter.setText(this.ageText, age);
            TextViewBindingAdapter.setDrawableEnd(this.nickNameText, nickNameRight);
            TextViewBindingAdapter.setDrawableRight(this.nickNameText, nickNameRight);
            TextViewBindingAdapter.setText(this.nickNameText, nickName);
        }
        if ((dirtyFlags & 41) != 0) {
            TextViewBindingAdapter.setText(this.remarkText, remark2);
        }
        if ((dirtyFlags & 37) != 0) {
            // Only the button container is hidden or shown. The remark text beside it keeps its
            // own visibility.
            this.buttonLayout.setVisibility(layoutVisibility);
        }
        if ((dirtyFlags & 35) != 0) {
            // Clickability is applied last in the pass, after the click commands were bound under
            // mask 33.
            this.acceptButton.setClickable(enabled);
            this.rejectButton.setClickable(enabled);
        }
    }

    public static NewFriendItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout is accepted. Any other tag, null included, throws.
        if ("layout/item_new_friend_0".equals(view.getTag())) {
            return new NewFriendItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

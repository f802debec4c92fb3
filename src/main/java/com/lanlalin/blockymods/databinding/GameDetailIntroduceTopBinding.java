/*
 * Binds the top section of a game introduction to a TopBannerViewModel: the author avatar and
 * name, the friend action button and status text, the bottom bar and the game detail text. Five
 * observable slots are watched: 0 isAddFriend, 1 warmUpResponse, 2 friendFlag, 3 the view model
 * and 4 friendText. Each slot's change sets its own bit (1, 2, 4, 8, 16), two extra field ids set
 * 32 or 64, and invalidateAll sets 128. executeBindings snapshots and clears the mask, re-reads
 * only the groups whose mask meets a set bit, re-registers each nested observable it reads, and
 * then writes only the matching views.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.gamedetailintroduce.TopBannerViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.greendao.entity.AuthorInfo;
import com.lanlalin.greendao.entity.BannerPic;
import com.lanlalin.greendao.entity.GameWarmUpResponse;

public class GameDetailIntroduceTopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout authorLayout;
    @NonNull
    private final ImageView authorAvatar;
    @NonNull
    private final TextView authorName;
    @NonNull
    private final LinearLayout bottomLayout;
    @NonNull
    private final Button actionButton;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView gameDetailText;
    @Nullable
    private TopBannerViewModel viewModel;
    private long dirtyFlags = -1L;

    public GameDetailIntroduceTopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves five observable slots and maps eight views. Slots 0, 1, 2 and 4 are filled only
        // from inside executeBindings, so their listeners exist only after the first pass.
        super(bindingComponent, root, 5);
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authorLayout = (LinearLayout) bindings[1];
        this.authorLayout.setTag(null);
        this.authorAvatar = (ImageView) bindings[2];
        this.authorAvatar.setTag(null);
        this.authorName = (TextView) bindings[3];
        this.authorName.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[4];
        this.bottomLayout.setTag(null);
        this.actionButton = (Button) bindings[5];
        this.actionButton.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.gameDetailText = (TextView) bindings[7];
        this.gameDetailText.setTag(null);
        this.setRootTag(root);
        // The first pass is driven by bit 128, which every group mask includes, so all nested
        // observables get registered and all views are written.
        invalidateAll();
    }

    /**
     * Handles slot 0, the isAddFriend field; only field id 0 sets bit 1.
     */
    private boolean onFlagChanged(ObservableField<Boolean> flag, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                result = true;
                break;
        }
        return result;
    }

    /**
     * Handles slot 1, the warm-up response: field id 0 sets bit 2 and field id 270 sets bit 32.
     */
    private boolean onWarmUpChanged(GameWarmUpResponse warmUp, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                result = true;
                break;
            case 270:
                synchronized (this) {
                    dirtyFlags |= 32;
                }
                result = true;
                break;
        }
        return result;
    }

    /**
     * Handles slot 2, which executeBindings fills with viewModel.friendFlag; its changes set bit
     * 4.
     */
    private boolean onLoadingChanged(ObservableField<Boolean> loading, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                result = true;
                break;
        }
        return result;
    }

    /**
     * Handles slot 4, the friendText field, and sets bit 16.
     */
    private boolean onNameChanged(ObservableField<String> text, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 16;
                }
                result = true;
                break;
        }
        return result;
    }

    /**
     * Handles slot 3, the view model itself. Field id 0 sets bit 8, which is in every group mask;
     * id 304 sets bit 64, which only the game detail group (mask 200) checks.
     */
    private boolean onViewModelChanged(TopBannerViewModel viewModel, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                result = true;
                break;
            case 304:
                synchronized (this) {
                    dirtyFlags |= 64;
                }
                result = true;
                break;
        }
        return result;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with bit 128 and drops any other bits.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object o) {
        boolean result = true;
        switch (i) {
            case 98:
                setViewModel((TopBannerViewModel) o);
                result = true;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    public void setViewModel(@Nullable TopBannerViewModel viewModel) {
        // The view model sits in slot 3. Bit 8 then forces every group to re-read from the new
        // model and move its nested listeners.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFlagChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onWarmUpChanged((GameWarmUpResponse) object, fieldId);
            case 2:
                return onLoadingChanged((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onViewModelChanged((TopBannerViewModel) object, fieldId);
            case 4:
                return onNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset are done together under the lock, so notices arriving during the
        // writes below start a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<Boolean> isAddFriend = null;
        String viewModelBannerPicGameDetail = null;
        int bottomLayoutVisible = 0;
        TopBannerViewModel viewModel = this.viewModel;
        String warmUpAuthorInfoHeadPic = null;
        String warmUpAuthorInfoNickName = null;
        Drawable teamButtonIcon = null;
        int authorLayoutVisible = 0;
        int actionButtonVisible = 0;
        int statusTextVisible = 0;
        ReplyCommand viewModelAddFriendCommand = null;
        ReplyCommand viewModelAuthorClickCommand = null;
        String friendTextValue = null;

        // 255 covers all eight low bits, so any pending change from the slots or invalidateAll
        // enters this block.
        if ((dirtyFlags & 255L) != 0) {
            // Mask 137 is bits 128, 8 and 1: a full invalidation, a new model, or an isAddFriend
            // change.
            if ((dirtyFlags & 137L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAddFriend
                    isAddFriend = viewModel.isAddFriend;
                }
                // Registers even when isAddFriend is null, which removes the listener left on an
                // earlier model's field.
                updateRegistration(0, isAddFriend);

                // read viewModel.isAddFriend.get()
                boolean addFriend = DynamicUtil.safeUnbox(isAddFriend != null ? isAddFriend.get() : null);
                if ((dirtyFlags & 137L) != 0) {
                    if (addFriend) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                // safeUnbox turns a null field or a null value into false, so the bottom bar stays
                // GONE until isAddFriend holds true.
                bottomLayoutVisible = ((addFriend) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 200 is bits 128, 64 and 8; bit 64 comes from field id 304 on the view model, so
            // that notice refreshes only the game detail text.
            if ((dirtyFlags & 200L) != 0) {
                BannerPic viewModelBannerPic = null;
                if (viewModel != null) {
                    // read viewModel.bannerPic
                    viewModelBannerPic = viewModel.getBannerPic();
                }

                if (viewModelBannerPic != null) {
                    // read viewModel.bannerPic.gameDetail
                    viewModelBannerPicGameDetail = viewModelBannerPic.getGameDetail();
                }
            }
            // Mask 170 is bits 128, 32, 8 and 2, so it covers both warm-up notices as well as a
            // new model.
            if ((dirtyFlags & 170L) != 0) {
                GameWarmUpResponse warmUp = null;
                if (viewModel != null) {
                    // read viewModel.warmUpResponse
                    warmUp = viewModel.warmUpResponse;
                }
                // Re-registers slot 1 on whatever warm-up object the model now holds, or clears
                // the slot when that is null.
                updateRegistration(1, warmUp);

                AuthorInfo warmUpAuthorInfo = null;
                if (warmUp != null) {
                    // read viewModel.warmUpResponse.authorInfo
                    warmUpAuthorInfo = warmUp.getAuthorInfo();
                }

                // A null warmUp or null authorInfo leaves the name and avatar url null and hides
                // the author layout; otherwise the layout is VISIBLE.
                if (warmUpAuthorInfo != null) {
                    // read warmUp.authorInfo.nickName
                    warmUpAuthorInfoNickName = warmUpAuthorInfo.getNickName();
                    // read warmUp.authorInfo.headPic
                    warmUpAuthorInfoHeadPic = warmUpAuthorInfo.getHeadPic();
                }

                // read warmUp.authorInfo == null
                boolean noAuthorInfo = warmUpAuthorInfo == null;
                if ((dirtyFlags & 170L) != 0) {
                    if (noAuthorInfo) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }

                // read warmUp.authorInfo == null ? View.GONE : View.VISIBLE
                authorLayoutVisible = ((noAuthorInfo) ? (View.GONE) : (View.VISIBLE));

                // Mask 138 (bits 128, 8, 2) leaves out bit 32. For a pass with only bit 32 set, 32
                // & 170 is nonzero so the author views refresh, but 32 & 138 == 0, so the button
                // background is neither recomputed nor applied.
                if ((dirtyFlags & 138L) != 0) {
                    // read DisplayResourceUtils.getTeamButtonIcon(viewModel.warmUpResponse)
                    teamButtonIcon = DisplayResourceUtils.getTeamButtonIcon(warmUp);
                }
            }
            // Mask 140 is bits 128, 8 and 4 for the friendFlag field in slot 2; a null flag or
            // value unboxes to false.
            if ((dirtyFlags & 140L) != 0) {
                ObservableField<Boolean> friendFlag = null;
                if (viewModel != null) {
                    // read viewModel.friendFlag
                    friendFlag = viewModel.friendFlag;
                }
                updateRegistration(2, friendFlag);

                // read viewModel.friendFlag.get()
                boolean isFriend = DynamicUtil.safeUnbox(friendFlag != null ? friendFlag.get() : null);
                if ((dirtyFlags & 140L) != 0) {
                    // True shows the status text and hides the action button, and false does the
                    // opposite, so exactly one of the two is visible.
                    if (isFriend) {
                        dirtyFlags |= 512L;
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 256L;
                        dirtyFlags |= 16384L;
                    }
                }

                // read viewModel.friendFlag.get() ? View.VISIBLE : View.GONE
                statusTextVisible = ((isFriend) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.friendFlag.get() ? View.GONE : View.VISIBLE
                actionButtonVisible = ((isFriend) ? (View.GONE) : (View.VISIBLE));
            }
            // Mask 136 holds only bits 128 and 8, so both commands are fetched only when the model
            // is replaced or everything is invalidated; the avatar's handler comes from
            // friendDetailCommand.
            if ((dirtyFlags & 136L) != 0 && viewModel != null) {
                // read viewModel.addFriendCommand
                viewModelAddFriendCommand = viewModel.addFriendCommand;
                // read viewModel.authorClickCommand
                viewModelAuthorClickCommand = viewModel.friendDetailCommand;
            }
            // Mask 152 is bits 128, 16 and 8; a null friendText leaves the status text null.
            if ((dirtyFlags & 152L) != 0) {
                ObservableField<String> friendText = null;
                if (viewModel != null) {
                    // read viewModel.friendText
                    friendText = viewModel.friendText;
                }
                updateRegistration(4, friendText);

                if (friendText != null) {
                    // read viewModel.friendText.get()
                    friendTextValue = friendText.get();
                }
            }
        }
        // Each write block below tests the same mask as the group that computed its values, so a
        // view is never set from a default that this pass did not recompute.
        if ((dirtyFlags & 170L) != 0) {
            this.authorLayout.setVisibility(authorLayoutVisible);
            ImageViewBindingAdapters.loadImage(this.authorAvatar, warmUpAuthorInfoHeadPic, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false, false, false, 0.0f, (ReplyCommand) null);
            this.authorName.setText(warmUpAuthorInfoNickName);
        }
        if ((dirtyFlags & 136L) != 0) {
            ViewBindingAdapters.clickCommand(this.authorAvatar, viewModelAuthorClickCommand, false);
            ViewBindingAdapters.clickCommand(this.actionButton, viewModelAddFriendCommand, false);
        }
        if ((dirtyFlags & 137L) != 0) {
            this.bottomLayout.setVisibility(bottomLayoutVisible);
        }
        if ((dirtyFlags & 138L) != 0) {
            ViewBindingAdapter.setBackground(this.actionButton, teamButtonIcon);
        }
        if ((dirtyFlags & 140L) != 0) {
            this.actionButton.setVisibility(actionButtonVisible);
            this.statusText.setVisibility(statusTextVisible);
        }
        if ((dirtyFlags & 152L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, friendTextValue);
        }
        if ((dirtyFlags & 200L) != 0) {
            TextViewBindingAdapter.setText(this.gameDetailText, viewModelBannerPicGameDetail);
        }
    }

    @NonNull
    public static GameDetailIntroduceTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // Rejects with a RuntimeException any view whose tag is not this section's layout tag.
        if (!"layout/item_game_detail_introduce_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameDetailIntroduceTopBinding(bindingComponent, view);
    }
}

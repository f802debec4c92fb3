/*
 * Binds one row view, a constraint-layout root with a cover image and a divider, to a
 * GameItemViewModel. The cover picture URL of the view model's Game is loaded into the image, and
 * the view model's click command is attached to the root. Setting the view model, or a change the
 * view model reports, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes the flags and clears them under the object lock, then pushes only the values whose bits
 * are set. Instances come from bind(), which accepts only a root that carries this row's layout
 * tag.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.activity.main.GameItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.greendao.entity.Game;

public class LastPlayGameItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final View divider;

    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final ImageView gameCoverImage;
    /**
     * Observed as local field slot 0; when it is null, both the cover URL and the click command
     * bind as null.
     */
    private GameItemViewModel viewModel;
    // Bit 1: view model, bit 2: view model field 304, bit 4: rebind everything
    private long mDirtyFlags = -1L;

    public LastPlayGameItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots, matching the single slot 0 used by
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Collects 3 views into an array indexed by slot: 0 is the root layout, 1 the cover image
        // and 2 the divider.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.gameCoverImage = (ImageView) bindings[1];
        this.gameCoverImage.setTag(null);
        this.divider = (View) bindings[2];
        // Associates this binding with the root view.
        setRootTag(root);
        // Replaces the initial -1 with the rebind-all bit, so the first executeBindings sets both
        // the image and the click command.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view29, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone is enough, because both masks in
            // executeBindings include it.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a lone field-304 change.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 130 is consumed; any other id returns false so the caller can tell this
        // layout has no such variable. A value of the wrong type fails at the cast.
        switch (variableId) {
            case 130:
                setViewModel((GameItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GameItemViewModel viewModel) {
        // Moves the slot-0 change listener onto the new view model, so its later property
        // notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding itself that the variable changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when the change needs a rebind; unknown slots are ignored.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((GameItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(GameItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 (all properties changed) is treated like a new view model; id 304 marks
            // only bit 2; any other id is ignored.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                if (fieldId == 304) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String url = null;
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GameItemViewModel viewModel = this.viewModel;
        ReplyCommand replyCommand = null;
        Game game = null;
        // Mask 7 = 1|2|4, so every dirty bit reaches this block; a null view model or a null game
        // leaves url null.
        if ((7 & dirtyFlags) != 0) {
            String gameCoverPic;
            if (viewModel != null) {
                game = viewModel.getGame();
            }
            if (game != null) {
                gameCoverPic = game.getGameCoverPic();
            } else {
                gameCoverPic = null;
            }
            url = gameCoverPic;
            // Mask 5 = 1|4 leaves out the field-304 bit. With dirtyFlags 2 the cover is reloaded,
            // but the click handler stays as it was.
            if ((dirtyFlags & 5) != 0 && viewModel != null) {
                replyCommand = viewModel.clickCommand;
            } else {
                replyCommand = null;
            }
        }
        if ((dirtyFlags & 5) != 0) {
            ViewBindingAdapters.clickCommand(this.constraintLayout, replyCommand,false);
        }
        if ((dirtyFlags & 7) != 0) {
            // The cover loads with every numeric option 0, every flag false and no callback
            // command.
            ImageViewBindingAdapters.loadImage(this.gameCoverImage, url, 0, 0, false, false, false,false,0.0F,(ReplyCommand) null);
        }
    }

    @NonNull
    public static LastPlayGameItemBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // Calling equals on the literal means a null tag also reaches the exception instead of
        // throwing NullPointerException.
        if ("layout/item_last_play_game_0".equals(view.getTag())) {
            return new LastPlayGameItemBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Fills a game row with cover, title, online and praise counts and a description string, and
 * routes taps on the inner click layout to the view model's clickCommand. Two objects are
 * observed: the view model in slot 0 and its gameTypes ObservableField in slot 1. Each has its own
 * dirty bit, so executeBindings rewrites only the views whose inputs changed. Every pass
 * reattaches slot 1 to the current view model's gameTypes, which keeps the listener following view
 * model swaps.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.moregame.GameItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.greendao.entity.Game;

public class MoreGameItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The divider has no binding expression, so it is located by id instead of by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView cover;
    public final View divider;
    public final TextView onlineText;
    public final TextView titleText;
    private final ConstraintLayout clickLayout;
    private final ConstraintLayout containerLayout;
    private final TextView descriptionText;
    private final TextView praiseText;
    /**
     * Bit 1 is the view model, bit 2 is its gameTypes field, bit 4 is view model field 304, and
     * bit 8 is a full redraw.
     */
    private long mDirtyFlags = -1L;
    private com.lanlalin.blockymods.view.dialog.moregame.GameItemViewModel viewModel;

    static {
        // This puts the view with R.id.view28 into bindings[7]. That is why the constructor does
        // not clear the divider's tag the way it does for the tagged views.
        sViewsWithIds.put(R.id.view28, 7);
    }

    public MoreGameItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two observer slots are reserved: 0 for the view model and 1 for the description
        // observable.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cover = (ImageView) bindings[3];
        this.cover.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.clickLayout = (ConstraintLayout) bindings[1];
        this.clickLayout.setTag(null);
        this.descriptionText = (TextView) bindings[5];
        this.descriptionText.setTag(null);
        this.praiseText = (TextView) bindings[6];
        this.praiseText.setTag(null);
        this.onlineText = (TextView) bindings[2];
        this.onlineText.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.divider = (View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is kept. Masks 9, 11 and 13 all include it, so every view is rewritten.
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
            case 142:
                setViewModel((GameItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(GameItemViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((GameItemViewModel) object, fieldId);
            case 1:
                // Events from the gameTypes observable registered in slot 1 land here.
                return onDescriptionChange((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChange(GameItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 304:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Field id 0 from the ObservableField means its value was set, which marks only the
     * description bit.
     */
    private boolean onDescriptionChange(ObservableField<String> observableField, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GameItemViewModel viewModel = this.viewModel;
        String coverUrl = null;
        ObservableField<String> descriptionObservable = null;
        String description = null;
        String onlineText2 = null;
        String praiseText2 = null;
        String titleText2 = null;
        int onlineNum = 0;
        int praiseNum = 0;
        ReplyCommand clickCommand = null;
        // Mask 15 is any bit at all. When the flags are zero, the whole read phase is skipped.
        if ((dirtyFlags & 15) != 0) {
            // Mask 9 rereads the click command only when the view model was replaced or a full
            // redraw is pending.
            if ((dirtyFlags & 9) != 0 && viewModel != null) {
                clickCommand = viewModel.clickCommand;
            }
            if ((dirtyFlags & 11) != 0) {
                if (viewModel != null) {
                    descriptionObservable = viewModel.gameTypes;
                }
                // This runs even when descriptionObservable is null, so slot 1 always matches the
                // current view model. A view model without gameTypes leaves no listener behind.
                updateRegistration(1, descriptionObservable);
                if (descriptionObservable != null) {
                    description = descriptionObservable.get();
                }
            }
            // Worked case: a change to field 304 gives flags 4. 4 & 13 = 4, so the game fields are
            // reread, while 4 & 11 = 0 and 4 & 9 = 0 leave the description and the click command
            // untouched.
            if ((dirtyFlags & 13) != 0) {
                Game game = null;
                if (viewModel != null) {
                    game = viewModel.getGame();
                }
                // A null game keeps onlineNum and praiseNum at 0, so the counts show "0" while the
                // title and cover stay null.
                if (game != null) {
                    titleText2 = game.getGameTitle();
                    onlineNum = game.getOnlineNumber();
                    coverUrl = game.getGameCoverPic();
                    praiseNum = game.getPraiseNumber();
                }
                onlineText2 = String.valueOf(onlineNum);
                praiseText2 = String.valueOf(praiseNum);
            }
        }
        if ((dirtyFlags & 13) != 0) {
            // Both resource arguments are 0 here, unlike the avatar rows that pass a head
            // drawable.
            ImageViewBindingAdapters.loadImage(this.cover, coverUrl, 0, 0, false, false, false, false, 0.0f, (ReplyCommand) null);
            TextViewBindingAdapter.setText(this.praiseText, praiseText2);
            TextViewBindingAdapter.setText(this.onlineText, onlineText2);
            TextViewBindingAdapter.setText(this.titleText, titleText2);
        }
        if ((dirtyFlags & 9) != 0) {
            ViewBindingAdapters.clickCommand(this.clickLayout, clickCommand, false);
        }
        // The description is written only under mask 11, which includes bit 2, so a gameTypes
        // update redraws this one TextView.
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }

    public static MoreGameItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other root tag throws rather than building the binding.
        if ("layout/item_more_game_0".equals(view.getTag())) {
            return new MoreGameItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds one game card from a GameItemViewModel. Its Game supplies the cover, title, online and
 * praise counts, and joined type labels. The model's selectedIds list decides whether the animated
 * icon is started and shown. Slot 1 observes the model and slot 0 observes the selectedIds list,
 * so adding or removing an id reaches onFieldChange and marks only the icon for rebinding. Setters
 * and listeners only raise bits in mDirtyFlags. executeBindings snapshots and clears them,
 * re-registers the list and updates each view group whose bits are set.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.utils.DressUtils;
import com.lanlalin.blockymods.view.fragment.recommend.GameItemViewModel;

public class GameLatelyViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views: all seven views are tagged and mapped at slots 0 to 6, and all
     * stay private.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageView coverImage;
    private final android.widget.TextView onlineText;
    private final android.widget.TextView titleText;
    private final android.widget.TextView praiseText;
    private final android.widget.TextView typesText;
    private final android.widget.ImageView animIcon;
    // variables
    private GameItemViewModel mModel;
    /**
     * The bits are: 0x1 for a change in the selectedIds list, 0x2 for a replaced or fully changed
     * model, 0x4 for model property id 304, and 0x8 for a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public GameLatelyViewBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the selectedIds list and slot 1 is the model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.onlineText = (android.widget.TextView) bindings[2];
        this.onlineText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.praiseText = (android.widget.TextView) bindings[4];
        this.praiseText.setTag(null);
        this.typesText = (android.widget.TextView) bindings[5];
        this.typesText.setTag(null);
        this.animIcon = (android.widget.ImageView) bindings[6];
        this.animIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 167 is accepted. The cast throws for a value of another type, and
            // any other id returns false.
            case 167 :
                setModel((com.lanlalin.blockymods.view.fragment.recommend.GameItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(GameItemViewModel Model) {
        // The model goes in slot 1. Slot 0 is filled from model.selectedIds in executeBindings,
        // not here.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIdsChanged((ObservableList<java.lang.String>) object, fieldId);
            case 1 :
                return onModelChanged((GameItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A list change arrives with field id 0 and sets 0x1. That bit lies only in mask 0xf, so only
     * the animated icon is recomputed.
     */
    private boolean onIdsChanged(ObservableList<java.lang.String> Ids, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 is a full change (0x2). Id 304 sets 0x4, which falls in 0xe and 0xf but not 0xa,
     * so the card texts and icon refresh without re-reading clickCommand.
     */
    private boolean onModelChanged(GameItemViewModel Model, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change that arrives during the pass queues
            // another pass.
            mDirtyFlags = 0;
        }
        com.lanlalin.greendao.entity.Game modelGame = null;
        java.lang.String modelGameGameTitle = null;
        java.lang.String modelGamePraiseNumberString = null;
        com.lanlalin.common.command.ReplyCommand ModelClickCommand = null;
        java.lang.String modelGameGameIdJavaLangObjectNull = null;
        java.lang.String modelGameOnlineNumberString = null;
        java.lang.String modelGameGameCoverPic = null;
        int visibilityModelIdsContainsModelGameGameIdJavaLangObjectNullbyteInt8 = 0;
        com.lanlalin.blockymods.view.fragment.recommend.GameItemViewModel Model = mModel;
        boolean modelIdsContainsModelGameGameIdJavaLangObjectNullboolean = false;
        int modelGameOnlineNumber = 0;
        java.lang.String modelGameTypesText = null;
        java.util.List<java.lang.String> modelGameGameTypes = null;
        int modelGamePraiseNumber = 0;
        ObservableList<java.lang.String> modelIds = null;

        // Every bit is inside 0xf, so each pass re-reads game and selectedIds. The re-registration
        // below moves the list listener to the current model's list, or drops it when the model is
        // null.
        if ((dirtyFlags & 0xfL) != 0) {



                if (Model != null) {
                    // read model.game
                    modelGame = Model.getGame();
                    // read model.ids
                    modelIds = Model.selectedIds;
                }
                updateRegistration(0, modelIds);

            // Game-derived values skip the list-only bit 0x1, since 0xe is 0x2, 0x4 or 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                // A null game leaves both counts at 0, so the online and praise texts become "0",
                // and title, cover and type list stay null.
                if (modelGame != null) {
                    // read model.game.gameTitle
                    modelGameGameTitle = modelGame.getGameTitle();
                    // read model.game.gameTypes
                    modelGameGameTypes = modelGame.getGameTypes();
                    // read model.game.gameCoverPic
                    modelGameGameCoverPic = modelGame.getGameCoverPic();
                    // read model.game.praiseNumber
                    modelGamePraiseNumber = modelGame.getPraiseNumber();
                    // read model.game.onlineNumber
                    modelGameOnlineNumber = modelGame.getOnlineNumber();
                }


                // read DressUtils.joinWithSeparator(model.game.gameTypes)
                modelGameTypesText = DressUtils.joinWithSeparator(modelGameGameTypes);
                // read String.valueOf(model.game.praiseNumber)
                modelGamePraiseNumberString = java.lang.String.valueOf(modelGamePraiseNumber);
                // read String.valueOf(model.game.onlineNumber)
                modelGameOnlineNumberString = java.lang.String.valueOf(modelGameOnlineNumber);
            }

                // read model.game != null ? model.game.gameId : null
                modelGameGameIdJavaLangObjectNull = modelGame != null ? modelGame.getGameId() : null;

                // contains is called with the game id, or with null when there is no game; with no
                // list the flag stays false. Example: with selectedIds ["a","b"] and game id "b"
                // the flag is true and the icon is VISIBLE. With id "c" the flag is false and the
                // icon is GONE.
                if (modelIds != null) {
                    // read model.ids.contains(model.game.gameId)
                    modelIdsContainsModelGameGameIdJavaLangObjectNullboolean = modelIds.contains(modelGameGameIdJavaLangObjectNull);
                }
            if((dirtyFlags & 0xfL) != 0) {
                if(modelIdsContainsModelGameGameIdJavaLangObjectNullboolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read model.ids.contains(model.game.gameId) ? View.VISIBLE : View.GONE
                visibilityModelIdsContainsModelGameGameIdJavaLangObjectNullbyteInt8 = ((modelIdsContainsModelGameGameIdJavaLangObjectNullboolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // clickCommand is read only on model replacement or a full invalidate (0x2 or
                // 0x8).
                if ((dirtyFlags & 0xaL) != 0 && Model != null) {
                    // read model.clickCommand
                    ModelClickCommand = Model.clickCommand;
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {

            // The card root forwards clicks to the model's clickCommand, or gets null with no
            // model.
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.mboundView0, ModelClickCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The cover URL may be null; 0 is passed for both drawable resource arguments.
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.coverImage, modelGameGameCoverPic, 0, 0, false, false, false, false, 0.0f, (com.lanlalin.common.command.ReplyCommand) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.onlineText, modelGameOnlineNumberString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelGameGameTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.praiseText, modelGamePraiseNumberString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typesText, modelGameTypesText);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // isStartAnim receives the same contains result that sets the icon's visibility, so
            // both are rewritten together in every pass.
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.isStartAnim(this.animIcon, modelIdsContainsModelGameGameIdJavaLangObjectNullboolean);
            this.animIcon.setVisibility(visibilityModelIdsContainsModelGameGameIdJavaLangObjectNullbyteInt8);
        }
    }
    public static GameLatelyViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must name this layout. Any other tag, including null, makes bind throw.
        if (!"layout/item_game_lately_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameLatelyViewBinding(bindingComponent, view);
    }
}

/*
 * Binds one game-choice row to a GameItemViewModel: the row's text shows the model's game name,
 * and tapping that text runs the model's click command. Setting the model, or a change
 * notification from it, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and pushes only the values whose bits are set. Bit 0x1 marks a new
 * or wholly changed model, 0x2 a change the model reports under field id 304, and 0x4 a full
 * invalidation.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lanlalin.blockymods.entity.AllGameIdInfo;
import com.lanlalin.blockymods.view.dialog.choosegame.GameItemViewModel;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ItemPartyChooseGameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    // variables
    private GameItemViewModel viewModel;

    /**
     * Expects the container at binding index 0 and the text at index 1. The super call reserves
     * one observed slot, which setViewModel fills. Tags are cleared after mapping, and
     * invalidateAll queues the first full bind.
     */
    public ItemPartyChooseGameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any earlier pending bits collapse into the single 0x4
            // bit, which both masks in executeBindings include.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 149 is accepted. Any other id returns false so the caller knows nothing
        // was applied, and a value of the wrong type fails the cast.
        if (149 == variableId) {
            setViewModel((GameItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(GameItemViewModel ViewModel) {
        // Registers the model in observed slot 0 so its change notifications come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((GameItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(GameItemViewModel ViewModel, int fieldId) {
        // Field id 0 counts as a change to the whole model and marks 0x1, which also rebinds the
        // click command. Id 304 marks only 0x2, which refreshes the name and leaves the listener
        // alone. Other ids return false and queue nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 304: {
                synchronized (this) {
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
        // Taking and clearing the bits under the lock means a change arriving during this pass
        // sets fresh bits and gets a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelGameGameName = null;
        ReplyCommand viewModelClickCommand = null;
        GameItemViewModel viewModel = this.viewModel;

        // With a null model, or a model whose game is null, the name stays null and the text is
        // set to null.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.clickCommand;
                }


            // read viewModel.game
            AllGameIdInfo viewModelGame = null;
            if (viewModel != null) {
                viewModelGame = viewModel.getGame();
            }
            // read viewModel.game.gameName
            if (viewModelGame != null) {
                viewModelGameGameName = viewModelGame.getGameName();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelGameGameName);
        }
        // Example: after only a 304 change the flags are 0x2, and 0x2 & 0x5 is 0, so the click
        // handler set on an earlier pass stays in place.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.clickCommand(this.mboundView1, viewModelClickCommand, false);
        }
    }

    public static ItemPartyChooseGameBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is missing or different throws here, with the tag in the message,
        // instead of being mapped against the wrong layout.
        if (!"layout/item_party_choose_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPartyChooseGameBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

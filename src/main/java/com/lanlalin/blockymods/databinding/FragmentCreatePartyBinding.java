/*
 * Binds the party-creation layout to a PartyCreateViewModel. Five observable strings fill the name
 * EditText and four ItemViews, and five commands become click handlers on the close image, the
 * create button and three of the ItemViews. Each string field is registered in its own slot, and
 * its change sets one bit in mDirtyFlags. executeBindings takes and clears those bits, then
 * rereads and rewrites only the fields and views they select. A new view model (0x4) or
 * invalidateAll (0x40) refreshes everything, because every mask contains both bits.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanlalin.blockymods.view.fragment.partycreate.PartyCreateViewModel;
import com.lanlalin.blockymods.view.widget.ItemView;
import com.lanlalin.common.command.ReplyCommand;

public class FragmentCreatePartyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id alone; all eight come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits 0x1 to 0x20 follow slots 0 to 5, and 0x40 means refresh everything. The initial -1
     * marks every bit until the constructor's invalidateAll sets 0x40.
     */
    private long mDirtyFlags = -1L;

    public final EditText partyNameInput;
    public final ItemView itemOne;
    public final ItemView itemTwo;
    private final ConstraintLayout rootLayout;
    private final Button createButton;
    private final ImageView closeImage;
    public final ItemView itemThree;
    public final ItemView itemFour;

    private PartyCreateViewModel viewModel;
    public FragmentCreatePartyBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves six observable slots: the view model plus five ObservableField<String> values.
        super(bindingComponent, root, 6);
        // Looks up eight tagged views: root at 0, name input at 1, close image at 2, items at 3 to
        // 6 and create button at 7. Each tag is cleared after lookup.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.partyNameInput = (EditText) bindings[1];
        this.partyNameInput.setTag(null);
        this.itemOne = (ItemView) bindings[5];
        this.itemOne.setTag(null);
        this.itemTwo = (ItemView) bindings[6];
        this.itemTwo.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeImage = (ImageView) bindings[2];
        this.closeImage.setTag(null);
        this.createButton = (Button) bindings[7];
        this.createButton.setTag(null);
        this.itemThree = (ItemView) bindings[3];
        this.itemThree.setTag(null);
        this.itemFour = (ItemView) bindings[4];
        this.itemFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40 outright, since each mask in executeBindings includes it.
            mDirtyFlags = 0x40L;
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
        // Only variable id 154 sets the view model. Other ids return false and change nothing.
        switch (variableId) {
            case 154:
                setViewModel((PartyCreateViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PartyCreateViewModel viewModel) {
        // Moves slot 2's listener to the new model, or drops it when null. Bit 0x4 is in every
        // mask, so all views are rebound.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map as registered in executeBindings: 0 is teamNumText, 1 roomName, 2 the view
        // model, 3 memberNumText, 4 gameName and 5 partyTypeText. Each handler sets only its own
        // bit, and only for property id 0, the notification ObservableField.set sends.
        switch (localFieldId) {
            case 0:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onViewModelChanged((PartyCreateViewModel) object, fieldId);
            case 3:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onHintChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onNameChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onDescriptionChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onViewModelChanged(PartyCreateViewModel object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onHintChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so changes made during the writes below
            // trigger a fresh pass.
            mDirtyFlags = 0;
        }
        PartyCreateViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelRoomName = null;
        ObservableField<String> viewModelTeamNumText = null;
        ObservableField<String> viewModelPartyTypeText = null;
        ReplyCommand viewModelPlayerCountCommand = null;
        ReplyCommand viewModelClearNameCommand = null;
        ObservableField<String> viewModelGameName = null;
        String viewModelTeamNumTextGet = null;
        String viewModelRoomNameGet = null;
        String viewModelMemberNumTextGet = null;
        ObservableField<String> viewModelMemberNumText = null;
        ReplyCommand viewModelBuildCommand = null;
        ReplyCommand viewModelPartyTypeCommand = null;
        String viewModelGameNameGet = null;
        String viewModelPartyTypeTextGet = null;
        ReplyCommand viewModelChooseGameCommand = null;
        // 0x7f is any bit. With empty flags nothing is read, and since every write below has its
        // own mask, nothing is written.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Commands are plain fields rather than observables, so they are refreshed only by a
            // new view model or a full refresh (0x44).
            if ((dirtyFlags & 0x44L) != 0) {
                if (viewModel != null) {
                    viewModelPlayerCountCommand = viewModel.playerCountCommand;
                    viewModelChooseGameCommand = viewModel.chooseGameCommand;
                    viewModelBuildCommand = viewModel.buildCommand;
                    viewModelPartyTypeCommand = viewModel.partyTypeCommand;
                    viewModelClearNameCommand = viewModel.clearNameCommand;
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    viewModelTeamNumText = viewModel.teamNumText;
                }
                // Re-registering each field on every pass keeps its slot's listener on the current
                // model's field. With no model, the field stays null and null text is passed on.
                updateRegistration(0, viewModelTeamNumText);
                if (viewModelTeamNumText != null) {
                    // read viewModel.teamNumText.get()
                    viewModelTeamNumTextGet = viewModelTeamNumText.get();
                }
            }
            if ((dirtyFlags & 0x46L) != 0) {
                if (viewModel != null) {
                    viewModelRoomName = viewModel.roomName;
                }
                updateRegistration(1, viewModelRoomName);
                if (viewModelRoomName != null) {
                    // read viewModel.roomName.get()
                    viewModelRoomNameGet = viewModelRoomName.get();
                }
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                if (viewModel != null) {
                    viewModelMemberNumText = viewModel.memberNumText;
                }
                updateRegistration(3, viewModelMemberNumText);
                if (viewModelMemberNumText != null) {
                    // read viewModel.memberNumText.get()
                    viewModelMemberNumTextGet = viewModelMemberNumText.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (viewModel != null) {
                    viewModelGameName = viewModel.gameName;
                }
                updateRegistration(4, viewModelGameName);
                if (viewModelGameName != null) {
                    // read viewModel.gameName.get()
                    viewModelGameNameGet = viewModelGameName.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelPartyTypeText = viewModel.partyTypeText;
                }
                updateRegistration(5, viewModelPartyTypeText);
                if (viewModelPartyTypeText != null) {
                    // read viewModel.partyTypeText.get()
                    viewModelPartyTypeTextGet = viewModelPartyTypeText.get();
                }
            }
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // roomName is pushed into the EditText. Nothing in this binding copies typed text back
            // into roomName.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.partyNameInput, viewModelRoomNameGet);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Item labels come from teamNumText for itemOne (0x1), partyTypeText for itemTwo
            // (0x20), gameName for itemThree (0x10) and memberNumText for itemFour (0x8).
            com.lanlalin.blockymods.binding.adapter.ItemViewBindAdapters.setText(this.itemOne, viewModelTeamNumTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            com.lanlalin.blockymods.binding.adapter.ItemViewBindAdapters.setText(this.itemTwo, viewModelPartyTypeTextGet);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // itemOne gets no click command. The other five clickable views each get one command,
            // and a null view model passes null commands.
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.itemTwo, viewModelPartyTypeCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.closeImage, viewModelClearNameCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.createButton, viewModelBuildCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.itemThree, viewModelChooseGameCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.itemFour, viewModelPlayerCountCommand, false);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            com.lanlalin.blockymods.binding.adapter.ItemViewBindAdapters.setText(this.itemThree, viewModelGameNameGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            com.lanlalin.blockymods.binding.adapter.ItemViewBindAdapters.setText(this.itemFour, viewModelMemberNumTextGet);
        }
    }

    public static FragmentCreatePartyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's root tag. Otherwise it throws a
        // RuntimeException naming the tag actually found.
        if (!"layout/fragment_create_party_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCreatePartyBinding(bindingComponent, view);
    }
}

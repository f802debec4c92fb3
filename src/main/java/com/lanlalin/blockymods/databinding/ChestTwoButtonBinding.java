/*
 * Binds the two-button chest dialog layout to a ChestTwoButtonDialog. The left button runs the
 * model's confirm command, the right button its cancel command, and the message text shows the
 * model's observable contentText. The text field is watched through local slot 0, so its changes
 * set bit 0x1 and refresh only the message. Bit 0x2 from setViewModel and 0x4 from invalidateAll
 * also rewire both buttons. executeBindings takes and clears the bits under the instance lock
 * before reading the model.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.campaign.chest.dialog.ChestTwoButtonDialog;

public class ChestTwoButtonBinding extends ViewDataBinding{

private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds = null;
// views
public final AppCompatButton leftButton;
public final AppCompatTextView messageText;
private final ConstraintLayout rootLayout;
private final AppCompatButton rightButton;
// variables
private ChestTwoButtonDialog viewModel;

    /**
     * One observable slot, for contentText. Four tagged views come back by index: 0 root, 1
     * message text, 2 left button, 3 right button. With no id map, every view is found by tag and
     * has that tag cleared.
     */
    public ChestTwoButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.leftButton = (AppCompatButton) bindings[2];
        this.leftButton.setTag(null);
        this.messageText = (AppCompatTextView) bindings[1];
        this.messageText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightButton = (AppCompatButton) bindings[3];
        this.rightButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the bits with 0x4, which falls inside both the 0x6 and 0x7 masks, so the next
     * pass rewires the buttons and resets the text.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 61 is handled, cast to ChestTwoButtonDialog; any other id returns false and leaves
     * the current model as it was.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (61 == variableId) {
                setViewModel((ChestTwoButtonDialog) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Sets 0x2, so the next pass rereads both commands and the text field, and the slot 0 listener
     * moves to the new model's field.
     */
    public void setViewModel(ChestTwoButtonDialog viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered observable, the contentText field; any other slot is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 is the whole-object change an ObservableField reports on set, and it adds 0x1.
     * Example: contentText is set to new text, so the flags are 0x1. 0x1 & 0x7 is non-zero and 0x1
     * & 0x6 is zero, so the commands are skipped and only messageText is rebound.
     */
    private boolean onChangeMessage(ObservableField<String> MessageObservableField, int fieldId) {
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
     * The bits are read and zeroed atomically, so a change arriving mid-pass is kept for another
     * pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlalin.common.command.ReplyCommand framentChestTwoButtoncancelCommand = null;
        java.lang.String framentChestTwoButtoncontentTextgetText = null;
        com.lanlalin.common.command.ReplyCommand framentChestTwoButtonconfirmCommand = null;
        com.lanlalin.blockymods.campaign.chest.dialog.ChestTwoButtonDialog viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            // Commands are reread only for a new model or a full refresh, the same condition under
            // which they are applied below.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cancelCommand
                    framentChestTwoButtoncancelCommand = viewModel.cancelCommand;
                    // read viewModel.confirmCommand
                    framentChestTwoButtonconfirmCommand = viewModel.confirmCommand;
                }
            }
                        // read viewModel.contentText
                        ObservableField<java.lang.String> framentChestTwoButtonviewModelGetContentText = null;
                        if (viewModel != null) {
                            framentChestTwoButtonviewModelGetContentText = viewModel.contentText;
                        }
                        // Points slot 0 at the current contentText. With no model it receives
                        // null, nothing is listened to, and the message text becomes null.
                        updateRegistration(0, framentChestTwoButtonviewModelGetContentText);

                        // read viewModel.contentText.get()
                        if (framentChestTwoButtonviewModelGetContentText == null) {
                            framentChestTwoButtoncontentTextgetText = null;
                        }
                        else {
                            framentChestTwoButtoncontentTextgetText = framentChestTwoButtonviewModelGetContentText.get();

                        }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.leftButton, framentChestTwoButtonconfirmCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.rightButton, framentChestTwoButtoncancelCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, framentChestTwoButtoncontentTextgetText);
        }
    }

    /**
     * Rejects a root not tagged for this layout, untagged ones included, putting the found tag in
     * the exception message.
     */
    public static ChestTwoButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_chest_two_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChestTwoButtonBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

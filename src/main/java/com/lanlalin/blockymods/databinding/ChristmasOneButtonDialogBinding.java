/*
 * Binds the one-button dialog layout to a ChristmasOneButtonDialog: the observed title field
 * becomes the message text, the observed buttonText field becomes the button label, and a click on
 * the button runs dismissCommand. Bit 0x1 marks a title change, 0x2 a buttonText change, 0x4 a new
 * view model and 0x8 a full refresh, and executeBindings rewrites only the views whose mask is
 * hit.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.campaign.christmas.dialog.ChristmasOneButtonDialog;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

/**
 * Data binding for the Christmas one-button dialog (layout dialog_christmas_one_button).
 * Shows a message and a single button.
 */
public class ChristmasOneButtonDialogBinding extends ViewDataBinding {
    // This layout has no includes and no views with ids but without bindings.
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view this binding looks up carries a binding tag; none is found by id
     * alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Read once into a local per pass of executeBindings.
     */
    private ChristmasOneButtonDialog viewModel;
    // Flags track which properties changed.
    private long mDirtyFlags = -1;

    // --- View references ---
    public final AppCompatButton confirmButton;
    public final AppCompatTextView messageText;
    private final ConstraintLayout rootLayout;

    public ChristmasOneButtonDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Two observable slots: 0 for viewModel.title and 1 for viewModel.buttonText.
        super(bindingComponent, view, 2);
        // Three slots: 0 is the root layout, 1 the message text and 2 the confirm button.
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.confirmButton = (AppCompatButton) bindings[2];
        this.confirmButton.setTag(null);
        this.messageText = (AppCompatTextView) bindings[1];
        this.messageText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // Mark all dirty flags and force a full UI refresh.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR; 0x8 is inside all three masks, so the message, label and
                // click command are all rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // True while any property still needs rebinding.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // Only one variable here: "viewModel" (id 70).
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 70 is accepted; other ids return false and change nothing.
        boolean variableSet = true;
        switch(variableId) {
            case 70 :
                setViewModel((ChristmasOneButtonDialog) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChristmasOneButtonDialog viewModel) {
        // Bit 0x4 reloads the dismiss command and re-registers both observed fields on the new
        // model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is title, shown in messageText; slot 1 is buttonText, shown on confirmButton.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelMessage((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelButtonText((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelMessage(ObservableField<String> viewModelMessage, int fieldId) {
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
    private boolean onChangeViewModelButtonText(ObservableField<String> viewModelButtonText, int fieldId) {
        // A whole-field change (id 0) sets 0x2, so only the button label is rewritten.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so updates made during this pass trigger a new
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChristmasOneButtonDialog viewModel = this.viewModel;
        ObservableField<String> viewModelMessage = null;
        ReplyCommand viewModelCloseCommand = null;
        String viewModelMessageGet = null;
        String viewModelButtonTextGet;

        if ((dirtyFlags & 0xfL) != 0) {
            // Message: recomputed for a title change, a new view model or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelMessage = viewModel.title;
                }
                // With no view model this passes null, which removes any observer still registered
                // on a previous model's title.
                updateRegistration(0, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageGet = viewModelMessage.get();
                }
            }
            // The click command is refreshed only for a new view model or a full refresh; with no
            // model it stays null.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelCloseCommand = viewModel.dismissCommand;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> viewModelButtonText;
                if (viewModel != null) {
                    viewModelButtonText = viewModel.buttonText;
                } else {
                    viewModelButtonText = null;
                }
                updateRegistration(1, viewModelButtonText);
                // Example: setting buttonText to "OK" marks 0x2; the next pass reaches only this
                // block and the 0xe write below, leaving the message and the click handler as they
                // were.
                if (viewModelButtonText != null) {
                    viewModelButtonTextGet = viewModelButtonText.get();
                } else {
                    viewModelButtonTextGet = null;
                }
            } else {
                viewModelButtonTextGet = null;
            }
        } else {
            viewModelMessageGet = null;
            viewModelCloseCommand = null;
            viewModelButtonTextGet = null;
        }
        // Each view write is gated by the mask of the values it uses, so only the changed parts
        // are touched.
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters.clickCommand(this.confirmButton, viewModelCloseCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelMessageGet);
        }
    }

    public static ChristmasOneButtonDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's, including a null tag.
        if (!"layout/dialog_christmas_one_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChristmasOneButtonDialogBinding(bindingComponent, view);
    }
}

/*
 * Binds a ChristmasTwoButtonDialog view model to a message text and two buttons. Two
 * ObservableFields are watched, buttonText in slot 0 (bit 0x1) and title in slot 1 (bit 0x2);
 * setViewModel sets 0x4 and invalidateAll sets 0x8. The confirm and dismiss commands are plain
 * fields, read only when the model bit or the full-rebind bit is set. executeBindings snapshots
 * the flags and refreshes only the parts whose bits are set, using a mask that combines each
 * field's bit with 0x4 and 0x8.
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

import com.lanlalin.blockymods.campaign.christmas.dialog.ChristmasTwoButtonDialog;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ChristmasTwoButtonDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * May be null; the button text and message become null and the buttons get null commands.
     */
    private ChristmasTwoButtonDialog viewModel;
    // 0x1: button text, 0x2: title, 0x4: view model, 0x8: full rebind
    private long dirtyFlags = -1L;

    public final AppCompatButton leftButton;
    public final AppCompatTextView messageText;
    private final ConstraintLayout rootLayout;
    private final AppCompatButton rightButton;

    public ChristmasTwoButtonDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots, used by buttonText (0) and title (1).
        super(bindingComponent, root, 2);

        // Returns 4 views by binding index, all found through binding tags, with the root at index
        // 0.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 0x8 bit is in every mask tested in executeBindings, so it alone refreshes all
            // views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 75 is the only variable id accepted, and setViewModel notifies with the same id.
            case 75:
                setViewModel((ChristmasTwoButtonDialog) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 is in every mask, so a new model re-reads both observable fields, moves their
     * listeners, and re-reads both commands.
     */
    public void setViewModel(ChristmasTwoButtonDialog viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the index passed to updateRegistration; slot 0 sets 0x1 and slot 1
        // sets 0x2, and any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelButtonText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelButtonText(ObservableField<String> viewModelButtonText, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-field change from ObservableField.set, marks the bit;
            // other ids return false and cause no rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change during the pass schedules another one
        // rather than being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelButtonTextGet = null;
        ObservableField<String> viewModelButtonText = null;
        ReplyCommand viewModelConfirmCommand = null;
        ReplyCommand viewModelCancelCommand = null;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        ChristmasTwoButtonDialog viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8. A title change alone sets 0x2, and 0x2 & 0xd is 0, so the
            // button text is not re-read, while 0x2 & 0xe is non-zero, so the title is.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.buttonText;
                }
                // Moves slot 0's listener to the current buttonText field; a null field leaves the
                // slot unregistered.
                updateRegistration(0, viewModelButtonText);

                // Strings need no unboxing, so a null field simply leaves null text for setText.
                if (viewModelButtonText != null) {
                    // read viewModel.buttonText.get()
                    viewModelButtonTextGet = viewModelButtonText.get();
                }
            }
            // The commands are not observable, so their mask 0xc holds only the model and
            // full-rebind bits; replacing a command on the same model takes effect only after
            // invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.confirmCommand
                    viewModelConfirmCommand = viewModel.confirmCommand;
                    // read viewModel.cancelCommand
                    viewModelCancelCommand = viewModel.dismissCommand;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }
        // leftButton runs the confirm command and rightButton runs the command read from the
        // model's dismissCommand.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters.clickCommand(this.leftButton, viewModelConfirmCommand, false);
            ViewBindingAdapters.clickCommand(this.rightButton, viewModelCancelCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelTitleGet);
        }
        // The button text string goes to rightButton, the same button that runs the dismiss
        // command.
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rightButton, viewModelButtonTextGet);
        }
    }

    /**
     * Throws unless the root carries this layout's expected tag; otherwise a new binding is built
     * and its first bind requested.
     */
    public static ChristmasTwoButtonDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_christmas_two_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChristmasTwoButtonDialogBinding(bindingComponent, view);
    }
}

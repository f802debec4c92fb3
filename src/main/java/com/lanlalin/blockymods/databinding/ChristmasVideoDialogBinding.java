/*
 * Binds a Christmas video dialog to a VideoDialog view model: a cancel button, a confirm button
 * whose text follows the observable buttonText, and a VideoView that is only looked up. Three
 * dirty bits drive executeBindings. Bit 0x1 is set when buttonText changes, 0x2 when the model is
 * replaced, and 0x4 on invalidateAll. A change to the text alone therefore refreshes only the
 * label and does not reassign the click commands.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.VideoView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.christmas.dialog.VideoDialog;

public class ChristmasVideoDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The VideoView has no binding tag and is found by id in slot 3, so the constructor never
        // clears its tag.
        sViewsWithIds.put(R.id.videoView, 3);
    }

    // views
    @NonNull
    public final AppCompatButton btnCancel;
    @NonNull
    public final VideoView videoView;
    // variables
    private VideoDialog mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout layoutRoot;
    @NonNull
    private final AppCompatButton btnConfirm;

    public ChristmasVideoDialogBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Local field count 1 reserves registration slot 0, which executeBindings attaches to the
        // model's buttonText.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCancel = (AppCompatButton) bindings[1];
        this.btnCancel.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.btnConfirm = (AppCompatButton) bindings[2];
        this.btnConfirm.setTag(null);
        this.videoView = (VideoView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is covered by both 0x6 and 0x7, so a full refresh rebinds the commands and
            // the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 76:
                setViewModel((VideoDialog) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VideoDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 likewise falls in both masks, because a new model can bring new commands and
            // a new buttonText object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is always buttonText, so the cast matches what updateRegistration
                // attached.
                return onChangeViewModelBtnConfirmText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelBtnConfirmText(ObservableField<String> ViewModelBtnConfirmText, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the id ObservableField reports from set, marks the text dirty; other
            // ids return false and cause no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<String> viewModelBtnConfirmText = null;
        com.lanlalin.common.command.ReplyCommand viewModelBtnCancelOnClickCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelBtnConfirmOnClickCommand = null;
        java.lang.String viewModelBtnConfirmTextGet = null;
        com.lanlalin.blockymods.campaign.christmas.dialog.VideoDialog viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Commands are re-read only for a new model or a full refresh. Example:
            // buttonText.set("Play") gives bit 0x1, and 0x1 & 0x6 is 0, so this block is skipped.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read VideoDialog.btnCancelOnClickCommand
                    viewModelBtnCancelOnClickCommand = viewModel.stopCommand;
                    // read VideoDialog.btnConfirmOnClickCommand
                    viewModelBtnConfirmOnClickCommand = viewModel.confirmCommand;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read VideoDialog.btnConfirmText
                    viewModelBtnConfirmText = viewModel.buttonText;
                }
                // Moves the slot-0 listener to the current buttonText, detaching it from any
                // previous field. With a null model or field the slot is simply emptied and the
                // label is set to null.
                updateRegistration(0, viewModelBtnConfirmText);


                // read VideoDialog.btnConfirmText.get()
                viewModelBtnConfirmTextGet = viewModelBtnConfirmText != null ? viewModelBtnConfirmText.get() : null;
            }
        }
        // Runs for any of the three bits, so the label always reflects the latest buttonText
        // value.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnConfirm, viewModelBtnConfirmTextGet);
        }
        // The commands are bound only when they were re-read above; otherwise the click handlers
        // set earlier stay in place.
        if ((dirtyFlags & 0x6L) != 0) {

            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnCancel, viewModelBtnCancelOnClickCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnConfirm, viewModelBtnConfirmOnClickCommand, false);
        }
    }

    @NonNull
    public static ChristmasVideoDialogBinding bind(@NonNull View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag, including a missing tag, by
        // throwing RuntimeException.
        if (!"layout/dialog_christmas_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChristmasVideoDialogBinding(bindingComponent, view);
    }
}

/*
 * Binds a single EditText to a TribeNoticeViewModel: the text comes from the model's content
 * field, and the save command is attached through EditTextBindingAdapters. In mDirtyFlags, 0x1
 * marks the model, 0x2 its content field and 0x4 a full refresh. executeBindings refreshes the
 * text on any of these bits but reattaches the command only for 0x1 or 0x4, so a content change
 * alone updates just the text.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.view.fragment.tribenotice.TribeNoticeViewModel;

public class TribeNoticeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.EditText noticeEditText;
    // variables
    private TribeNoticeViewModel viewModel;
    // bits of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public TribeNoticeBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the model and 1 for its content field.
        super(bindingComponent, root, 2);
        // One view found by tag: the EditText at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.noticeEditText = (android.widget.EditText) bindings[0];
        this.noticeEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both masks in executeBindings, so the first pass sets both the text and
            // the command.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any other id returns false, and a value of the wrong type makes the cast throw.
            case 229:
                setViewModel((TribeNoticeViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TribeNoticeViewModel viewModel) {
        // Moves the slot-0 listener to the new model, or removes it for null.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TribeNoticeViewModel) object, fieldId);
            case 1:
                return onChangeViewModelText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TribeNoticeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelText(android.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized (this) {
                    // Slot 1 holds the content field registered in executeBindings; a change there
                    // sets 0x2, which refreshes only the text.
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
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during this pass schedule another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.lanlalin.blockymods.view.fragment.tribenotice.TribeNoticeViewModel viewModel = this.viewModel;
        com.lanlalin.common.command.ReplyCommand viewModelSaveCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelText = null;
        java.lang.String viewModelTextGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.saveCommand
                    viewModelSaveCommand = viewModel.saveCommand;
                }
            }
            // The content field is read on any dirty bit, even 0x2 alone, because the text binding
            // depends on it.
            if (viewModel != null) {
                // read viewModel.text
                viewModelText = viewModel.content;
            }
            // Points slot 1 at the current content field, or drops it when there is none, so a
            // replaced field stops triggering rebinds.
            updateRegistration(1, viewModelText);


            // A null model or null field leaves the text null, and setText then receives null.
            if (viewModelText != null) {
                // read viewModel.text.get()
                viewModelTextGet = viewModelText.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.noticeEditText, viewModelTextGet);
        }
        // Example: dirtyFlags 0x2 gives 0x2 & 0x5 = 0, so the command stays as it is while the
        // text above is refreshed.
        if ((dirtyFlags & 0x5L) != 0) {

            // saveCommand goes in the third command position; the first two are null.
            com.lanlalin.common.binding.adapter.EditTextBindingAdapters.editTextCommand(this.noticeEditText, (com.lanlalin.common.command.ReplyCommand) null, (com.lanlalin.common.command.ReplyCommand) null, viewModelSaveCommand);
        }
    }

    public static TribeNoticeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws before any binding is built.
        if (!"layout/fragment_tribe_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TribeNoticeBinding(bindingComponent, view);
    }

}

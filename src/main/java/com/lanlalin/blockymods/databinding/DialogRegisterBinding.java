/*
 * Binds a register dialog layout to a PasswordDialog view model. The constructor looks up seven
 * views, and calls to setViewModel or changes to the view model's idText field set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under a lock, then
 * applies commands and message text to the views in one pass. bind checks the root view's tag
 * before building the binding.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.PasswordDialog;
import com.lanlalin.common.binding.adapter.EditTextBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class DialogRegisterBinding extends ViewDataBinding
{
    // views
    private final LinearLayout layoutContainer;
    private final Button btnConfirm;
    private final TextView tvMessage;
    private final ImageView ivClose;
    public final TextView tvTitle;
    public final EditText etNickname;
    public final EditText etAccount;
    // variables
    private PasswordDialog viewModel;
    // values
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        // Only tvTitle is located by id, at slot 6; the other views fill slots 0 to 5 from the
        // layout's tags.
        sViewsWithIds.put(R.id.tvTitle, 6);
    }

    public DialogRegisterBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 1);
        // The casts below rely on this slot order, and 7 is the total number of slots; each tagged
        // view has its tag cleared once mapped.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etNickname = (EditText) bindings[3];
        this.etNickname.setTag(null);
        this.etAccount = (EditText) bindings[2];
        this.etAccount.setTag(null);
        this.layoutContainer = (LinearLayout) bindings[0];
        this.layoutContainer.setTag(null);
        this.tvMessage = (TextView) bindings[1];
        this.tvMessage.setTag(null);
        this.btnConfirm = (Button) bindings[4];
        this.btnConfirm.setTag(null);
        this.ivClose = (ImageView) bindings[5];
        this.ivClose.setTag(null);
        this.tvTitle = (TextView) bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Setting 0x4 alone is enough because both masks in executeBindings include it, so the
            // command wiring and the message text are both reapplied.
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Only variable id 181 is accepted; any other id returns false to tell the caller it was
        // not handled.
        switch (variableId)

        {
            case 181 :
                setViewModel((PasswordDialog) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(PasswordDialog viewModel)
    {
        this.viewModel = viewModel;
        synchronized(this)
        {
            // Bit 0x2 makes the next pass reread every command from the new view model and move
            // the idText listener to its field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0 :
                // Local field 0 is the idText registration made in executeBindings; no other local
                // field is tracked.
                return updateFieldDirty((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean updateFieldDirty(ObservableField<String> ObservableFieldString, int fieldId)
    {
        switch (fieldId)
        {
            // Only fieldId 0 marks the text dirty; any other property id returns false and
            // requests no rebind.
            case 0: {
                synchronized(this)
                {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String idTextGet = null;
        ReplyCommand<String> viewModelPasswordCommand = null;
        ReplyCommand<String> viewModelConfirmPasswordCommand = null;
        ReplyCommand viewModelCloseCommand = null;
        ReplyCommand viewModelHideKeyboardCommand = null;
        PasswordDialog viewModel = this.viewModel;
        ReplyCommand viewModelSubmitCommand = null;

        if ((dirtyFlags & 0x7L) != 0)
        {
            // Commands are read only when the view model changed or a full refresh is due; for an
            // idText-only change (flags 0x1) they stay null, but the 0x6 branch below is skipped
            // so nothing is overwritten.
            if ((dirtyFlags & 0x6L) != 0)
            {
                if (viewModel != null)
                {
                    viewModelPasswordCommand = viewModel.passwordCommand;
                    viewModelConfirmPasswordCommand = viewModel.confirmPasswordCommand;
                    viewModelCloseCommand = viewModel.closeCommand;
                    viewModelHideKeyboardCommand = viewModel.hideKeyboardCommand;
                    viewModelSubmitCommand = viewModel.submitCommand;
                }
            }
            ObservableField<String> idText = viewModel != null ? viewModel.idText : null;
            // Registering again on each pass moves the listener to the current view model's
            // idText, or drops it when there is none, so later changes reach onFieldChange.
            updateRegistration(0, idText);

            if (idText != null)
            {
                idTextGet = idText.get();
            }
        }

        if ((dirtyFlags & 0x6L) != 0)
        {
            // The nickname box is given confirmPasswordCommand and the account box
            // passwordCommand, with the two middle arguments null.
            EditTextBindingAdapters.editTextCommand(this.etNickname, null, null, viewModelConfirmPasswordCommand);
            EditTextBindingAdapters.editTextCommand(this.etAccount, null, null, viewModelPasswordCommand);
            ViewBindingAdapters.clickCommand(this.layoutContainer, viewModelHideKeyboardCommand, false);
            ViewBindingAdapters.clickCommand(this.btnConfirm, viewModelSubmitCommand, false);
            ViewBindingAdapters.clickCommand(this.ivClose, viewModelCloseCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0)
        {
            // tvMessage gets idText's current value, or null when there is no view model or field.
            TextViewBindingAdapter.setText(this.tvMessage, idTextGet);
        }
    }
    public static DialogRegisterBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // The root must carry the tag layout/dialog_register_0; any other tag, including none,
        // throws.
        if (!"layout/dialog_register_0".equals(view.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogRegisterBinding(bindingComponent, view);
    }
}

/*
 * Connects the bind-phone layout's phone and code fields and its next and send-code buttons to a
 * BindPhoneViewModel's commands. It also passes the view model's isLoading observable to the code
 * field's focus adapter. setViewModel and the isLoading watcher set bits in mDirtyFlags, and
 * executeBindings snapshots and clears them. The four commands are rebound only when the view
 * model itself changed or on a full rebind, while the current isLoading value is passed on every
 * pass.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanlalin.blockymods.view.fragment.bindphone.BindPhoneViewModel;
import com.lanlalin.common.binding.adapter.EditTextBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class BindPhoneFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout layoutRoot;

    private final EditText editPhone;

    private final EditText editPhoneCode;

    private final Button buttonNext;

    private final Button buttonSendCode;

    private BindPhoneViewModel mViewModel;
    /**
     * Bits: 0x1 view model, 0x2 isLoading, 0x4 full rebind from invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BindPhoneFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two watched local fields (0 view model, 1 isLoading) and five mapped views.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.editPhone = (EditText) bindings[1];
        this.editPhone.setTag(null);
        this.editPhoneCode = (EditText) bindings[2];
        this.editPhoneCode.setTag(null);
        this.buttonNext = (Button) bindings[3];
        this.buttonNext.setTag(null);
        this.buttonSendCode = (Button) bindings[4];
        this.buttonSendCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Only variable id 23 is accepted; any other id returns false.
            case 23:
                setViewModel((BindPhoneViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(BindPhoneViewModel ViewModel) {
        // Watching the view model as local field 0 lets whole-object change notifications set bit
        // 0x1 through onChangeViewModel, the same bit this method sets.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the registrations: 0 view model, 1 isLoading. Each handler sets its bit only
        // for field id 0.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BindPhoneViewModel) object, fieldId);
            case 1:
                return onChangeFocus((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(BindPhoneViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeFocus(android.databinding.ObservableField<java.lang.Boolean> Focus, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps a concurrent change from being
        // wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand viewModelNextClick = null;
        BindPhoneViewModel viewModel = mViewModel;
        ReplyCommand viewModelSendCodeClick = null;
        ReplyCommand<String> viewModelPhoneChangeCmd = null;
        ObservableField<Boolean> focus = null;
        ReplyCommand<String> viewModelVerifyCodeChangeCmd = null;
        Boolean focusGet;
        // 0x7 covers every bit, so isLoading is re-read and re-registered on any pending change,
        // while 0x5 limits command reads to a new view model or full rebind. Example: only
        // isLoading changes, flags are 0x2, so the commands are skipped and only the focus adapter
        // runs.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                viewModelNextClick = viewModel.bindCommand;
                viewModelSendCodeClick = viewModel.sendCodeCommand;
                viewModelPhoneChangeCmd = viewModel.phoneChangedCommand;
                viewModelVerifyCodeChangeCmd = viewModel.verifyCodeChangedCommand;
            }
            // read viewModel.focus
            if (viewModel != null) {
                // With a null view model, focus stays null, so nothing is watched as field 1 and
                // the focusGet passed on is null.
                focus = viewModel.isLoading;
            }
            updateRegistration(1, focus);
            // read focus.get()
            if (focus != null) {
                // The Boolean stays boxed, so a null value reaches requestFocusCommand as null
                // rather than false.
                focusGet = focus.get();
            } else {
                focusGet = null;
            }
        } else {
            focusGet = null;
            viewModelNextClick = null;
            viewModelSendCodeClick = null;
            viewModelPhoneChangeCmd = null;
            viewModelVerifyCodeChangeCmd = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Only the text-change slot is set for both fields; the other two command slots get
            // null.
            EditTextBindingAdapters.editTextCommand(this.editPhone, (ReplyCommand) null, (ReplyCommand) null, viewModelPhoneChangeCmd);
            EditTextBindingAdapters.editTextCommand(this.editPhoneCode, (ReplyCommand) null, (ReplyCommand) null, viewModelVerifyCodeChangeCmd);
            ViewBindingAdapters.clickCommand(this.buttonNext, viewModelNextClick, false);
            ViewBindingAdapters.clickCommand(this.buttonSendCode, viewModelSendCodeClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            EditTextBindingAdapters.requestFocusCommand(this.editPhoneCode, focusGet);
        }
    }

    /**
     * Throws unless the root carries the bind-phone layout marker tag, putting the actual tag in
     * the message.
     */
    public static BindPhoneFragmentBinding bind(View root, DataBindingComponent bindingComponent) {
        // root view must have a tag
        if (!"layout/fragment_bind_phone_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new BindPhoneFragmentBinding(bindingComponent, root);
    }
}

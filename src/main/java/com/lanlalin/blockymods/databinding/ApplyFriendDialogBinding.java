/*
 * Binds a FriendRequestDialog to the friend-request dialog: the dialog's cancelCommand and
 * sendCommand become the click handlers of btnCancel and btnSend. Nothing is observed, so the only
 * triggers are setViewModel (bit 1) and invalidateAll (bit 2). Each pass reads both commands again
 * from the current dialog object. messageInput is exposed for direct use and has no binding here.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.FriendRequestDialog;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ApplyFriendDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnCancel;
    public final Button btnSend;
    public final EditText messageInput;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;
    private FriendRequestDialog viewModel;

    public ApplyFriendDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots. setViewModel does not register the dialog object, so later changes
        // to its command fields are seen only after another setViewModel or invalidateAll.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[1];
        this.btnCancel.setTag(null);
        this.btnSend = (Button) bindings[2];
        this.btnSend.setTag(null);
        this.messageInput = (EditText) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh. Mask 3 in executeBindings covers both it and bit 1.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 18 is the variable id this binding routes to setViewModel. Any other id returns
            // false.
            case 18:
                setViewModel((FriendRequestDialog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(FriendRequestDialog viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered in this binding, so every call returns false and asks for no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ReplyCommand replyCommand = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReplyCommand replyCommand2 = null;
        FriendRequestDialog viewModel = this.viewModel;
        // With a null view model both commands stay null, and clickCommand below receives null for
        // both buttons.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            replyCommand2 = viewModel.cancelCommand;
            replyCommand = viewModel.sendCommand;
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.clickCommand(this.btnCancel, replyCommand2, false);
            ViewBindingAdapters.clickCommand(this.btnSend, replyCommand, false);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only messageInput is found by id, in slot 3. Slots 0 to 2 hold the root and the two
        // buttons.
        sViewsWithIds.put(R.id.etMsg, 3);
    }

    public static ApplyFriendDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/dialog_apply_friend_0".equals(view.getTag())) {
            return new ApplyFriendDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

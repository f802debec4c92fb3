/*
 * Binds an EmailViewModel to a three-view layout. The email text in itemEmail comes from
 * AccountCenter.newInstance().email rather than from the view model, which supplies only the click
 * command for btnSend. Changes are recorded as bits in mDirtyFlags: 2 for the email field, 4 for
 * the view model and 8 for a full rebind. executeBindings then updates only the views whose bits
 * are set.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lanlalin.blockymods.binding.adapter.ItemViewBindAdapters;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.fragment.email.EmailViewModel;
import com.lanlalin.blockymods.view.widget.ItemView;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class FragmentEmailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final Button btnSend;
    private final ItemView itemEmail;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private EmailViewModel viewModel;

    public FragmentEmailBinding(DataBindingComponent bindingComponent, View root) {
        // Three local observable slots, ids 0 to 2, are dispatched by onFieldChange.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnSend = (Button) bindings[2];
        this.btnSend.setTag(null);
        this.itemEmail = (ItemView) bindings[1];
        this.itemEmail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of both masks used in executeBindings (10 and 12), so a full pass sets
            // both the text and the click command.
            this.mDirtyFlags = 8;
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
        // Only variable id 82 is accepted, and its value is cast to EmailViewModel; every other id
        // returns false.
        switch (variableId) {
            case 82:
                setViewModel((EmailViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(EmailViewModel ViewModel) {
        // Setting the model sets bit 4, which reruns only the click-command section (mask 12). The
        // email text is left unchanged because mask 10 does not include bit 4.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAccountCenter((AccountCenter) object, fieldId);
            case 1:
                return onChangeEmail((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModel((EmailViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAccountCenter(AccountCenter accountCenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeEmail(ObservableField<String> email, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModel(EmailViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String accountCenterEmailGet;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReplyCommand viewModelUnbindCommand = null;
        EmailViewModel viewModel = this.viewModel;
        // Mask 10 is the email bit or a full rebind. AccountCenter.newInstance() is called on each
        // such pass and its email field is re-registered on slot 1, so a later change to that
        // field sets bit 2.
        if ((dirtyFlags & 10) != 0) {
            ObservableField<String> accountCenterEmail = AccountCenter.newInstance().email;
            updateRegistration(1, accountCenterEmail);
            if (accountCenterEmail != null) {
                accountCenterEmailGet = accountCenterEmail.get();
            } else {
                accountCenterEmailGet = null;
            }
        } else {
            accountCenterEmailGet = null;
        }
        // With a null model, the command stays null and is passed to clickCommand as null.
        if ((dirtyFlags & 12) != 0 && viewModel != null) {
            viewModelUnbindCommand = viewModel.unbindCommand;
        }
        if ((dirtyFlags & 10) != 0) {
            ItemViewBindAdapters.setText(this.itemEmail, accountCenterEmailGet);
        }
        if ((dirtyFlags & 12) != 0) {
            ViewBindingAdapters.clickCommand(this.btnSend, viewModelUnbindCommand, false);
        }
    }

    public static FragmentEmailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's binding tag; any other tag raises
        // RuntimeException that names it.
        if ("layout/fragment_email_0".equals(view.getTag())) {
            return new FragmentEmailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

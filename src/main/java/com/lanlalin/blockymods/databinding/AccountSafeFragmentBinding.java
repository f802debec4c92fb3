/*
 * Keeps the account-safety screen's four item rows in step with AccountCenter's observable email,
 * telephone and hasPassword fields and with the view model's click commands. Changes arrive
 * through onFieldChange, which sets one bit per source in mDirtyFlags. setViewModel and
 * invalidateAll also set bits and request a rebind. executeBindings then takes and clears the bits
 * under the lock and touches only the views whose source bits are set. It re-registers each
 * observable it reads, so later changes come back under the matching local field id.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lanlalin.blockymods.binding.adapter.ItemViewBindAdapters;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.fragment.accountsafe.AccountSafeViewModel;
import com.lanlalin.blockymods.view.widget.ItemView;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class AccountSafeFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout layoutRoot;

    private final ItemView itemPasswordSet;

    private final ItemView itemPasswordChange;

    private final ItemView itemEmail;

    private final ItemView itemPhone;

    private AccountSafeViewModel mViewModel;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x20 before any
     * rebind runs. Bit map: 0x1 account center, 0x2 email, 0x4 view model, 0x8 telephone, 0x10
     * hasPassword, 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;

    public AccountSafeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is how many observables this binding can watch, local field ids 0 to 4, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 5);
        // Collects the root and the four item views by their binding indices 0 to 4; with
        // sIncludes and sViewsWithIds null, no included layouts or id-only views are mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.itemPasswordSet = (ItemView) bindings[1];
        this.itemPasswordSet.setTag(null);
        this.itemPasswordChange = (ItemView) bindings[2];
        this.itemPasswordChange.setTag(null);
        this.itemEmail = (ItemView) bindings[3];
        this.itemEmail.setTag(null);
        this.itemPhone = (ItemView) bindings[4];
        this.itemPhone.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 alone is enough because every mask tested in
            // executeBindings (0x22, 0x24, 0x28, 0x30, 0x20) includes 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit counts as pending, including one set by a change after the last
            // rebind started.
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
            // Variable id 5 is the only one accepted; any other id returns false so the caller can
            // tell it was not consumed, and an object of the wrong type fails the cast.
            case 5:
                setViewModel((AccountSafeViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(AccountSafeViewModel ViewModel) {
        // Watches the new view model as local field 2 in place of the previous one.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next rebind reattach all four click commands;
            // notifyPropertyChanged(5) then tells this binding's own listeners that the variable
            // changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAccountCenter((AccountCenter) object, fieldId);
            case 1:
                return onChangeEmail((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModel((AccountSafeViewModel) object, fieldId);
            case 3:
                return onChangePhone((ObservableField<String>) object, fieldId);
            case 4:
                return onChangePasswordSet((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, a change to the observable as a whole, sets a bit; a notification for a
     * single property id returns false and triggers no rebind. The four handlers below follow the
     * same rule, each with its own bit.
     */
    private boolean onChangeAccountCenter(AccountCenter AccountCenter, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeEmail(ObservableField<String> Email, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModel(AccountSafeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangePhone(ObservableField<String> Phone, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangePasswordSet(ObservableField<Boolean> PasswordSet, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change arriving while the views
        // below are updated sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String phoneGet = null;
        AccountSafeViewModel viewModel = mViewModel;
        ReplyCommand viewModelBindEmailCmd = null;
        ReplyCommand viewModelChangePhoneCmd = null;
        ReplyCommand viewModelChangePwdCmd = null;
        String emailGet;
        // Mask 0x22 means email change or full rebind. Registering email as local field 1 on each
        // read tracks whatever field object AccountCenter.newInstance() returns now; a null field
        // leaves emailGet null.
        if ((dirtyFlags & 0x22L) != 0) {
            // read accountCenter.email
            ObservableField<String> email = AccountCenter.newInstance().email;
            updateRegistration(1, email);
            if (email != null) {
                emailGet = email.get();
            } else {
                emailGet = null;
            }
        } else {
            emailGet = null;
        }
        // Mask 0x24 means view-model swap or full rebind; with a null view model the three
        // commands stay null and are bound as null below.
        if ((dirtyFlags & 0x24L) != 0 && viewModel != null) {
            viewModelBindEmailCmd = viewModel.emailCommand;
            viewModelChangePhoneCmd = viewModel.phoneCommand;
            viewModelChangePwdCmd = viewModel.changePasswordCommand;
        }
        // Mask 0x28 means telephone change or full rebind, following the email pattern with local
        // field 3.
        if ((dirtyFlags & 0x28L) != 0) {
            // read accountCenter.telephone
            ObservableField<String> telephone = AccountCenter.newInstance().telephone;
            updateRegistration(3, telephone);
            if (telephone != null) {
                phoneGet = telephone.get();
            }
        }
        int itemPasswordChangeVisibility;
        int itemPasswordSetVisibility;
        if ((dirtyFlags & 0x30L) != 0) {
            // read accountCenter.hasPassword
            ObservableField<Boolean> passwordSet = AccountCenter.newInstance().hasPassword;
            updateRegistration(4, passwordSet);
            // safeUnbox turns a null field or null value into false, so an unknown password state
            // shows itemPasswordChange and hides itemPasswordSet.
            boolean boolPasswordSet = DynamicUtil.safeUnbox(passwordSet != null ? passwordSet.get() : null);
            if ((dirtyFlags & 0x30L) != 0) {
                if (boolPasswordSet) {
                    dirtyFlags = 0x80L | dirtyFlags | 0x200L;
                } else {
                    dirtyFlags = 0x40L | dirtyFlags | 0x100L;
                }
            }
            // Exactly one of the two password rows is visible: hasPassword true gives
            // itemPasswordSet VISIBLE and itemPasswordChange GONE, false the reverse.
            itemPasswordChangeVisibility = boolPasswordSet ? View.GONE : View.VISIBLE;
            itemPasswordSetVisibility = boolPasswordSet ? View.VISIBLE : View.GONE;
        } else {
            // These zeros are never applied, since the setVisibility calls below run under the
            // same 0x30 test.
            itemPasswordSetVisibility = 0;
            itemPasswordChangeVisibility = 0;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.itemPasswordSet.setVisibility(itemPasswordSetVisibility);
            this.itemPasswordChange.setVisibility(itemPasswordChangeVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Both password rows share changePasswordCommand, so whichever row is visible triggers
            // the same action.
            ViewBindingAdapters.clickCommand(this.itemPasswordSet, viewModelChangePwdCmd, false);
            ViewBindingAdapters.clickCommand(this.itemPasswordChange, viewModelChangePwdCmd, false);
            ViewBindingAdapters.clickCommand(this.itemEmail, viewModelBindEmailCmd, false);
            ViewBindingAdapters.clickCommand(this.itemPhone, viewModelChangePhoneCmd, false);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // constant binding, applied only on a full rebind
            ItemViewBindAdapters.setRedPoints(this.itemPasswordChange, true, false);
        }
        // emailGet is only computed under this same 0x22 mask, so the row text is never
        // overwritten with the null default; the phone row below pairs with 0x28 the same way.
        if ((dirtyFlags & 0x22L) != 0) {
            ItemViewBindAdapters.setText(this.itemEmail, emailGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ItemViewBindAdapters.setText(this.itemPhone, phoneGet);
        }
    }

    /**
     * Accepts only a root whose tag equals the layout marker string; any other tag, including
     * null, throws with that tag in the message.
     */
    public static AccountSafeFragmentBinding bind(View root, DataBindingComponent bindingComponent) {
        // root view must have a tag
        if (!"layout/fragment_account_safe_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new AccountSafeFragmentBinding(bindingComponent, root);
    }
}

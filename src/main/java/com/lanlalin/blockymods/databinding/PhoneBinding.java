/*
 * Binds a phone screen's root layout, an ItemView and a Button to a PhoneViewModel and to the
 * telephone field of AccountCenter. setViewModel and the field callbacks set bits in mDirtyFlags.
 * executeBindings copies and clears those bits, reads the view model's unbindCommand when 0x1 or
 * 0x8 is set and the account telephone when 0x4 or 0x8 is set, then puts the number in the
 * ItemView and the command on the button's click. bind checks the layout tag, and the
 * constructor's invalidateAll makes the first pass apply both.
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
import com.lanlalin.blockymods.view.fragment.phone.PhoneViewModel;
import com.lanlalin.blockymods.view.widget.ItemView;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class PhoneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final ItemView telephoneView;
    private final Button sendButton;
    // variables
    private PhoneViewModel viewModel;

    public PhoneBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots, numbered 0 to 2 as dispatched in onFieldChange.
        super(bindingComponent, root, 3);
        // Positions 0 to 2 are the root layout, the item view and the button, in the order the
        // casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.telephoneView = (ItemView) bindings[1];
        this.telephoneView.setTag(null);
        this.sendButton = (Button) bindings[2];
        this.sendButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of both masks, 0x9 and 0xc, so it alone makes the next pass apply the
            // command and the telephone.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 162 is accepted; any other id returns false.
            case 162 :
                setViewModel((PhoneViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    public void setViewModel(PhoneViewModel viewModel) {
        // Slot 0 replaces the listener on any previous view model; its bit 0x1 is only in mask
        // 0x9, so the telephone is not reread.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((PhoneViewModel) object, fieldId);
            case 1 :
                return onAccountChanged((AccountCenter) object, fieldId);
            case 2 :
                // Slot 2 is filled in executeBindings with AccountCenter's telephone field, so its
                // bit 0x4 triggers the telephone read under mask 0xc.
                return onTelephoneChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(PhoneViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAccountChanged(AccountCenter Account, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTelephoneChanged(ObservableField<String> Telephone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock lets changes during this pass set new bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        String telephoneGet = null;
        ReplyCommand viewModelUnbind = null;
        PhoneViewModel viewModel = this.viewModel;
        ObservableField<String> telephone = null;


        // With a null view model the command stays null and is still passed to the button by the
        // 0x9 block below.
        if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read viewModel.unbindCommand
                    viewModelUnbind = viewModel.unbindCommand;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read AccountCenter.newInstance().telephone
                telephone = AccountCenter.newInstance().telephone;
                // Registering slot 2 subscribes to this field, so later number changes set bit
                // 0x4.
                updateRegistration(2, telephone);


                if (telephone != null) {
                    // read telephone.get()
                    telephoneGet = telephone.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // If the field is null, the item view receives null text.
            ItemViewBindAdapters.setText(this.telephoneView, telephoneGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapters.clickCommand(this.sendButton, viewModelUnbind, false);
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 account, 0x4 telephone, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static PhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; a view with any other or no tag throws.
        if (!"layout/fragment_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhoneBinding(bindingComponent, view);
    }

}

/*
 * Binds the settings screen's root layout, six ItemView rows and a button to a SettingViewModel
 * and to observable fields read from AccountCenter.newInstance(). Setters and field-change
 * callbacks only OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits in one step and refreshes only the views whose
 * masks match. Each observable sits in a numbered slot whose callback sets one bit: slot 1 the
 * view model (0x2), 2 hasPassword (0x4), 3 switchChecked (0x8), 4 cacheSize (0x10) and 5 login
 * (0x20), while bit 0x40 marks a full refresh.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.fragment.setting.SettingViewModel;
import com.lanlalin.blockymods.view.widget.ItemView;

public class FragmentSettingBinding extends ViewDataBinding {
    /**
     * With no included layouts and no id-only views, every bound view is found through its binding
     * tag during mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout layoutRoot;
    private final ItemView itemAccount;
    private final ItemView itemPassword;
    private final ItemView itemLanguage;
    private final ItemView itemSound;
    private final ItemView itemNotification;
    private final ItemView itemVersion;
    private final android.widget.Button btnLogout;
    // variables
    private SettingViewModel viewModel;
    /**
     * The initial all-ones value is replaced by 0x40 when the constructor calls invalidateAll,
     * which assigns rather than ORs.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six observable slots, matching the localFieldId cases 0 to 5 handled in onFieldChange.
        super(bindingComponent, root, 6);
        // Collects the eight tagged views in tag order. Each index below must be cast to the view
        // type at that position, and its tag is then cleared so the binding tag does not stay on
        // the view.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.itemAccount = (ItemView) bindings[1];
        this.itemAccount.setTag(null);
        this.itemPassword = (ItemView) bindings[2];
        this.itemPassword.setTag(null);
        this.itemLanguage = (ItemView) bindings[3];
        this.itemLanguage.setTag(null);
        this.itemSound = (ItemView) bindings[4];
        this.itemSound.setTag(null);
        this.itemNotification = (ItemView) bindings[5];
        this.itemNotification.setTag(null);
        this.itemVersion = (ItemView) bindings[6];
        this.itemVersion.setTag(null);
        this.btnLogout = (android.widget.Button) bindings[7];
        this.btnLogout.setTag(null);
        // Stores this binding on the root view, then schedules the first full refresh.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any partial bits are replaced by 0x40. Every mask tested in executeBindings
                // includes 0x40, so the next pass rebuilds every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means executeBindings still has work to
            // do.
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
            // Only this id is accepted, and it is the same id setViewModel announces through
            // notifyPropertyChanged. Any other id returns false, so the caller knows the variable
            // does not belong to this binding.
            case 190 :
                setViewModel((com.lanlalin.blockymods.view.fragment.setting.SettingViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(SettingViewModel viewModel) {
        // Moves slot 1's listener to the new model first, so a later change notification from it
        // sets 0x2. A null model releases the slot.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(190);
        // After 0x2 is marked, the commands, switchChecked and cacheSize blocks all match masks
        // containing 0x2, so the next pass re-reads them from the new model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given to updateRegistration. Returning true tells the base
        // class a rebind is needed, and false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onAccountChange((com.lanlalin.blockymods.entity.AccountCenter) object, fieldId);
            case 1 :
                return onViewModelChange((com.lanlalin.blockymods.view.fragment.setting.SettingViewModel) object, fieldId);
            case 2 :
                return onHasPasswordChange((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onLoginStateChange((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onTitleChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onSwitchChange((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onAccountChange(com.lanlalin.blockymods.entity.AccountCenter object, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the slot dirty. Notifications about
        // single properties return false and cause no rebind.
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
    private boolean onViewModelChange(com.lanlalin.blockymods.view.fragment.setting.SettingViewModel object, int fieldId) {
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
    /**
     * Slot 2 holds hasPassword; bit 0x4 refreshes the red point on itemAccount.
     */
    private boolean onHasPasswordChange(android.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reached for slot 3, which executeBindings registers with viewModel.switchChecked, so bit 0x8
     * drives btnLogout's enabled state.
     */
    private boolean onLoginStateChange(android.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reached for slot 4, which is registered with viewModel.cacheSize, so bit 0x10 refreshes
     * itemVersion's text.
     */
    private boolean onTitleChange(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reached for slot 5, which is registered with the login field, so bit 0x20 refreshes the
     * visibility of itemAccount and btnLogout.
     */
    private boolean onSwitchChange(android.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. Changes that arrive during this pass set
        // fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidDatabindingDataBindingConvertersBooleanToVisibilityViewModelSwitchCheckedBoolean2 = false;
        com.lanlalin.common.command.ReplyCommand viewModelRemindercommand = null;
        com.lanlalin.blockymods.view.fragment.setting.SettingViewModel viewModel = this.viewModel;
        com.lanlalin.common.command.ReplyCommand viewModelStartGamecommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelClearCachecommand = null;
        java.lang.String viewModelCacheSizeJavaLangObjectNull = null;
        com.lanlalin.common.command.ReplyCommand viewModelAboutcommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelAccountSafecommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelQuestioncommand = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelSwitchChecked = null;
        int viewModelLoginStateInt0ViewGONE = 0;
        boolean viewModelLoginStateInt0ViewVISIBLE = false;
        java.lang.Boolean androidDatabindingDataBindingConvertersBooleanToVisibilityViewModelSwitchCheckedBoolean = null;
        android.databinding.ObservableField<java.lang.Boolean> userInfoHasPassword = null;
        android.databinding.ObservableField<java.lang.String> viewModelCacheSize = null;
        java.lang.Boolean androidDatabindingDataBindingConvertersBooleanToVisibilityUserInfoHasPassword = null;
        com.lanlalin.common.command.ReplyCommand viewModelLogoutcommand = null;
        android.databinding.ObservableField<java.lang.Boolean> userInfoLoginState = null;
        boolean userInfoHasPasswordPropertyAndroidDatabindingDataBindingConvertersBooleanToVisibilityAndroidDatabindingDataBindingConvertersBooleanToVisibilityUserInfoHasPassword1 = false;

        // 0x5a is 0x40|0x10|0x08|0x02, so the view-model blocks below run on a full refresh, a new
        // model, or a switchChecked or cacheSize change.
        if ((dirtyFlags & 0x5aL) != 0) {
            // The commands are plain fields, so they are re-read only when the model itself
            // changes (0x2) or on a full refresh (0x40). With a null model they stay null and are
            // bound as null.
            if ((dirtyFlags & 0x42L) != 0 && viewModel != null) {
                // read viewModel.reminderCommand
                viewModelRemindercommand = viewModel.reminderCommand;
                // read viewModel.startGameCommand
                viewModelStartGamecommand = viewModel.startGameCommand;
                // read viewModel.clearCacheCommand
                viewModelClearCachecommand = viewModel.clearCacheCommand;
                // read viewModel.aboutcommand
                viewModelAboutcommand = viewModel.aboutCommand;
                // read viewModel.questionCommand
                viewModelQuestioncommand = viewModel.questionCommand;
                // read viewModel.accountSafecommand
                viewModelAccountSafecommand = viewModel.accountSafeCommand;
                // read viewModel.logoutcommand
                viewModelLogoutcommand = viewModel.logoutCommand;
            }
            // A missing field or a null value unboxes to false, so the negation leaves the button
            // enabled. For example, switchChecked holding true gives setEnabled(false).
            if ((dirtyFlags & 0x4aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.switchChecked
                    viewModelSwitchChecked = viewModel.switchChecked;
                }
                // Re-registers slot 3 with the current field, or with null when there is none, so
                // later changes to that field set 0x8.
                updateRegistration(3, viewModelSwitchChecked);

                // read viewModel.switchChecked.get()
                androidDatabindingDataBindingConvertersBooleanToVisibilityViewModelSwitchCheckedBoolean = viewModelSwitchChecked != null ? viewModelSwitchChecked.get() : null;
                // the button is enabled while the switch is off
                androidDatabindingDataBindingConvertersBooleanToVisibilityViewModelSwitchCheckedBoolean2 = DynamicUtil.safeUnbox(Boolean.valueOf(!DynamicUtil.safeUnbox(androidDatabindingDataBindingConvertersBooleanToVisibilityViewModelSwitchCheckedBoolean)));
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cacheSize
                    viewModelCacheSize = viewModel.cacheSize;
                }
                updateRegistration(4, viewModelCacheSize);

                // Without a cacheSize field the text stays null, and itemVersion is given null.
                if (viewModelCacheSize != null) {
                    // read viewModel.cacheSize.get()
                    viewModelCacheSizeJavaLangObjectNull = viewModelCacheSize.get();
                }
            }
        }
        // hasPassword is read from AccountCenter.newInstance(), not the view model, so only a full
        // refresh or a slot 2 change reaches here. A missing or null value unboxes to false, which
        // turns the red point on.
        if ((dirtyFlags & 0x44L) != 0) {
            // read AccountCenter.newInstance().hasPassword
            userInfoHasPassword = AccountCenter.newInstance().hasPassword;
            updateRegistration(2, userInfoHasPassword);

            if ((dirtyFlags & 0x44L) != 0) {
                // read AccountCenter.newInstance().hasPassword.get()
                androidDatabindingDataBindingConvertersBooleanToVisibilityUserInfoHasPassword = userInfoHasPassword != null ? userInfoHasPassword.get() : null;
                // a red point is shown while no password is set
                userInfoHasPasswordPropertyAndroidDatabindingDataBindingConvertersBooleanToVisibilityAndroidDatabindingDataBindingConvertersBooleanToVisibilityUserInfoHasPassword1 = DynamicUtil.safeUnbox(Boolean.valueOf(!DynamicUtil.safeUnbox(androidDatabindingDataBindingConvertersBooleanToVisibilityUserInfoHasPassword)));
            }
        }
        // When login is missing, null or false, safeUnbox yields false and both itemAccount and
        // btnLogout become GONE. True makes both VISIBLE.
        if ((dirtyFlags & 0x60L) != 0) {
            // read AccountCenter.newInstance().login
            userInfoLoginState = AccountCenter.newInstance().login;
            updateRegistration(5, userInfoLoginState);

            // read AccountCenter.newInstance().login.get()
            viewModelLoginStateInt0ViewVISIBLE = DynamicUtil.safeUnbox(userInfoLoginState != null ? userInfoLoginState.get() : null);
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModelLoginStateInt0ViewVISIBLE) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // visible while logged in, gone otherwise
            viewModelLoginStateInt0ViewGONE = viewModelLoginStateInt0ViewVISIBLE ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.itemAccount.setVisibility(viewModelLoginStateInt0ViewGONE);
            this.btnLogout.setVisibility(viewModelLoginStateInt0ViewGONE);
        }
        // Guarded by the same 0x44 mask as the read above, so the red-point flag passed here was
        // computed in this pass and is never the unread default.
        if ((dirtyFlags & 0x44L) != 0) {
            com.lanlalin.blockymods.binding.adapter.ItemViewBindAdapters.setRedPoints(this.itemAccount, userInfoHasPasswordPropertyAndroidDatabindingDataBindingConvertersBooleanToVisibilityAndroidDatabindingDataBindingConvertersBooleanToVisibilityUserInfoHasPassword1, false);
        }
        // Each of the six rows and the button is bound to one command from the model, and the
        // pairing is fixed here; for example, itemSound receives logoutCommand and btnLogout
        // receives startGameCommand.
        if ((dirtyFlags & 0x42L) != 0) {
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.itemAccount, viewModelAccountSafecommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.itemPassword, viewModelRemindercommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.itemLanguage, viewModelQuestioncommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.itemSound, viewModelLogoutcommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.itemNotification, viewModelAboutcommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.itemVersion, viewModelClearCachecommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnLogout, viewModelStartGamecommand, false);
        }
        // itemSound's text is the literal "1.0.1". It depends on no observable, so it is set only
        // on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            com.lanlalin.blockymods.binding.adapter.ItemViewBindAdapters.setText(this.itemSound, "1.0.1");
        }
        // Uses the same 0x52 mask as the cacheSize read, so the text applied here is the value
        // read in this pass.
        if ((dirtyFlags & 0x52L) != 0) {
            com.lanlalin.blockymods.binding.adapter.ItemViewBindAdapters.setText(this.itemVersion, viewModelCacheSizeJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.btnLogout.setEnabled(androidDatabindingDataBindingConvertersBooleanToVisibilityViewModelSwitchCheckedBoolean2);
        }
    }
    /**
     * A root whose tag differs from this layout's tag raises a RuntimeException, so a binding is
     * never built over another layout's views.
     */
    public static FragmentSettingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingBinding(bindingComponent, view);
    }
}

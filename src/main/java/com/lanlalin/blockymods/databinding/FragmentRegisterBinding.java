/*
 * Keeps the register screen's views in step with a RegisterViewModel. The constructor finds the
 * views once. setViewModel, or a change in the model's enabled field, sets bits in mDirtyFlags and
 * asks for a rebind, and executeBindings later takes those bits and applies only the updates they
 * select. Three bits are used: 0x1 when the enabled field changes, 0x2 when the view model is set
 * or reports a whole change, and 0x4 for a full invalidation. Commands from the model go to the
 * three inputs, the check box and the three clickable views, while the enabled value drives the
 * check box state and the submit button.
 */
package com.lanlalin.blockymods.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.register.RegisterViewModel;

public class FragmentRegisterBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expressions are found by resource id instead of by tag; these
        // entries put the icon at slot 8 and the title at slot 9, after the tagged views in slots
        // 0 to 7.
        sViewsWithIds.put(R.id.ivIcon, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
    }
    
    // views
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.EditText firstInput;
    @NonNull
    private final android.widget.EditText secondInput;
    @NonNull
    private final android.widget.EditText thirdInput;
    @NonNull
    private final android.widget.CheckBox agreeCheckBox;
    @NonNull
    private final android.widget.TextView loginLink;
    @NonNull
    private final android.widget.Button submitButton;
    @NonNull
    private final android.widget.TextView loginText;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Nullable
    private RegisterViewModel viewModel;
    
    // instance variables
    private long mDirtyFlags = -1L;
    
    public FragmentRegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable listener slots: slot 0 for viewModel.enabled and slot 1
        // for the view model itself, matching the ids used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the view tree into a 10-entry array indexed by tag number or by the id map above;
        // the casts that follow rely on the layout placing each view at exactly these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.logoImage = (android.widget.ImageView) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker used to locate a bound view; logoImage and titleText
        // were found by id, so they have no such tag to clear.
        this.rootLayout.setTag(null);
        this.firstInput = (android.widget.EditText) bindings[1];
        this.firstInput.setTag(null);
        this.secondInput = (android.widget.EditText) bindings[2];
        this.secondInput.setTag(null);
        this.thirdInput = (android.widget.EditText) bindings[3];
        this.thirdInput.setTag(null);
        this.agreeCheckBox = (android.widget.CheckBox) bindings[4];
        this.agreeCheckBox.setTag(null);
        this.loginLink = (android.widget.TextView) bindings[5];
        this.loginLink.setTag(null);
        this.submitButton = (android.widget.Button) bindings[6];
        this.submitButton.setTag(null);
        this.loginText = (android.widget.TextView) bindings[7];
        this.loginText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Forces the first pass: mDirtyFlags starts at -1 but is replaced here with 0x4, which
        // passes every mask checked in executeBindings.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any smaller bits, which is harmless because
                // 0x4 alone already selects every update.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 182 is accepted; any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable was not used.
        switch(variableId) {
            case 182 :
                setViewModel((RegisterViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RegisterViewModel viewModel) {
        // Moves the slot-1 listener from the old view model to the new one; with null it is simply
        // dropped, and the next pass then reads no commands and unboxes enabled as false.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a listener callback by slot: 0 is the enabled field and 1 the view model; any
        // other slot sets no bits and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((RegisterViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(android.databinding.ObservableField<java.lang.Boolean> viewModelEnabled, int fieldId) {
        // Only property id 0 marks 0x1 dirty, which refreshes the check box and the submit button
        // without re-attaching any command; other ids return false.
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

    private boolean onChangeViewModel(RegisterViewModel viewModel, int fieldId) {
        // Property id 0 on the view model sets 0x2, so the next pass re-reads every command field
        // as well as the enabled field.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives while this
            // pass runs sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlalin.common.command.ReplyCommand<java.lang.String> viewModelUidCommand = null;
        com.lanlalin.common.command.ReplyCommand<java.lang.String> viewModelPasswordCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelLoginCommand = null;
        boolean androidDatabindingDynamicUtilSafeUnboxViewModelEnabled = false;
        com.lanlalin.common.command.ReplyCommand<java.lang.String> viewModelConfirmPasswordCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelProtocolCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelRegisterCommand = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelEnabled = null;
        java.lang.Boolean viewModelEnabledGet = null;
        com.lanlalin.blockymods.view.fragment.register.RegisterViewModel viewModel = this.viewModel;
        com.lanlalin.common.command.ReplyCommand<java.lang.Boolean> viewModelPasswordVisibleCommand = null;

        // 0x7 matches any of the three bits. For example, a change of only the enabled field gives
        // flags 0x1: it enters here, skips the command reads below because 0x1 & 0x6 is 0, and
        // later updates just the check box and the button.
        if ((dirtyFlags & 0x7L) != 0) {



                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.uidCommand
                            viewModelUidCommand = viewModel.uidCommand;
                            // read viewModel.passwordCommand
                            viewModelPasswordCommand = viewModel.passwordCommand;
                            // read viewModel.loginCommand
                            viewModelLoginCommand = viewModel.loginCommand;
                            // read viewModel.confirmPasswordCommand
                            viewModelConfirmPasswordCommand = viewModel.confirmPasswordCommand;
                            // read viewModel.protocolCommand
                            viewModelProtocolCommand = viewModel.protocolCommand;
                            // read viewModel.registerCommand
                            viewModelRegisterCommand = viewModel.registerCommand;
                            // read viewModel.passwordVisibleCommand
                            viewModelPasswordVisibleCommand = viewModel.passwordVisibleCommand;
                        }
                }


                // The enabled field is read whenever any bit is set, because its current value is
                // needed even when only 0x1 triggered the pass.
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.enabled;
                }

                // Points slot 0 at whichever enabled field is current on each pass, so replacing
                // the view model also moves this listener; a null field removes it.
                updateRegistration(0, viewModelEnabled);


                if (viewModelEnabled != null) {
                    // read viewModel.enabled.get()
                    viewModelEnabledGet = viewModelEnabled.get();
                }
                // read android.databinding.DynamicUtil.safeUnbox(viewModel.enabled.get())
                androidDatabindingDynamicUtilSafeUnboxViewModelEnabled = android.databinding.DynamicUtil.safeUnbox(viewModelEnabledGet);
        }
        // Runs only for a new view model or a full invalidation, and passes whatever commands were
        // read, which are all null when there is no view model.
        if ((dirtyFlags & 0x6L) != 0) {

            // In each of the three input calls only the fourth argument carries a command from the
            // view model; the two before it are passed as null.
            com.lanlalin.common.binding.adapter.EditTextBindingAdapters.editTextCommand(this.firstInput, (com.lanlalin.common.command.ReplyCommand) null, (com.lanlalin.common.command.ReplyCommand) null, viewModelUidCommand);
            com.lanlalin.common.binding.adapter.EditTextBindingAdapters.editTextCommand(this.secondInput, (com.lanlalin.common.command.ReplyCommand) null, (com.lanlalin.common.command.ReplyCommand) null, viewModelPasswordCommand);
            com.lanlalin.common.binding.adapter.EditTextBindingAdapters.editTextCommand(this.thirdInput, (com.lanlalin.common.command.ReplyCommand) null, (com.lanlalin.common.command.ReplyCommand) null, viewModelConfirmPasswordCommand);
            com.lanlalin.common.binding.adapter.CheckBoxBindingAdapters.onCheckedChangeListener(this.agreeCheckBox, viewModelPasswordVisibleCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.loginLink, viewModelProtocolCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.submitButton, viewModelRegisterCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.loginText, viewModelLoginCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views follow the same unboxed enabled value, so they always agree after a pass.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, androidDatabindingDynamicUtilSafeUnboxViewModelEnabled);
            this.submitButton.setEnabled(androidDatabindingDynamicUtilSafeUnboxViewModelEnabled);
        }
    }
    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals check and throws, so only a root inflated from
        // this layout can be bound.
        if (!"layout/fragment_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterBinding(bindingComponent, view);
    }
}

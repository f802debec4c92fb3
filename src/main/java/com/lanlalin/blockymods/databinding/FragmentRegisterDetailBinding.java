/*
 * Binds the register-detail screen to a RegisterDetailViewModel. It works like the other bindings
 * here, using a dirty-bit scheme with 0x1 for a change in the model's isLoading field, 0x2 for a
 * new or wholly changed view model, and 0x4 for a full invalidation. A pass with 0x2 or 0x4
 * attaches the model's commands to the back button, nickname input, gender radio group and submit
 * button. Any set bit recomputes whether the submit button is enabled from isLoading.
 */
package com.lanlalin.blockymods.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.registerdetail.RegisterDetailViewModel;

public class FragmentRegisterDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The avatar image and the two radio buttons carry no binding expressions, so they are
        // found by id and placed at slots 5, 6 and 7, after the tagged views at 0 to 4.
        sViewsWithIds.put(R.id.ivIcon, 5);
        sViewsWithIds.put(R.id.rbMale, 6);
        sViewsWithIds.put(R.id.rbFemale, 7);
    }
    
    // views
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.Button backButton;
    @NonNull
    private final android.widget.EditText nicknameInput;
    @NonNull
    private final android.widget.RadioGroup genderGroup;
    @NonNull
    private final android.widget.Button submitButton;
    @NonNull
    public final android.widget.RadioButton femaleRadio;
    @NonNull
    public final android.widget.RadioButton maleRadio;
    // variables
    @Nullable
    private RegisterDetailViewModel viewModel;
    
    // instance variables
    private long mDirtyFlags = -1L;
    
    public FragmentRegisterDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two listener slots: 0 watches viewModel.isLoading and 1 watches the view model itself.
        super(bindingComponent, root, 2);
        // Builds an 8-entry array of views; the casts below depend on each view sitting at these
        // exact indices in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.avatarImage = (android.widget.ImageView) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.Button) bindings[1];
        this.backButton.setTag(null);
        this.nicknameInput = (android.widget.EditText) bindings[2];
        this.nicknameInput.setTag(null);
        this.genderGroup = (android.widget.RadioGroup) bindings[3];
        this.genderGroup.setTag(null);
        this.submitButton = (android.widget.Button) bindings[4];
        this.submitButton.setTag(null);
        // The radio buttons are exposed but get no tag clearing, since they were located by id
        // rather than by tag.
        this.femaleRadio = (android.widget.RadioButton) bindings[7];
        this.maleRadio = (android.widget.RadioButton) bindings[6];
        setRootTag(root);
        // Replaces the initial -1 flags with 0x4 and schedules the first pass, which wires every
        // command and sets the button state.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch(variableId) {
            // Only variable id 180 is taken; anything else returns false and leaves the binding
            // unchanged.
            case 180 :
                setViewModel((RegisterDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RegisterDetailViewModel viewModel) {
        // Moves the slot-1 listener to the new view model; null drops it, and the next pass then
        // finds no commands and enables the submit button because a null isLoading unboxes to
        // false.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isLoading field and slot 1 the view model; other slots return false
        // without marking anything dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((RegisterDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(android.databinding.ObservableField<java.lang.Boolean> viewModelEnabled, int fieldId) {
        // Property id 0 on isLoading sets 0x1, which later only updates the submit button's
        // enabled state.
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

    private boolean onChangeViewModel(RegisterDetailViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Property id 0 on the view model sets 0x2, forcing the commands to be read and
            // attached again.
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
            // Flags are swapped out under the lock, so updates that land during this pass set new
            // bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlalin.common.command.ReplyCommand<com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters.CheckedDataWrapper> viewModelSexCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelAvatarClickCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelSubmitCommand = null;
        com.lanlalin.blockymods.view.fragment.registerdetail.RegisterDetailViewModel viewModel = this.viewModel;
        boolean notViewModelIsLoading = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGet = null;
        com.lanlalin.common.command.ReplyCommand<java.lang.String> viewModelNickNameCommand = null;
        boolean submitButtonEnabled = false;

        // For example, after invalidateAll the flags are 0x4, so both this block and the command
        // block run; after only an isLoading change they are 0x1, so 0x1 & 0x6 is 0 and the
        // commands are left as they are.
        if ((dirtyFlags & 0x7L) != 0) {



                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.sexCommand
                            viewModelSexCommand = viewModel.sexCommand;
                            // read viewModel.avatarClickCommand
                            viewModelAvatarClickCommand = viewModel.avatarClickCommand;
                            // read viewModel.submitCommand
                            viewModelSubmitCommand = viewModel.submitCommand;
                            // read viewModel.nickNameCommand
                            viewModelNickNameCommand = viewModel.nickNameCommand;
                        }
                }


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                }

                // Re-registers slot 0 on each pass so the listener follows the current isLoading
                // field, or is removed when there is none.
                updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
                // read !android.databinding.DynamicUtil.safeUnbox(viewModel.isLoading.get())
                notViewModelIsLoading = !android.databinding.DynamicUtil.safeUnbox(viewModelIsLoadingGet);
                // the submit button is enabled only while nothing is loading
                submitButtonEnabled = android.databinding.DynamicUtil.safeUnbox(Boolean.valueOf(notViewModelIsLoading));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The back button is wired to the model's avatarClickCommand, and the submit button to
            // submitCommand.
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.backButton, viewModelAvatarClickCommand, false);
            com.lanlalin.common.binding.adapter.EditTextBindingAdapters.editTextCommand(this.nicknameInput, (com.lanlalin.common.command.ReplyCommand) null, (com.lanlalin.common.command.ReplyCommand) null, viewModelNickNameCommand);
            // The gender radio group reports its selections through sexCommand, whose payload type
            // is the adapter's CheckedDataWrapper.
            com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters.onCheckedChangeListener(this.genderGroup, viewModelSexCommand, 0);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.submitButton, viewModelSubmitCommand, false);
        }
        // This block runs on any dirty bit, so a loading change toggles the button even when no
        // commands are re-wired.
        if ((dirtyFlags & 0x7L) != 0) {

            this.submitButton.setEnabled(submitButtonEnabled);
        }
    }
    @NonNull
    public static FragmentRegisterDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is null or differs from this layout's tag makes bind throw instead of
        // building a binding.
        if (!"layout/fragment_register_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterDetailBinding(bindingComponent, view);
    }
}

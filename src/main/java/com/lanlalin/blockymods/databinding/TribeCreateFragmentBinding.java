/*
 * Binds a tribe form to a TribeCreateViewModel using the dirty-bit scheme of the other bindings
 * here. The setter and the observer callbacks set bits in mDirtyFlags, and executeBindings takes
 * and clears them, rereads only the marked view-model fields and writes the matching views. Values
 * go out to the name and introduction edit texts, a counter text, an avatar loaded from
 * tribeIconUrl, a labels view and two submit views, while both edit texts are wired to view-model
 * commands. The plain boolean isCreate picks which of confirmButton and containerLayout is
 * visible, and submitEnabled enables both.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.adapter.TribeCreateLabelsAdapter;
import com.lanlalin.blockymods.binding.adapter.LabelsViewBindAdapters;
import com.lanlalin.blockymods.view.fragment.tribecreate.TribeCreateViewModel;
import com.lanlalin.blockymods.view.widget.LabelsView;
import com.lanlalin.common.binding.adapter.EditTextBindingAdapters;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class TribeCreateFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no sViewsWithIds table, each of the nine views is found through its binding tag; slot 0
     * is the ScrollView root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * nameEdit and avatarImage are public; the other views are reached only from within this
     * binding.
     */
    public final EditText nameEdit;
    public final ImageView avatarImage;
    private final ScrollView scrollContainer;
    private final Button createButton;
    private final LabelsView labelsView;
    private final EditText descEdit;
    private final TextView countText;
    private final Button confirmButton;
    private final RelativeLayout containerLayout;
    // variables
    private TribeCreateViewModel tribeCreateViewModel;

    public TribeCreateFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six observer slots: 0 introduction, 1 the view model, 2 submitEnabled, 3 tribeName, 4
        // introductionCount, 5 tribeIconUrl.
        super(bindingComponent, root, 6);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.nameEdit = (EditText) bindings[3];
        this.nameEdit.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.scrollContainer = (ScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.createButton = (Button) bindings[2];
        this.createButton.setTag(null);
        this.labelsView = (LabelsView) bindings[4];
        this.labelsView.setTag(null);
        this.descEdit = (EditText) bindings[5];
        this.descEdit.setTag(null);
        this.countText = (TextView) bindings[6];
        this.countText.setTag(null);
        this.confirmButton = (Button) bindings[7];
        this.confirmButton.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[8];
        this.containerLayout.setTag(null);
        // setRootTag attaches the binding to the root before invalidateAll schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x40 is flag 6, the full-refresh bit, present in each mask of executeBindings
                // (0x43, 0x42, 0x46, 0x4a, 0x52, 0x62), so every read and write runs on the next
                // pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or observer change until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 216 is accepted; any other id leaves the view model unchanged and returns
            // false.
            if (216 == variableId) {
                setTribeCreateViewModel((TribeCreateViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setTribeCreateViewModel(TribeCreateViewModel TribeCreateViewModel) {
        // Here the view model itself takes slot 1, so its whole-object notifications land in
        // onChangeTribeCreateViewModel and set the same 0x2 bit as this setter.
        updateRegistration(1, TribeCreateViewModel);
        this.tribeCreateViewModel = TribeCreateViewModel;
        synchronized (this) {
            // 0x2 is in every read mask, so a new or null view model refreshes every view and
            // rewires all commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n: slot 3 (tribeName) sets 0x8, for example, which triggers the
        // 0x4a read and the nameEdit text write.
        switch (localFieldId) {
            case 0 :
                return (onChangeDescField((ObservableField<java.lang.String>) object, fieldId));
            case 1 :
                return (onChangeTribeCreateViewModel((TribeCreateViewModel) object, fieldId));
            case 2 :
                return (onChangeAgreeField((ObservableField<java.lang.Boolean>) object, fieldId));
            case 3 :
                return (onChangeNameField((ObservableField<java.lang.String>) object, fieldId));
            case 4 :
                return (onChangeDescCountField((ObservableField<java.lang.String>) object, fieldId));
            case 5 :
                return (onChangeAvatarField((ObservableField<java.lang.String>) object, fieldId));
        }
        return false;
    }
    private boolean onChangeDescField(ObservableField<java.lang.String> DescField, int fieldId) {
        // Only fieldId 0, the notification ObservableField.set sends, marks the slot dirty; true
        // asks the base class for a rebind.
        if (fieldId == 0) {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTribeCreateViewModel(TribeCreateViewModel TribeCreateViewModel, int fieldId) {
        if (fieldId == 0) {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeAgreeField(ObservableField<java.lang.Boolean> AgreeField, int fieldId) {
        if (fieldId == 0) {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeNameField(ObservableField<java.lang.String> NameField, int fieldId) {
        if (fieldId == 0) {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeDescCountField(ObservableField<java.lang.String> DescCountField, int fieldId) {
        if (fieldId == 0) {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeAvatarField(ObservableField<java.lang.String> AvatarField, int fieldId) {
        if (fieldId == 0) {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock lets changes that arrive during the pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> aTribeCreateViewModelDescField = null;
        ReplyCommand<java.lang.String> nameCommand = null;
        TribeCreateLabelsAdapter labelAdapter = null;
        TribeCreateViewModel TribeCreateViewModel = tribeCreateViewModel;
        int aCreateBooleanViewVISIBLEViewGONE = 0;
        java.lang.String descFieldGet = null;
        ReplyCommand confirmCommand = null;
        LabelsView.LabelsViewListener labelListener = null;
        int aCreateBooleanViewGONEViewVISIBLE = 0;
        ReplyCommand createCommand = null;
        ReplyCommand submitCommand = null;
        ReplyCommand<java.lang.String> descCommand = null;
        java.lang.String descCountFieldGet = null;
        boolean aAgreeFieldGet = false;
        java.lang.String avatarFieldGet = null;
        java.lang.String nameFieldGet = null;

        // 0x7f covers flags 0 to 6; each inner mask is 0x42 (view model or full refresh) plus one
        // field bit, for example 0x43 for introduction.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x43L) != 0) {
                        // read viewModel.descField
                        if (TribeCreateViewModel != null) {
                                aTribeCreateViewModelDescField = TribeCreateViewModel.introduction;
                        }
                        // Registering on every read moves slot 0 to the introduction field of the
                        // current view model; a null field drops the observer on the old one.
                        updateRegistration(0, aTribeCreateViewModelDescField);
                        // read viewModel.descField.get()
                        if (aTribeCreateViewModelDescField != null) {
                                descFieldGet = aTribeCreateViewModelDescField.get();
                        }
                }
                // Commands, labels data and isCreate are plain members without observers, so they
                // are reread only on a new view model or a full refresh.
                if ((dirtyFlags & 0x42L) != 0) {
                        boolean aCreateBoolean;
                        if (TribeCreateViewModel != null) {
                                nameCommand = TribeCreateViewModel.nameChangedCommand;
                                labelAdapter = TribeCreateViewModel.labelsAdapter;
                                confirmCommand = TribeCreateViewModel.updateCommand;
                                labelListener = TribeCreateViewModel.labelClickListener;
                                // read viewModel.isCreate
                                aCreateBoolean = TribeCreateViewModel.isCreate;
                                createCommand = TribeCreateViewModel.iconClickCommand;
                                submitCommand = TribeCreateViewModel.createCommand;
                                descCommand = TribeCreateViewModel.introductionChangedCommand;
                        }
                        else {
                                // With no view model, isCreate counts as false, so confirmButton
                                // shows, containerLayout is hidden and every command passed below
                                // is null.
                                aCreateBoolean = false;
                        }
                        if((dirtyFlags & 0x42L) != 0) {
                                if(aCreateBoolean) {
                                        dirtyFlags |= 0x100L;
                                        dirtyFlags |= 0x400L;
                                }
                                else {
                                        dirtyFlags |= 0x80L;
                                        dirtyFlags |= 0x200L;
                                }
                        }

                        // read viewModel.isCreate ? View.VISIBLE : View.GONE
                        aCreateBooleanViewVISIBLEViewGONE = ((aCreateBoolean) ? (View.VISIBLE) : (View.GONE));
                        // read viewModel.isCreate ? View.GONE : View.VISIBLE
                        aCreateBooleanViewGONEViewVISIBLE = ((aCreateBoolean) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0x46L) != 0) {
                        // read viewModel.agreeField
                        android.databinding.ObservableField<java.lang.Boolean> aTribeCreateViewModelAgreeField = null;
                        if (TribeCreateViewModel != null) {
                                aTribeCreateViewModelAgreeField = TribeCreateViewModel.submitEnabled;
                        }
                        // A null field or value unboxes to false, so both submit views stay
                        // disabled until submitEnabled holds true.
                        updateRegistration(2, aTribeCreateViewModelAgreeField);
                        // read safeUnbox(viewModel.agreeField.get())
                        aAgreeFieldGet = DynamicUtil.safeUnbox(aTribeCreateViewModelAgreeField != null ? aTribeCreateViewModelAgreeField.get() : null);
                }
                if ((dirtyFlags & 0x4aL) != 0) {
                        // read viewModel.nameField
                        android.databinding.ObservableField<java.lang.String> aTribeCreateViewModelNameField = null;
                        if (TribeCreateViewModel != null) {
                                aTribeCreateViewModelNameField = TribeCreateViewModel.tribeName;
                        }
                        // A null field gives null text for nameEdit.
                        updateRegistration(3, aTribeCreateViewModelNameField);
                        // read viewModel.nameField.get()
                        nameFieldGet = aTribeCreateViewModelNameField != null ? aTribeCreateViewModelNameField.get() : null;
                }
                if ((dirtyFlags & 0x52L) != 0) {
                        // read viewModel.descCountField
                        android.databinding.ObservableField<java.lang.String> aTribeCreateViewModelDescCountField = null;
                        if (TribeCreateViewModel != null) {
                                aTribeCreateViewModelDescCountField = TribeCreateViewModel.introductionCount;
                        }
                        // introductionCount is a String shown as is in countText; this binding
                        // does not derive it from the introduction text.
                        updateRegistration(4, aTribeCreateViewModelDescCountField);
                        // read viewModel.descCountField.get()
                        descCountFieldGet = aTribeCreateViewModelDescCountField != null ? aTribeCreateViewModelDescCountField.get() : null;
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        // read viewModel.avatarField
                        android.databinding.ObservableField<java.lang.String> aTribeCreateViewModelAvatarField = null;
                        if (TribeCreateViewModel != null) {
                                aTribeCreateViewModelAvatarField = TribeCreateViewModel.tribeIconUrl;
                        }
                        updateRegistration(5, aTribeCreateViewModelAvatarField);
                        // read viewModel.avatarField.get()
                        avatarFieldGet = aTribeCreateViewModelAvatarField != null ? aTribeCreateViewModelAvatarField.get() : null;
                }
        }
        // Writes follow the reads, each under the same mask, so a local reaches a view only in a
        // pass that read it.
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, nameFieldGet);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Both edit texts get their view-model command as the last argument, with the first
            // two left null, and are rewired only when the view model changes.
            EditTextBindingAdapters.editTextCommand(this.nameEdit, (ReplyCommand) null, (ReplyCommand) null, nameCommand);
            // createButton is wired to iconClickCommand, confirmButton (below) to updateCommand,
            // and containerLayout to createCommand.
            ViewBindingAdapters.clickCommand(this.createButton, createCommand, false);
            // The labels view takes the adapter and click listener from the view model, plus a
            // fixed add icon and the constants 2 and 5, all rebound together when the view model
            // changes.
            LabelsViewBindAdapters.setLabelsData(this.labelsView, labelAdapter, labelListener, R.mipmap.ic_tribe_label_add, 2, 5);
            EditTextBindingAdapters.editTextCommand(this.descEdit, (ReplyCommand) null, (ReplyCommand) null, descCommand);
            this.confirmButton.setVisibility(aCreateBooleanViewGONEViewVISIBLE);
            ViewBindingAdapters.clickCommand(this.confirmButton, confirmCommand, false);
            // Worked case: isCreate true makes containerLayout VISIBLE and confirmButton GONE, and
            // false gives the reverse, so exactly one of the two submit views is shown.
            this.containerLayout.setVisibility(aCreateBooleanViewVISIBLEViewGONE);
            ViewBindingAdapters.clickCommand(this.containerLayout, submitCommand, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // tribeIconUrl is loaded into avatarImage with ic_tribe_default_head passed in both
            // drawable positions; the remaining flags, the 0.0F and the null command are fixed
            // arguments.
            ImageViewBindingAdapters.loadImage(this.avatarImage, avatarFieldGet, R.mipmap.ic_tribe_default_head, R.mipmap.ic_tribe_default_head, false, false, false, false, 0.0F, (ReplyCommand) null);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.descEdit, descFieldGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // countText changes only when introductionCount's bit 0x10 (or 0x42) is set, not when
            // the introduction text alone changes under 0x1.
            TextViewBindingAdapter.setText(this.countText, descCountFieldGet);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // Both submit views share submitEnabled, so whichever one isCreate left visible
            // follows it.
            this.confirmButton.setEnabled(aAgreeFieldGet);
            this.containerLayout.setEnabled(aAgreeFieldGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Throws a RuntimeException for any view whose tag is not this layout's root tag; otherwise
     * the new binding maps the views and schedules its first pass.
     */
    public static TribeCreateFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_tribe_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TribeCreateFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.descField
        flag 1 (0x2L): tribeCreateViewModel
        flag 2 (0x4L): viewModel.agreeField
        flag 3 (0x8L): viewModel.nameField
        flag 4 (0x10L): viewModel.descCountField
        flag 5 (0x20L): viewModel.avatarField
        flag 6 (0x40L): null
        flags 7-10 (0x80L-0x400L): viewModel.isCreate branches
    flag mapping end*/
}

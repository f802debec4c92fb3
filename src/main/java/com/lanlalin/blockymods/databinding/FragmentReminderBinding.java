/*
 * Keeps the four check boxes of the reminder layout in step with a ReminderViewModel. Each box
 * shows one observable Boolean of the view model and sends clicks to one of its commands.
 * onFieldChange maps each observed object to a bit in mDirtyFlags, and executeBindings later takes
 * and clears those bits and refreshes only the boxes whose bits are set. The bits are 0x1
 * newsReminderEnabled, 0x2 soundEnabled, 0x4 partyInviteEnabled, 0x8 shakeEnabled, 0x10 view model
 * and 0x20 full refresh.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.lanlalin.blockymods.view.fragment.reminder.ReminderViewModel;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class FragmentReminderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CheckBox checkBox1;
    private final CheckBox checkBox2;
    private final CheckBox checkBox3;
    private final CheckBox checkBox4;
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set, then the constructor's invalidateAll narrows it to 0x20. Every
     * mask in executeBindings includes 0x20, so the first pass refreshes every check box.
     */
    private long mDirtyFlags = -1L;
    private ReminderViewModel mViewModel;

    public FragmentReminderBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 passed to super is the number of observable slots, ids 0 to 4, that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 5);
        // bindings holds views by index: 0 is the root and 1 to 4 are the check boxes. No id map
        // is given, so views are found through their binding tags only.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate each view, so the view's tag is free
        // afterwards.
        rootLayout.setTag(null);
        checkBox1 = (CheckBox) bindings[1];
        checkBox1.setTag(null);
        checkBox2 = (CheckBox) bindings[2];
        checkBox2.setTag(null);
        checkBox3 = (CheckBox) bindings[3];
        checkBox3.setTag(null);
        checkBox4 = (CheckBox) bindings[4];
        checkBox4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit. It is assigned rather than OR-ed because a full pass
            // covers any partial bits it drops.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, the full-refresh bit included, means executeBindings still has work to
            // do.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 183 is accepted. Any other id returns false, telling the caller this
        // layout has no such variable.
        boolean variableSet = true;
        switch (variableId) {
            case 183:
                setViewModel((ReminderViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ReminderViewModel viewModel) {
        // Slot 4 observes the view model itself, so its notifications reach onChangeViewModel and
        // set 0x10.
        updateRegistration(4, viewModel);
        mViewModel = viewModel;
        synchronized (this) {
            // 0x10 selects every view-model block in executeBindings. All four checked states are
            // re-read (masks 0x31, 0x32, 0x34, 0x38) and all four click commands are reattached
            // (0x30).
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 to 3 are the four Boolean fields
        // read in executeBindings and 4 is the view model. Unknown slots are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeCheckedA((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeCheckedB((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeCheckedC((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeCheckedD((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModel((ReminderViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCheckedA(ObservableField<Boolean> CheckedA, int fieldId) {
        // Only field id 0 marks this field dirty. Any other field id returns false and causes no
        // rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeCheckedB(ObservableField<Boolean> checkedB, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeCheckedC(ObservableField<Boolean> endCheckedC, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeCheckedD(ObservableField<Boolean> checkedD, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ReminderViewModel viewModel, int fieldId) {
        // Only field id 0 counts here. It sets 0x10, so every binding that reads the view model is
        // recomputed together.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock. A change that arrives during this pass sets
        // fresh bits and gets another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checkedA = false;
        ObservableField<Boolean> checkedAViewModelSoundEnabled = null;
        boolean checkedB = false;
        ReplyCommand partyInviteCommand = null;
        ReplyCommand newsReminderCommand = null;
        boolean checkedC = false;
        ReplyCommand shakeCommand = null;
        boolean checkedD = false;
        ObservableField<Boolean> checkedDViewModelShakeEnabled = null;
        ReminderViewModel viewModel = mViewModel;
        ReplyCommand soundCommand = null;
        // 0x3f is the union of all six bits, and each inner test keeps the full-refresh and
        // view-model bits plus one field bit. Example: if only soundEnabled fires, dirtyFlags is
        // 0x2, so only the 0x32 block runs and only checkBox2 is updated.
        if ((dirtyFlags & 0x3f) != 0) {
            if ((dirtyFlags & 0x31) != 0) {
                if (viewModel != null) {
                    checkedAViewModelSoundEnabled = viewModel.newsReminderEnabled;
                }
                // The registration is renewed each pass, so slot 0 follows whichever field the
                // current view model holds. safeUnbox turns a missing Boolean into false.
                updateRegistration(0, checkedAViewModelSoundEnabled);
                checkedA = android.databinding.DynamicUtil.safeUnbox(checkedAViewModelSoundEnabled != null ? checkedAViewModelSoundEnabled.get() : null);
            }
            // Commands are plain fields, not observables, so they are re-read only on a view-model
            // change or a full refresh.
            if ((dirtyFlags & 0x30) != 0) {
                if (viewModel != null) {
                    soundCommand = viewModel.soundCommand;
                    shakeCommand = viewModel.shakeCommand;
                    partyInviteCommand = viewModel.partyInviteCommand;
                    newsReminderCommand = viewModel.newsReminderCommand;
                }
            }
            if ((dirtyFlags & 0x32) != 0) {
                if (viewModel != null) {
                    checkedDViewModelShakeEnabled = viewModel.soundEnabled;
                }
                updateRegistration(1, checkedDViewModelShakeEnabled);
                checkedB = android.databinding.DynamicUtil.safeUnbox(checkedDViewModelShakeEnabled != null ? checkedDViewModelShakeEnabled.get() : null);
            }
            if ((dirtyFlags & 0x34) != 0) {
                // The local named for the sound field now carries partyInviteEnabled, which is
                // registered in slot 2 and shown by checkBox4.
                checkedAViewModelSoundEnabled = null;
                if (viewModel != null) {
                    checkedAViewModelSoundEnabled = viewModel.partyInviteEnabled;
                }
                updateRegistration(2, checkedAViewModelSoundEnabled);
                checkedC = android.databinding.DynamicUtil.safeUnbox(checkedAViewModelSoundEnabled != null ? checkedAViewModelSoundEnabled.get() : null);
            }
            if ((dirtyFlags & 0x38) != 0) {
                // This local now carries shakeEnabled, registered in slot 3, and its value goes to
                // checkBox3.
                checkedDViewModelShakeEnabled = null;
                if (viewModel != null) {
                    checkedDViewModelShakeEnabled = viewModel.shakeEnabled;
                }
                updateRegistration(3, checkedDViewModelShakeEnabled);
                checkedD = android.databinding.DynamicUtil.safeUnbox(checkedDViewModelShakeEnabled != null ? checkedDViewModelShakeEnabled.get() : null);
            }
        }
        // Views are written only after all values are read. checkBox1 shows newsReminderEnabled.
        if ((dirtyFlags & 0x31) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox1, checkedA);
        }
        if ((dirtyFlags & 0x30) != 0) {
            // Each box gets its own command: checkBox1 news reminder, checkBox2 sound, checkBox3
            // shake, checkBox4 party invite. A null view model passes null commands.
            ViewBindingAdapters.clickCommand(this.checkBox1, newsReminderCommand, false);
            ViewBindingAdapters.clickCommand(this.checkBox2, soundCommand, false);
            ViewBindingAdapters.clickCommand(this.checkBox3, shakeCommand, false);
            ViewBindingAdapters.clickCommand(this.checkBox4, partyInviteCommand, false);
        }
        if ((dirtyFlags & 0x32) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox2, checkedB);
        }
        // checkBox3 takes checkedD (shakeEnabled, bit 0x8) and checkBox4 takes checkedC
        // (partyInviteEnabled, bit 0x4), so the letters do not follow box order.
        if ((dirtyFlags & 0x38) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox3, checkedD);
        }
        if ((dirtyFlags & 0x34) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox4, checkedC);
        }
    }


    public static FragmentReminderBinding bind(View view,
                                               DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other view, including one with no tag,
        // throws instead of being bound.
        if (!"layout/fragment_reminder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReminderBinding(bindingComponent, view);
    }
}

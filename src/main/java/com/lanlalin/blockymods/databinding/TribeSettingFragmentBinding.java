/*
 * Binds the tribe setting layout, a single checkbox, to a TribeSettingViewModel. The checked state
 * follows the verification value read from TribeCenter.newInstance(), clickability follows the
 * view model's verifyEnabled field, and the checked-change listener runs the view model's
 * toggleCommand. Listener callbacks and setViewModel set bits in dirtyFlags and request a rebind.
 * executeBindings then re-reads only what those bits cover.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.view.fragment.tribesetting.TribeSettingViewModel;
import com.lanlalin.common.binding.adapter.CheckBoxBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class TribeSettingFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CheckBox checkBoxSwitch;
    private final LinearLayout layoutSetting;
    private TribeSettingViewModel viewModel;
    /**
     * Bits: 1 TribeCenter, 2 view model, 4 verification, 8 verifyEnabled, 16 everything. Access is
     * guarded by synchronized(this), and the masks 26, 20 and 18 all include 16.
     */
    private long dirtyFlags;

    public TribeSettingFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four listener slots, 0 to 3, matching the cases in onFieldChange.
        super(bindingComponent, root, 4);
        this.dirtyFlags = -1;
        // A two-slot array holding the root layout and the checkbox, both found through binding
        // tags.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.layoutSetting = (LinearLayout) bindings[0];
        this.layoutSetting.setTag(null);
        this.checkBoxSwitch = (CheckBox) bindings[1];
        this.checkBoxSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 16, so this single bit forces a full pass.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 236 is the only one accepted. Any other id returns false.
        switch (variableId) {
            case 236:
                this.setViewModel((TribeSettingViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TribeSettingViewModel viewModel) {
        // Slot 1 follows the view model's own notifications, which set the same bit 2 as
        // installing a new view model.
        this.updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(236);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onTribeCenterChanged((TribeCenter) object, fieldId);
            case 1:
                return this.onViewModelChanged((TribeSettingViewModel) object, fieldId);
            case 2:
                return this.onVerificationChanged((ObservableField<Integer>) object, fieldId);
            // Slot 3 is registered against viewModel.verifyEnabled, so its changes set bit 8. Slot
            // 2 is registered against the TribeCenter verification field.
            case 3:
                return this.onSwitchStateChanged((ObservableField<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTribeCenterChanged(TribeCenter localTribeTribeCenterInstance, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(TribeSettingViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onVerificationChanged(ObservableField<Integer> verification, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onSwitchStateChanged(ObservableField<Boolean> switchState, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        ObservableField<Boolean> viewModelSwitchState;
        ReplyCommand viewModelToggleCommand;

        long dirtyFlags;
        // The bits are snapshotted and cleared under the lock, so changes arriving during the pass
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TribeSettingViewModel viewModel = this.viewModel;
        boolean dataBindingConvertersVerificationEnable = false;
        // 26 means everything, the view model or verifyEnabled. toggleCommand is read only under
        // 18; on a verifyEnabled-only pass it stays null and the listener bind below is skipped.
        if ((dirtyFlags & 26) != 0) {
            if ((dirtyFlags & 18) != 0) {
                if (viewModel != null) {
                    viewModelToggleCommand = viewModel.toggleCommand;
                } else {
                    viewModelToggleCommand = null;
                }
            } else {
                viewModelToggleCommand = null;
            }

            if (viewModel != null) {
                viewModelSwitchState = viewModel.verifyEnabled;
            } else {
                viewModelSwitchState = null;
            }

            this.updateRegistration(3, viewModelSwitchState);
            // A null view model, null field or null value unboxes to false, so the checkbox stays
            // unclickable until verifyEnabled holds true.
            dataBindingConvertersVerificationEnable = DynamicUtil.safeUnbox(viewModelSwitchState != null ? viewModelSwitchState.get() : null);
        } else {
            viewModelSwitchState = null;
            viewModelToggleCommand = null;
        }
        boolean dataBindingConvertersVerificationOpen = false;
        // 20 means everything or verification. Only the exact value 1 checks the box: 1 gives
        // true, while 0, 2 or null give false.
        if ((dirtyFlags & 20) != 0) {
            ObservableField<Integer> tribeVerification = TribeCenter.newInstance().verification;
            this.updateRegistration(2, tribeVerification);
            dataBindingConvertersVerificationOpen = DynamicUtil.safeUnbox(tribeVerification != null ? tribeVerification.get() : null) == 1;
        }

        // On the first pass no listener has been attached yet when setChecked runs, because the
        // listener is bound afterward under mask 18.
        if ((dirtyFlags & 20) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxSwitch, dataBindingConvertersVerificationOpen);
        }
        // Clickability is rewritten whenever verifyEnabled or the view model changes,
        // independently of the checked state.
        if ((dirtyFlags & 26) != 0) {
            this.checkBoxSwitch.setClickable(dataBindingConvertersVerificationEnable);
        }
        if ((dirtyFlags & 18) != 0) {
            CheckBoxBindingAdapters.onCheckedChangeListener(this.checkBoxSwitch, viewModelToggleCommand, false);
        }
    }

    public static TribeSettingFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag marks this layout. Anything else throws RuntimeException.
        if ("layout/fragment_tribe_setting_0".equals(view.getTag())) {
            return new TribeSettingFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}

/*
 * Binds the change-detail screen's single EditText. The text comes from
 * AccountCenter.newInstance().detail, and the view model's detailsCommand is attached to the same
 * field. setViewModel and the observed-field callbacks set bits in dirtyFlags under the binding's
 * lock, and executeBindings copies and clears that mask before deciding which of the two updates
 * to apply.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.fragment.changedetail.ChangeDetailViewModel;
import com.lanlalin.common.command.ReplyCommand;

public class FragmentChangeDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private ChangeDetailViewModel viewModel;
    private final EditText detailEdit;
    /**
     * Bits: 0x1 is the account slot, 0x2 is view model, 0x4 is detail text changed, and 0x8 is
     * full refresh.
     */
    private long dirtyFlags = -1;


    public FragmentChangeDetailBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 3);
        // The layout has one bound view, the EditText at slot 0, and no id-only views.
        final Object[] bindings = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.detailEdit = (EditText) bindings[0];
        this.detailEdit.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static FragmentChangeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root view whose tag does not name this layout.
        if (!"layout/fragment_change_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChangeDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is set, and it is included in both masks in
            // executeBindings, so everything is rewritten.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 49 is the only one accepted; other ids return false.
            case 49:
                setViewModel((ChangeDetailViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChangeDetailViewModel viewModel) {
        // The view model is observed as local field 1, so its own change notifications mark 0x2.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 is the account object, 1 is the view model, and 2 is the detail field; only
        // fieldId 0 from each source marks anything dirty.
        switch (localFieldId) {
            case 0:
                return onAccountChanged((com.lanlalin.blockymods.entity.AccountCenter) object, fieldId);
            case 1:
                return onViewModelChanged((ChangeDetailViewModel) object, fieldId);
            case 2:
                return onDetailChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onAccountChanged(com.lanlalin.blockymods.entity.AccountCenter object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onViewModelChanged(ChangeDetailViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onDetailChanged(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared together, so bits set during this pass survive for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReplyCommand viewModelChangeComm = null;
        String accountDetailGet = null;
        ChangeDetailViewModel viewModel = this.viewModel;
        ObservableField<String> accountDetail = null;

        // 0xa is view model or full refresh; only then is the command re-read from the view model.
        if ((dirtyFlags & 0xa) != 0) {
            if (viewModel != null) {
                viewModelChangeComm = viewModel.detailsCommand;
            }
        }
        // 0xc is detail changed or full refresh. The text is read from AccountCenter rather than
        // the view model, so it is filled even while no view model is set, and replacing the view
        // model alone (0x2) does not re-read it.
        if ((dirtyFlags & 0xc) != 0) {
            accountDetail = AccountCenter.newInstance().detail;
            // Observes the detail field as slot 2, so a later set() on it marks 0x4 and triggers a
            // rebind.
            updateRegistration(2, accountDetail);

            if (accountDetail != null) {
                accountDetailGet = accountDetail.get();
            }
        }

        if ((dirtyFlags & 0xc) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailEdit, accountDetailGet);
        }
        if ((dirtyFlags & 0xa) != 0) {
            com.lanlalin.common.binding.adapter.EditTextBindingAdapters.editTextCommand(this.detailEdit, null, null, viewModelChangeComm);
        }
    }

}

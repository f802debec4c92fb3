/*
 * Binds one selectable bet option shown as a single check box. Its text is the view model's
 * number, its checked state follows an observable selected flag, and clicks go to the view model's
 * select command. setViewModel and the observable listeners OR bits into mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears those bits and updates only the properties
 * whose mask matches.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import com.lanlalin.blockymods.view.dialog.campaignbet.CampaignBetItemViewModel;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class CampaignDialogBetItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final CheckBox cbSelect;
    // variables
    private CampaignBetItemViewModel viewModel;

    // internal values
    private long mDirtyFlags = -1L;

    public CampaignDialogBetItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 is the selected flag and 1 is the view model itself.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.cbSelect = (CheckBox) bindings[0];
        this.cbSelect.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 26:
                setViewModel((CampaignBetItemViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(CampaignBetItemViewModel ViewModel) {
        // Registering the view model in slot 1 lets its notifications reach onChangeViewModel; its
        // selected field is registered separately in slot 0 during rebinds.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelChecked((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModel((CampaignBetItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelChecked(ObservableField<Boolean> ViewModelChecked, int fieldId) {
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

    private boolean onChangeViewModel(CampaignBetItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 304: {
                synchronized (this) {
                    // Field id 304 dirties only the number text (mask 0xe), not the checked state
                    // or the click command.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a change that arrives mid-rebind
            // schedules another pass.
            mDirtyFlags = 0;
        }
        String numberText = null;
        ReplyCommand selectCommand = null;
        CampaignBetItemViewModel ViewModel = viewModel;
        boolean checked;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xeL) != 0) {
                // safeUnbox maps a null view model or a null number to 0, so the box then reads
                // "0"; a number of 5 becomes "5".
                numberText = String.valueOf(DynamicUtil.safeUnbox(ViewModel != null ? ViewModel.getNumber() : (Integer) null));
            }
            if ((dirtyFlags & 0xaL) != 0 && ViewModel != null) {
                selectCommand = ViewModel.selectCommand;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                ObservableField<Boolean> viewModelChecked = null;
                if (ViewModel != null) {
                    viewModelChecked = ViewModel.selected;
                }
                // Re-registered on each rebind, so slot 0 tracks the selected field of the current
                // view model.
                updateRegistration(0, viewModelChecked);
                // A null field or null value unboxes to false, which leaves the box unchecked.
                checked = DynamicUtil.safeUnbox(viewModelChecked != null ? viewModelChecked.get() : null);
            } else {
                checked = false;
            }
        } else {
            checked = false;
            selectCommand = null;
            numberText = null;
        }

        // Each property is pushed only under its own mask. For example, a selected change sets 0x1
        // alone, which matches 0xb but neither 0xe nor 0xa, so only the checked state is updated.
        if ((dirtyFlags & 0xbL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbSelect, checked);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.cbSelect, numberText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapters.clickCommand(this.cbSelect, selectCommand, false);
        }
    }

    public static CampaignDialogBetItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged for this item layout, including an untagged one, throws.
        if ("layout/item_campaign_dialog_bet_0".equals(view.getTag())) {
            return new CampaignDialogBetItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

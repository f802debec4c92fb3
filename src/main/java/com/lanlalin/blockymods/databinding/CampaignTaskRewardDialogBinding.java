/*
 * Binds the campaign task-reward dialog to a CampaignTaskRewardDialog view model: its progressText
 * field fills the message text and its closeCommand is attached to the confirm button.
 * setViewModel and changes to the observed progressText set dirty bits and request a rebind.
 * executeBindings refreshes the message on any bit but re-attaches the command only for a new view
 * model or a full rebind.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.CampaignTaskRewardDialog;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class CampaignTaskRewardDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the background layout is found by id, at slot 3; the confirm button and message
        // text are tagged views at slots 1 and 2.
        sViewsWithIds.put(R.id.ll_bg, 3);
    }

    private final Button confirmButton;
    private final TextView messageText;
    public final RelativeLayout rootLayout;
    // Dirty bits: 0x1 progressText, 0x2 viewModel, 0x4 full rebind
    private long dirtyFlags = -1L;

    public final LinearLayout backgroundLayout;

    private CampaignTaskRewardDialog viewModel;
    public CampaignTaskRewardDialogBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, local id 0, which executeBindings registers as
        // viewModel.progressText.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backgroundLayout = (LinearLayout) bindings[3];
        this.confirmButton = (Button) bindings[1];
        this.confirmButton.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind and falls inside both masks used by executeBindings, 0x7
                // and 0x6.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 31 is the one setViewModel announces; other ids return false.
            case 31 :
                setViewModel((CampaignTaskRewardDialog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(CampaignTaskRewardDialog ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 refreshes both the message and the confirm button's command.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFieldText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFieldText(ObservableField<String> FieldText, int fieldId) {
        switch (fieldId) {
            // Only field id 0, reported by ObservableField.set, marks 0x1; any other id returns
            // false and causes no rebind.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> fieldText = null;
        String progressTextValue = null;
        ReplyCommand closeCommand = null;
        CampaignTaskRewardDialog viewModel = this.viewModel;

        // Mask 0x7 is every bit, so the message is re-read on any pass that has pending work.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressText
                    fieldText = viewModel.progressText;
                }
                // Re-registers the listener on the current progressText; with no view model it
                // registers null and the message text becomes null.
                updateRegistration(0, fieldText);

                if (fieldText != null) {
                    // read viewModel.progressText.get()
                    progressTextValue = fieldText.get();
                }

                // Example: a progressText change gives flags 0x1, which fails this 0x6 test, so
                // closeCommand stays null here and the button binding below is skipped rather than
                // cleared.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.closeCommand
                            closeCommand = viewModel.closeCommand;
                        }
                }
        }
        // The command is attached only under 0x6, matching the read above, so a null closeCommand
        // from a skipped read never reaches the button.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.clickCommand(this.confirmButton, closeCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, progressTextValue);
        }
    }

    public static CampaignTaskRewardDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // only views inflated from this layout carry this tag
        if (!"layout/dialog_campaign_get_task_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CampaignTaskRewardDialogBinding(bindingComponent, view);
    }
}

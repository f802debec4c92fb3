/*
 * Connects a CampaignOneButtonDialog to its inflated layout: the dialog's messageText observable
 * fills the tvMessage TextView, and its closeCommand becomes the click handler of btnConfirm.
 * Setting the dialog, a change in messageText, or invalidateAll each OR a bit into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, then pushes only the
 * affected values into the views. Each pass that touches the text re-registers the listener on the
 * current dialog's messageText, so replacing the dialog moves the listener as well.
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
import com.lanlalin.blockymods.view.dialog.CampaignOneButtonDialog;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class CampaignOneButtonDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private CampaignOneButtonDialog dialog;
    private long mDirtyFlags = -1L;
    public final LinearLayout rlDialog;
    public final RelativeLayout rlRoot;
    private final Button btnConfirm;
    private final TextView tvMessage;

    static {
        // rl_dialog has an id but no binding tag, so it is placed explicitly at slot 3 of the
        // array that mapBindings returns to the constructor.
        sViewsWithIds.put(R.id.rl_dialog, 3);
    }

    public CampaignOneButtonDialogBinding(DataBindingComponent bindingComponent, View view) {
        // The 1 reserves a single observed-field slot, index 0, which updateRegistration uses for
        // messageText.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.tvMessage = (TextView) bindings[1];
        this.tvMessage.setTag(null);
        this.btnConfirm = (Button) bindings[2];
        this.btnConfirm.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.rlDialog = (LinearLayout) bindings[3];
        setRootTag(view);
        // invalidateAll replaces the initial -1 with bit 4, so the first pass fills both the text
        // and the click handler.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both masks used in executeBindings, 7 and 6, so a full refresh
            // rewrites the message and the button command.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 39 is taken and routed to setDialog; any other id returns false so the
            // caller knows the variable was not accepted.
            case 39:
                setDialog((CampaignOneButtonDialog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDialog(CampaignOneButtonDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // Bit 2 means the dialog reference itself changed, so both messageText and
            // closeCommand must be read again.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTextChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTextChanged(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals a change to the ObservableField as a whole; it sets only bit 1,
            // which marks just the text as stale.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        ReplyCommand confirmCommand = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        CampaignOneButtonDialog campaignOneButtonDialog = this.dialog;
        String message = null;
        if ((dirtyFlags & 7) != 0) {
            // Worked case: a text change alone leaves the flags at 1. Because 1 & 7 is nonzero,
            // the message is read again, but 1 & 6 is 0, so confirmCommand stays null and is never
            // applied to the button.
            if ((dirtyFlags & 6) != 0 && campaignOneButtonDialog != null) {
                confirmCommand = campaignOneButtonDialog.closeCommand;
            }
            ObservableField<String> observableField = null;
            if (campaignOneButtonDialog != null) {
                observableField = campaignOneButtonDialog.messageText;
            }
            // Passing a null field here unregisters any listener left on a previous dialog's
            // messageText.
            updateRegistration(0, observableField);
            if (observableField != null) {
                message = observableField.get();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.tvMessage, message);
        }
        if ((dirtyFlags & 6) != 0) {
            ViewBindingAdapters.clickCommand(this.btnConfirm, confirmCommand, false);
        }
    }

    public static CampaignOneButtonDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag must name this layout; a view from any other layout is rejected with
        // a RuntimeException rather than being cast into these slots.
        if ("layout/dialog_campaign_one_btn_0".equals(view.getTag())) {
            return new CampaignOneButtonDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Connects a CampaignTwoButtonDialog to its layout: the dialog's title observable fills tvContent,
 * cancelCommand drives btnLeft and confirmCommand drives btnRight. Dirty bits record a title
 * change (1), a new dialog (2) or a full refresh (4). executeBindings reads and clears them once
 * per pass, re-reads the title for any of them, but rebinds the two buttons only for bits 2 or 4.
 * Each pass that touches the title re-registers the listener on the current dialog's title field.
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
import com.lanlalin.blockymods.view.dialog.CampaignTwoButtonDialog;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class CampaignTwoButtonDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private CampaignTwoButtonDialog dialog;
    private long mDirtyFlags = -1L;
    public final LinearLayout rlDialog;
    public final RelativeLayout rlRoot;
    private final Button btnLeft;
    private final Button btnRight;
    private final TextView tvContent;

    static {
        // rl_dialog has no binding tag, so it is pinned to slot 4, after the root and the three
        // tagged views.
        sViewsWithIds.put(R.id.rl_dialog, 4);
    }

    public CampaignTwoButtonDialogBinding(DataBindingComponent bindingComponent, View view) {
        // One observed-field slot, index 0, which holds the dialog's title field.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.tvContent = (TextView) bindings[1];
        this.tvContent.setTag(null);
        this.btnLeft = (Button) bindings[2];
        this.btnLeft.setTag(null);
        this.btnRight = (Button) bindings[3];
        this.btnRight.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.rlDialog = (LinearLayout) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both masks 7 and 6, so a full refresh rewrites the text and both
            // button commands.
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
            // Only id 46 reaches setDialog; other ids return false, leaving the binding unchanged.
            case 46:
                setDialog((CampaignTwoButtonDialog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDialog(CampaignTwoButtonDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // Bit 2 means the dialog reference changed, so the title and both commands must be
            // fetched again.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(46);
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
            // A whole-field change on title sets only bit 1, which refreshes the text and leaves
            // the buttons untouched.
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
        ReplyCommand rightCommand = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the lock means bits set while this pass runs are kept for
            // the next one.
            this.mDirtyFlags = 0;
        }
        CampaignTwoButtonDialog campaignTwoButtonDialog = this.dialog;
        ReplyCommand leftCommand = null;
        String title = null;
        if ((dirtyFlags & 7) != 0) {
            // Example: setDialog followed by a title change before the pass gives flags 3. Since 3
            // & 6 is 2, both commands are read, and 3 & 7 re-reads the title. Flags of 1 alone
            // skip this block and the buttons.
            if ((dirtyFlags & 6) != 0 && campaignTwoButtonDialog != null) {
                leftCommand = campaignTwoButtonDialog.cancelCommand;
                rightCommand = campaignTwoButtonDialog.confirmCommand;
            }
            ObservableField<String> observableField = null;
            if (campaignTwoButtonDialog != null) {
                observableField = campaignTwoButtonDialog.title;
            }
            // A null field unregisters any listener still attached to a previous dialog's title.
            updateRegistration(0, observableField);
            if (observableField != null) {
                title = observableField.get();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, title);
        }
        if ((dirtyFlags & 6) != 0) {
            // Both buttons are always rebound together; a null dialog gives each of them a null
            // command.
            ViewBindingAdapters.clickCommand(this.btnLeft, leftCommand, false);
            ViewBindingAdapters.clickCommand(this.btnRight, rightCommand, false);
        }
    }

    public static CampaignTwoButtonDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must name this layout; a mismatched view causes a RuntimeException instead
        // of a wrong cast.
        if ("layout/dialog_campaign_two_btn_0".equals(view.getTag())) {
            return new CampaignTwoButtonDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

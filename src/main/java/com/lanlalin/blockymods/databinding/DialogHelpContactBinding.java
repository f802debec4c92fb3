/*
 * Binds the dialog_help_contact views to a HelpContactDialog whose values are read as plain
 * fields, so nothing is observed: zero listener slots are reserved and onFieldChange returns
 * false. The only dirty bits are 0x1 from setViewModel and 0x2 from invalidateAll. Either bit
 * makes executeBindings read the command fields and showDiscord again, then reset the title's
 * visibility and the three click handlers.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.HelpContactDialog;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class DialogHelpContactBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    private final ConstraintLayout rootLayout;
    private final TextView titleLayout;
    public final TextView emailText;
    private final TextView closeButton;
    public final TextView qqText;
    public final ConstraintLayout emailBox;
    public final ConstraintLayout qqBox;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    private HelpContactDialog viewModel;
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textView20, 5);
        sViewsWithIds.put(R.id.view20, 6);
        sViewsWithIds.put(R.id.textView22, 7);
        sViewsWithIds.put(R.id.view21, 8);
        sViewsWithIds.put(R.id.textView23, 9);
        sViewsWithIds.put(R.id.view19, 10);
    }

    /**
     * Indexes 0 to 4 carry binding tags, which are cleared after lookup. Indexes 5 to 10 come from
     * sViewsWithIds and only get typed fields.
     */
    public DialogHelpContactBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleLayout = (TextView) bindings[1];
        titleLayout.setTag(null);
        closeButton = (TextView) bindings[4];
        closeButton.setTag(null);
        contentLayout = (LinearLayout) bindings[5];
        emailText = (TextView) bindings[7];
        qqText = (TextView) bindings[9];
        emailBox = (ConstraintLayout) bindings[2];
        emailBox.setTag(null);
        qqBox = (ConstraintLayout) bindings[3];
        qqBox.setTag(null);
        divider1 = (View) bindings[10];
        divider2 = (View) bindings[6];
        divider3 = (View) bindings[8];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * 0x2 falls inside the 0x3 mask, which is the only mask executeBindings tests, so a full pass
     * follows.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 119:
                setViewModel((HelpContactDialog) variable);
                return true;
        }
        return false;
    }

    /**
     * Because the fields are read only during a rebind, changes made on the dialog after this call
     * appear only when setViewModel or invalidateAll runs again.
     */
    public void setViewModel(HelpContactDialog ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no model, every command stays null and showDiscord stays false, so titleLayout becomes
     * GONE and all three views receive null commands.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand emailCommand = null;
        ReplyCommand discordCommand = null;
        ReplyCommand closeCommand = null;
        HelpContactDialog viewModel = this.viewModel;
        boolean showDiscord = false;
        int viewModelShowDiscordTitleLayoutVISIBLEViewGONE = 0;
        if ((0x3L & dirtyFlags) != 0) {
            if ((0x3L & dirtyFlags) != 0) {
                    if (viewModel != null) {
                        // read HelpContactDialog.emailCommand
                        emailCommand = viewModel.emailCommand;
                        // read HelpContactDialog.discordCommand
                        discordCommand = viewModel.discordCommand;
                        // read HelpContactDialog.closeCommand
                        closeCommand = viewModel.closeCommand;
                        // read HelpContactDialog.showDiscord
                        showDiscord = viewModel.showDiscord;
                    }

                // read HelpContactDialog.showDiscord ? View.VISIBLE : View.GONE
                viewModelShowDiscordTitleLayoutVISIBLEViewGONE = showDiscord ? View.VISIBLE : View.GONE;
                if ((0x3L & dirtyFlags) != 0) {
                    if (showDiscord) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            }
        }
        if ((0x3L & dirtyFlags) != 0) {
            // The showDiscord value decides whether titleLayout is shown: VISIBLE when it is true,
            // GONE when it is false.
            this.titleLayout.setVisibility(viewModelShowDiscordTitleLayoutVISIBLEViewGONE);
            ViewBindingAdapters.clickCommand(this.closeButton, closeCommand, false);
            // emailBox is given discordCommand and qqBox is given emailCommand, while closeButton
            // runs closeCommand.
            ViewBindingAdapters.clickCommand(this.emailBox, discordCommand, false);
            ViewBindingAdapters.clickCommand(this.qqBox, emailCommand, false);
        }
    }
    /**
     * Rejects any view that is not tagged as the inflated dialog_help_contact root by throwing a
     * RuntimeException that names the tag found.
     */
    public static DialogHelpContactBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_help_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogHelpContactBinding(bindingComponent, view);
    }
}

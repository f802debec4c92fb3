/*
 * Binds the dialog_party_guide layout to a PartyGuideDialog variable, id 155, whose onClickClose
 * command handles clicks on the inner mboundView1 layout. Setting the variable marks dirty bit 0x1
 * and requests a rebind. invalidateAll marks bit 0x2. executeBindings reacts to either bit by
 * reading the command from the current dialog and passing it to ViewBindingAdapters.clickCommand.
 * Until a dialog is set, that call receives a null command. Instances come from inflate or from
 * bind on a view carrying the matching layout tag.
 */
package com.lanlalin.imchat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.imchat.ui.dialog.PartyGuideDialog;

import io.rong.imkit.R;

public class DialogPartyGuideBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots, with 0 the root and 1 the inner layout. ivLoading goes to 2 and view
     * to 3, hence the size of 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    public final ImageView ivLoading;
    private final LinearLayout mboundView0;
    /**
     * The tag of this inner layout is cleared because the binding owns its click handling.
     */
    private final LinearLayout mboundView1;
    public final View view;
    // variables
    private PartyGuideDialog mPartyGuideDialog;

    // runtime flag
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ivLoading, 2);
        sViewsWithIds.put(com.lanlalin.imchat.R.id.view, 3);
    }

    public DialogPartyGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivLoading = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.view = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and 0x1 a changed dialog variable. executeBindings tests 0x3
            // so that either one reapplies the click command.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Overwritten in both branches, so only id 155 returns true.
        boolean variableSet = true;
        switch (variableId) {
            // partyGuideDialog
            case 155 :
                setPartyGuideDialog((PartyGuideDialog) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Setting the dialog after construction gives flags 0x3 if the first binding is still pending,
     * or 0x1 afterwards. Either passes the 0x3 mask. Setting null later passes a null command on
     * the next rebind.
     */
    public void setPartyGuideDialog(PartyGuideDialog PartyGuideDialog) {
        this.mPartyGuideDialog = PartyGuideDialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property 155 before the rebind is requested.
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public PartyGuideDialog getPartyGuideDialog() {
        return mPartyGuideDialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock. Updates made after this point set new
            // bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand onClickCloseAndroidViewViewOnClickListener = null;
        // Reads the field once, so the whole pass uses the same dialog even if the variable is
        // replaced meanwhile.
        PartyGuideDialog partyGuideDialog = mPartyGuideDialog;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null dialog leaves the command null, and that null still reaches clickCommand
                // below.
                if (partyGuideDialog != null) {
                    // read partyGuideDialog.onClickClose
                    onClickCloseAndroidViewViewOnClickListener = partyGuideDialog.onClickClose;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the inner layout gets the click; ivLoading and view are not bound to the
            // dialog.
            ViewBindingAdapters.clickCommand(this.mboundView1, onClickCloseAndroidViewViewOnClickListener, false);
        }
    }

    public static DialogPartyGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPartyGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which may attach the root to the given parent.
        return (DialogPartyGuideBinding)DataBindingUtil.inflate(inflater, com.fkbl.sandbox.R.layout.dialog_party_guide, root, attachToRoot, bindingComponent);
    }
    public static DialogPartyGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPartyGuideBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then routes through bind for the tag check.
        return bind(inflater.inflate(com.fkbl.sandbox.R.layout.dialog_party_guide, null, false), bindingComponent);
    }
    public static DialogPartyGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPartyGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag, or a RuntimeException reports the tag it
        // found.
        if (!"layout/dialog_party_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPartyGuideBinding(bindingComponent, view);
    }
}

/*
 * Data binding class for the recharge tip dialog. It takes a RechargeTipDialog view model and, on
 * each rebind, sets the tip text and attaches the view model's commands to the close icon and the
 * two buttons. Setting the view model sets dirty bit 0x1 and invalidateAll sets 0x2. Both fall
 * under mask 0x3, so either one refreshes every bound view. No observable fields are watched, so
 * the text and commands are read only when setViewModel or invalidateAll triggers a rebind.
 */
package com.lanlalin.game.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.StrokeTextView;
import com.lanlalin.game.R;
import com.lanlalin.recharge.dialog.RechargeTipDialog;

public class DialogRechargeTipBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tvTitle and llBtn have no binding tags; they are found by id at slots 5 and 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.llBtn, 6);
    }
    // views
    public final LinearLayout llBtn;
    private final RelativeLayout rlRoot;
    private final ImageView ivClose;
    private final Button btnCancel;
    private final Button btnConfirm;
    private final TextView tvContent;
    public final StrokeTextView tvTitle;
    // variables
    private RechargeTipDialog viewModel;

    // Dirty Notifiers
    private long dirtyFlags = -1;

    public DialogRechargeTipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The seven slots hold the root at 0, the four tagged views at 1 to 4, and the two id-only
        // views at 5 and 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llBtn = (LinearLayout) bindings[6];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.ivClose = (ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.btnCancel = (Button) bindings[2];
        // Each tagged view has its binding tag cleared once it is captured; the id-only views keep
        // theirs.
        this.btnCancel.setTag(null);
        this.btnConfirm = (Button) bindings[3];
        this.btnConfirm.setTag(null);
        this.tvContent = (TextView) bindings[4];
        this.tvContent.setTag(null);
        this.tvTitle = (StrokeTextView) bindings[5];
        setRootTag(root);
        // Sets bit 0x2 over the initial -1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        switch (variableId) {
            // 176 is the variable id for viewModel, which setViewModel also sends to
            // notifyPropertyChanged.
            case 176 :
                setViewModel((RechargeTipDialog) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(RechargeTipDialog ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags together under the lock keeps a concurrent
            // setViewModel from being lost, because its bit survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReplyCommand viewModelConfirmCommand = null;
        java.lang.String viewModelTip = null;
        ReplyCommand viewModelCancelCommand = null;
        RechargeTipDialog viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model all three values stay null, and they are still handed to the
            // adapters below.
            if(viewModel != null) {
                viewModelConfirmCommand = viewModel.confirmCommand;
                viewModelTip = viewModel.tip;
                viewModelCancelCommand = viewModel.cancelCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.clickCommand(this.ivClose, viewModelConfirmCommand, false);
            ViewBindingAdapters.clickCommand(this.btnCancel, viewModelConfirmCommand, false);
            ViewBindingAdapters.clickCommand(this.btnConfirm, viewModelCancelCommand, false);
            TextViewBindingAdapter.setText(this.tvContent, viewModelTip);
        }
    }

    public static DialogRechargeTipBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout string is accepted; otherwise the exception reports
        // the actual tag.
        if (!"layout/dialog_recharge_tip_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DialogRechargeTipBinding(bindingComponent, root);
    }
}

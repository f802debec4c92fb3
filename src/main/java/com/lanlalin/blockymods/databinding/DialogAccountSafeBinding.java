/*
 * Binds the account-safety dialog layout to an AccountSafeDialog object, attaching its
 * closeCommand to an image and its openCommand to a text view. It registers no observable
 * listeners, so the views change only when setViewModel or invalidateAll sets a dirty bit and
 * executeBindings runs. Both bits lead to the same work, rereading the two commands and attaching
 * them.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.accountsafe.AccountSafeDialog;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

import android.databinding.DataBindingComponent;

public class DialogAccountSafeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout contentLayout;
    private final ConstraintLayout mboundView0;
    private final ImageView mboundView2;
    public final TextView mboundView42;
    public final TextView tvTitle;
    private AccountSafeDialog mViewModel;
    /**
     * Bit 1 means a new view model and bit 2 a full rebind; executeBindings tests both together as
     * mask 3.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.constraintLayout17, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
    }

    public DialogAccountSafeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero listener slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Five entries: 0 is the root, 1 and 2 are found by binding tag, 3 and 4 by the ids in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentLayout = (ConstraintLayout)bindings[3];
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView)bindings[2];
        this.mboundView2.setTag(null);
        // mboundView42 holds the text view at index 1, which fires openCommand.
        this.mboundView42 = (TextView)bindings[1];
        this.mboundView42.setTag(null);
        this.tvTitle = (TextView)bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this){
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean set = true;
        switch(variableId) {
            case 4:
                this.setViewModel((AccountSafeDialog)variable);
                break;
            default:
                set = false;
        }

        return set;
    }

    public void setViewModel(AccountSafeDialog viewModel) {
        // The object is not registered for changes, so a command replaced inside it reaches the
        // views only after setViewModel is called again or everything is invalidated.
        this.mViewModel = viewModel;
        synchronized(this){
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this){
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ReplyCommand viewModelImageClickCommand = null;
        ReplyCommand viewModelTextClickCommand = null;
        AccountSafeDialog viewModel = this.mViewModel;
        // With a null view model both commands stay null and are passed as null to the click
        // adapters.
        if((dirtyFlags & 3L) != 0L && viewModel != null) {
            viewModelImageClickCommand = viewModel.closeCommand;
            viewModelTextClickCommand = viewModel.openCommand;
        }

        if((dirtyFlags & 3L) != 0L) {
            ViewBindingAdapters.clickCommand(this.mboundView2, viewModelImageClickCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView42, viewModelTextClickCommand, false);
        }
    }

    public static DialogAccountSafeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; any other tag, null included, throws.
        if(!"layout/dialog_account_safe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new DialogAccountSafeBinding(bindingComponent, view);
        }
    }
}

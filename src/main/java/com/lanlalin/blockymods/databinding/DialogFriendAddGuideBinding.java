/*
 * Binds the friend-add guide dialog layout, a root RelativeLayout holding one ImageView, to a
 * FriendAddGuideDialog model. The only binding is a click handler: executeBindings hands the
 * model's confirmCommand to the image. Setting the model or invalidating marks a dirty bit and
 * requests a rebind that reapplies it.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanlalin.blockymods.view.dialog.FriendAddGuideDialog;

public class DialogFriendAddGuideBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView imageView;
    private final RelativeLayout mRootView;
    private FriendAddGuideDialog mViewModel;
    /**
     * Bit 0x1 means the model was replaced and 0x2 means a full rebind; the initial -1 is replaced
     * by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1;

    public DialogFriendAddGuideBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static DialogFriendAddGuideBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/dialog_friend_add_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFriendAddGuideBinding(bindingComponent, view);
    }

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
        boolean variableSet = true;
        switch (variableId) {
            // 90 is the only accepted variable id; others return false.
            case 90:
                setViewModel((FriendAddGuideDialog) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(FriendAddGuideDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlalin.common.command.ReplyCommand viewModelConfirmCommand = null;
        com.lanlalin.blockymods.view.dialog.FriendAddGuideDialog viewModel = this.mViewModel;

        // The 0x3 mask covers both bits, so either a new model or invalidateAll rebinds the click;
        // a null model passes a null command.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                viewModelConfirmCommand = viewModel.confirmCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.imageView, viewModelConfirmCommand, false);
        }
    }
}

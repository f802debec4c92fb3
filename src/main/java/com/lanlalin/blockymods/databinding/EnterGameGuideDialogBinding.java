/*
 * Binds the enter-game guide dialog to an EnterGameGuideDialog view model. A click area runs the
 * model's closeCommand, and a hint view is shown or hidden by the observable showTip. Bit 0x1
 * marks a showTip change, 0x2 a new model and 0x4 invalidateAll. A change to showTip therefore
 * updates only the hint visibility, while the click command is rebound only for a new model or a
 * full refresh.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.EnterGameGuideDialog;

public class EnterGameGuideDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final LinearLayout layoutEnterGame;
    // variables
    private EnterGameGuideDialog mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final View viewClickArea;
    @NonNull
    private final View viewGuideHint;

    public EnterGameGuideDialogBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Local field count 1 gives slot 0, which executeBindings attaches to showTip.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // layoutEnterGame is found by the enterGame id in slot 3 and is not bound to anything.
        this.layoutEnterGame = (LinearLayout) bindings[3];
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.viewClickArea = (View) bindings[1];
        this.viewClickArea.setTag(null);
        this.viewGuideHint = (View) bindings[2];
        this.viewGuideHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both the 0x6 and 0x7 masks, so a full refresh rebinds the click command
            // and the hint.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only this id is accepted; other ids return false.
            case 83:
                setViewModel((EnterGameGuideDialog) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EnterGameGuideDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 is also in both masks, because a new model can carry a different closeCommand
            // and a different showTip object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowTip((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShowTip(ObservableField<Boolean> ViewModelShowTip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only fieldId 0, which ObservableField reports from set, marks showTip dirty;
                    // other ids are ignored.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelShowTipViewVISIBLEViewGONE = 0;
        com.lanlalin.common.command.ReplyCommand viewModelClickTipCommand = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowTip = null;
        java.lang.Boolean viewModelShowTipGet = null;
        // The model reference is read before the flags are taken, so a setViewModel landing in
        // between is shown on the next pass through its own bit.
        com.lanlalin.blockymods.view.dialog.EnterGameGuideDialog viewModel = mViewModel;
        boolean viewModelShowTipJavaLangBooleanFalseJavaLangBooleanFalse = false;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        if ((dirtyFlags & 0x7L) != 0) {


            // Example: showTip.set(false) gives bit 0x1; 0x1 & 0x6 is 0, so closeCommand is not
            // re-read and the click area keeps its handler.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read EnterGameGuideDialog.clickTipCommand
                    viewModelClickTipCommand = viewModel.closeCommand;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read EnterGameGuideDialog.showTip
                    viewModelShowTip = viewModel.showTip;
                }
                // Re-points slot 0 at the current showTip; a null model unregisters it and leaves
                // the value null.
                updateRegistration(0, viewModelShowTip);


                // read EnterGameGuideDialog.showTip.get()
                viewModelShowTipGet = viewModelShowTip != null ? viewModelShowTip.get() : null;


                // Null unboxes to false, so a missing model or an unset showTip gives View.GONE
                // for the hint.
                viewModelShowTipJavaLangBooleanFalseJavaLangBooleanFalse = android.databinding.DynamicUtil.safeUnbox(viewModelShowTipGet);
                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelShowTipJavaLangBooleanFalseJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }


                // read EnterGameGuideDialog.showTip.get() ? View.VISIBLE : View.GONE
                viewModelShowTipViewVISIBLEViewGONE = viewModelShowTipJavaLangBooleanFalseJavaLangBooleanFalse ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // The click command is applied only when it was re-read above; otherwise the handler stays
        // as it was.
        if ((dirtyFlags & 0x6L) != 0) {

            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.viewClickArea, viewModelClickTipCommand, false);
        }
        // Every pending bit reaches this block, so the hint visibility always follows the latest
        // showTip.
        if ((dirtyFlags & 0x7L) != 0) {

            this.viewGuideHint.setVisibility(viewModelShowTipViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static EnterGameGuideDialogBinding bind(@NonNull View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag on the root, including none, throws RuntimeException.
        if (!"layout/dialog_enter_game_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnterGameGuideDialogBinding(bindingComponent, view);
    }
    static {
        // Filled during class initialization, before any constructor reads it through mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enterGame, 3);
    }
}

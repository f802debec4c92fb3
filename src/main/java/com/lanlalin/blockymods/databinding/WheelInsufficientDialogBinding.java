/*
 * Binds a WheelInsufficientDialog to a two-button alert layout: title and content fill tvTitle and
 * tvContent, buttonText becomes the label of ivRight, and cancelCommand and confirmCommand handle
 * clicks on ivLeft and ivRight. It extends ViewDataBinding directly and looks up its own views in
 * the constructor. Each observable field change, a new dialog or invalidateAll sets a bit in
 * mDirtyFlags. executeBindings takes and clears the bits and refreshes only the views whose masks
 * they hit. bind() is the entry point for an already inflated view and checks the root tag before
 * building the binding.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.WheelInsufficientDialog;
import com.lanlalin.common.command.ReplyCommand;

public class WheelInsufficientDialogBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view_background and view_back have ids but no binding expressions, so they take slots 5
        // and 6 after the root (0) and the bound views (1 to 4); the constructor reads view1 from
        // slot 6 and view2 from slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 5);
        sViewsWithIds.put(R.id.view_back, 6);
    }
    // views
    @NonNull
    public final android.widget.Button ivLeft;
    @NonNull
    public final android.widget.Button ivRight;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View view1;
    @NonNull
    public final android.view.View view2;
    // variables
    @Nullable
    private WheelInsufficientDialog dialog;

    public WheelInsufficientDialogBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots hold title, content and buttonText, registered as 0, 1 and 2 in
        // executeBindings; mapBindings runs after the super call and fills a 7-slot array.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivLeft = (android.widget.Button) bindings[3];
        this.ivLeft.setTag(null);
        this.ivRight = (android.widget.Button) bindings[4];
        this.ivRight.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        // view1 and view2 were found by id, not by a binding tag, so their tags are not cleared.
        this.view1 = (android.view.View) bindings[6];
        this.view2 = (android.view.View) bindings[5];
        setRootTag(root);
        // Starts with a full pass, so the texts and click handlers are set even while dialog is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask used by executeBindings (0x19, 0x1a, 0x1c, 0x18), so it
                // alone refreshes all views; it also overwrites the all-ones start value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 263 sets the dialog; any other id returns false.
            case 263 :
                setDialog((WheelInsufficientDialog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDialog(@Nullable WheelInsufficientDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            // 0x8 is in every mask too, so a new dialog, or null, re-reads all three fields and
            // both commands.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onContentChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onButtonTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> alertData, int fieldId) {
        // An ObservableField reports set() with field id 0; returning true makes the base class
        // schedule the rebind, and the two handlers below do the same with bits 0x2 and 0x4.
        if (fieldId == 0) {

            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    private boolean onContentChanged(ObservableField<String> alertData, int fieldId) {
        if (fieldId == 0) {

            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }
    private boolean onButtonTextChanged(ObservableField<String> alertData, int fieldId) {
        if (fieldId == 0) {

            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the setters' lock, so a field changed during this pass sets a
            // new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> dialogButtonText = null;
        ObservableField<String> dialogTitle = null;
        WheelInsufficientDialog dialog = this.dialog;
        String dialogButtonTextGet = null;
        ObservableField<String> dialogContent = null;
        String dialogContentGet = null;
        ReplyCommand dialogCancelCommand = null;
        String dialogTitleGet = null;
        ReplyCommand dialogSuccessCommand = null;

        // 0x19 means a title change (0x1), a new dialog (0x8) or invalidateAll (0x10); for
        // example, a set() on dialog.title yields 0x1 and refreshes only tvTitle.
        if ((dirtyFlags & 0x19L) != 0) {


                if (dialog != null) {
                    // read dialog.title
                    dialogTitle = dialog.title;
                }
                // A null dialog registers null here, which removes the listener from the previous
                // dialog's title; the content and buttonText registrations below work the same
                // way.
                updateRegistration(0, dialogTitle);


                if (dialogTitle != null) {
                    // read dialog.title.get()
                    dialogTitleGet = dialogTitle.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {


                if (dialog != null) {
                    // read dialog.content
                    dialogContent = dialog.content;
                }
                updateRegistration(1, dialogContent);


                if (dialogContent != null) {
                    // read dialog.content.get()
                    dialogContentGet = dialogContent.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {


                if (dialog != null) {
                    // read dialog.buttonText
                    dialogButtonText = dialog.buttonText;
                }
                updateRegistration(2, dialogButtonText);


                if (dialogButtonText != null) {
                    // read dialog.buttonText.get()
                    dialogButtonTextGet = dialogButtonText.get();
                }
        }
        // The commands are plain fields, so they are only re-read under 0x18, that is on a new
        // dialog or invalidateAll.
        if ((dirtyFlags & 0x18L) != 0) {



                if (dialog != null) {
                    // read dialog.successCommand
                    dialogSuccessCommand = dialog.confirmCommand;
                    // read dialog.cancelCommand
                    dialogCancelCommand = dialog.cancelCommand;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.ivLeft, dialogCancelCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.ivRight, dialogSuccessCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // ivRight is a Button, so the TextView adapter sets its label; ivLeft's label is not
            // bound here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ivRight, dialogButtonTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dialogContentGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dialogTitleGet);
        }
    }

    public static WheelInsufficientDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's root tag is accepted; any other view, or one with
        // no tag, throws a RuntimeException naming the tag it found.
        if (!"layout/dialog_wheel_insufficient_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WheelInsufficientDialogBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.title
        flag 1 (0x2L): dialog.content
        flag 2 (0x4L): dialog.buttonText
        flag 3 (0x8L): dialog
        flag 4 (0x10L): null
    flag mapping end*/
}

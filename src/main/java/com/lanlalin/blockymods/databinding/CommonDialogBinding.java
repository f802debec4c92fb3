/*
 * Concrete binding for the common dialog. It drives the inherited views from an
 * ExchangeConfirmDialog through three observable fields and two commands. Five dirty bits track
 * the work: 0x1 for limitText (slot 0), 0x2 for limitShown (slot 1), 0x4 for title (slot 2), 0x8
 * for a new model and 0x10 for invalidateAll. executeBindings uses per-view masks, so each change
 * touches only the views that depend on it. tvMessage takes both its text from limitText and its
 * visibility from limitShown, while tvTitle takes title.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.ExchangeConfirmDialog;

public class CommonDialogBinding extends BaseCommonDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both background views are found by id; slots 5 and 6 are passed to the base as
        // viewBottom and viewTop respectively.
        sViewsWithIds.put(R.id.view_background, 5);
        sViewsWithIds.put(R.id.view_back, 6);
    }

    // dirty flag
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout layoutRoot;

    public CommonDialogBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views must be resolved before the superclass constructor runs, so the static
        // mapBindings is called inside the this(...) argument list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CommonDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves slots 0 to 2 for the three observables. Note the slot
        // order: the left button comes from slot 4 and the right button from slot 3.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[5]
        );
        // The base constructor has already assigned these fields, so the tags can only be cleared
        // after super returns.
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.layoutRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTitle.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is inside every mask used in executeBindings (0x18, 0x19, 0x1a, 0x1c), so a
            // full refresh updates every view.
            mDirtyFlags = 0x10L;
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
            // Only this id is accepted; any other id returns false without changing anything.
            case 266:
                setViewModel((ExchangeConfirmDialog) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExchangeConfirmDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 also falls in every mask, because a new model can supply different command and
            // observable objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Dispatch follows the registration slot. Slot 0 holds limitText, so its handler
                // sets bit 0x1, which the 0x19 mask turns into a tvMessage text refresh.
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelTitleVisible((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitleVisible(android.databinding.ObservableField<java.lang.Boolean> ViewModelTitleVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Slot 1 holds limitShown; bit 0x2 is picked up only by the 0x1a mask, which
                    // controls tvMessage visibility.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMessage(android.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Slot 2 holds title; bit 0x4 is picked up only by the 0x1c mask, which
                    // refreshes tvTitle.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared in one lock, so a change that arrives during this
        // pass sets its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.lanlalin.common.command.ReplyCommand viewModelCloseCommand = null;
        int viewModelTitleVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelMessageGet = null;
        com.lanlalin.common.command.ReplyCommand viewModelConfirmCommand = null;
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelTitleVisible = null;
        android.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        java.lang.Boolean viewModelTitleVisibleGet = null;
        boolean viewModelTitleVisibleJavaLangBooleanFalseJavaLangBooleanFalse = false;

        com.lanlalin.blockymods.view.dialog.ExchangeConfirmDialog viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Commands are re-read only for a new model (0x8) or a full refresh (0x10), never for
            // an observable change alone.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read ExchangeConfirmDialog.closeCommand
                    viewModelCloseCommand = viewModel.dismissCommand;
                    // read ExchangeConfirmDialog.confirmCommand
                    viewModelConfirmCommand = viewModel.confirmCommand;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read ExchangeConfirmDialog.message
                    viewModelMessage = viewModel.limitText;
                }
                // Moves slot 0 to the current limitText; a null model unregisters the slot and
                // clears the message text.
                updateRegistration(0, viewModelMessage);


                // read ExchangeConfirmDialog.message.get()
                viewModelMessageGet = viewModelMessage != null ? viewModelMessage.get() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read ExchangeConfirmDialog.titleVisible
                    viewModelTitleVisible = viewModel.limitShown;
                }
                // Moves slot 1 to the current limitShown, so its later changes report through
                // onChangeViewModelTitleVisible.
                updateRegistration(1, viewModelTitleVisible);


                // read ExchangeConfirmDialog.titleVisible.get()
                viewModelTitleVisibleGet = viewModelTitleVisible != null ? viewModelTitleVisible.get() : null;


                // safeUnbox turns a null field or a null value into false. Example: limitShown
                // holding null yields false, then View.GONE, so tvMessage is hidden.
                viewModelTitleVisibleJavaLangBooleanFalseJavaLangBooleanFalse = android.databinding.DynamicUtil.safeUnbox(viewModelTitleVisibleGet);

                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelTitleVisibleJavaLangBooleanFalseJavaLangBooleanFalse) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // read ExchangeConfirmDialog.titleVisible.get() ? View.VISIBLE : View.GONE
                viewModelTitleVisibleViewVISIBLEViewGONE = viewModelTitleVisibleJavaLangBooleanFalseJavaLangBooleanFalse ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read ExchangeConfirmDialog.title
                    viewModelTitle = viewModel.title;
                }

                // Moves slot 2 to the current title; with a null model tvTitle is set to null.
                updateRegistration(2, viewModelTitle);


                // read ExchangeConfirmDialog.title.get()
                viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Confirm runs from the left button and dismissCommand from the right.
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnLeft, viewModelConfirmCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnRight, viewModelCloseCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Visibility is applied to tvMessage, the same view whose text the 0x19 block sets.
            this.tvMessage.setVisibility(viewModelTitleVisibleViewVISIBLEViewGONE);
        }
    }
}

/*
 * Binds a confirm-style dialog layout to an ExchangeConfirmDialog model through the shared
 * BaseCommonDialogBinding base. The base receives two buttons, two text views and two plain views
 * from the mapped array. Three observable fields on the model are watched: limitText and
 * limitShown set the message's text and visibility, and title sets the title. Each observed field,
 * plus model replacement and full invalidation, has its own dirty bit, so executeBindings
 * refreshes only the affected views.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.common.BR;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.ExchangeConfirmDialog;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;

public class DialogFriendRemarkBinding extends BaseCommonDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two background views are found by id and put into slots 5 and 6; all other views are
     * found by tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 5);
        sViewsWithIds.put(R.id.view_back, 6);
    }

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1;

    public DialogFriendRemarkBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The views must be mapped before the superclass constructor runs, so mapping happens in
        // the this() argument and the array is passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogFriendRemarkBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots. The mapped array supplies the base's views in this
        // order: slots 4 and 3 as buttons, 1 and 2 as text views, then 6 and 5.
        super(bindingComponent, root, 3, (Button) bindings[4], (Button) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (View) bindings[6], (View) bindings[5]);
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Clears the binding tags on the tag-located views; the id-located background views keep
        // theirs.
        this.tvTitle.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 means limitText changed, 0x2 means limitShown changed, 0x4 means title
            // changed, 0x8 means the model was replaced, and 0x10 means a full rebind.
            mDirtyFlags = 0x10L;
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
            // 266 is the only accepted variable id; others return false.
            case 266:
                setViewModel((ExchangeConfirmDialog) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ExchangeConfirmDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: slot 0 holds limitText, slot 1 holds
        // limitShown and slot 2 holds title, whatever the handler names say.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onContentChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onVisibleChanged(ObservableField<Boolean> ObservableField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onContentChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock so a change that arrives mid-bind
            // triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String tvMessageContent = null;
        java.lang.String tvTitleTitle = null;
        android.databinding.ObservableField<java.lang.String> titleViewModelTitle = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelBoolean = null;
        boolean viewModelBooleanGet = false;
        int viewModelBooleanViewGoneViewVisible = 0;
        android.databinding.ObservableField<java.lang.String> viewModelContent = null;
        com.lanlalin.common.command.ReplyCommand viewModelDismissCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelConfirmCommand = null;
        com.lanlalin.blockymods.view.dialog.ExchangeConfirmDialog viewModel = this.mViewModel;

        // Each observed field pairs its own bit with 0x8 and 0x10. 0x19 covers limitText, 0x1a
        // limitShown and 0x1c title, while 0x18 covers only the commands.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelDismissCommand = viewModel.dismissCommand;
                    viewModelConfirmCommand = viewModel.confirmCommand;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelContent = viewModel.limitText;
                }
                updateRegistration(0, viewModelContent);
                if (viewModelContent != null) {
                    tvMessageContent = viewModelContent.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelBoolean = viewModel.limitShown;
                }
                updateRegistration(1, viewModelBoolean);
                // A null model or null value unboxes to false, giving GONE; true gives VISIBLE.
                viewModelBooleanGet = android.databinding.DynamicUtil.safeUnbox(viewModelBoolean != null ? viewModelBoolean.get() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelBooleanGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                viewModelBooleanViewGoneViewVisible = viewModelBooleanGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    titleViewModelTitle = viewModel.title;
                }
                updateRegistration(2, titleViewModelTitle);

                if (titleViewModelTitle != null) {
                    tvTitleTitle = titleViewModelTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The left button runs dismissCommand and the right button runs confirmCommand.
            ViewBindingAdapters.clickCommand(this.btnLeft, viewModelDismissCommand, false);
            ViewBindingAdapters.clickCommand(this.btnRight, viewModelConfirmCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Example: if only limitShown changes (0x2), only the 0x1a block runs, so the
            // message's visibility changes but its text is not rewritten.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, tvMessageContent);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.tvMessage.setVisibility(viewModelBooleanViewGoneViewVisible);
        }
    }
}

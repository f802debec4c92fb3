/*
 * Connects the one-button chest dialog layout to a ChestOneButtonDialog. The constructor picks the
 * title text and confirm button out of the inflated view. executeBindings then gives the button
 * the model's close command and puts the model's observable text on the title. Pending work is
 * kept as bits in mDirtyFlags: 0x1 means the observed text changed, 0x2 means the view model was
 * replaced, and 0x4 means a full refresh. Setters and the field listener set bits and request a
 * rebind; executeBindings takes and clears them, then touches only the views those bits cover.
 * bind wraps an existing view and refuses a root not tagged for this layout.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.campaign.chest.dialog.ChestOneButtonDialog;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;

public class ChestOneButtonBinding extends ViewDataBinding{

private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds = null;
// views
public final AppCompatButton confirmButton;
public final AppCompatTextView titleText;
private final ConstraintLayout rootLayout;
// variables
private ChestOneButtonDialog viewModel;

    /**
     * The third super argument reserves one observable slot, local id 0, which holds the model's
     * text field. mapBindings returns three views by index: 0 root, 1 title, 2 button. With no id
     * map, all three are found by tag, and each tag is cleared once the view is captured.
     * invalidateAll runs after the field initializer, so the all-ones start value is replaced by
     * 0x4 before the first pass.
     */
    public ChestOneButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.confirmButton = (AppCompatButton) bindings[2];
        this.confirmButton.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the bits with 0x4 rather than adding to them. 0x4 falls inside both the 0x6 and
     * 0x7 masks in executeBindings, so the next pass rewrites every bound view.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including one set only by the text field's listener.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 56 is accepted, and it is cast to ChestOneButtonDialog, so another type
     * under that id throws ClassCastException. Any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (56 == variableId) {
                setViewModel((ChestOneButtonDialog) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Sets 0x2, so the next pass rereads the close command and the text field and moves the slot 0
     * listener to the new model's field. A null model leaves the button with a null command and
     * the title with null text.
     */
    public void setViewModel(ChestOneButtonDialog viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    /**
     * Local id 0 is the only slot, the one registered for the text field; returning true tells the
     * base class a rebind is due.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 is the whole-object change an ObservableField reports when set. It adds 0x1,
     * which the 0x7 mask sees and the 0x6 mask does not, so a text change updates the title and
     * leaves the button's command alone.
     */
    private boolean onChangeTitle(ObservableField<String> TitleObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are copied and zeroed inside one lock, so a change that lands while views are being
     * updated sets fresh bits for another pass instead of being erased.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String framentChestOneButtontitle = null;
        com.lanlalin.common.command.ReplyCommand framentChestOneButtoncloseCommand = null;
        com.lanlalin.blockymods.campaign.chest.dialog.ChestOneButtonDialog viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            // The command is reread only for a new model (0x2) or a full refresh (0x4), matching
            // the guard that applies it further down.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.closeCommand
                    framentChestOneButtoncloseCommand = viewModel.closeCommand;
                }
            }
                        // read viewModel.title
                        ObservableField<java.lang.String> framentChestOneButtonviewModelGetTitle = null;
                        if (viewModel != null) {
                            framentChestOneButtonviewModelGetTitle = viewModel.message;
                        }
                        // Ties slot 0 to the current text field so its later changes reach
                        // onFieldChange; with no model it is given null and there is no field to
                        // listen to.
                        updateRegistration(0, framentChestOneButtonviewModelGetTitle);

                        // read viewModel.title.get()
                        if (framentChestOneButtonviewModelGetTitle == null) {
                            framentChestOneButtontitle = null;
                        }
                        else {
                            framentChestOneButtontitle = framentChestOneButtonviewModelGetTitle.get();

                        }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapters.clickCommand(this.confirmButton, framentChestOneButtoncloseCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, framentChestOneButtontitle);
        }
    }

    public static ChestOneButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag string. A different tag, or none at all,
        // fails with the actual tag in the message.
        if (!"layout/dialog_chest_one_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChestOneButtonBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

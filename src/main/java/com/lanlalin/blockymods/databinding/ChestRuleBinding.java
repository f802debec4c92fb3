/*
 * Binds the chest rule dialog layout to a ChestRuleDialog. The only thing it drives is the confirm
 * button, which receives the model's close command. The title text and the two inner layouts are
 * located by resource id and exposed as references without being bound. Bit 0x1 marks a replaced
 * model and 0x2 a full refresh; either one rebinds the button. onFieldChange never adds bits,
 * because there are no observable fields.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.chest.dialog.ChestRuleDialog;

public class ChestRuleBinding extends ViewDataBinding{

private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds;
static
{
    // Ids map to slots 2 to 4 of the mapBindings array; slots 0 and 1 are the tagged root and
    // button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout2, 2);
    sViewsWithIds.put(R.id.appCompatImageView2, 3);
    sViewsWithIds.put(R.id.constraintLayout3, 4);
}
    // views
    public final AppCompatTextView titleText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    private final ConstraintLayout rootLayout;
    private final AppCompatButton confirmButton;
    // variables
    private ChestRuleDialog viewModel;

    /**
     * mapBindings fills five slots, and only the two tagged views, root and button, have their
     * tags cleared.
     */
    public ChestRuleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleText = (AppCompatTextView) bindings[3];
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.footerLayout = (ConstraintLayout) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (AppCompatButton) bindings[1];
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x2, which the 0x3 mask in executeBindings catches.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 59, cast to ChestRuleDialog; every other id returns false and leaves the
     * model unchanged.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (59 == variableId) {
            setViewModel((ChestRuleDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null model leaves the button bound to a null command on the next pass.
     */
    public void setViewModel(ChestRuleDialog viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bits are taken and cleared under the lock, so a model set during the pass leaves 0x1 behind
     * for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlalin.common.command.ReplyCommand viewModelCloseCommandFrentChestRuleconfirmButton = null;
        com.lanlalin.blockymods.campaign.chest.dialog.ChestRuleDialog viewModel =
                this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.closeCommand
                viewModelCloseCommandFrentChestRuleconfirmButton = viewModel.closeCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.confirmButton, viewModelCloseCommandFrentChestRuleconfirmButton, false);
        }
    }

    /**
     * A root tagged for any other layout, or not tagged, is rejected with a RuntimeException
     * naming the tag.
     */
    public static ChestRuleBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_chest_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChestRuleBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a ChristmasRuleDialog view model to the rule dialog, setting the two text views and wiring
 * the confirm button to the model's close command. The title and content are plain strings rather
 * than observable fields, so nothing registers listeners; text changed on the model later appears
 * only after setViewModel or invalidateAll requests another pass of executeBindings.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.christmas.dialog.ChristmasRuleDialog;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ChristmasRuleDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Gives binding indexes 4 to 6 to three views found by id; these are only stored, and
        // their tags are not cleared.
        sViewsWithIds.put(R.id.constraintLayout2, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.scrollView2, 6);
    }

    /**
     * May be null; the text views then get null text and the button gets a null command.
     */
    private ChristmasRuleDialog viewModel;
    // 0x1: view model, 0x2: full rebind
    private long dirtyFlags = -1L;

    public final AppCompatTextView contentText;
    public final ConstraintLayout buttonLayout;
    private final ConstraintLayout rootLayout;
    private final Button confirmButton;
    private final AppCompatTextView titleText;
    public final ScrollView scrollView;
    public final View divider;

    public ChristmasRuleDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, matching the onFieldChange below, which always returns false.
        super(bindingComponent, root, 0);

        // Returns 7 views by binding index; indexes 1 to 3 are the bound views and index 0 is the
        // root.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.contentText = (AppCompatTextView) bindings[1];
        this.contentText.setTag(null);
        this.buttonLayout = (ConstraintLayout) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (Button) bindings[2];
        this.confirmButton.setTag(null);
        this.titleText = (AppCompatTextView) bindings[3];
        this.titleText.setTag(null);
        this.scrollView = (ScrollView) bindings[6];
        this.divider = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 is the full-rebind bit; with 0x1 from setViewModel, either one passes the 0x3 test
        // in executeBindings.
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
        boolean variableSet = true;
        switch (variableId) {
            // 73 is the only variable id accepted here; setViewModel notifies with the same id.
            case 73:
                setViewModel((ChristmasRuleDialog) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks the model bit and requests a rebind; the strings and command are read from the model
     * only during executeBindings.
     */
    public void setViewModel(ChristmasRuleDialog viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setViewModel made during this pass set the
        // bit again and schedule another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTitle = null;
        ReplyCommand viewModelCloseCommand = null;
        ChristmasRuleDialog viewModel = this.viewModel;
        String viewModelContent = null;

        // One model snapshot feeds all three reads; with no model, all stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.closeCommand
                viewModelCloseCommand = viewModel.closeCommand;
                // read viewModel.content
                viewModelContent = viewModel.content;
                // read viewModel.title
                viewModelTitle = viewModel.title;
            }
        }
        // The texts and the click command are applied together whenever either bit is set.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelTitle);
            ViewBindingAdapters.clickCommand(this.confirmButton, viewModelCloseCommand, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelContent);
        }
    }

    /**
     * Throws unless the root's tag is this layout's expected tag, so only a view of the rule
     * dialog layout is bound.
     */
    public static ChristmasRuleDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_christmas_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChristmasRuleDialogBinding(bindingComponent, view);
    }
}

/*
 * Wraps an inflated sign-in cell: the constructor maps its two tagged views, and each rebind reads
 * the view model to fill the reward text and attach the sign-in command to the whole cell. Until
 * setViewModel runs, a rebind gives the text and the click command null.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the day-7 cell of the week sign dialog: its reward and the sign-in tap.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class ContentWeekSignBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView rewardText;
    private com.lanlalin.blockymods.view.dialog.weeksign.WeekSignViewModel viewModel;
    /**
     * Starts at -1, every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public ContentWeekSignBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observation slot, which setViewModel uses to watch the view model
        // itself.
        super(bindingComponent, root, 1);
        // Two views come from binding tags: index 0 is the root cell and index 1 is the reward
        // text. No ids are listed, so nothing else is mapped, and each tag is cleared once its
        // view is taken.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rewardText = (android.widget.TextView) bindings[1];
        this.rewardText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model id is accepted. Any other id returns false, which tells the caller
        // this layout has no such variable.
        if (variableId == 261) {
            setViewModel((com.lanlalin.blockymods.view.dialog.weeksign.WeekSignViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.lanlalin.blockymods.view.dialog.weeksign.WeekSignViewModel viewModel) {
        // Slot 0 is registered on the new model before it is stored, so a change the model reports
        // reaches onFieldChange; passing null drops the old listener.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Returns true for every field id, so any change the model reports leads to a full rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the model is read, so a change arriving mid-bind sets 0x1
            // again and schedules another pass instead of being lost.
            dirtyFlags = 0;
        }
        com.lanlalin.blockymods.view.dialog.weeksign.WeekSignViewModel viewModel = this.viewModel;
        // The text is null when the model or its lastSignInInfo is null. A decoration reward shows
        // its name and any other shows its quantity, so a quantity of 5 shows "5".
        android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, viewModel == null || viewModel.lastSignInInfo == null ? null : viewModel.isDecorationType() ? viewModel.lastSignInInfo.getName() : String.valueOf(viewModel.lastSignInInfo.getQuantity()));
        com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.rootLayout, viewModel != null ? viewModel.signInCommand : null, false);
    }

    public static ContentWeekSignBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, null included, throws before a
        // binding is built.
        if (!"layout/content_week_sign_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentWeekSignBinding(bindingComponent, view);
    }
}

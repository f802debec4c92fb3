/*
 * Binds one day cell to a DailySignItemViewModel and keeps its day text in step with the model's
 * dayText field. Slot 0 watches the model and slot 1 watches the ObservableField the model holds
 * at that moment. An event from either slot sets the one dirty bit and asks for a rebind. Each
 * executeBindings pass rewrites the day text, reward text and click command without testing the
 * bits.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds one day of the week sign grid: its day text and the tap on it.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class ItemWeekSignBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView dayText;
    private final android.widget.TextView rewardText;
    private com.lanlalin.blockymods.view.dialog.weeksign.DailySignItemViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1;

    public ItemWeekSignBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the view model, filled by setViewModel, and 1 for its
        // dayText field, filled in executeBindings.
        super(bindingComponent, root, 2);
        // Views come back in mapping order: root layout, day text, then reward text; the casts
        // rely on it.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dayText = (android.widget.TextView) bindings[1];
        this.dayText.setTag(null);
        this.rewardText = (android.widget.TextView) bindings[2];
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
        // Other ids set nothing and return false.
        if (variableId == 260) {
            setViewModel((com.lanlalin.blockymods.view.dialog.weeksign.DailySignItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.lanlalin.blockymods.view.dialog.weeksign.DailySignItemViewModel viewModel) {
        // Registering before storing moves the listener to the new model; null unregisters slot 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both slots land here and set the same bit, so a day text change rebinds the whole cell.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared without being read, so every view is rewritten on each pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
        com.lanlalin.blockymods.view.dialog.weeksign.DailySignItemViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<String> dayText = viewModel != null ? viewModel.dayText : null;
        // Re-registering on each pass moves the listener when the model swaps its dayText field; a
        // null field unregisters slot 1.
        updateRegistration(1, dayText);
        String dayTextValue = dayText != null ? dayText.get() : null;
        android.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, dayTextValue);
        // The day's reward, as the seventh day's shows it: a decoration's name, else the amount.
        com.lanlalin.blockymods.entity.DailySignInfo info = viewModel != null ? viewModel.getSignInInfo() : null;
        // A null info gives null text; otherwise a decoration shows its name, and any other type
        // shows the quantity, so 20 becomes "20".
        android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, info == null ? null
                : viewModel.isDecorationType() ? info.getName() : String.valueOf(info.getQuantity()));
        // A null model passes a null click command.
        com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.rootLayout, viewModel != null ? viewModel.clickCommand : null, false);
    }

    public static ItemWeekSignBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException.
        if (!"layout/item_week_sign_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWeekSignBinding(bindingComponent, view);
    }
}

/*
 * Binds one wheel shop cell to a WheelShopItemViewModel. Slot 0 watches the model, and slots 1 to
 * 3 watch its pic, rewardName and needBlock fields. An event from any slot sets the single dirty
 * bit and asks for a rebind. Each executeBindings pass reads the three fields again, re-registers
 * them, and rewrites the picture, name, price and click command together.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds one wheel shop reward: picture, name, block price and the tap on it.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class ItemWheelShopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView picImage;
    private final android.widget.TextView rewardNameText;
    private final android.widget.TextView needBlockText;
    private com.lanlalin.blockymods.view.dialog.wheelshop.WheelShopItemViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1;

    public ItemWheelShopBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots, 0 to 3, matching the updateRegistration calls in setViewModel and
        // executeBindings.
        super(bindingComponent, root, 4);
        // Four views come back in mapping order: root layout, picture, reward name, then block
        // price; the casts rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.picImage = (android.widget.ImageView) bindings[1];
        this.picImage.setTag(null);
        this.rewardNameText = (android.widget.TextView) bindings[2];
        this.rewardNameText.setTag(null);
        this.needBlockText = (android.widget.TextView) bindings[3];
        this.needBlockText.setTag(null);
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
        if (variableId == 267) {
            setViewModel((com.lanlalin.blockymods.view.dialog.wheelshop.WheelShopItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.lanlalin.blockymods.view.dialog.wheelshop.WheelShopItemViewModel viewModel) {
        // Registering before storing moves the listener to the new model; null unregisters slot 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // All four slots set the same bit, so a change to any one field rebinds the whole cell.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared without being tested; every view is rewritten on each pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
        com.lanlalin.blockymods.view.dialog.wheelshop.WheelShopItemViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<String> pic = viewModel != null ? viewModel.pic : null;
        // Each field is registered again on every pass so its listener follows a swapped field
        // object; a null field, as with a null model, unregisters its slot.
        updateRegistration(1, pic);
        String picValue = pic != null ? pic.get() : null;
        android.databinding.ObservableField<String> rewardName = viewModel != null ? viewModel.rewardName : null;
        updateRegistration(2, rewardName);
        String rewardNameValue = rewardName != null ? rewardName.get() : null;
        android.databinding.ObservableField<Integer> needBlock = viewModel != null ? viewModel.needBlock : null;
        updateRegistration(3, needBlock);
        Integer needBlockValue = needBlock != null ? needBlock.get() : null;
        // With a null model or pic field, picValue is null and that null goes to the image loader.
        com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.picImage, picValue, 0, 0, false, false, false, false, 0.0f, (com.lanlalin.common.command.ReplyCommand) null);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardNameText, rewardNameValue);
        // The null check keeps a missing price as null text instead of String.valueOf turning it
        // into "null"; a price of 150 shows as "150".
        android.databinding.adapters.TextViewBindingAdapter.setText(this.needBlockText, needBlockValue == null ? null : String.valueOf(needBlockValue));
        // A null model passes a null click command.
        com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.rootLayout, viewModel != null ? viewModel.clickCommand : null, false);
    }

    public static ItemWheelShopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException before construction.
        if (!"layout/item_wheel_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWheelShopBinding(bindingComponent, view);
    }
}

/*
 * Binds a VIP product row's views to a RechargeItemViewModel. bind checks the root's layout tag,
 * then the constructor maps the three views and calls invalidateAll. After that, setViewModel or a
 * change event from the registered model sets the dirty bit and asks for a rebind. executeBindings
 * then takes and clears the flags under the lock and writes the description, price and click
 * command together.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.entity.ProductEntity;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeItemViewModel;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;

/**
 * Holds one VIP product row: its description and price; a tap runs the row's pay command.
 * Dirty flag 0x1 marks a new view model or a change it reports; either rebinds every view.
 */
public class ItemVipProductPayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final TextView descText;
    private final TextView priceText;
    private RechargeItemViewModel viewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * any bind runs; zero means nothing is pending.
     */
    private long dirtyFlags = -1;

    public ItemVipProductPayBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, number 0, which setViewModel fills with the view model.
        super(bindingComponent, root, 1);
        // Three views come back in mapping order: root layout, description, then price; the casts
        // below rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText = (TextView) bindings[1];
        this.descText.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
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
        // Any other id sets nothing and returns false.
        if (variableId == 257) {
            setViewModel((RechargeItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(RechargeItemViewModel viewModel) {
        // Registering first moves the change listener from the old model to the new one; a null
        // model unregisters slot 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every event from slot 0 marks the row dirty, whatever field id it carries, and the true
        // return lets a rebind follow.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means a change during this pass sets a fresh bit
            // and gets its own pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 0x1L) != 0) {
            // The product is read again on each pass but is not observed itself, so a change
            // inside it shows only after the model reports one or invalidateAll runs; a null model
            // or product sets both texts to null.
            ProductEntity product = viewModel != null ? viewModel.getProduct() : null;
            TextViewBindingAdapter.setText(this.descText, product != null ? product.getDesc() : null);
            TextViewBindingAdapter.setText(this.priceText, product != null ? product.getStringPrice() : null);
            ViewBindingAdapters.clickCommand(this.rootLayout, viewModel != null ? viewModel.payCommand : null, false);
        }
    }

    public static ItemVipProductPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws before a binding is built.
        if (!"layout/item_vip_product_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVipProductPayBinding(bindingComponent, view);
    }
}

/*
 * Fills one tribe shop car row with the icon and price of the TribeShopPageList its list item
 * model holds. setViewModel and onFieldChange set dirty bit 0x1, and executeBindings copies and
 * clears the flags under the lock, then writes both views only when that bit was set.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Holds one row of the tribe shop car: the decoration's icon and price.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class ItemTribeShopCarViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView iconImage;
    private final android.widget.TextView priceText;
    private com.lanlalin.common.base.viewmodel.ListItemViewModel viewModel;
    private long dirtyFlags = -1;

    public ItemTribeShopCarViewBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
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
        if (variableId == 237) {
            setViewModel((com.lanlalin.common.base.viewmodel.ListItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.lanlalin.common.base.viewmodel.ListItemViewModel viewModel) {
        // Moves the change listener to the new model before storing it; null leaves the slot
        // unwatched.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change the model reports sets bit 0x1, which is the bit executeBindings tests.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and clearing them in one locked step means a change arriving
        // afterwards starts a new pass instead of being lost.
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // A row without a view model or goods shows no icon and price "0", as the shop's rows do.
        com.lanlalin.blockymods.entity.TribeShopPageList goods = viewModel != null
                ? (com.lanlalin.blockymods.entity.TribeShopPageList) viewModel.getItem() : null;
        // 0x1 is the only bit ever set, so any pending rebind passes this test.
        if ((flags & 0x1L) != 0) {
            // getItem() must return a TribeShopPageList, or the cast throws ClassCastException. A
            // null URL goes to the loader when there is no model or no item.
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.iconImage, goods != null ? goods.getIconUrl() : null,
                    0, 0, false, false, false, false, 0.0f, (com.lanlalin.common.command.ReplyCommand) null);
            // A missing item shows 0; otherwise String.valueOf gives the price without formatting.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, String.valueOf(goods != null ? goods.getPrice() : 0));
        }
    }

    public static ItemTribeShopCarViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws with that tag in the message.
        if (!"layout/item_tribe_shop_car_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTribeShopCarViewBinding(bindingComponent, view);
    }
}

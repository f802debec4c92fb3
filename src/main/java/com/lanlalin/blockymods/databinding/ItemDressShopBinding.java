/*
 * Fills one dress shop cell with the icon, name and price of the ShopDecorationInfo its list item
 * model holds, and binds a tap on the cell. The model is typed only as ListItemViewModel;
 * executeBindings casts its item and chooses the click command by the model's concrete class.
 * setViewModel and onFieldChange both set the single dirty flag, and each pass rewrites all the
 * cell's views.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds one dress shop cell, from the dress screen or the shop page: the tap on it.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class ItemDressShopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.ImageView iconImage;
    private final android.widget.TextView nameText;
    private final android.widget.TextView priceText;
    private com.lanlalin.common.base.viewmodel.ListItemViewModel viewModel;
    private long dirtyFlags = -1;

    public ItemDressShopBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[3];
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
        // ItemDressBinding accepts the same id, 250, but with a different model type.
        if (variableId == 250) {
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
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change the model reports sets the single flag and asks for a rebind.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the reads, so a change made while binding triggers another pass.
            dirtyFlags = 0;
        }
        com.lanlalin.common.base.viewmodel.ListItemViewModel viewModel = this.viewModel;
        // Both row models wrap a ShopDecorationInfo: the cell shows its icon, name and price.
        com.lanlalin.blockymods.entity.ShopDecorationInfo item = viewModel != null
                ? (com.lanlalin.blockymods.entity.ShopDecorationInfo) viewModel.getItem() : null;
        // getItem() must return a ShopDecorationInfo, or the cast throws ClassCastException. With
        // a null model or item, none of the three views is written, so they keep what they showed
        // before.
        if (item != null) {
            // Only the icon URL varies; the other loadImage arguments are fixed.
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.iconImage, item.getIconUrl(),
                    0, 0, false, false, false, false, 0.0f, (com.lanlalin.common.command.ReplyCommand) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, item.getName());
            // The price is turned into text with String.valueOf, with no formatting.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, String.valueOf(item.getPrice()));
        }
        // ShopItemViewModel is tested first, then the activity-package DressItemViewModel. Any
        // other model type, and null, binds a null command to the root.
        com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.rootLayout, viewModel instanceof com.lanlalin.blockymods.view.fragment.shop.ShopItemViewModel ? ((com.lanlalin.blockymods.view.fragment.shop.ShopItemViewModel) viewModel).clickCommand : viewModel instanceof com.lanlalin.blockymods.view.activity.dress.DressItemViewModel ? ((com.lanlalin.blockymods.view.activity.dress.DressItemViewModel) viewModel).clickCommand : null, false);
    }

    public static ItemDressShopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws with that tag in the message.
        if (!"layout/item_dress_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDressShopBinding(bindingComponent, view);
    }
}

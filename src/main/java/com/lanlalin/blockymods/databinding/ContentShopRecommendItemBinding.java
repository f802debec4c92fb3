/*
 * Binds a ShopItemViewModel and its ShopDecorationInfo to one shop item view: an icon, a price
 * text, a quantity text and a new-item tag, with the whole layout wired to the model's click
 * command. Slot 0 watches the view model and slot 1 the decoration info, and each info property
 * has its own dirty bit, so a price change rewrites only the price text. Change handlers OR bits
 * under the object's lock. executeBindings takes and clears them, rereads the info from the model,
 * re-registers slot 1 on it and updates only the views whose mask matches.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.blockymods.view.fragment.shop.ShopItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ContentShopRecommendItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView icon;
    private final RelativeLayout itemLayout;
    private final TextView quantityText;
    private final TextView newTag;
    private final TextView priceText;
    private ShopItemViewModel viewModel;
    /**
     * Bits: 0x1 view model, 0x2 whole decoration info, 0x4 quantity, 0x8 isNew, 0x10 icon URL,
     * 0x20 price, 0x40 full invalidation.
     */
    private long dirtyFlags = -1;

    public ContentShopRecommendItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two listener slots: 0 for the view model, 1 for its decoration info.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[3];
        this.icon.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.quantityText = (TextView) bindings[1];
        this.quantityText.setTag(null);
        this.newTag = (TextView) bindings[2];
        this.newTag.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x40 is part of every mask in executeBindings, so this rebinds all five views.
                dirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 250 is accepted; any other id returns false.
            case 250 :
                setViewModel((ShopItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ShopItemViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ShopItemViewModel) object, fieldId);
            case 1 :
                return onChangeItemInfo((ShopDecorationInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ShopItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property 304 on the view model sets the same bit 0x2 that a fieldId 0 from the info
            // itself sets, so every info-derived view is refreshed.
            case 304: {
                // item info changed
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemInfo(ShopDecorationInfo ItemInfo, int fieldId) {
        // fieldId 0 dirties every info-derived view through bit 0x2; each property id below
        // dirties one view only, and unknown ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 301: {
                // isNew changed
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 321: {
                // quantity changed
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 319: {
                // price changed
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 294: {
                // iconUrl changed
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes made during binding set fresh bits instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShopItemViewModel viewModel = this.viewModel;
        int itemInfoQuantity = 0;
        boolean itemInfoQuantityGt = false;
        boolean itemInfoQuantityNe = false;
        ShopDecorationInfo itemInfo = null;
        String itemInfoIconUrl = null;
        int itemInfoIsNewValue = 0;
        ReplyCommand viewModelClickCommand = null;
        boolean itemInfoIsNew = false;
        long itemInfoPrice = 0L;
        String itemInfoPriceText = null;
        int quantityVisibility = 0;
        int newTagVisibility = 0;

        // 0x7f covers every input bit. Example: a price change alone (0x20) passes only the 0x63
        // check below, so only the price text is rebound.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x41L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.clickCommand
                            viewModelClickCommand = viewModel.clickCommand;
                        }
                }


                // Read whenever anything is pending, because every per-property branch below
                // depends on it.
                if (viewModel != null) {
                    // read viewModel.itemInfo
                    itemInfo = viewModel.getDecorationInfo();
                }
            // Registering on each rebind keeps slot 1 on whatever info the model currently
            // returns, so property notifications follow a replaced info object.
            updateRegistration(1, itemInfo);

            // Quantity 3 shows and enables the text; -1 hides and disables it; 0, also the value
            // with no info, hides it but leaves it enabled.
            if ((dirtyFlags & 0x47L) != 0) {
                if (itemInfo != null) {
                    // read itemInfo.quantity
                    itemInfoQuantity = itemInfo.getQuantity();
                }
                // read itemInfo.quantity > 0
                itemInfoQuantityGt = (itemInfoQuantity) > (0);
                // read itemInfo.quantity != -1
                itemInfoQuantityNe = (itemInfoQuantity) != (-1);
                if((dirtyFlags & 0x47L) != 0) {
                    if(itemInfoQuantityGt) {
                            dirtyFlags |= 0x400L;
                        } else {
                            dirtyFlags |= 0x200L;
                        }
                }
                // read itemInfo.quantity > 0 ? View.VISIBLE : View.GONE
                quantityVisibility = ((itemInfoQuantityGt) ? (View.VISIBLE) : (View.GONE));
            }
            // Only isNew == 1 shows the tag; 0, 2 or a missing info hide it.
            if ((dirtyFlags & 0x4bL) != 0) {

                    if (itemInfo != null) {
                        // read itemInfo.isNew
                        itemInfoIsNewValue = itemInfo.getIsNew();
                    }
                    // read itemInfo.isNew == 1
                itemInfoIsNew = (itemInfoIsNewValue) == (1);
                if((dirtyFlags & 0x4bL) != 0) {
                    if(itemInfoIsNew) {
                            dirtyFlags |= 0x100L;
                        } else {
                            dirtyFlags |= 0x80L;
                        }
                }
                // read itemInfo.isNew == 1 ? View.VISIBLE : View.GONE
                newTagVisibility = ((itemInfoIsNew) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x53L) != 0) {

                    if (itemInfo != null) {
                        // read itemInfo.iconUrl
                        itemInfoIconUrl = itemInfo.getIconUrl();
                    }
            }
            // The long price becomes plain digits, e.g. 150 gives "150"; with no info the text
            // becomes "0".
            if ((dirtyFlags & 0x63L) != 0) {

                    if (itemInfo != null) {
                        // read itemInfo.price
                        itemInfoPrice = itemInfo.getPrice();
                    }
                // read String.valueOf(itemInfo.price)
                itemInfoPriceText = String.valueOf(itemInfoPrice);
            }
        }
        if ((dirtyFlags & 0x53L) != 0) {
            // Reloaded on an icon URL, info, model or invalidate change; with no info the URL
            // passed is null.
            ImageViewBindingAdapters.loadImage(this.icon, itemInfoIconUrl, 0, 0, false, false, false, false, 0, (ReplyCommand) null);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Rebound only when the model or the invalidate bit changes, since the command comes
            // from the model, not the info.
            ViewBindingAdapters.clickCommand(this.itemLayout, viewModelClickCommand, false);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            // Enabled state and visibility use different tests, so -1 and 0 are both hidden but
            // only -1 is disabled.
            this.quantityText.setEnabled(itemInfoQuantityNe);
            this.quantityText.setVisibility(quantityVisibility);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            this.newTag.setVisibility(newTagVisibility);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, itemInfoPriceText);
        }
    }

    public static ContentShopRecommendItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Checked before construction, since the constructor clears the tags of the views it maps;
        // a mismatch throws with the found tag.
        if (!"layout/content_shop_recommend_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentShopRecommendItemBinding(bindingComponent, view);
    }
}

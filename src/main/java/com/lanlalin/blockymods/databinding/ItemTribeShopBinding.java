/*
 * Binds one tribe-shop item row to a TribeShopItemViewModel. The row shows the item icon, price, a
 * purchased badge, a buy label, an owned mark and a level-requirement title, and a click on the
 * row runs the view model's clickCommand. Five listener slots watch the view model, its
 * resourceIdMap, its levelText and the tribeLevel field of TribeCenter.newInstance(); each notice
 * sets its own bit in mDirtyFlags. executeBindings masks those bits so a change recomputes only
 * the values that read from it. Bit 0x4 is a new view model, 0x20 its field id 304, 0x2 the map,
 * 0x8 tribeLevel, 0x10 levelText and 0x40 a full invalidation.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableMap;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.entity.TribeShopPageList;
import com.lanlalin.blockymods.view.activity.tribeshop.TribeShopItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

import java.util.Collection;

public class ItemTribeShopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private TribeShopItemViewModel viewModel;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces the flags with 0x40.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout itemLayout;
    private final TextView buyText;
    private final TextView priceText;
    private final TextView purchasedBadge;
    private final ImageView ownedMark;
    private final TextView titleText;
    /**
     * iconImage is the only view exposed outside the binding; the other views are reached only
     * through executeBindings.
     */
    public final ImageView iconImage;

    public ItemTribeShopBinding(DataBindingComponent bindingComponent, View root) {
        // Declares 5 listener slots, matching the ids 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5);
        // Maps the layout's 7 views by index: 0 is the row, 1 the buy text, 2 the icon, then
        // price, badge, owned mark and title. Each tag is cleared after caching.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.buyText = (TextView) bindings[1];
        this.buyText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.purchasedBadge = (TextView) bindings[4];
        this.purchasedBadge.setTag(null);
        this.ownedMark = (ImageView) bindings[5];
        this.ownedMark.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask used in executeBindings, so one full pass refreshes
                // every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                // binding variable id of the view model
                case 239 :
                    setViewModel((TribeShopItemViewModel) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setViewModel(TribeShopItemViewModel ViewModel) {
        // The view model uses slot 2, not slot 0, so its notices arrive as localFieldId 2 and set
        // bit 0x4.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Each slot id selects the observable it was registered with; the casts rely on
            // updateRegistration always pairing the same slot with the same type.
            case 0 :
                return onTribeCenterChange((TribeCenter) object, fieldId);
            case 1 :
                return onShopPagesChange((ObservableMap<Long, String>) object, fieldId);
            case 2 :
                return onViewModelChange((TribeShopItemViewModel) object, fieldId);
            case 3 :
                return onTribeLevelChange((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onTitleChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTribeCenterChange(TribeCenter object, int fieldId) {
        // Only field id 0 sets bit 0x1; that bit appears in none of the masks in executeBindings.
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
    private boolean onShopPagesChange(ObservableMap<Long, String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChange(TribeShopItemViewModel viewModel, int fieldId) {
        // Field id 0 sets 0x4, which reruns every block. Field id 304 sets 0x20, which reruns
        // everything except the click command (0x44) and the level text (0x54).
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 304: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTribeLevelChange(ObservableField<Integer> object, int fieldId) {
        switch (fieldId) {
            // Bit 0x8 feeds only the 0x6c title-visibility block, so a tribe level change leaves
            // price, badge and icon untouched.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChange(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            // Bit 0x10 reaches only the 0x54 block that sets the title's text.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so notices arriving during the pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableMap<Long, String> shopPages = null;
        String viewModelShopItemIconUrl = null;
        TribeShopPageList viewModelShopItem = null;
        String viewModelShopItemPrice = null;
        boolean buyTextEnabled = false;
        int priceTextVisibility = 0;
        TribeShopItemViewModel viewModel = this.viewModel;
        Collection<String> shopPagesValues = null;
        int viewModelShopItemClanLevel = 0;
        ReplyCommand viewModelClickCommand = null;
        int purchasedBadgeVisibility = 0;
        int ownedMarkVisibility = 0;
        int buyTextVisibility = 0;
        String viewModelLevelText = null;
        ObservableField<String> viewModelLevelText1 = null;
        int titleTextVisibility = 0;

        // 0x7e covers every bit except 0x1, so any scheduled change other than a TribeCenter
        // object notice reads from the view model.
        if ((dirtyFlags & 0x7eL) != 0) {
            // Reads the resource map only when the map, the view model, field 304 or a full pass
            // is dirty (0x66).
            if ((dirtyFlags & 0x66L) != 0) {
                if (viewModel != null) {
                    // read viewModel.shopPages
                    shopPages = viewModel.resourceIdMap;
                }
                // Keeps slot 1 listening to whichever map the current view model holds, so edits
                // to that map set bit 0x2.
                updateRegistration(1, shopPages);

                if (shopPages != null) {
                    // read viewModel.shopPages.values()
                    shopPagesValues = shopPages.values();
                }
            }
            // The shop item is read for any bit in 0x6e, which covers every sub-block below that
            // needs it.
            if ((dirtyFlags & 0x6eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shopItem
                        viewModelShopItem = viewModel.getShopItem();
                    }


                // For a null shop item the defaults give hasPurchase 0 and quantity 0, so the
                // price shows "0", the badge is hidden, and the buy text is enabled but hidden.
                if ((dirtyFlags & 0x64L) != 0) {
                        int viewModelShopItemHasPurchase = 0;
                        int viewModelShopItemQuantity = 0;
                        int viewModelShopItemPriceValue = 0;

                        if (viewModelShopItem != null) {
                            // read viewModel.shopItem.iconUrl
                            viewModelShopItemIconUrl = viewModelShopItem.getIconUrl();
                            // read viewModel.shopItem.hasPurchase
                            viewModelShopItemHasPurchase = viewModelShopItem.getHasPurchase();
                            // read viewModel.shopItem.quantity
                            viewModelShopItemQuantity = viewModelShopItem.getQuantity();
                            // read viewModel.shopItem.price
                            viewModelShopItemPriceValue = viewModelShopItem.getPrice();
                        }


                        // read viewModel.shopItem.hasPurchase == 1
                        boolean viewModelShopItemPurchased = viewModelShopItemHasPurchase == 1;
                        // read viewModel.shopItem.quantity != -1
                        buyTextEnabled = viewModelShopItemQuantity != -1;
                        // read viewModel.shopItem.quantity > 0
                        boolean viewModelShopItemInStock = viewModelShopItemQuantity > 0;
                        // read String.valueOf(viewModel.shopItem.price)
                        viewModelShopItemPrice = String.valueOf(viewModelShopItemPriceValue);




                    // Bit 0x64 excludes the map and tribe-level bits, so only view model or
                    // full-pass changes recompute purchase and stock state.
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelShopItemPurchased) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x64L) != 0) {
                        // Worked example: quantity 3 enables and shows the buy text, quantity 0
                        // leaves it enabled but GONE, and quantity -1 disables it and hides it.
                        if(viewModelShopItemInStock) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read viewModel.shopItem.hasPurchase == 1 ? View.GONE : View.VISIBLE
                        priceTextVisibility = viewModelShopItemPurchased ? View.GONE : View.VISIBLE;
                        // read viewModel.shopItem.hasPurchase == 1 ? View.VISIBLE : View.GONE
                        purchasedBadgeVisibility = viewModelShopItemPurchased ? View.VISIBLE : View.GONE;
                        // read viewModel.shopItem.quantity > 0 ? View.VISIBLE : View.GONE
                        buyTextVisibility = viewModelShopItemInStock ? View.VISIBLE : View.GONE;
                }
                // Clan level is needed only for the title visibility check, which also reruns on a
                // tribe level change (0x8).
                if ((dirtyFlags & 0x6cL) != 0) {


                    if (viewModelShopItem != null) {
                        // read viewModel.shopItem.clanLevel
                        viewModelShopItemClanLevel = viewModelShopItem.getClanLevel();
                    }
                }
                // The owned mark is VISIBLE only when the map's values contain the item's resource
                // id; a null view model or null map leaves it GONE.
                if ((dirtyFlags & 0x66L) != 0) {
                    String viewModelShopItemResourceId = null;
                    boolean shopPagesContainResourceId = false;

                    if (viewModelShopItem != null) {
                        // read viewModel.shopItem.resourceId
                        viewModelShopItemResourceId = viewModelShopItem.getResourceId();
                    }


                    // Searching values() rather than keys means the map is looked up by its String
                    // values, not its Long keys.
                    if (shopPagesValues != null) {
                        // read viewModel.shopPages.values().contains(viewModel.shopItem.resourceId)
                        shopPagesContainResourceId = shopPagesValues.contains(viewModelShopItemResourceId);
                    }



                    if((dirtyFlags & 0x66L) != 0) {
                        if(shopPagesContainResourceId) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read viewModel.shopPages.values().contains(...) ? View.VISIBLE : View.GONE
                    ownedMarkVisibility = shopPagesContainResourceId ? View.VISIBLE : View.GONE;
                }
            }
            // The click command is a plain field, not observed, so it is reread only for a new
            // view model or a full pass.
            if ((dirtyFlags & 0x44L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.clickCommand;
                }
            }
            // levelText is registered on slot 4, so a later set() on it marks bit 0x10 and reruns
            // only this block and the text update.
            if ((dirtyFlags & 0x54L) != 0) {

                if (viewModel != null) {
                    // read viewModel.levelText
                    viewModelLevelText1 = viewModel.levelText;
                }
                updateRegistration(4, viewModelLevelText1);


                if (viewModelLevelText1 != null) {
                    // read viewModel.levelText.get()
                    viewModelLevelText = viewModelLevelText1.get();
                }
            }
        }
        // Tribe level comes from TribeCenter.newInstance() on each pass, and re-registering slot 3
        // makes its changes trigger this block.
        if ((dirtyFlags & 0x6cL) != 0) {

                // read TribeCenter.newInstance().tribeLevel
                ObservableField<Integer> tribeCenterTribeLevel = TribeCenter.newInstance().tribeLevel;
            // Registering the field object itself means a set() on tribeLevel raises bit 0x8
            // without the view model changing.
            updateRegistration(3, tribeCenterTribeLevel);


                // read viewModel.shopItem.clanLevel > tribeCenter.tribeLevel.(int )
                boolean viewModelShopItemClanLevelTribeCenterTribeLevelInt0 = viewModelShopItemClanLevel > DynamicUtil.safeUnbox(tribeCenterTribeLevel != null ? tribeCenterTribeLevel.get() : null);


            // Example: clanLevel 5 against tribeLevel 3 shows the title. A null tribe level
            // unboxes to 0, so clanLevel 0 keeps the title GONE.
            if((dirtyFlags & 0x6cL) != 0) {
                if(viewModelShopItemClanLevelTribeCenterTribeLevelInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (viewModel.shopItem.clanLevel > tribeCenter.tribeLevel.(int )) ? View.VISIBLE : View.GONE
                titleTextVisibility = viewModelShopItemClanLevelTribeCenterTribeLevelInt0 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The icon gets 0 for both drawable ids and fixed false, 0.0f and null for the other
            // adapter options.
            ImageViewBindingAdapters.loadImage(this.iconImage, viewModelShopItemIconUrl, 0, 0, false, false, false, false, 0.0f, (com.lanlalin.common.command.ReplyCommand)null);
            // Enabled state and visibility come from separate quantity tests, so the buy text can
            // be enabled yet hidden.
            this.buyText.setEnabled(buyTextEnabled);
            this.buyText.setVisibility(buyTextVisibility);
            TextViewBindingAdapter.setText(this.priceText, viewModelShopItemPrice);
            this.priceText.setVisibility(priceTextVisibility);
            this.purchasedBadge.setVisibility(purchasedBadgeVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            ViewBindingAdapters.clickCommand(this.itemLayout, viewModelClickCommand, false);
        }
        if ((dirtyFlags & 0x66L) != 0) {

            this.ownedMark.setVisibility(ownedMarkVisibility);
        }
        // The title's text and its visibility are written under different masks, 0x54 and 0x6c, so
        // a levelText change never alters whether the title is shown.
        if ((dirtyFlags & 0x54L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelLevelText);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            this.titleText.setVisibility(titleTextVisibility);
        }
    }
    public static ItemTribeShopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a view whose tag is not this layout's marker, including a null tag, so no
        // binding is built over another layout's views.
        if (!"layout/item_tribe_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTribeShopBinding(bindingComponent, view);
    }
}

/*
 * Binds one recharge-shop product row to a ProductItemViewModel and to the account's observable
 * VIP level. setItem stores the view model, observes it and marks it dirty. onFieldChange turns
 * change notices from the view model or the VIP field into dirty bits. executeBindings then reads
 * those bits, copies the product's picture, counts, price and discount text into the views, and
 * decides visibility. The gift views are shown only when the product has gifts and the VIP level
 * is not 0. All state passes through mDirtyFlags, which is read and cleared under the object's
 * lock.
 */
package com.lanlalin.game.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.gameblocky.entity.GameAccountCenter;
import com.lanlalin.recharge.dialog.list.ProductItemViewModel;
import com.lanlalin.blockymods.entity.ProductEntity;
import com.lanlalin.recharge.util.ResourceUtils;

public class ItemRechargeShopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView productImage;
    public final LinearLayout giftLayout;
    /**
     * View model set by setItem; it may be null, and then every text, count and picture falls back
     * to null or 0.
     */
    private ProductItemViewModel mItem;
    /**
     * Dirty bits: 1 means item replaced, 2 means the VIP field changed, 4 means item property 304
     * changed, and 8 means everything. 16–512 are set only inside executeBindings to record branch
     * choices.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final TextView giftText;
    private final TextView diamondsText;
    private final TextView addGiftText;
    private final Button priceButton;
    private final TextView depreciateText;

    public ItemRechargeShopBinding(DataBindingComponent bindingComponent, View view) {
        // 2 is the number of observable slots: slot 0 holds the item and slot 1 holds the VIP
        // field.
        super(bindingComponent, view, 2);
        // Locates the 8 views of the layout by index; index 0 is the root RelativeLayout.
        Object[] objects = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.productImage = (ImageView) objects[3];
        // Each view's tag is cleared once the view has been located, so the layout tags are not
        // left on the views.
        this.productImage.setTag(null);
        this.giftLayout = (LinearLayout) objects[1];
        this.giftLayout.setTag(null);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.giftText = (TextView) objects[2];
        this.giftText.setTag(null);
        this.diamondsText = (TextView) objects[4];
        this.diamondsText.setTag(null);
        this.addGiftText = (TextView) objects[5];
        this.addGiftText.setTag(null);
        this.priceButton = (Button) objects[6];
        this.priceButton.setTag(null);
        this.depreciateText = (TextView) objects[7];
        this.depreciateText.setTag(null);
        setRootTag(view);
        // Marks everything dirty, so the first binding pass fills every view even before an item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of masks 9, 13 and 15, so every block in executeBindings runs.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 175 is the only variable this binding accepts; any other id returns false so the
            // caller knows it was ignored.
            case 175:
                setItem((ProductItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(ProductItemViewModel Item) {
        // Moves the slot 0 listener to the new view model, so its change notices come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Announces the same id 175 that setVariable uses.
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    public static ItemRechargeShopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout name is accepted; anything else, including a null
        // tag, throws.
        if ("layout/item_recharge_shop_0".equals(view.getTag())) {
            return new ItemRechargeShopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the item registered in setItem; slot 1 is the VIP field registered in
                // executeBindings.
                return onItemChanged((ProductItemViewModel) object, fieldId);
            case 1:
                return onVipChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onItemChanged(ProductItemViewModel Item, int fieldId) {
        switch (fieldId) {
            // Field 0 stands for the whole object, so it is treated like a new item (bit 1). Field
            // 304 sets only bit 4, which reruns the text and image block (mask 13) but does not
            // re-bind the click command (mask 9).
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 304:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onVipChanged(ObservableField<Integer> Vip, int fieldId) {
        switch (fieldId) {
            // Bit 2 falls only under mask 15, so a VIP change recomputes gift visibility without
            // touching the texts.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        int productImagePicResourceId;
        String productImageDepreciate;
        String price;
        int i;
        String dimIonsString;
        int vipGone1;
        int giftTextVisibility;
        ReplyCommand giftText_productImageDepreciateAndroidViewViewGoneAndroidDatabindingCommonsConvertViewGONEPriceButtonAndroidViewViewGone = null;
        String productImageDepreciate2;
        String productImageId;
        int vipGone;
        String giftString;
        boolean giftEmpty;
        long j;
        // The flags are copied and cleared under the lock. Changes that arrive while binding set
        // fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProductItemViewModel Item = this.mItem;
        // 15 = 1|2|4|8: any dirty reason at all.
        if ((15 & j) != 0) {
            int diamonds;
            boolean vipDescBoolean;
            // 9 = 1|8: the click command is read only when the item was replaced or everything was
            // invalidated.
            if ((9 & j) != 0 && Item != null) {
                giftText_productImageDepreciateAndroidViewViewGoneAndroidDatabindingCommonsConvertViewGONEPriceButtonAndroidViewViewGone = Item.clickCommand;
            }
            ProductEntity item = null;
            if (Item != null) {
                item = Item.getItem();
            }
            // 13 = 1|4|8: product texts and picture are re-read when the item or its property 304
            // changed, but not on a VIP-only change.
            if ((13 & j) != 0) {
                if (item != null) {
                    productImageId = item.getResourcePic();
                } else {
                    productImageId = null;
                }
                if (item != null) {
                    productImageDepreciate = item.getAddGift();
                } else {
                    productImageDepreciate = null;
                }
                if (item != null) {
                    price = item.getStringPrice();
                } else {
                    price = null;
                }
                if (item != null) {
                    productImageDepreciate2 = item.getDepreciateString();
                } else {
                    productImageDepreciate2 = null;
                }
                if (item != null) {
                    diamonds = item.getDiamonds();
                } else {
                    diamonds = 0;
                }
                productImagePicResourceId = ResourceUtils.getImageResId(productImageId);
                price = String.valueOf(price);
                // TextUtils.isEmpty is true for both null and "", so a missing discount text hides
                // the discount view.
                vipDescBoolean = TextUtils.isEmpty(productImageDepreciate2);
                dimIonsString = String.valueOf(diamonds);
                if ((13 & j) != 0) {
                    // Bits 64/128 only record which branch was taken; this method does not read
                    // them later.
                    j = vipDescBoolean ? j | 128 : j | 64;
                }
                // 8 is View.GONE and 0 is View.VISIBLE; the same two values are used for every
                // visibility below.
                i = vipDescBoolean ? 8 : 0;
            } else {
                i = 0;
                productImageDepreciate2 = null;
                dimIonsString = null;
                productImagePicResourceId = 0;
                price = null;
                productImageDepreciate = null;
            }
            int giftCount;
            if (item != null) {
                giftCount = item.getGift();
            } else {
                giftCount = 0;
            }
            giftString = null;
            if ((13 & j) != 0) {
                // On a VIP-only pass the gift count is still read for visibility, but its text
                // stays null and is not written.
                giftString = String.valueOf(giftCount);
            }
            giftEmpty = giftCount == 0;
            if ((15 & j) != 0) {
                // Bit 256 means the product has gifts. Only then is the VIP field read and
                // observed.
                j = giftEmpty ? j | 512 : j | 256;
            }
        } else {
            giftEmpty = false;
            productImageDepreciate2 = null;
            dimIonsString = null;
            price = null;
            productImagePicResourceId = 0;
            giftString = null;
            productImageDepreciate = null;
            i = 0;
        }
        if ((256 & j) != 0) {
            // Example: gift 5 and VIP 2 gives VISIBLE; gift 5 and VIP 0 gives GONE; gift 0 gives
            // GONE without the VIP field being read or registered.
            ObservableField<Integer> Vip = GameAccountCenter.newInstance().vip;
            updateRegistration(1, Vip);
            // A null field or null value is unboxed to 0 here, so it hides the gift views the same
            // way VIP 0 does.
            if (DynamicUtil.safeUnbox(Vip != null ? Vip.get() : null) == 0) {
                vipGone = 1;
            } else {
                vipGone = 0;
            }
            if ((256 & j) != 0) {
                j = vipGone != 0 ? j | 32 : j | 16;
            }
            vipGone1 = vipGone != 0 ? 8 : 0;
        } else {
            vipGone1 = 0;
        }
        if ((15 & j) != 0) {
            // An empty gift count overrides the VIP result and always hides the gift views.
            if (giftEmpty) {
                vipGone1 = 8;
            }
            giftTextVisibility = vipGone1;
        } else {
            giftTextVisibility = 0;
        }
        if ((13 & j) != 0) {
            // The picture is loaded only from a local resource id looked up from the product's
            // picture name; no URL or click handler is passed.
            ImageViewBindingAdapters.loadImage(this.productImage, (String) null, productImagePicResourceId, 0, false,
                    false, false, false, 0.0F, (ReplyCommand) null);
            TextViewBindingAdapter.setText(this.giftText, giftString);
            TextViewBindingAdapter.setText(this.diamondsText, dimIonsString);
            TextViewBindingAdapter.setText(this.addGiftText, productImageDepreciate);
            TextViewBindingAdapter.setText(this.priceButton, price);
            TextViewBindingAdapter.setText(this.depreciateText, productImageDepreciate2);
            this.depreciateText.setVisibility(i);
        }
        if ((15 & j) != 0) {
            // The gift layout and the extra-gift text always share one visibility.
            this.giftLayout.setVisibility(giftTextVisibility);
            this.addGiftText.setVisibility(giftTextVisibility);
        }
        // The price button's click command is re-bound only when the item is replaced or
        // everything is invalidated.
        if ((9 & j) != 0) {
            ViewBindingAdapters.clickCommand(this.priceButton, giftText_productImageDepreciateAndroidViewViewGoneAndroidDatabindingCommonsConvertViewGONEPriceButtonAndroidViewViewGone, false);
        }
    }
}

/*
 * Binds one shopping-car item layout to a ShopCarItemViewModel and to the ShopDecorationInfo that
 * the model returns, and tracks what changed in a bitmask. setViewModel and the two change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock, reads only the values whose bits are set, and pushes
 * text, images and visibility into the nine mapped views. The model is observed through
 * registration slot 1 and its shop info through slot 0, which is re-registered on every binding
 * pass that sees any change. bind checks the layout tag before constructing.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.blockymods.view.fragment.shopcar.ShopCarItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

/**
 * Dirty bits: 1 means the shop info as a whole (or model field 304), 2 the model, 4 through 256
 * single shop-info fields, and 512 a full invalidation. Each view group in executeBindings is
 * gated by a mask combining 512, 2, 1 and its own field bit.
 */
public class ItemShopCarViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView descText;
    private final ImageView icon;
    private final TextView nameText;
    private final TextView priceText;
    private final TextView priceUnitText;
    private final TextView purchaseText;
    private final LinearLayout purchasedLayout;
    /**
     * quantityText is the only mapped view exposed publicly; the others are reachable only through
     * this binding.
     */
    public final TextView quantityText;
    private ShopCarItemViewModel mViewModel;
    // Bits of bound values that changed since the last rebind
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ItemShopCarViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable registration slots this binding uses: slot 0 for the
        // shop info and slot 1 for the view model.
        super(bindingComponent, root, 2);
        // Nine views are mapped, and their index in the returned array decides which field each
        // view lands in, so quantityText is index 4 although it is assigned last.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag((Object) null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag((Object) null);
        this.descText = (TextView) bindings[3];
        this.descText.setTag((Object) null);
        this.purchasedLayout = (LinearLayout) bindings[5];
        this.purchasedLayout.setTag((Object) null);
        this.priceText = (TextView) bindings[6];
        this.priceText.setTag((Object) null);
        this.priceUnitText = (TextView) bindings[7];
        this.priceUnitText.setTag((Object) null);
        this.purchaseText = (TextView) bindings[8];
        this.purchaseText.setTag((Object) null);
        this.quantityText = (TextView) bindings[4];
        this.quantityText.setTag((Object) null);
        setRootTag(root);
        // Without this first invalidation the views would keep their layout defaults until some
        // model or shop-info change arrived.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 alone suffices: it is part of 1023 and of every per-view mask, so the next pass
            // recomputes and applies all values.
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings stay pending while any bit remains; executeBindings resets the flags to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only the view-model variable id is accepted; returning false for any other id tells
            // the caller this layout has no such variable.
            case 193:
                setViewModel((ShopCarItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(ShopCarItemViewModel ViewModel) {
        // Moves the slot 1 observer to the new model before the field is replaced, so property
        // changes of this model come back through onFieldChange with local id 1.
        updateRegistration(1, ViewModel);
        mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 is in every mask, so a new model refreshes all views, including the quantity
            // and expiry texts that bit 1 alone does not reach.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, 0 for shop info and 1 for the model; the return
        // value reports whether the change affects this layout.
        switch (localFieldId) {
            case 0:
                return onShopInfoChanged((ShopDecorationInfo) object, fieldId);
            case 1:
                return onViewModelChanged((ShopCarItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onShopInfoChanged(ShopDecorationInfo shopInfo, int fieldId) {
        // Field id 0 (the whole object) sets bit 1 and so refreshes every shop-info-derived view.
        // Each other id sets one bit that reaches a single per-view mask; for example 292 sets 64,
        // which only 579 contains, so only the two purchase visibilities are reapplied.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 277:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            case 283:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case 292:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            case 294:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 312:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 319:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            case 321:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(ShopCarItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field 304 sets bit 1, not 2: the shop info is re-read and its views refreshed, but
            // the quantity and expiry texts, gated by 514, are left as they are.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 304:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving while views are
            // being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int flagTextVisible = 0;
        ShopDecorationInfo shopInfo = null;
        int priceUnitVisible = 0;
        ShopCarItemViewModel viewModel = this.mViewModel;
        int priceVisible = 0;
        int purchasedLayoutVisible;
        String statusName;
        String quantityString;
        String price;
        int purchaseTextVisible;
        String name;
        int inStockVisible;
        String bindingUrl;
        // 1023 covers bits 1 through 512, so any pending change enters here. Otherwise every value
        // keeps its default and no view is touched, because each later mask fails too.
        if ((1023 & dirtyFlags) != 0) {
            // 514 = 512 + 2: these texts come from the model itself, so only a new model or a full
            // invalidation re-reads them.
            if ((514 & dirtyFlags) != 0 && viewModel != null) {
                quantityString = viewModel.getQuantityText();
                statusName = viewModel.getExpireText();
            } else {
                quantityString = null;
                statusName = null;
            }
            // Shop info is fetched on each pass so that slot 0 follows the model even when it now
            // returns a different object.
            if (viewModel != null) {
                shopInfo = viewModel.getShopInfo();
            }
            // Registering even a null shopInfo drops the old observer, so a replaced info object
            // stops triggering rebinds.
            updateRegistration(0, shopInfo);
            // 579 = 512 + 64 + 2 + 1. A missing shop info counts as hasPurchase 0, meaning not
            // purchased; only the value 1 counts as purchased.
            if ((579 & dirtyFlags) != 0) {
                boolean purchased;
                if ((shopInfo != null ? shopInfo.getHasPurchase() : 0) == 1) {
                    purchased = true;
                } else {
                    purchased = false;
                }
                if ((579 & dirtyFlags) != 0) {
                    if (purchased) {
                        dirtyFlags = dirtyFlags | 32768 | 2097152;
                    } else {
                        dirtyFlags = dirtyFlags | 16384 | 1048576;
                    }
                }
                // Visibility uses the View constants 0 (VISIBLE) and 8 (GONE): a purchased item
                // hides purchasedLayout and shows purchaseText, otherwise the reverse.
                if (purchased) {
                    purchasedLayoutVisible = 8;
                } else {
                    purchasedLayoutVisible = 0;
                }
                purchaseTextVisible = purchased ? 0 : 8;
            } else {
                purchasedLayoutVisible = 0;
                purchaseTextVisible = 0;
            }
            // 771 = 512 + 256 + 2 + 1. Currency 2 shows priceText and currency 1 shows
            // priceUnitText; any other value, including 0 for missing info, hides both, e.g.
            // currency 3 gives 8 and 8.
            if ((771 & dirtyFlags) != 0) {
                int currency;
                if (shopInfo != null) {
                    currency = shopInfo.getCurrency();
                } else {
                    currency = 0;
                }
                boolean currencyIsDiamond;
                if (currency == 2) {
                    currencyIsDiamond = true;
                } else {
                    currencyIsDiamond = false;
                }
                boolean currencyIsGold;
                if (currency == 1) {
                    currencyIsGold = true;
                } else {
                    currencyIsGold = false;
                }
                if ((771 & dirtyFlags) != 0) {
                    if (currencyIsDiamond) {
                        dirtyFlags |= 524288;
                    } else {
                        dirtyFlags |= 262144;
                    }
                }
                if ((771 & dirtyFlags) != 0) {
                    if (currencyIsGold) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                if (currencyIsDiamond) {
                    priceVisible = 0;
                } else {
                    priceVisible = 8;
                }
                priceUnitVisible = currencyIsGold ? 0 : 8;
            }
            // 531 = 512 + 16 + 2 + 1; descText is shown only when expire is positive, so expire 0
            // or a missing info hides it.
            if ((531 & dirtyFlags) != 0) {
                boolean flagVisible;
                if ((shopInfo != null ? shopInfo.getExpire() : 0) > 0) {
                    flagVisible = true;
                } else {
                    flagVisible = false;
                }
                if ((531 & dirtyFlags) != 0) {
                    if (flagVisible) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                flagTextVisible = flagVisible ? 0 : 8;
            }
            // 547 = 512 + 32 + 2 + 1; quantityText is shown only for a positive quantity.
            if ((547 & dirtyFlags) != 0) {
                boolean inStock;
                if ((shopInfo != null ? shopInfo.getQuantity() : 0) > 0) {
                    inStock = true;
                } else {
                    inStock = false;
                }
                if ((547 & dirtyFlags) != 0) {
                    if (inStock) {
                        dirtyFlags |= 131072;
                    } else {
                        dirtyFlags |= 65536;
                    }
                }
                if (inStock) {
                    inStockVisible = 0;
                } else {
                    inStockVisible = 8;
                }
            } else {
                inStockVisible = 0;
            }
            // 643 = 512 + 128 + 2 + 1; a missing info yields price 0, rendered as the string 0.
            if ((643 & dirtyFlags) != 0) {
                price = String.valueOf(shopInfo != null ? shopInfo.getPrice() : 0L);
            } else {
                price = null;
            }
            // 519 = 512 + 4 + 2 + 1 gates the icon URL and, below, 523 = 512 + 8 + 2 + 1 gates the
            // name; both stay null without shop info.
            if ((519 & dirtyFlags) != 0 && shopInfo != null) {
                bindingUrl = shopInfo.getIconUrl();
            } else {
                bindingUrl = null;
            }
            if ((523 & dirtyFlags) != 0 && shopInfo != null) {
                name = shopInfo.getName();
            } else {
                name = null;
            }
        } else {
            name = null;
            statusName = null;
            quantityString = null;
            price = null;
            purchasedLayoutVisible = 0;
            priceUnitVisible = 0;
            flagTextVisible = 0;
            purchaseTextVisible = 0;
            inStockVisible = 0;
            priceVisible = 0;
            bindingUrl = null;
        }
        // Each view is written only when its own mask matches, so unrelated changes leave other
        // views untouched. These masks must stay identical to those used above to compute the
        // values, or a view would receive a default instead of the real value.
        if ((519 & dirtyFlags) != 0) {
            ImageViewBindingAdapters.loadImage(this.icon, bindingUrl, 0, 0, false, false, false, false, 0.0f, (ReplyCommand) null);
        }
        if ((523 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((514 & dirtyFlags) != 0) {
            // descText shows the model's expiry text, while its visibility follows the shop info's
            // expire value under a different mask.
            TextViewBindingAdapter.setText(this.descText, statusName);
            TextViewBindingAdapter.setText(this.quantityText, quantityString);
        }
        if ((531 & dirtyFlags) != 0) {
            this.descText.setVisibility(flagTextVisible);
        }
        if ((579 & dirtyFlags) != 0) {
            this.purchasedLayout.setVisibility(purchasedLayoutVisible);
            this.purchaseText.setVisibility(purchaseTextVisible);
        }
        if ((643 & dirtyFlags) != 0) {
            // Both price views receive the same string; which one is seen depends on the currency
            // visibilities set below.
            TextViewBindingAdapter.setText(this.priceText, price);
            TextViewBindingAdapter.setText(this.priceUnitText, price);
        }
        if ((771 & dirtyFlags) != 0) {
            this.priceText.setVisibility(priceVisible);
            this.priceUnitText.setVisibility(priceUnitVisible);
        }
        if ((547 & dirtyFlags) != 0) {
            this.quantityText.setVisibility(inStockVisible);
        }
    }

    public static ItemShopCarViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other view, including one with no tag,
        // raises a RuntimeException that includes the tag in its message.
        if ("layout/item_shop_car_view_0".equals(view.getTag())) {
            return new ItemShopCarViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds one goods tile of item_friend_goods_view to a FriendsGoodsViewModel observed in slot 0,
 * whose DressItem supplies the icon URL, price, price text and currency. Notifications only set
 * bits in dirtyFlags. executeBindings clears them, refreshes the icon and price text when any bit
 * of mask 7 is set, and rebinds the click command only under mask 5.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.entity.DressItem;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.activity.friends.FriendsGoodsViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ItemFriendGoodsViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView avatarImage;
    private final RelativeLayout itemLayout;
    private final TextView priceText;
    private FriendsGoodsViewModel viewModel;
    /**
     * Bits: 0x1 the view model was set or fully changed, 0x2 the view model reported id 304, 0x4
     * invalidateAll. The start value -1 is replaced by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ItemFriendGoodsViewBinding(DataBindingComponent bindingComponent, View root) {
        // A single observed slot, used by the view model in slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the icon, price and click handler.
        invalidateAll();
    }

    public static ItemFriendGoodsViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag does not name this layout before the views are cast.
        if (!"layout/item_friend_goods_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFriendGoodsViewBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks in executeBindings, so a full invalidation rewrites every
            // view.
            dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 91 is accepted; any other id returns false.
            case 91:
                setViewModel((FriendsGoodsViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(FriendsGoodsViewModel ViewModel) {
        // Moves the slot 0 listener to the new view model before the field is replaced.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((FriendsGoodsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(FriendsGoodsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Id 304 only sets 0x2, which refreshes the item views but not the click command,
            // since the command is read under mask 5.
            case 304: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so a change during this pass sets fresh
            // bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DressItem dressItem = null;
        String dressItemIconUrl = null;
        FriendsGoodsViewModel viewModel = this.viewModel;
        ReplyCommand buyCommand;
        String priceString;
        boolean hasPrice;
        Drawable currencyDrawable;
        // A null view model or item leaves price and currency at 0 and the icon URL null, and
        // these values are still written to the views.
        if ((7L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                dressItem = viewModel.getItem();
            }
            String dressPriceText;
            int price;
            int currency;
            if (dressItem != null) {
                price = dressItem.getPrice();
                dressPriceText = dressItem.getDressPriceText();
                currency = dressItem.getCurrency();
                dressItemIconUrl = dressItem.getIconUrl();
            } else {
                currency = 0;
                dressPriceText = null;
                price = 0;
            }
            // A price of 0 disables the price text; any other price, negative included, enables
            // it.
            hasPrice = price != 0;
            priceString = String.valueOf(dressPriceText);
            // The currency type picks the drawable shown to the left of the price.
            currencyDrawable = DisplayResourceUtils.getCurrencyIconByType(currency);
            // The command changes only with the view model itself (0x1) or a full invalidation
            // (0x4); 0x2 alone leaves it null and unused.
            if ((5L & dirtyFlags) != 0L && viewModel != null) {
                buyCommand = viewModel.buyCommand;
            } else {
                buyCommand = null;
            }
        } else {
            buyCommand = null;
            priceString = null;
            hasPrice = false;
            currencyDrawable = null;
        }
        if ((7L & dirtyFlags) != 0L) {
            // Both resource arguments of loadImage are 0 here, unlike the friend row's default
            // head image.
            ImageViewBindingAdapters.loadImage(this.avatarImage, dressItemIconUrl, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
            TextViewBindingAdapter.setDrawableLeft(this.priceText, currencyDrawable);
            this.priceText.setEnabled(hasPrice);
            TextViewBindingAdapter.setText(this.priceText, priceString);
        }
        if ((5L & dirtyFlags) != 0L) {
            ViewBindingAdapters.clickCommand(this.itemLayout, buyCommand, false);
        }
    }
}

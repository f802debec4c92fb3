/*
 * Binds one product entry of the Christmas screen to a ChristmasProductItemViewModel. The buy
 * button shows the price. The product image gets a background chosen by the product's position. A
 * discount text and a second text depend on whether a gift price exists. Changes arrive as bits in
 * dirtyFlags, set by setViewModel, by change callbacks from the observed view model, or by
 * invalidateAll. executeBindings takes and clears those bits and rewrites only the views their
 * masks select.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalin.blockymods.campaign.christmas.activity.ChristmasProductItemViewModel;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasProductInfo;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.widget.DiscountTextView;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ChristmasProductItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final Button buyButton;
    public final ConstraintLayout container;
    public final ImageView productImage;
    /**
     * Bit 1 marks a new or wholly changed view model, bit 2 a change to its field id 304, and bit
     * 4 a full invalidation. The starting value -1 sets every bit until the constructor's
     * invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1;
    private final TextView mboundView1;
    private final DiscountTextView mboundView2;
    private ChristmasProductItemViewModel viewModel;

    public ChristmasProductItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, local field id 0, which setViewModel fills with the
        // view model.
        super(bindingComponent, root, 1);
        // Collects the layout's 5 views into an array indexed by binding position; each view's tag
        // is cleared once it has been picked up.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buyButton = (Button) bindings[3];
        this.buyButton.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.mboundView1 = (TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DiscountTextView) bindings[4];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are written even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ChristmasProductItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ChristmasProductItemViewModel viewModel, int fieldId) {
        // Field id 0 is the whole-object change notification and gets the same bit as a new view
        // model. Any id other than 0 or 304 is reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 304) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone suffices because both masks tested in
            // executeBindings include it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        // Only variable id 71 is accepted; a value of another type for it fails the cast with
        // ClassCastException.
        if (71 != i) {
            return false;
        }
        setViewModel((ChristmasProductItemViewModel) obj);
        return z;
    }

    public void setViewModel(ChristmasProductItemViewModel viewModel) {
        // Moves the change listener from any previous view model to this one, and null simply
        // drops it. Later notifications from the model then reach onFieldChange under slot 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int position;
        Drawable drawable;
        ReplyCommand refreshCommand;
        String price;
        ReplyCommand trackCommand;
        int visible;
        String discountPrice;
        String productId;
        long dirtyFlags2;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives while views
            // are being written sets fresh bits for another pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChristmasProductItemViewModel viewModel = this.viewModel;
        String price2 = null;
        if ((7 & dirtyFlags2) != 0) {
            position = 0;
            refreshCommand = null;
            // Commands are read only when bit 1 or 4 is set. On a change that sets only bit 2 they
            // stay null, and the click binding guarded by the same mask below is skipped.
            if ((5 & dirtyFlags2) == 0 || viewModel == null) {
                trackCommand = null;
            } else {
                trackCommand = viewModel.trackCommand;
                refreshCommand = viewModel.refreshCommand;
            }
            // With no view model or no product info, position stays 0 and productId stays null,
            // and both are still passed to DisplayResourceUtils.
            ChristmasProductInfo productInfo = viewModel != null ? viewModel.getProductInfo() : null;
            if (productInfo != null) {
                price2 = productInfo.getProductPrice();
                position = productInfo.getPosition();
                productId = productInfo.getProductId();
            } else {
                productId = null;
            }
            drawable = DisplayResourceUtils.getChristmasPayRewardIcon(position);
            discountPrice = DisplayResourceUtils.getGiftPrice(productId);
            boolean z = discountPrice == null;
            if ((7 & dirtyFlags2) != 0) {
                if (z) {
                    dirtyFlags2 |= 16;
                } else {
                    dirtyFlags2 |= 8;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. For example, getGiftPrice returning null hides
            // mboundView1, and any non-null result shows it.
            visible = z ? 8 : 0;
            price = price2;
        } else {
            visible = 0;
            discountPrice = null;
            price = null;
            refreshCommand = null;
            trackCommand = null;
            drawable = null;
        }
        if ((7 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.buyButton, price);
            ViewBindingAdapter.setBackground(this.productImage, drawable);
            this.mboundView1.setVisibility(visible);
            TextViewBindingAdapter.setText(this.mboundView2, discountPrice);
        }
        // Mask 5 limits click rebinding to bit 1 and bit 4, the same condition under which the
        // commands were read.
        if ((5 & dirtyFlags2) != 0) {
            ViewBindingAdapters.clickCommand(this.buyButton, trackCommand, false);
            ViewBindingAdapters.clickCommand(this.productImage, refreshCommand, false);
        }
    }

    public static ChristmasProductItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, throws.
        if ("layout/item_christmas_product_0".equals(view.getTag())) {
            return new ChristmasProductItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

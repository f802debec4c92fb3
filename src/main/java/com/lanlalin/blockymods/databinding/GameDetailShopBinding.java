/*
 * Binds one shop entry row from a GameDetailShopItemViewModel. The model's GameDetailShop supplies
 * the icon, name, currency icon, buy-status text and status switches, while the model's own
 * ObservableField expireDate supplies the price text. Two observable slots are tracked: slot 0 for
 * the model and slot 1 for that field. Each change only raises bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits and rewrites the view groups whose inputs
 * changed. The icon image and the buy button forward clicks to the model's detail and buy
 * commands.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.gamedetailshop.GameDetailShopItemViewModel;

public class GameDetailShopBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * appCompatImageView has an id but no binding tag. It is stored at slot 7 and exposed as
     * coverImage, which executeBindings never writes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appCompatImageView, 7);
    }
    // views
    public final android.support.v7.widget.AppCompatImageView coverImage;
    public final android.support.v7.widget.AppCompatTextView nameText;
    public final android.support.v7.widget.AppCompatTextView priceText;
    private final android.support.constraint.ConstraintLayout mboundView0;
    private final android.support.v7.widget.AppCompatImageView mboundView1;
    private final android.support.v7.widget.AppCompatImageView mboundView3;
    private final com.lanlalin.blockymods.view.widget.CenterButton mboundView5;
    private final android.support.v7.widget.AppCompatButton mboundView6;
    // variables
    private GameDetailShopItemViewModel mModel;
    /**
     * The bits are: 0x1 for a replaced or fully changed model, 0x2 for a change to
     * model.expireDate's field, 0x4 for model property id 304, and 0x8 for a full invalidate.
     * Starting at -1 keeps hasPendingBindings true until the constructor sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public GameDetailShopBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the model and 1 for its expireDate ObservableField.
        super(bindingComponent, root, 2);
        // 8 slots: seven tagged views at 0 to 6, plus the id-only view at 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // coverImage keeps its tag because it was found by id, not by a binding tag.
        this.coverImage = (android.support.v7.widget.AppCompatImageView) bindings[7];
        this.nameText = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.nameText.setTag(null);
        this.priceText = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.priceText.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.lanlalin.blockymods.view.widget.CenterButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.support.v7.widget.AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask used later (0xf, 0xd, 0xb, 0x9), so it rewrites every
                // view and both commands.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 104 is the only one accepted. The cast throws for a value of another
            // type, and other ids return false.
            case 104 :
                setModel((com.lanlalin.blockymods.view.fragment.gamedetailshop.GameDetailShopItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(GameDetailShopItemViewModel Model) {
        // Only slot 0 moves here. Slot 1 is pointed at the new model's expireDate during the next
        // executeBindings.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 lies in masks 0xd, 0xb and 0x9, so replacing the model refreshes the shop views,
            // the price text and both commands.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((GameDetailShopItemViewModel) object, fieldId);
            case 1 :
                return onPriceChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 counts as a full model change (0x1). Id 304 sets 0x4, which lies only in 0xd, so
     * the shop-derived views refresh while the commands and the price text are left alone.
     */
    private boolean onModelChanged(GameDetailShopItemViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 304: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A set on the ObservableField arrives as field id 0 and sets 0x2. That bit lies only in 0xb,
     * so only the price text is rewritten.
     */
    private boolean onPriceChanged(android.databinding.ObservableField<java.lang.String> Price, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives mid-pass queues another
            // pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlalin.blockymods.view.fragment.gamedetailshop.GameDetailShopItemViewModel Model = mModel;
        java.lang.String ModelShopName = null;
        com.lanlalin.common.command.ReplyCommand ModelBuyCommand = null;
        int ModelShopCurrency = 0;
        java.lang.String ModelShopIconUrl = null;
        com.lanlalin.common.command.ReplyCommand ModelDetailCommand = null;
        java.lang.String modelShopBuyStatus = null;
        int ModelShopStatusInt0 = 0;
        java.lang.String ModelShopExpireDate = null;
        com.lanlalin.blockymods.entity.GameDetailShop ModelShop = null;
        java.lang.String priceTextModelExpireDate = null;
        android.graphics.drawable.Drawable modelShopCurrencyIconByTypeModelShopCurrency = null;
        boolean ModelShopStatusInt0InshowSoldOut0int8 = false;
        boolean ModelShopJavaLangObjectNull = false;
        int actionButtonVisibilityInt8 = 0;
        int buyButtonVisibilityInt8 = 0;
        int visibilityModelShopJavaLangObjectNullInt8 = 0;

        // Three groups sit under this test: 0x9 for the commands, 0xd for the shop fields and 0xb
        // for expireDate. Each group is recomputed only if one of its bits is set.
        if ((dirtyFlags & 0xfL) != 0) {

            // buyCommand and detailCommand are plain fields, re-read only on model replacement or
            // a full invalidate.
            if ((dirtyFlags & 0x9L) != 0 && Model != null) {
                // read model.buyCommand
                ModelBuyCommand = Model.buyCommand;
                // read model.detailCommand
                ModelDetailCommand = Model.detailCommand;
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (Model != null) {
                    // read model.shop
                    ModelShop = Model.getShop();
                }


                // A null model or shop leaves status 0 and expireDate null. The row then shows the
                // enabled buy button and hides both the price text and mboundView3.
                if (ModelShop != null) {
                    // read model.shop.name
                    ModelShopName = ModelShop.getName();
                    // read model.shop.currency
                    ModelShopCurrency = ModelShop.getCurrency();
                    // read model.shop.iconUrl
                    ModelShopIconUrl = ModelShop.getIconUrl();
                    // read model.shop.buyStatus
                    modelShopBuyStatus = ModelShop.getBuyStatus();
                    // read model.shop.status
                    ModelShopStatusInt0 = ModelShop.getStatus();
                    // read model.shop.expireDate
                    ModelShopExpireDate = ModelShop.getExpireDate();
                }


                // read DisplayResourceUtils.getCurrencyIconByType(model.shop.currency)
                modelShopCurrencyIconByTypeModelShopCurrency = DisplayResourceUtils.getCurrencyIconByType(ModelShopCurrency);


                // read model.shop.status == 0
                ModelShopStatusInt0InshowSoldOut0int8 = (ModelShopStatusInt0) == (0);


                // read model.shop.expireDate == null
                ModelShopJavaLangObjectNull = (ModelShopExpireDate) == (null);
            if((dirtyFlags & 0xdL) != 0) {
                if(ModelShopStatusInt0InshowSoldOut0int8) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(ModelShopJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read model.shop.status == 0 ? View.GONE : View.VISIBLE
                actionButtonVisibilityInt8 = ((ModelShopStatusInt0InshowSoldOut0int8) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.shop.status == 0 ? View.VISIBLE : View.GONE
                buyButtonVisibilityInt8 = ((ModelShopStatusInt0InshowSoldOut0int8) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.shop.expireDate == null ? View.GONE : View.VISIBLE
                visibilityModelShopJavaLangObjectNullInt8 = ((ModelShopJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xbL) != 0) {
                ObservableField<java.lang.String> modelExpireDate = null;

                if (Model != null) {
                    // read model.expireDate
                    modelExpireDate = Model.expireDate;
                }
                // Runs on each 0x1, 0x2 or 0x8 pass. It performs the first registration and later
                // moves the listener to the current model's field, or drops it when the model is
                // null.
                updateRegistration(1, modelExpireDate);

                if (modelExpireDate != null) {
                    // read model.expireDate.get()
                    priceTextModelExpireDate = modelExpireDate.get();
                }
            }
        }
        // Status 0 shows mboundView5 enabled and hides mboundView6. Any other status, for example
        // 1, hides and disables mboundView5 and shows mboundView6. Both buttons carry the same
        // buyStatus text.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, ModelShopName);
            // priceText and mboundView3 share one visibility, taken from shop.expireDate == null.
            // priceText's text comes separately from model.expireDate in the 0xb block.
            this.priceText.setVisibility(visibilityModelShopJavaLangObjectNullInt8);
            // The icon URL may be null; 0 is passed for both drawable resource arguments.
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.mboundView1, ModelShopIconUrl, 0, 0, false, false, false, false, 0.0f, (com.lanlalin.common.command.ReplyCommand) null);
            this.mboundView3.setVisibility(visibilityModelShopJavaLangObjectNullInt8);
            // The currency icon from getCurrencyIconByType(currency) sits left of the buy button
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView5, modelShopCurrencyIconByTypeModelShopCurrency);
            this.mboundView5.setEnabled(ModelShopStatusInt0InshowSoldOut0int8);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelShopBuyStatus);
            this.mboundView5.setVisibility(buyButtonVisibilityInt8);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelShopBuyStatus);
            this.mboundView6.setVisibility(actionButtonVisibilityInt8);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // This is the only write that follows expireDate's observable. A set on that field
            // updates the price text without touching the rest of the row.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceTextModelExpireDate);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Icon clicks go to detailCommand and buy-button clicks to buyCommand. mboundView6
            // gets no click binding here.
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.mboundView1, ModelDetailCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.mboundView5, ModelBuyCommand, false);
        }
    }
    public static GameDetailShopBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_game_detail_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameDetailShopBinding(bindingComponent, view);
    }
}

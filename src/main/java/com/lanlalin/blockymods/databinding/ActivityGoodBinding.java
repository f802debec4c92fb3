/*
 * Binds a GoodViewModel to the views of a shop-item screen. The view model's decoration item
 * drives the name, details, price, currency, quantity and purchase-state views, while its
 * expireText and enabled fields drive one text view and the buy area. Observable changes reach
 * onFieldChange, which sets one bit in dirtyFlags; executeBindings later takes and clears those
 * bits under the object lock and rewrites only the views whose bits are set. Bit 2048 stands for a
 * full rebind and is part of every mask, so invalidateAll refreshes every view. Until setViewModel
 * is called, every value is read as null, zero or false.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.blockymods.view.activity.good.GoodViewModel;
import com.lanlalin.blockymods.view.activity.good.RecommendListModel;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout;
import com.lanlalin.clothes.EchoesGLSurfaceView;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class ActivityGoodBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 14 to 18 of the array built
     * by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageButton backButton;
    private final CoordinatorLayout rootLayout;
    private final FrameLayout contentFrame;
    private final LinearLayout priceLayout;
    private final TextView priceText;
    private final TextView priceOriginalText;
    private final TextView purchasedText;
    private final ImageView iconView;
    private final TextView itemNameText;
    private final TextView quantityText;
    private final DataRecyclerView recyclerView;
    private final LinearLayout buyLayout;
    public final Toolbar toolbar;
    public final TextView introduceText;
    public final TextView detailsText;
    public final TextView quantityHint;
    public final TextView timeOutText;
    public final TextView nameText;
    public final TextView titleView;
    private GoodViewModel viewModel;
    /**
     * Bits: 1 expireText, 2 enabled, 4 view model, 8 decoration item, 16 typeId, 32 name, 64
     * details, 128 quantity, 256 hasPurchase, 512 price, 1024 currency, 2048 full rebind. It
     * starts with all bits set and is then replaced by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbTemplateBar, 14);
        sViewsWithIds.put(R.id.ibBack, 15);
        sViewsWithIds.put(R.id.tvTitle, 16);
        sViewsWithIds.put(R.id.tvIntroduce, 17);
        sViewsWithIds.put(R.id.tvTimeOut, 18);
    }

    public ActivityGoodBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of local observable slots used by updateRegistration and
        // onFieldChange: 0 expireText, 1 enabled, 2 view model, 3 decoration item.
        super(bindingComponent, root, 4);
        // mapBindings walks the tree under root into a 19-slot array: slots 0 to 13 are views
        // found through binding tags, and slots 14 to 18 are views found by id through
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.backButton = (ImageButton) bindings[15];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Binding tags are cleared once each tagged view is captured; the views in slots 14 to 18
        // were found by id, so they are left alone.
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.priceLayout = (LinearLayout) bindings[10];
        this.priceLayout.setTag(null);
        this.priceText = (TextView) bindings[11];
        this.priceText.setTag(null);
        this.priceOriginalText = (TextView) bindings[12];
        this.priceOriginalText.setTag(null);
        this.purchasedText = (TextView) bindings[13];
        this.purchasedText.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.itemNameText = (TextView) bindings[3];
        this.itemNameText.setTag(null);
        this.quantityText = (TextView) bindings[7];
        this.quantityText.setTag(null);
        this.recyclerView = (DataRecyclerView) bindings[8];
        this.recyclerView.setTag(null);
        this.buyLayout = (LinearLayout) bindings[9];
        this.buyLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[14];
        this.introduceText = (TextView) bindings[17];
        this.detailsText = (TextView) bindings[4];
        this.detailsText.setTag(null);
        this.quantityHint = (TextView) bindings[6];
        this.quantityHint.setTag(null);
        this.timeOutText = (TextView) bindings[18];
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.titleView = (TextView) bindings[16];
        setRootTag(root);
        // Marks every view dirty so that the first executeBindings pass fills them all.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 2048 alone selects every branch, because each mask in
            // executeBindings includes it.
            this.dirtyFlags = 2048L;
        }
        requestRebind();
    }

    /**
     * Any set bit, the full-rebind bit included, means executeBindings still has work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 108 is accepted; any other id returns false, so the caller knows
            // the variable is not part of this layout.
            case 108:
                setViewModel((GoodViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(GoodViewModel ViewModel) {
        // Slot 2 watches the view model itself; registering a new object in the slot replaces the
        // listener on the previous one.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4 is in every per-view mask, so a new view model refreshes every bound view.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration; returning true tells the base class
     * that a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelExpireText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModel((GoodViewModel) object, fieldId);
            case 3:
                return onChangeItem((ShopDecorationInfo) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 is the whole-value change an ObservableField reports on set; other ids are
     * ignored.
     */
    private boolean onChangeViewModelExpireText(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelEnabled(ObservableField<Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(GoodViewModel object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Each item property id maps to its own bit, so that, for example, a price change (bit 512)
     * only rewrites the two price texts, while id 0 (bit 8) refreshes every item-derived view.
     */
    private boolean onChangeItem(ShopDecorationInfo object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            // currency
            case 277:
                synchronized (this) {
                    this.dirtyFlags |= 1024L;
                }
                return true;
            // details
            case 279:
                synchronized (this) {
                    this.dirtyFlags |= 64L;
                }
                return true;
            // hasPurchase
            case 292:
                synchronized (this) {
                    this.dirtyFlags |= 256L;
                }
                return true;
            // name
            case 312:
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                }
                return true;
            // price
            case 319:
                synchronized (this) {
                    this.dirtyFlags |= 512L;
                }
                return true;
            // quantity
            case 321:
                synchronized (this) {
                    this.dirtyFlags |= 128L;
                }
                return true;
            // typeId
            case 345:
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Reads values only for dirty bits in a first phase, then writes views in a second phase, each
     * block guarded by a mask of the bits it depends on.
     */
    protected void executeBindings() {
        long dirtyFlags2;
        int purchasedVisibility = 0;
        RecommendListModel recommendListModel = null;
        String quantityGet = null;
        ReplyCommand buyCommand = null;
        int priceLayoutVisibility = 0;
        ObservableField<String> expireTextViewModel = null;
        int quantityVisibility = 0;
        RecommendGameListLayout recommendListLayout = null;
        String nameGet = null;
        int categoryIcon = 0;
        int secondPriceVisibility = 0;
        int firstPriceVisibility = 0;
        EchoesGLSurfaceView glSurfaceView = null;
        String expireText = null;
        boolean isEnabled = false;
        String detailsGet = null;
        String priceGet = null;
        // Snapshots and clears under the lock; a change that arrives while binding sets fresh bits
        // and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoodViewModel viewModel2 = this.viewModel;
        // 4095 covers bits 1 through 2048; all value reading is skipped when nothing is dirty.
        if ((4095 & dirtyFlags2) != 0) {
            // 2052 is the full-rebind bit plus the view-model bit. Commands, the recommend list,
            // its layout and the GL view are plain fields, so they are re-read only when the view
            // model itself changes.
            if ((2052 & dirtyFlags2) != 0 && viewModel2 != null) {
                recommendListModel = viewModel2.recommendList;
                buyCommand = viewModel2.buyCommand;
                recommendListLayout = viewModel2.recommendModel;
                glSurfaceView = viewModel2.glView;
            }
            if ((2053 & dirtyFlags2) != 0) {
                if (viewModel2 != null) {
                    expireTextViewModel = viewModel2.expireText;
                }
                // Registration runs even with a null field, which detaches slot 0 from a previous
                // view model's field.
                updateRegistration(0, expireTextViewModel);
                if (expireTextViewModel != null) {
                    expireText = expireTextViewModel.get();
                }
            }
            if ((2054 & dirtyFlags2) != 0) {
                ObservableField<Boolean> isEnabledViewModel = viewModel2 != null ? viewModel2.enabled : null;
                updateRegistration(1, isEnabledViewModel);
                // safeUnbox turns a null Boolean into false, so a missing enabled field disables
                // the buy area.
                isEnabled = DynamicUtil.safeUnbox(isEnabledViewModel != null ? isEnabledViewModel.get() : null);
            }
            // 4092 covers bits 4 through 2048; the item is re-read and re-registered in slot 3
            // whenever the view model, the item or any item property is dirty.
            if ((dirtyFlags2 & 4092) != 0) {
                ShopDecorationInfo item = viewModel2 != null ? viewModel2.decoration : null;
                updateRegistration(3, item);
                if ((dirtyFlags2 & 2316) != 0) {
                    int isItemPurchase;
                    // Example: getHasPurchase() returns 1, so purchasedText becomes VISIBLE (0)
                    // and priceLayout GONE (8); any other value, or a null item, shows the price
                    // layout instead.
                    if ((item != null ? item.getHasPurchase() : 0) == 1) {
                        isItemPurchase = 1;
                    } else {
                        isItemPurchase = 0;
                    }
                    if ((dirtyFlags2 & 2316) != 0) {
                        if (isItemPurchase != 0) {
                            dirtyFlags2 |= 8192 | 32768;
                        } else {
                            dirtyFlags2 |= 4096 | 16384;
                        }
                    }
                    purchasedVisibility = isItemPurchase != 0 ? 0 : 8;
                    priceLayoutVisibility = isItemPurchase != 0 ? 8 : 0;
                }
                // 3084 is the full-rebind bit plus currency, item and view model.
                if ((dirtyFlags2 & 3084) != 0) {
                    int currencyType = item != null ? item.getCurrency() : 0;
                    int isFirstCurrency;
                    // Currency 1 shows priceText and currency 2 shows priceOriginalText; any other
                    // value, including 0 for a null item, hides both.
                    if (currencyType == 1) {
                        isFirstCurrency = 1;
                    } else {
                        isFirstCurrency = 0;
                    }
                    int isSecondCurrency;
                    if (currencyType == 2) {
                        isSecondCurrency = 1;
                    } else {
                        isSecondCurrency = 0;
                    }
                    if ((dirtyFlags2 & 3084) != 0) {
                        if (isFirstCurrency != 0) {
                            dirtyFlags2 |= 2097152;
                        } else {
                            dirtyFlags2 |= 1048576;
                        }
                    }
                    if ((dirtyFlags2 & 3084) != 0) {
                        if (isSecondCurrency != 0) {
                            dirtyFlags2 |= 524288;
                        } else {
                            dirtyFlags2 |= 262144;
                        }
                    }
                    firstPriceVisibility = isFirstCurrency != 0 ? 0 : 8;
                    secondPriceVisibility = isSecondCurrency != 0 ? 0 : 8;
                }
                if ((dirtyFlags2 & 2188) != 0) {
                    int quantity;
                    if (item != null) {
                        quantity = item.getQuantity();
                    } else {
                        quantity = 0;
                    }
                    // Example: quantity 5 gives the text "5", shown; quantity 0 gives "0", but
                    // quantityText and quantityHint are both GONE.
                    quantityGet = String.valueOf(quantity);
                    if ((2188 & dirtyFlags2) != 0) {
                        if (quantity == 0) {
                            dirtyFlags2 |= 131072;
                        } else {
                            dirtyFlags2 |= 65536;
                        }
                    }
                    quantityVisibility = quantity == 0 ? 8 : 0;
                }
                if ((2092 & dirtyFlags2) != 0 && item != null) {
                    nameGet = item.getName();
                }
                if ((dirtyFlags2 & 2572) != 0) {
                    // A null item yields "0" through the long 0L.
                    priceGet = String.valueOf(item != null ? item.getPrice() : 0L);
                }
                if ((dirtyFlags2 & 2124) != 0 && item != null) {
                    detailsGet = item.getDetails();
                }
                if ((dirtyFlags2 & 2076) != 0) {
                    // The view model maps typeId to an image resource; with a null view model
                    // categoryIcon stays 0.
                    long typeId = item != null ? item.getTypeId() : 0L;
                    if (viewModel2 != null) {
                        categoryIcon = viewModel2.getCategoryIcon(typeId);
                    }
                }
            }
        }
        if ((dirtyFlags2 & 2052) != 0) {
            // The GL view is added to contentFrame on every full rebind or view-model change.
            ViewGroupBindingAdapters.addView(this.contentFrame, glSurfaceView);
            // Orientation 0 with no reversal gives a horizontal linear layout.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, recommendListLayout, recommendListModel, me.tatarka.bindingcollectionadapter.LayoutManagers.linear(0, false), false, (ReplyCommand) null, false, 0);
            ViewBindingAdapters.clickCommand(this.buyLayout, buyCommand, false);
        }
        if ((dirtyFlags2 & 2316) != 0) {
            this.priceLayout.setVisibility(priceLayoutVisibility);
            this.purchasedText.setVisibility(purchasedVisibility);
        }
        if ((dirtyFlags2 & 2572) != 0) {
            // Both price views get the same text; only their visibility, set from currency below,
            // differs.
            TextViewBindingAdapter.setText(this.priceText, priceGet);
            TextViewBindingAdapter.setText(this.priceOriginalText, priceGet);
        }
        if ((dirtyFlags2 & 3084) != 0) {
            this.priceText.setVisibility(firstPriceVisibility);
            this.priceOriginalText.setVisibility(secondPriceVisibility);
        }
        if ((dirtyFlags2 & 2076) != 0) {
            // No URL is passed, so the icon comes only from the categoryIcon resource.
            ImageViewBindingAdapters.loadImage(this.iconView, (String) null, categoryIcon, 0, false, false, false, false, 0.0f, (ReplyCommand) null);
        }
        if ((dirtyFlags2 & 2092) != 0) {
            TextViewBindingAdapter.setText(this.itemNameText, nameGet);
        }
        if ((dirtyFlags2 & 2188) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, quantityGet);
            this.quantityText.setVisibility(quantityVisibility);
            this.quantityHint.setVisibility(quantityVisibility);
        }
        if ((dirtyFlags2 & 2054) != 0) {
            this.buyLayout.setEnabled(isEnabled);
        }
        if ((dirtyFlags2 & 2124) != 0) {
            TextViewBindingAdapter.setText(this.detailsText, detailsGet);
        }
        if ((dirtyFlags2 & 2053) != 0) {
            // nameText shows the view model's expireText; the item name goes to itemNameText.
            TextViewBindingAdapter.setText(this.nameText, expireText);
        }
    }

    public static ActivityGoodBinding bind(View view, DataBindingComponent component) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws.
        if ("layout/activity_good_0".equals(view.getTag())) {
            return new ActivityGoodBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

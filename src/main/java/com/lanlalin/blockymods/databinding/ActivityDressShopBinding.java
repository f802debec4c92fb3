/*
 * Binds the dress shop screen's views to a DressShopViewModel and to the account's diamond and
 * gold counters. It works on a dirty-bit scheme. Bits 0–14 each match one observed slot, bit
 * 0x8000 marks a full refresh, and bit 0x800 marks a new view model. Setters and change callbacks
 * only set bits under the object lock and ask for a rebind. executeBindings then takes and clears
 * the bits and recomputes only the values whose mask overlaps them. The view model must be set
 * through setViewModel or setVariable, and views are bound through bind, which checks the root tag
 * first.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ObservableMap;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.FlavorConfig;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.binding.adapter.DressRadioGroupBindAdapters;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.blockymods.view.activity.dress.DressListViewModel;
import com.lanlalin.blockymods.view.activity.dress.DressShopViewModel;
import com.lanlalin.blockymods.view.widget.DressRadioGroup;
import com.lanlalin.clothes.EchoesGLSurfaceView;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewGroupBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewPagerBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

import java.util.Collection;

import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;

/**
 * The public fields are views that code outside may touch. The private mboundView fields are views
 * written only by executeBindings. Each view's number is its index in the array built by
 * mapBindings.
 */
public class ActivityDressShopBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view ids of views that carry no binding expression to their fixed array indices.
     * This is how mapBindings finds the toolbar, back button, title and the three containers at
     * indices 22 to 27.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageButton ibBack;
    public final ImageView iconAd;
    public final ImageView iconCrown;
    public final ImageView iconGlass;
    public final ImageView iconHat;
    public final LinearLayout llClothesPage;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with the
     * single full-refresh bit 0x8000, which every mask in executeBindings contains.
     */
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout mboundView0;
    private final ImageView mboundView10;
    private final LinearLayout mboundView12;
    private final ImageView mboundView13;
    private final ImageView mboundView14;
    private final ImageView mboundView15;
    private final ImageView mboundView16;
    private final Button mboundView19;
    private final DressRadioGroup mboundView20;
    private final ViewPager mboundView21;
    private final Button mboundView3;
    private final FrameLayout mboundView4;
    private final ImageView mboundView5;
    private final RelativeLayout mboundView6;
    public final RelativeLayout rlDress;
    public final RelativeLayout rlTop;
    public final Toolbar toolbar;
    public final TextView tvGoldCount;
    public final TextView tvGoldBalance;
    public final TextView tvDiamondPrice;
    public final TextView tvGoldPrice;
    public final TextView tvTitle;
    /**
     * The only bound variable. It is read once per pass into a local so that one executeBindings
     * run sees a single instance.
     */
    private DressShopViewModel viewModel;

    static {
        sViewsWithIds.put(R.id.tbTemplateBar, 22);
        sViewsWithIds.put(R.id.ibBack, 23);
        sViewsWithIds.put(R.id.tvTitle, 24);
        sViewsWithIds.put(R.id.rlTop, 25);
        sViewsWithIds.put(R.id.rlDress, 26);
        sViewsWithIds.put(R.id.llClothesPage, 27);
    }

    /**
     * The 15 passed to the superclass is the number of observable slots, matching local ids 0 to
     * 14 in onFieldChange. The 28 sizes the view array for indices 0 to 27.
     */
    public ActivityDressShopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 15);
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.ibBack = (ImageButton) bindings[23];
        this.iconAd = (ImageView) bindings[11];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        // Views looked up through sViewsWithIds, such as ibBack and toolbar, keep their tags
        // untouched.
        this.iconAd.setTag(null);
        this.iconCrown = (ImageView) bindings[8];
        this.iconCrown.setTag(null);
        this.iconGlass = (ImageView) bindings[7];
        this.iconGlass.setTag(null);
        this.iconHat = (ImageView) bindings[9];
        this.iconHat.setTag(null);
        this.llClothesPage = (LinearLayout) bindings[27];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (Button) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (DressRadioGroup) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (ViewPager) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rlDress = (RelativeLayout) bindings[26];
        this.rlTop = (RelativeLayout) bindings[25];
        this.toolbar = (Toolbar) bindings[22];
        this.tvGoldCount = (TextView) bindings[1];
        this.tvGoldCount.setTag(null);
        this.tvGoldBalance = (TextView) bindings[2];
        this.tvGoldBalance.setTag(null);
        this.tvDiamondPrice = (TextView) bindings[18];
        this.tvDiamondPrice.setTag(null);
        this.tvGoldPrice = (TextView) bindings[17];
        this.tvGoldPrice.setTag(null);
        this.tvTitle = (TextView) bindings[24];
        setRootTag(root);
        // Schedules the first full bind, so all views get values even if no view model is ever
        // set; null sources then unbox to 0 or false.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x8000, dropping the other pending bits. This is harmless because
     * the full bit alone is in every mask and forces every value to be recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32768L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings to consume it. The read is under the
     * same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * 80 is the variable id this binding accepts for its view model. Any other id returns false so
     * the caller knows nothing was set, and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 80:
                setViewModel((DressShopViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Registering the model in slot 11 lets property changes on the model itself reach
     * onChangeViewModel. Bit 0x800 appears in every view-model mask, so a new model recomputes all
     * model-derived values, listeners, icons and texts.
     */
    public void setViewModel(DressShopViewModel viewModel) {
        updateRegistration(11, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    /**
     * Routes a change notification to a handler by the slot number that updateRegistration gave
     * the source. Returning true tells the base class to request a rebind; unknown slots return
     * false and are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBackgroundLoaded((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelIconUrls((ObservableMap) object, fieldId);
            case 2:
                return onChangeViewModelDecorationInfos((ObservableMap) object, fieldId);
            case 3:
                return onChangeAccountDiamonds((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelGoldTotal((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelItems((ObservableList) object, fieldId);
            case 6:
                return onChangeViewModelAdWatched((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelSelectedTab((ObservableField) object, fieldId);
            case 8:
                return onChangeViewAccount((AccountCenter) object, fieldId);
            case 9:
                return onChangeViewModelExpandedState((ObservableField) object, fieldId);
            case 10:
                return onChangeViewModelDiamondTotal((ObservableField) object, fieldId);
            case 11:
                return onChangeViewModel((DressShopViewModel) object, fieldId);
            case 12:
                return onChangeViewModelTabPosition((ObservableField) object, fieldId);
            case 13:
                return onChangeViewModelDiamondTotal2((ObservableField) object, fieldId);
            case 14:
                return onChangeViewModelSelectedIndex((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, a whole-object change, sets the slot's bit; any other field id returns false
     * and causes no rebind. The same rule holds for every handler below, each with its own bit
     * (slot n sets bit 1 << n).
     */
    private boolean onChangeViewModelBackgroundLoaded(ObservableField<Boolean> viewModelBackgroundLoaded, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIconUrls(ObservableMap<Long, String> viewModelIconUrls, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelDecorationInfos(ObservableMap<Long, ShopDecorationInfo> viewModelDecorationInfos, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 3 holds the account's diamond counter, registered in executeBindings whether or not a
     * view model is set. Its bit 0x8 drives both the diamond count text and the diamond price
     * enablement.
     */
    private boolean onChangeAccountDiamonds(ObservableField<Long> accountDiamonds, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 0x10 belongs to the view model's goldTotal. The 0xa810 and 0x8810 masks include it, so
     * it updates the gold price text and whether that price is enabled.
     */
    private boolean onChangeViewModelGoldTotal(ObservableField<Long> viewModelGoldTotal, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelItems(ObservableList<DressListViewModel> viewModelItems, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelAdWatched(ObservableField<Boolean> viewModelAdWatched, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSelectedTab(ObservableField<DressRadioGroup.Tab> viewModelSelectedTab, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 0x100 is left out of the 0xfeff mask in executeBindings, so this bit alone skips every
     * view-model read in that block.
     */
    private boolean onChangeViewAccount(AccountCenter viewAccount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelExpandedState(ObservableField<Boolean> viewModelExpandedState, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelDiamondTotal(ObservableField<Long> viewModelDiamondTotal, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x400L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Fires when the bound view model object reports a whole-object change, and sets the same
     * 0x800 bit as setViewModel.
     */
    private boolean onChangeViewModel(DressShopViewModel viewModel2, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x800L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTabPosition(ObservableField<Integer> viewModelTabPosition, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1000L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 13 is the one executeBindings registers for the account's gold counter, so this bit
     * refreshes the gold balance text and the gold price enablement.
     */
    private boolean onChangeViewModelDiamondTotal2(ObservableField<Long> viewModelDiamondTotal2, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2000L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSelectedIndex(ObservableField<Integer> viewModelSelectedIndex, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4000L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        // From here on only the local copy j is tested; bits ORed into j later stay in this pass
        // and are never written back.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean hasDecorations = false;
        long accountDiamondsValue = 0L;
        DressShopViewModel viewModel2 = this.viewModel;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<DressListViewModel> viewModelItemBinding = null;
        String accountDiamondsString;
        // Runs before the diamond-total block because the enablement comparison there reads
        // accountDiamondsValue. Moved later, the comparison would always see 0.
        if ((0x8c08L & j) != 0) {
            ObservableField<Long> accountDiamonds = AccountCenter.newInstance().diamonds;
            updateRegistration(3, accountDiamonds);
            accountDiamondsValue = DynamicUtil.safeUnbox(accountDiamonds != null ? accountDiamonds.get() : null);
            // The diamond count text is rebuilt only for a full refresh or an account-diamond
            // change. A view-model or diamondTotal change needs the number for the comparison but
            // leaves the text alone.
            if ((0x8008L & j) != 0) {
                accountDiamondsString = String.valueOf(accountDiamondsValue);
            } else {
                accountDiamondsString = null;
            }
        } else {
            accountDiamondsString = null;
        }
        // On a full refresh, records in the local j which branch the hideRecharge flag took. The
        // recharge button's visibility itself is set in the full-refresh block near the end.
        if ((0x8000L & j) != 0 && (0x8000L & j) != 0) {
            if (DynamicUtil.safeUnbox(FlavorConfig.hideRecharge)) {
                j |= 0x80000000L;
            } else {
                j |= 0x40000000L;
            }
        }
        int backgroundLoadedVisibility = 0;
        String viewModelIconUrlsGet4 = null;
        String viewModelIconUrlsGet8 = null;
        String viewModelIconUrlsGet9 = null;
        String viewModelIconUrlsGet10 = null;
        String viewModelIconUrlsGet11 = null;
        String viewModelIconUrlsGet13 = null;
        String viewModelIconUrlsGet14 = null;
        String viewModelIconUrlsGet15 = null;
        ReplyCommand<Integer> viewModelOnPageSelected = null;
        ReplyCommand viewModelOnAdClick = null;
        ReplyCommand viewModelOnGlassClick = null;
        EchoesGLSurfaceView viewModelGlView = null;
        ReplyCommand viewModelOnPantsClick = null;
        ReplyCommand viewModelOnWingClick = null;
        ReplyCommand viewModelOnCartClick = null;
        ReplyCommand viewModelOnRechargeClick = null;
        ReplyCommand viewModelOnCrownClick = null;
        ReplyCommand<Boolean> viewModelOnExpandedChange = null;
        ReplyCommand viewModelOnTopClick = null;
        ReplyCommand<DressRadioGroup.Tab> viewModelOnTabChange = null;
        ReplyCommand viewModelOnShoesClick = null;
        ReplyCommand viewModelOnTopUpClick = null;
        ReplyCommand viewModelOnHatClick = null;
        long viewModelGoldTotalValue = 0L;
        String goldTotalString = null;
        ObservableList<DressListViewModel> viewModelItems = null;
        int topUpVisibility = 0;
        int topUpAnim = 0;
        DressRadioGroup.Tab selectedTab = null;
        boolean expandedState = false;
        String diamondTotalString = null;
        boolean diamondPriceEnabled = false;
        int positionTwoVisibility = 0;
        int positionOneVisibility = 0;
        int selectedIndex = 0;
        // 0xfeff covers every slot bit and the full-refresh bit except 0x100. Each inner block
        // then tests its own mask of full refresh, view model and its single slot.
        if ((0xfeffL & j) != 0) {
            if ((0x8801L & j) != 0) {
                ObservableField<Boolean> viewModelBackgroundLoaded = null;
                if (viewModel2 != null) {
                    viewModelBackgroundLoaded = viewModel2.backgroundLoaded;
                }
                updateRegistration(0, viewModelBackgroundLoaded);
                // safeUnbox turns a null field or null value into false. A missing view model
                // therefore behaves as if the background has not loaded.
                boolean backgroundLoaded = DynamicUtil.safeUnbox(viewModelBackgroundLoaded != null ? viewModelBackgroundLoaded.get() : null);
                if ((0x8801L & j) != 0) {
                    if (backgroundLoaded) {
                        j |= 0x2000000L;
                    } else {
                        j |= 0x1000000L;
                    }
                }
                // Loaded gives 8 (View.GONE) for mboundView5, hiding it; not loaded gives 0
                // (View.VISIBLE).
                backgroundLoadedVisibility = backgroundLoaded ? 8 : 0;
            }
            if ((0x8802L & j) != 0) {
                ObservableMap<Long, String> viewModelIconUrls = null;
                if (viewModel2 != null) {
                    viewModelIconUrls = viewModel2.iconUrls;
                }
                updateRegistration(1, viewModelIconUrls);
                // Each icon view reads one fixed long key from the map. A key missing from the
                // map, or a null map, passes a null URL to loadImage.
                if (viewModelIconUrls != null) {
                    viewModelIconUrlsGet11 = viewModelIconUrls.get(11L);
                    viewModelIconUrlsGet14 = viewModelIconUrls.get(14L);
                    viewModelIconUrlsGet4 = viewModelIconUrls.get(4L);
                    viewModelIconUrlsGet9 = viewModelIconUrls.get(9L);
                    viewModelIconUrlsGet10 = viewModelIconUrls.get(10L);
                    viewModelIconUrlsGet15 = viewModelIconUrls.get(15L);
                    viewModelIconUrlsGet8 = viewModelIconUrls.get(8L);
                    viewModelIconUrlsGet13 = viewModelIconUrls.get(13L);
                }
            }
            if ((0x8804L & j) != 0) {
                ObservableMap<Long, ShopDecorationInfo> viewModelDecorationInfos = null;
                if (viewModel2 != null) {
                    viewModelDecorationInfos = viewModel2.decorationInfos;
                }
                updateRegistration(2, viewModelDecorationInfos);
                Collection<ShopDecorationInfo> decorations = null;
                if (viewModelDecorationInfos != null) {
                    decorations = viewModelDecorationInfos.values();
                }
                // A null map counts as size 0. For example, a map holding two decorations gives
                // true and enables the cart button, while an empty map disables it.
                hasDecorations = (decorations != null ? decorations.size() : 0) > 0;
            }
            // Command and view references are read only when the view model bit or the full bit is
            // set. A null model leaves them all null, which clears the click handlers and adds a
            // null view.
            if ((0x8800L & j) != 0 && viewModel2 != null) {
                viewModelOnPageSelected = viewModel2.onTabPositionChange;
                viewModelOnAdClick = viewModel2.onAdClick;
                viewModelOnGlassClick = viewModel2.onGlassClick;
                viewModelGlView = viewModel2.glView;
                viewModelOnPantsClick = viewModel2.onPantsClick;
                viewModelOnWingClick = viewModel2.onWingClick;
                viewModelOnCartClick = viewModel2.onCartClick;
                viewModelOnRechargeClick = viewModel2.onRechargeClick;
                viewModelOnCrownClick = viewModel2.onCrownClick;
                viewModelOnExpandedChange = viewModel2.onExpandChange;
                viewModelOnTopClick = viewModel2.onTopClick;
                viewModelOnTabChange = viewModel2.onTabSelected;
                viewModelOnShoesClick = viewModel2.onShoesClick;
                viewModelOnTopUpClick = viewModel2.onRechargeClick;
                viewModelOnHatClick = viewModel2.onHatClick;
            }
            // 0xa810 includes the account-gold bit 0x2000 as well as goldTotal. The gold
            // comparison further down then always has a fresh viewModelGoldTotalValue whenever it
            // runs.
            if ((0xa810L & j) != 0) {
                ObservableField<Long> goldTotal = null;
                if (viewModel2 != null) {
                    goldTotal = viewModel2.goldTotal;
                }
                updateRegistration(4, goldTotal);
                viewModelGoldTotalValue = DynamicUtil.safeUnbox(goldTotal != null ? goldTotal.get() : null);
                // The price text is rebuilt only for goldTotal, model or full changes. An
                // account-gold change alone updates enablement and the balance but not this
                // string.
                if ((0x8810L & j) != 0) {
                    goldTotalString = String.valueOf(viewModelGoldTotalValue);
                }
            }
            // Items and their item-view selector are read together because the ViewPager adapter
            // below needs both. Only the list is observed, in slot 5.
            if ((0x8820L & j) != 0) {
                if (viewModel2 != null) {
                    viewModelItems = viewModel2.items;
                    viewModelItemBinding = viewModel2.itemBinding;
                }
                updateRegistration(5, viewModelItems);
            }
            if ((0x8840L & j) != 0) {
                ObservableField<Boolean> viewModelAdWatched = null;
                if (viewModel2 != null) {
                    viewModelAdWatched = viewModel2.adWatched;
                }
                updateRegistration(6, viewModelAdWatched);
                boolean adWatched = DynamicUtil.safeUnbox(viewModelAdWatched != null ? viewModelAdWatched.get() : null);
                if ((0x8840L & j) != 0) {
                    if (adWatched) {
                        j = 0x20000000L | (0x80000L | j);
                    } else {
                        j = 0x10000000L | (0x40000L | j);
                    }
                }
                // When the ad is watched, the top-up icon is made visible and gets the
                // first-top-up animation resource. Otherwise the icon is set to 8 (View.GONE).
                if (adWatched) {
                    topUpAnim = R.anim.first_top_up_icon_anim;
                } else {
                    topUpAnim = 1;
                }
                topUpVisibility = adWatched ? 0 : 8;
            }
            if ((0x8880L & j) != 0) {
                ObservableField<DressRadioGroup.Tab> viewModelSelectedTab = null;
                if (viewModel2 != null) {
                    viewModelSelectedTab = viewModel2.selectedTab;
                }
                updateRegistration(7, viewModelSelectedTab);
                // A null field leaves selectedTab null, and that null is passed straight to
                // selectTab.
                if (viewModelSelectedTab != null) {
                    selectedTab = viewModelSelectedTab.get();
                }
            }
            if ((0x8a00L & j) != 0) {
                ObservableField<Boolean> viewModelExpandedState = null;
                if (viewModel2 != null) {
                    viewModelExpandedState = viewModel2.expandedState;
                }
                updateRegistration(9, viewModelExpandedState);
                // A null field or value gives false, which selectTab's companion
                // setFullScreenCheck receives as unchecked.
                expandedState = DynamicUtil.safeUnbox(viewModelExpandedState != null ? viewModelExpandedState.get() : null);
            }
            if ((0x8c08L & j) != 0) {
                ObservableField<Long> diamondTotal = null;
                if (viewModel2 != null) {
                    diamondTotal = viewModel2.diamondTotal;
                }
                updateRegistration(10, diamondTotal);
                // Example: a diamondTotal of 120 against 100 account diamonds makes
                // notEnoughDiamonds true and disables the diamond price. A total of 100 against
                // 100 keeps it enabled, since the test is strictly greater.
                long diamondTotalLong = DynamicUtil.safeUnbox(diamondTotal != null ? diamondTotal.get() : null);
                // the price can only be paid when the account holds enough diamonds
                boolean notEnoughDiamonds = diamondTotalLong > accountDiamondsValue;
                if ((0x8c08L & j) != 0) {
                    if (notEnoughDiamonds) {
                        j |= 0x8000000L;
                    } else {
                        j |= 0x4000000L;
                    }
                }
                diamondPriceEnabled = !notEnoughDiamonds;
                // The price text leaves out the account bit 0x8, so an account-only change
                // re-evaluates enablement without rewriting the displayed price.
                if ((0x8c00L & j) != 0) {
                    diamondTotalString = String.valueOf(diamondTotalLong);
                }
            }
            if ((0x9800L & j) != 0) {
                ObservableField<Integer> viewModelTabPosition = null;
                if (viewModel2 != null) {
                    viewModelTabPosition = viewModel2.tabPosition;
                }
                updateRegistration(12, viewModelTabPosition);
                // A null position unboxes to 0, which matches neither case below, so both panels
                // are hidden.
                int tabPosition = DynamicUtil.safeUnbox(viewModelTabPosition != null ? viewModelTabPosition.get() : null);
                boolean positionTwo = tabPosition == 2;
                boolean positionOne = tabPosition == 1;
                if ((0x9800L & j) != 0) {
                    if (positionTwo) {
                        j |= 0x200000L;
                    } else {
                        j |= 0x100000L;
                    }
                }
                if ((0x9800L & j) != 0) {
                    if (positionOne) {
                        j |= 0x20000L;
                    } else {
                        j |= 0x10000L;
                    }
                }
                // Example: tabPosition 2 gives 0 (visible) for mboundView6 and 8 (gone) for
                // mboundView12; tabPosition 1 gives the reverse. Any other value hides both.
                positionTwoVisibility = positionTwo ? 0 : 8;
                positionOneVisibility = positionOne ? 0 : 8;
            }
            if ((0xc800L & j) != 0) {
                ObservableField<Integer> viewModelSelectedIndex = null;
                if (viewModel2 != null) {
                    viewModelSelectedIndex = viewModel2.selectedIndex;
                }
                updateRegistration(14, viewModelSelectedIndex);
                // A null index unboxes to 0, so the pager is moved to its first page.
                selectedIndex = DynamicUtil.safeUnbox(viewModelSelectedIndex != null ? viewModelSelectedIndex.get() : null);
            }
        }
        String accountGoldsString;
        boolean goldPriceEnabled;
        // Sits outside the 0xfeff block, so it runs even with no view model. In that case
        // viewModelGoldTotalValue stays 0, and the gold price is enabled unless the account
        // balance is negative.
        if ((0xa810L & j) != 0) {
            ObservableField<Long> accountGolds = AccountCenter.newInstance().golds;
            updateRegistration(13, accountGolds);
            long accountGoldsValue = DynamicUtil.safeUnbox(accountGolds != null ? accountGolds.get() : null);
            // The balance text is computed only for a full refresh or an account-gold change
            // (0xa000). Otherwise it is null and the matching setText below is skipped.
            accountGoldsString = (0xa000L & j) != 0 ? String.valueOf(accountGoldsValue) : null;
            // the price can only be paid when the account holds enough gold
            boolean notEnoughGolds = viewModelGoldTotalValue > accountGoldsValue;
            if ((0xa810L & j) != 0) {
                if (notEnoughGolds) {
                    j |= 0x800000L;
                } else {
                    j |= 0x400000L;
                }
            }
            // Example: a goldTotal of 50 against an account balance of 50 is not greater, so the
            // gold price stays enabled. A goldTotal of 51 disables it.
            goldPriceEnabled = !notEnoughGolds;
        } else {
            accountGoldsString = null;
            // These defaults are never applied, because the setEnabled for the gold price is
            // guarded by the same 0xa810 mask.
            goldPriceEnabled = false;
        }
        // Each icon view shows the URL read for its fixed key: key 15 for iconAd, 4 for iconCrown,
        // 11 for iconGlass, 13 for iconHat, and 14, 8, 9 and 10 for mboundView10, mboundView13,
        // mboundView14 and mboundView15.
        if ((0x8802L & j) != 0) {
            ImageViewBindingAdapters.loadImage(this.iconAd, viewModelIconUrlsGet15, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.iconCrown, viewModelIconUrlsGet4, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.iconGlass, viewModelIconUrlsGet11, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.iconHat, viewModelIconUrlsGet13, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.mboundView10, viewModelIconUrlsGet14, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.mboundView13, viewModelIconUrlsGet8, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.mboundView14, viewModelIconUrlsGet9, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.mboundView15, viewModelIconUrlsGet10, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
        }
        // Listeners and the GL view are re-attached as a group whenever the model changes. The GL
        // view is added into the FrameLayout mboundView4 on each such pass.
        if ((0x8800L & j) != 0) {
            ViewBindingAdapters.clickCommand(this.iconAd, viewModelOnAdClick, false);
            ViewBindingAdapters.clickCommand(this.iconCrown, viewModelOnCrownClick, false);
            ViewBindingAdapters.clickCommand(this.iconGlass, viewModelOnGlassClick, false);
            ViewBindingAdapters.clickCommand(this.iconHat, viewModelOnHatClick, false);
            ViewBindingAdapters.clickCommand(this.mboundView10, viewModelOnWingClick, false);
            ViewBindingAdapters.clickCommand(this.mboundView13, viewModelOnTopClick, false);
            ViewBindingAdapters.clickCommand(this.mboundView14, viewModelOnPantsClick, false);
            ViewBindingAdapters.clickCommand(this.mboundView15, viewModelOnShoesClick, false);
            ViewBindingAdapters.clickCommand(this.mboundView16, viewModelOnTopUpClick, false);
            ViewBindingAdapters.clickCommand(this.mboundView19, viewModelOnCartClick, false);
            DressRadioGroupBindAdapters.setFullScreenCommand(this.mboundView20, viewModelOnExpandedChange);
            DressRadioGroupBindAdapters.setTabChangeCommand(this.mboundView20, viewModelOnTabChange);
            // Only the page-selected slot gets a command; the scroll and scroll-state slots are
            // given null.
            ViewPagerBindingAdapters.onScrollChangeCommand(this.mboundView21, (ReplyCommand) null, viewModelOnPageSelected, (ReplyCommand) null);
            ViewBindingAdapters.clickCommand(this.mboundView3, viewModelOnRechargeClick, false);
            ViewGroupBindingAdapters.addView(this.mboundView4, viewModelGlView);
        }
        if ((0x9800L & j) != 0) {
            // Driven by the same 0x9800 mask that computed both visibilities, so the two panels
            // always switch together.
            this.mboundView12.setVisibility(positionOneVisibility);
            this.mboundView6.setVisibility(positionTwoVisibility);
        }
        if ((0x8840L & j) != 0) {
            this.mboundView16.setVisibility(topUpVisibility);
            // The animation is applied together with the visibility so that both follow the same
            // adWatched value.
            ImageViewBindingAdapters.isStartAnimByXml(this.mboundView16, topUpAnim);
        }
        if ((0x8804L & j) != 0) {
            this.mboundView19.setEnabled(hasDecorations);
        }
        if ((0x8a00L & j) != 0) {
            // Set before selectTab in each pass that carries both bits. Both run only when their
            // own masks match.
            DressRadioGroupBindAdapters.setFullScreenCheck(this.mboundView20, expandedState);
        }
        if ((0x8880L & j) != 0) {
            DressRadioGroupBindAdapters.selectTab(this.mboundView20, selectedTab);
        }
        // settings applied only on the first full bind
        if ((0x8000L & j) != 0) {
            DressRadioGroupBindAdapters.setCurrentVisible(this.mboundView20, false);
            DressRadioGroupBindAdapters.setShowAllVisible(this.mboundView20, false);
            DressRadioGroupBindAdapters.setMoneyTypeVisible(this.mboundView20, true);
            ViewPagerBindingAdapters.setOffscreenPageLimit(this.mboundView21, 8);
            // FlavorConfig.hideRecharge is not observed. It is read only on a full invalidation, so
            // a later change shows only after invalidateAll. 8 is View.GONE and 0 is View.VISIBLE.
            this.mboundView3.setVisibility(DynamicUtil.safeUnbox(FlavorConfig.hideRecharge) ? 8 : 0);
        }
        if ((0x8820L & j) != 0) {
            // The adapter is rebuilt when the list, its item selector source, or the full bit
            // changes. A null list or selector is passed on to the adapter helper unchanged.
            me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.setAdapter(this.mboundView21, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemBinding), viewModelItems,
                    (me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory) null, (BindingViewPagerAdapter.PageTitles) null);
        }
        if ((0xc800L & j) != 0) {
            // Applied after the adapter block, so on a pass that rebuilds the adapter the page
            // index is set against the new item list; false turns off smooth scrolling.
            ViewPagerBindingAdapters.setCurrentItem(this.mboundView21, selectedIndex, false);
        }
        if ((0x8801L & j) != 0) {
            this.mboundView5.setVisibility(backgroundLoadedVisibility);
        }
        if ((0x8008L & j) != 0) {
            // The view named tvGoldCount shows the account's diamond count, the string built only
            // under the 0x8008 mask.
            TextViewBindingAdapter.setText(this.tvGoldCount, accountDiamondsString);
        }
        if ((0xa000L & j) != 0) {
            // Writes the account gold balance string; the 0xa000 guard matches the one that built
            // it, so it is never null from a skipped computation.
            TextViewBindingAdapter.setText(this.tvGoldBalance, accountGoldsString);
        }
        if ((0x8c08L & j) != 0) {
            // Enablement follows the wider 0x8c08 mask, so an account-diamond change can enable or
            // disable the price without its text being rewritten.
            this.tvDiamondPrice.setEnabled(diamondPriceEnabled);
        }
        if ((0x8c00L & j) != 0) {
            TextViewBindingAdapter.setText(this.tvDiamondPrice, diamondTotalString);
        }
        if ((0xa810L & j) != 0) {
            // The wider 0xa810 mask lets an account-gold change alone re-enable or disable the
            // gold price, while its text below waits for the narrower 0x8810.
            this.tvGoldPrice.setEnabled(goldPriceEnabled);
        }
        if ((0x8810L & j) != 0) {
            TextViewBindingAdapter.setText(this.tvGoldPrice, goldTotalString);
        }
    }

    /**
     * Accepts only a root whose tag is the layout's binding marker and builds a new binding over
     * it. Any other tag, including null, throws a RuntimeException that names the tag found.
     */
    public static ActivityDressShopBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_dress_shop_0".equals(view.getTag())) {
            return new ActivityDressShopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

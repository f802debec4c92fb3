/*
 * Connects the tribe shop screen's views to a TribeShopViewModel. The constructor pulls every view
 * out of the inflated layout and sets up a first full bind. Each observable the model exposes is
 * registered under a local field id from 0 to 12, so a change to it sets a single bit in
 * mDirtyFlags. executeBindings takes and clears those bits under the object lock, then re-reads
 * only the affected model fields and pushes the results into views: click commands, icon images,
 * tab and pager state, layout visibility, and the gold and price texts. The bit each change
 * handler sets must match the masks tested in executeBindings, or the matching views stop
 * updating.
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

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.binding.adapter.DressLoadingBindAdapters;
import com.lanlalin.blockymods.binding.adapter.DressRadioGroupBindAdapters;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.entity.TribeShopPageList;
import com.lanlalin.blockymods.view.activity.tribeshop.TribeShopPageViewModel;
import com.lanlalin.blockymods.view.activity.tribeshop.TribeShopViewModel;
import com.lanlalin.blockymods.view.widget.DressLoadingView;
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
 * Bit layout of the dirty flags: 0x1 isPanelVisible, 0x2 totalPrice, 0x4 the model itself, 0x8
 * goodsMap, 0x10 selectedTab, 0x20 goodsPages, 0x40 tribeGolds, 0x80 tribe center, 0x100 partType,
 * 0x200 iconUrlMap, 0x400 tabPosition, 0x800 isLoading, 0x1000 isDataLoaded and 0x2000 a full
 * rebind.
 */
public class ActivityTribeShopBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives mapBindings the array slots for views that have no binding expression and are found by
     * id rather than by tag. Their indices 22 to 26 follow the tagged views at 0 to 21.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tbTemplateBar, 22);
        sViewsWithIds.put(R.id.tvTitle, 23);
        sViewsWithIds.put(R.id.rlTop, 24);
        sViewsWithIds.put(R.id.rlDress, 25);
        sViewsWithIds.put(R.id.llClothesPage, 26);
    }
    // views
    private final CoordinatorLayout clRoot;
    private final ImageView ivPreview;
    private final LinearLayout llBottom;
    private final ImageView ivSave;
    private final ImageView ivPrev;
    private final ImageView ivNext;
    private final Button btnConfirm;
    private final DressLoadingView loadingView;
    private final DressRadioGroup radioGroupTabs;
    private final ViewPager viewPager;
    private final ImageView ivClose;
    private final Button btnBuy;
    private final FrameLayout flContainer;
    private final ImageView ivEmpty;
    private final RelativeLayout rlEmpty;
    // variables
    private TribeShopViewModel tribeShopViewModel;

    public final ImageButton ibBack;
    public final ImageView ivShare;
    public final ImageView ivGift;
    public final ImageView ivRank;
    public final ImageView ivHelp;
    public final LinearLayout llClothesPage;
    public final RelativeLayout rlDress;
    public final RelativeLayout rlTop;
    public final Toolbar toolbar;
    public final TextView tvGolds;
    public final TextView tvPrice;
    public final TextView tvTitle;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with the
     * full-rebind bit. It is only read or written inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public ActivityTribeShopBinding(DataBindingComponent bindingComponent, View root) {

        // 13 is the number of observable local field ids. Ids 0 to 12 match the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 13);
        // 27 slots in all: indices 0 to 21 are views tagged in the layout, and 22 to 26 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.ibBack = (ImageButton) bindings[1];
        // Clears the layout tag that mapBindings used to locate this view. Views found by id, such
        // as llClothesPage, keep their tags.
        this.ibBack.setTag(null);
        this.ivShare = (ImageView) bindings[12];
        this.ivShare.setTag(null);
        this.ivGift = (ImageView) bindings[9];
        this.ivGift.setTag(null);
        this.ivRank = (ImageView) bindings[8];
        this.ivRank.setTag(null);
        this.ivHelp = (ImageView) bindings[10];
        this.ivHelp.setTag(null);
        this.llClothesPage = (LinearLayout) bindings[26];
        this.tvGolds = (TextView) bindings[2];
        this.tvGolds.setTag(null);
        this.clRoot = (CoordinatorLayout) bindings[0];
        this.clRoot.setTag(null);
        this.ivPreview = (ImageView) bindings[11];
        this.ivPreview.setTag(null);
        this.llBottom = (LinearLayout) bindings[13];
        this.llBottom.setTag(null);
        this.ivSave = (ImageView) bindings[14];
        this.ivSave.setTag(null);
        this.ivPrev = (ImageView) bindings[15];
        this.ivPrev.setTag(null);
        this.ivNext = (ImageView) bindings[16];
        this.ivNext.setTag(null);
        this.btnConfirm = (Button) bindings[18];
        this.btnConfirm.setTag(null);
        this.loadingView = (DressLoadingView) bindings[19];
        this.loadingView.setTag(null);
        this.radioGroupTabs = (DressRadioGroup) bindings[20];
        this.radioGroupTabs.setTag(null);
        this.viewPager = (ViewPager) bindings[21];
        this.viewPager.setTag(null);
        this.ivClose = (ImageView) bindings[3];
        this.ivClose.setTag(null);
        this.btnBuy = (Button) bindings[4];
        this.btnBuy.setTag(null);
        this.flContainer = (FrameLayout) bindings[5];
        this.flContainer.setTag(null);
        this.ivEmpty = (ImageView) bindings[6];
        this.ivEmpty.setTag(null);
        this.rlEmpty = (RelativeLayout) bindings[7];
        this.rlEmpty.setTag(null);
        this.rlDress = (RelativeLayout) bindings[25];
        this.rlTop = (RelativeLayout) bindings[24];
        this.toolbar = (Toolbar) bindings[22];
        this.tvPrice = (TextView) bindings[17];
        this.tvPrice.setTag(null);
        this.tvTitle = (TextView) bindings[23];
        // Stores this binding on the root view so the binding can later be fetched from that view.
        setRootTag(root);
        // Schedules the first executeBindings with the full-rebind bit, so every block applies its
        // values once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 marks a full rebind
                mDirtyFlags = 8192L;
        }
        // Defers the work to executeBindings instead of updating views here. Repeated
        // invalidations before the pass run are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including the full-rebind bit left by the constructor before
            // the first pass.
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
            // 241 is the variable id for the shop view model. Any other id leaves the binding
            // unchanged and returns false so the caller knows the variable does not belong here.
            case 241 :
                setTribeShopViewModel((TribeShopViewModel) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTribeShopViewModel(TribeShopViewModel tribeShopViewModel) {
        // Moves the local-field-2 listener from the old model to this one, so whole-object change
        // notifications on the new model reach onChangeViewModel.
        updateRegistration(2, tribeShopViewModel);
        this.tribeShopViewModel = tribeShopViewModel;
        synchronized(this) {
            // Bit 0x4 is part of every mask in executeBindings except the gold-text mask. A new
            // model therefore re-reads all its fields and rebinds every view that depends on it.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that the variable with id 241 changed.
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlag((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAmount((ObservableField<Long>) object, fieldId);
            case 2 :
                return onChangeViewModel((TribeShopViewModel) object, fieldId);
            case 3 :
                return onChangePageListMap((ObservableMap<Long, TribeShopPageList>) object, fieldId);
            case 4 :
                return onChangeSelectedTab((ObservableField<DressRadioGroup.Tab>) object, fieldId);
            case 5 :
                return onChangePageItems((ObservableList<TribeShopPageViewModel>) object, fieldId);
            case 6 :
                return onChangePrice((ObservableField<Long>) object, fieldId);
            case 7 :
                return onChangeTribeCenter((TribeCenter) object, fieldId);
            case 8 :
                return onChangeDisplayMode((ObservableField<Integer>) object, fieldId);
            case 9 :
                return onChangeImageUrls((ObservableMap<Long, String>) object, fieldId);
            case 10 :
                return onChangeCurrentItem((ObservableField<Integer>) object, fieldId);
            case 11 :
                return onChangeClickable((ObservableField<Boolean>) object, fieldId);
            case 12 :
                return onChangeHidden((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, which is reported when the whole observable changes.
     * Other property ids set no bit and return false.
     */
    private boolean onChangeViewModelFlag(ObservableField<Boolean> ViewModelFlag, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(ObservableField<Long> ViewModelAmount, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The model's own change is what refreshes the command references. Those are read only under a
     * mask containing 0x4, never through the per-field bits.
     */
    private boolean onChangeViewModel(TribeShopViewModel ViewModel, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageListMap(ObservableMap<Long, TribeShopPageList> PageListMap, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedTab(ObservableField<DressRadioGroup.Tab> SelectedTab, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageItems(ObservableList<TribeShopPageViewModel> PageItems, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrice(ObservableField<Long> Price, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTribeCenter(TribeCenter TribeCenter, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisplayMode(ObservableField<Integer> DisplayMode, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageUrls(ObservableMap<Long, String> ImageUrls, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentItem(ObservableField<Integer> CurrentItem, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClickable(ObservableField<Boolean> Clickable, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHidden(ObservableField<Boolean> Hidden, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local snapshot of the bits so the checks below see one consistent set.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model reference once so every block in this pass uses the same object, even if
        // the setter runs concurrently.
        TribeShopViewModel tribeShopViewModel = this.tribeShopViewModel;
        // With a null model these defaults are what the view updates receive: null commands, URLs
        // and text, false flags, price 0 and visibility 0, which is View.VISIBLE.
        String amount = null;
        ObservableField<Boolean> viewModelFlag = null;
        boolean hasPages = false;
        boolean flag = false;
        DressRadioGroup.Tab selectedTab = null;
        long price = 0L;
        EchoesGLSurfaceView glSurfaceView = null;
        ReplyCommand backCommand = null;
        ReplyCommand shareCommand = null;
        ReplyCommand giftCommand = null;
        ReplyCommand rankCommand = null;
        ReplyCommand helpCommand = null;
        ReplyCommand previewCommand = null;
        ReplyCommand saveCommand = null;
        ReplyCommand prevCommand = null;
        ReplyCommand nextCommand = null;
        ReplyCommand confirmCommand = null;
        ReplyCommand closeCommand = null;
        ReplyCommand buyCommand = null;
        ReplyCommand<Boolean> onToggleCommand = null;
        ReplyCommand<DressRadioGroup.Tab> onTabCheckedCommand = null;
        ReplyCommand<Integer> pageSelectedCommand = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<TribeShopPageViewModel> itemView = null;
        ObservableList<TribeShopPageViewModel> pageItems = null;
        String shareUrl = null;
        String giftUrl = null;
        String rankUrl = null;
        String helpUrl = null;
        String previewUrl = null;
        String saveUrl = null;
        String prevUrl = null;
        String nextUrl = null;
        int bottomVisibility = 0;
        int emptyLayoutVisibility = 0;
        int currentItem = 0;
        boolean loading = false;
        boolean pagerClickable = false;
        int emptyImageVisibility = 0;
        // 0x3f7f is exactly the union of the masks tested inside this block, so the model is read
        // only when at least one of them will need it.
        if ((dirtyFlags & 0x3f7fL) != 0) {
            // The command references and the GL surface view change only with the model, so their
            // mask is just the model bit plus full rebind. A null model leaves them all null, and
            // those nulls are what the click adapters receive.
            if ((dirtyFlags & 0x2004L) != 0 && tribeShopViewModel != null) {
                glSurfaceView = tribeShopViewModel.glSurfaceView;
                previewCommand = tribeShopViewModel.wingCommand;
                saveCommand = tribeShopViewModel.topCommand;
                helpCommand = tribeShopViewModel.scarfCommand;
                closeCommand = tribeShopViewModel.descriptionCommand;
                shareCommand = tribeShopViewModel.crownCommand;
                pageSelectedCommand = tribeShopViewModel.partIndexCommand;
                buyCommand = tribeShopViewModel.donateCommand;
                confirmCommand = tribeShopViewModel.shopCarCommand;
                giftCommand = tribeShopViewModel.glassCommand;
                backCommand = tribeShopViewModel.closeCommand;
                rankCommand = tribeShopViewModel.hatCommand;
                onTabCheckedCommand = tribeShopViewModel.tabCommand;
                nextCommand = tribeShopViewModel.shoesCommand;
                prevCommand = tribeShopViewModel.pantsCommand;
                onToggleCommand = tribeShopViewModel.panelVisibilityCommand;
            }
            // Runs when the model or isPanelVisible changed. updateRegistration moves the field-0
            // listener to the current field, or drops it when the field is null.
            if ((dirtyFlags & 0x2005L) != 0) {
                if (tribeShopViewModel != null) {
                    viewModelFlag = tribeShopViewModel.isPanelVisible;
                }
                updateRegistration(0, viewModelFlag);
                // A null field or a null value unboxes to false, so the full-screen check is
                // cleared.
                flag = DynamicUtil.safeUnbox(viewModelFlag != null ? viewModelFlag.get() : null);
            }
            // The item binding and the page list are read together because the pager adapter below
            // needs both. Only the list is observed, as field 5.
            if ((dirtyFlags & 0x2024L) != 0) {
                if (tribeShopViewModel != null) {
                    itemView = tribeShopViewModel.itemBinding;
                    pageItems = tribeShopViewModel.goodsPages;
                }
                updateRegistration(5, pageItems);
            }
            // Price is re-read on a golds-only change (0x40) as well, because the affordability
            // check below compares price against golds.
            if ((dirtyFlags & 0x2046L) != 0) {
                ObservableField<Long> priceField = null;
                if (tribeShopViewModel != null) {
                    priceField = tribeShopViewModel.totalPrice;
                }
                updateRegistration(1, priceField);
                price = DynamicUtil.safeUnbox(priceField != null ? priceField.get() : null);
                // The price text is rebuilt only when the model or totalPrice changed, not when
                // only the golds changed.
                if ((dirtyFlags & 0x2006L) != 0) {
                    amount = String.valueOf(price);
                }
            }
            if ((dirtyFlags & 0x200cL) != 0) {
                ObservableMap<Long, TribeShopPageList> pageListMap = null;
                if (tribeShopViewModel != null) {
                    pageListMap = tribeShopViewModel.goodsMap;
                }
                updateRegistration(3, pageListMap);
                Collection<TribeShopPageList> collection = null;
                if (pageListMap != null) {
                    collection = pageListMap.values();
                }
                // A null map counts as empty. For example, a goodsMap holding 3 page lists gives
                // true and enables the confirm button, while a null or empty map gives false.
                hasPages = (collection != null ? collection.size() : 0) > 0;
            }
            if ((dirtyFlags & 0x2014L) != 0) {
                ObservableField<DressRadioGroup.Tab> selectedTab1 = null;
                if (tribeShopViewModel != null) {
                    selectedTab1 = tribeShopViewModel.selectedTab;
                }
                updateRegistration(4, selectedTab1);
                // If selectedTab is null, the tab passed to selectTab stays null.
                if (selectedTab1 != null) {
                    selectedTab = selectedTab1.get();
                }
            }
            if ((dirtyFlags & 0x2104L) != 0) {
                ObservableField<Integer> displayMode = null;
                if (tribeShopViewModel != null) {
                    displayMode = tribeShopViewModel.partType;
                }
                updateRegistration(8, displayMode);
                // A null partType unboxes to 0, which makes both comparisons false and hides both
                // layouts. A value of 1 shows llBottom and hides rlEmpty, and a value of 2 does
                // the reverse.
                int displayModeUnbox = DynamicUtil.safeUnbox(displayMode != null ? displayMode.get() : null);
                boolean isDisplayMode1 = displayModeUnbox == 1;
                boolean isDisplayMode2 = displayModeUnbox == 2;
                if ((dirtyFlags & 0x2104L) != 0) {
                    if (isDisplayMode1) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x2104L) != 0) {
                    if (isDisplayMode2) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // 0 : 8
                bottomVisibility = isDisplayMode1 ? 0 : 8;
                // 0 : 8
                emptyLayoutVisibility = isDisplayMode2 ? 0 : 8;
            }
            if ((dirtyFlags & 0x2204L) != 0) {
                ObservableMap<Long, String> imageUrls = null;
                if (tribeShopViewModel != null) {
                    imageUrls = tribeShopViewModel.iconUrlMap;
                }
                updateRegistration(9, imageUrls);
                if (imageUrls != null) {
                    // The keys are Long literals because the map is keyed by Long, and an Integer
                    // key would never match a Long entry. A key that is absent yields a null URL
                    // for that icon.
                    saveUrl = imageUrls.get(8L);
                    nextUrl = imageUrls.get(10L);
                    giftUrl = imageUrls.get(4L);
                    helpUrl = imageUrls.get(13L);
                    prevUrl = imageUrls.get(9L);
                    rankUrl = imageUrls.get(11L);
                    previewUrl = imageUrls.get(14L);
                    shareUrl = imageUrls.get(15L);
                }
            }
            if ((dirtyFlags & 0x2404L) != 0) {
                ObservableField<Integer> currentItemField = null;
                if (tribeShopViewModel != null) {
                    currentItemField = tribeShopViewModel.tabPosition;
                }
                updateRegistration(10, currentItemField);
                // A null tabPosition unboxes to 0, so the pager goes to its first page.
                currentItem = DynamicUtil.safeUnbox(currentItemField != null ? currentItemField.get() : null);
            }
            if ((dirtyFlags & 0x2804L) != 0) {
                ObservableField<Boolean> loadingField = null;
                if (tribeShopViewModel != null) {
                    loadingField = tribeShopViewModel.isLoading;
                }
                updateRegistration(11, loadingField);
                loading = DynamicUtil.safeUnbox(loadingField != null ? loadingField.get() : null);
                // The pager is clickable only while not loading. A null isLoading counts as not
                // loading, so the pager stays clickable.
                pagerClickable = DynamicUtil.safeUnbox(Boolean.valueOf(!loading));
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                ObservableField<Boolean> hidden = null;
                if (tribeShopViewModel != null) {
                    hidden = tribeShopViewModel.isDataLoaded;
                }
                updateRegistration(12, hidden);
                // isDataLoaded true hides ivEmpty (8, GONE). False or null shows it (0, VISIBLE).
                boolean isHidden = DynamicUtil.safeUnbox(hidden != null ? hidden.get() : null);
                if ((dirtyFlags & 0x3004L) != 0) {
                    if (isHidden) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // 8 : 0
                emptyImageVisibility = isHidden ? 8 : 0;
            }
        }
        String golds = null;
        boolean canAfford = false;
        // The gold balance comes from TribeCenter.newInstance() rather than from the model, so
        // this block runs even when the model is null.
        if ((dirtyFlags & 0x2046L) != 0) {
            ObservableField<Long> tribeGolds = TribeCenter.newInstance().tribeGolds;
            // Registers the balance field as local field 6, so a change to it sets bit 0x40
            // through onChangePrice.
            updateRegistration(6, tribeGolds);
            long tribeGoldsUnbox = DynamicUtil.safeUnbox(tribeGolds != null ? tribeGolds.get() : null);
            // The gold text is built only when bit 0x40 or the full-rebind bit is set, which
            // matches the tvGolds update below.
            golds = (dirtyFlags & 0x2040L) != 0 ? String.valueOf(tribeGoldsUnbox) : null;
            // Strictly greater means an exact match is affordable. A price of 120 against 100
            // golds disables tvPrice, while 100 against 100 leaves it enabled.
            boolean tooExpensive = price > tribeGoldsUnbox;
            if ((dirtyFlags & 0x2046L) != 0) {
                if (tooExpensive) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            canAfford = !tooExpensive;
        }
        // Reattaches all click and tab commands and the GL view when the model changes or on a
        // full rebind.
        if ((dirtyFlags & 0x2004L) != 0) {
            ViewBindingAdapters.clickCommand(this.ibBack, backCommand, false);
            ViewBindingAdapters.clickCommand(this.ivShare, shareCommand, false);
            ViewBindingAdapters.clickCommand(this.ivGift, giftCommand, false);
            ViewBindingAdapters.clickCommand(this.ivRank, rankCommand, false);
            ViewBindingAdapters.clickCommand(this.ivHelp, helpCommand, false);
            ViewBindingAdapters.clickCommand(this.ivPreview, previewCommand, false);
            ViewBindingAdapters.clickCommand(this.ivSave, saveCommand, false);
            ViewBindingAdapters.clickCommand(this.ivPrev, prevCommand, false);
            ViewBindingAdapters.clickCommand(this.ivNext, nextCommand, false);
            ViewBindingAdapters.clickCommand(this.btnConfirm, confirmCommand, false);
            DressRadioGroupBindAdapters.setFullScreenCommand(this.radioGroupTabs, onToggleCommand);
            DressRadioGroupBindAdapters.setTabChangeCommand(this.radioGroupTabs, onTabCheckedCommand);
            // Only the page-selected command is wired. The other two pager callback slots get
            // null.
            ViewPagerBindingAdapters.onScrollChangeCommand(this.viewPager, (ReplyCommand) null, pageSelectedCommand, (ReplyCommand) null);
            ViewBindingAdapters.clickCommand(this.ivClose, closeCommand, false);
            ViewBindingAdapters.clickCommand(this.btnBuy, buyCommand, false);
            // Places the model's GL surface view inside flContainer. With a null model, null is
            // passed.
            ViewGroupBindingAdapters.addView(this.flContainer, glSurfaceView);
        }
        if ((dirtyFlags & 0x2204L) != 0) {
            // All eight icons use the same fixed loading options. Only the URL differs, and it is
            // taken from iconUrlMap by key.
            ImageViewBindingAdapters.loadImage(this.ivShare, shareUrl, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.ivGift, giftUrl, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.ivRank, rankUrl, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.ivHelp, helpUrl, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.ivPreview, previewUrl, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.ivSave, saveUrl, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.ivPrev, prevUrl, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.ivNext, nextUrl, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            TextViewBindingAdapter.setText(this.tvGolds, golds);
        }
        if ((dirtyFlags & 0x2104L) != 0) {
            this.llBottom.setVisibility(bottomVisibility);
            this.rlEmpty.setVisibility(emptyLayoutVisibility);
        }
        if ((dirtyFlags & 0x200cL) != 0) {
            // Confirm is enabled only while goodsMap holds at least one page list.
            this.btnConfirm.setEnabled(hasPages);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            DressLoadingBindAdapters.setLoading(this.loadingView, loading);
            this.viewPager.setClickable(pagerClickable);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            DressRadioGroupBindAdapters.setFullScreenCheck(this.radioGroupTabs, flag);
        }
        if ((dirtyFlags & 0x2014L) != 0) {
            DressRadioGroupBindAdapters.selectTab(this.radioGroupTabs, selectedTab);
        }
        // These fixed settings run only on a full rebind. They hide three radio-group extras and
        // keep up to 8 pages on each side of the current one alive in the pager.
        if ((dirtyFlags & 0x2000L) != 0) {
            DressRadioGroupBindAdapters.setCurrentVisible(this.radioGroupTabs, false);
            DressRadioGroupBindAdapters.setShowAllVisible(this.radioGroupTabs, false);
            DressRadioGroupBindAdapters.setMoneyTypeVisible(this.radioGroupTabs, false);
            ViewPagerBindingAdapters.setOffscreenPageLimit(this.viewPager, 8);
        }
        if ((dirtyFlags & 0x2024L) != 0) {
            // Resets the pager adapter when the model or the goodsPages list changed. The item
            // binding from the model decides which layout each page uses.
            me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.setAdapter(this.viewPager, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(itemView), pageItems,
                    (me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory) null, (BindingViewPagerAdapter.PageTitles) null);
        }
        if ((dirtyFlags & 0x2404L) != 0) {
            // Runs after the adapter block, so when both are dirty in one pass the position is
            // applied to the newly set adapter. Page changes are not animated.
            ViewPagerBindingAdapters.setCurrentItem(this.viewPager, currentItem, false);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // Its visibility is driven by isDataLoaded, independent of rlEmpty, which follows
            // partType.
            this.ivEmpty.setVisibility(emptyImageVisibility);
        }
        if ((dirtyFlags & 0x2046L) != 0) {
            // Enablement follows affordability, computed from totalPrice and the tribe gold
            // balance.
            this.tvPrice.setEnabled(canAfford);
        }
        if ((dirtyFlags & 0x2006L) != 0) {
            // Shows the raw total price as a decimal string, for example 250 becomes "250".
            TextViewBindingAdapter.setText(this.tvPrice, amount);
        }
    }

    /**
     * Binds an already inflated view. The view must carry the tag the layout gives its root.
     */
    public static ActivityTribeShopBinding bind(View view, DataBindingComponent component) {
        // Putting the literal first means a null tag fails the check and leads to the exception,
        // instead of a NullPointerException.
        if (!"layout/activity_tribe_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ActivityTribeShopBinding(component, view);
    }
}

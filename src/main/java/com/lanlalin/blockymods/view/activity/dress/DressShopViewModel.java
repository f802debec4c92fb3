/*
 * Drives the dress shop screen. It holds the observable state for the tabs, the expanded or
 * collapsed clothes panel, the chosen items keyed by type id, and the gold and diamond totals, and
 * it renders the outfit in an EchoesGLSurfaceView. The constructor seeds the default parts, builds
 * eight page view models, creates the renderer, subscribes to messenger tokens and registers the
 * ad-success receiver. The remote dress list is fetched only after the "decoration init finish"
 * message arrives. "Change clothes" messages apply one part and recompute the totals. onPause and
 * onResume forward to the GL view, and onDestroy tears the receiver, the messages and the view
 * down.
 */
package com.lanlalin.blockymods.view.activity.dress;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ObservableMap;
import android.os.Bundle;
import android.view.animation.Animation;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.anim.DressShopSlideAnimation;
import com.lanlalin.blockymods.databinding.ActivityDressShopBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.DressAdsInfo;
import com.lanlalin.blockymods.entity.DressItem;
import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.DressUtils;
import com.lanlalin.blockymods.view.fragment.more.MoreRequests;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.blockymods.view.fragment.shopcar.ShopCarFragment;
import com.lanlalin.blockymods.view.widget.DressRadioGroup;
import com.lanlalin.blockymods.web.DressItemService;
import com.lanlalin.clothes.EchoesGLSurfaceView;
import com.lanlalin.clothes.EchoesMainHandler;
import com.lanlalin.clothes.EchoesRenderer;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter.BaseItemViewSelector;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import rx.Observable;

public class DressShopViewModel extends ViewModel {
    private ActivityDressShopBinding binding;
    /**
     * Plain copy of expandedState that onClothesChanged reads to decide whether to collapse the
     * panel.
     */
    private boolean expanded = false;
    public ObservableField<Boolean> backgroundLoaded = new ObservableField<>(false);
    public ObservableField<Boolean> expandedState = new ObservableField<>(false);
    /**
     * Sums of the prices of unpurchased selected items, split by currency. refreshPrices
     * recomputes them and refresh resets them to 0.
     */
    public ObservableField<Long> goldTotal = new ObservableField<>(0L);
    public ObservableField<Long> diamondTotal = new ObservableField<>(0L);

    public ReplyCommand<Integer> onTabPositionChange;
    public ReplyCommand<DressRadioGroup.Tab> onTabSelected;
    public ReplyCommand<Boolean> onExpandChange;
    public ReplyCommand onRechargeClick;
    public ReplyCommand onCartClick;
    public ObservableField<DressRadioGroup.Tab> selectedTab;
    public ObservableField<Integer> selectedIndex;
    /**
     * Written only through DressUtils.mapTabToIndex, from selectedTab, in both tab setters.
     */
    public ObservableField<Integer> tabPosition;//选中的一级页签

    /**
     * All three maps are keyed by type id and are passed to every page view model in the
     * constructor.
     */
    private ObservableMap<Long, String> resourceIds;//装扮列表的ID
    public ObservableMap<Long, String> iconUrls;//装扮列表的图标url
    public ObservableMap<Long, ShopDecorationInfo> decorationInfos;//购物信息
    public ObservableField<Boolean> adWatched;

    public ReplyCommand onTopClick;
    public ReplyCommand onPantsClick;
    public ReplyCommand onShoesClick;
    public ReplyCommand onHatClick;
    public ReplyCommand onGlassClick;
    public ReplyCommand onScarfClick;
    public ReplyCommand onWingClick;
    public ReplyCommand onCrownClick;
    public ReplyCommand onAdClick;
    private BroadcastReceiver adReceiver;
    private DressAdsHelper adHelper;
    public EchoesGLSurfaceView glView;
    private Context context;

    public final ObservableList<DressListViewModel> items;
    /**
     * Every position uses the same layout and binding variable, so viewTypeCount returns 1.
     */
    public final ItemViewSelector<DressListViewModel> itemBinding = new BaseItemViewSelector<DressListViewModel>() {
        @Override
        public void select(ItemView binder, int position, DressListViewModel item) {
            binder.set(BR.DressShopPageViewModel, R.layout.content_dress_shop_page);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    public DressShopViewModel(Context context, ActivityDressShopBinding binding) {
        // Commands bound from the layout. Each one only forwards its value to a method of this
        // class.
        onTabPositionChange = new ReplyCommand<>(value -> selectTabIndex(value));
        onTabSelected = new ReplyCommand<>(value -> setSelectedTab(value));
        onExpandChange = new ReplyCommand<>(value -> setExpanded(value));
        onRechargeClick = new ReplyCommand(() -> onRecharge());
        onCartClick = new ReplyCommand(() -> openShopCar());
        selectedTab = new ObservableField<>();
        selectedIndex = new ObservableField<>();
        iconUrls = new ObservableArrayMap<>();
        resourceIds = new ObservableArrayMap<>();
        decorationInfos = new ObservableArrayMap<>();
        adWatched = new ObservableField<>(false);
        tabPosition = new ObservableField<>();

        onTopClick = new ReplyCommand(() -> filterTop());
        onPantsClick = new ReplyCommand(() -> filterPants());
        onShoesClick = new ReplyCommand(() -> filterShoes());
        onHatClick = new ReplyCommand(() -> filterHat());
        onGlassClick = new ReplyCommand(() -> filterGlass());
        onScarfClick = new ReplyCommand(() -> filterScarf());
        onWingClick = new ReplyCommand(() -> filterWing());
        onCrownClick = new ReplyCommand(() -> filterCrown());
        onAdClick = new ReplyCommand(() -> requestAd());
        items = new ObservableArrayList<>();
        this.context = context;
        this.binding = binding;

        // Seeds resourceIds with the default parts before the pages are built, so each page
        // receives the filled map.
        DressUtils.initDefaultParts(resourceIds);

        // Builds eight pages whose second constructor argument runs from 1 to 8, all sharing the
        // same three maps.
        for (int i = 0; i < 8; i++) {
            items.add(new DressListViewModel(context, i + 1, 0, resourceIds, iconUrls, decorationInfos));
        }

        // Starts on CLOTH, which also sets selectedIndex to CLOTH.position - 1 and updates
        // tabPosition.
        setSelectedTab(DressRadioGroup.Tab.CLOTH);
        // Order matters here: glView must exist before the messenger handlers that use it are
        // registered, and adHelper must exist before the receiver can call fetchRewardAd.
        initRenderer();
        registerMessages();
        initAdHelper();
        registerAdReceiver();

        if (AccountCenter.newInstance().login.get()) {
            // Recharge info is requested only for a logged-in account.
            new MoreRequests().fetchRechargeInfo(context);
        }
    }

    /**
     * Each category filter passes a fixed keyword, which filterByKeyword matches against the icon
     * URLs.
     */
    final void filterTop() {
        filterByKeyword("top");
    }

    final void filterPants() {
        filterByKeyword("pants");
    }

    final void filterShoes() {
        filterByKeyword("shoes");
    }

    final void filterHat() {
        filterByKeyword("hat");
    }

    final void filterGlass() {
        filterByKeyword("glass");
    }

    final void filterScarf() {
        filterByKeyword("scarf");
    }

    final void filterWing() {
        filterByKeyword("wing");
    }

    final void filterCrown() {
        filterByKeyword("crown");
    }

    private void setExpanded(boolean expanded) {
        // Passing true starts the slide in MODE_COLLAPSE, and passing false starts it in
        // MODE_EXPAND.
        this.expanded = expanded;
        expandedState.set(expanded);
        Animation anim = new DressShopSlideAnimation(binding.llClothesPage, expanded ? DressShopSlideAnimation.MODE_COLLAPSE : DressShopSlideAnimation.MODE_EXPAND);
        binding.llClothesPage.startAnimation(anim);
    }

    final void onRecharge() {
        // When logged in, opens the recharge template and logs a "shop_topup" event. Otherwise it
        // shows the login dialog, which requires context to be an Activity for the cast.
        if (AccountCenter.newInstance().login.get()) {
            TemplateUtils.startTemplate(context, RechargeFragment.class,
                    context.getString(R.string.me_recharge),R.mipmap.ic_recharge_history);
            TCAgent.onEvent(context, "shop_topup");
        } else {
            ActivityNavigator.startLoginDialog(((Activity) context), context.getString(R.string.recharge_after_login));
        }
    }

    final void openShopCar() {
        if (AccountCenter.newInstance().login.get()) {
            // Copies the current decorationInfos values into an ArrayList, which implements
            // Serializable, so the bundle holds a snapshot under "dress.shop.car".
            List<ShopDecorationInfo> shopCarList = new ArrayList<>();
            shopCarList.addAll(this.decorationInfos.values());
            Bundle bundle = new Bundle();
            bundle.putSerializable("dress.shop.car", (Serializable) shopCarList);
            TemplateUtils.startTemplate(context, ShopCarFragment.class, context.getString(R.string.dress_shop_car), bundle);
            TCAgent.onEvent(context, "click_cart");
        } else {
            ActivityNavigator.startLoginDialog(((Activity) context), context.getString(R.string.buy_after_login));
        }
    }

    @SuppressWarnings("unchecked")
    private void loadDressList() {
        // A successful fetch fills the icon and resource maps and then applies every resource to
        // the renderer. onError and onServerError do nothing, so on failure the maps keep their
        // defaults.
        DressItemService.fetchDressItemsDefault(context, new OnResponseListener<List<DressItem>>() {
            @Override
            public void onSuccess(List<DressItem> result) {
                onDressItemsLoaded(result);
            }

            public void onDressItemsLoaded(List<DressItem> list) {
                // Items sharing a type id overwrite each other, so the last one in the list wins.
                for (DressItem o : list) {
                    resourceIds.put(o.getTypeId(), o.getResourceId());
                    iconUrls.put(o.getTypeId(), o.getIconUrl());
                }

                loadIconsFromCache();
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onServerError(int code) {

            }
        });
    }

    private void initRenderer() {
        // The null check means the view and renderer are created only once. The handler gets the
        // account's sex when logged in and 1 otherwise.
        if (glView == null) {
            glView = new EchoesGLSurfaceView(context);
            glView.setEchoesRenderer(new EchoesRenderer(context, "china"));

            if (AccountCenter.newInstance().login.get()) {
                glView.setMainHandler(new EchoesMainHandler(context, glView,
                        AccountCenter.newInstance().sex.get()));
            } else {
                glView.setMainHandler(new EchoesMainHandler(context, glView, 1));
            }
        }
    }

    private void registerMessages() {
        // The token strings must match the ones senders use. The handlers run later, when a
        // message is sent.
        Messenger.getDefault().register(this, "token.decoration.init.finish", this::onBackgroundLoaded);
        Messenger.getDefault().register(this, "token.shop.change.clothes", String.class, this::onClothesChanged);

    }

    /**
     * Sets the background and flags it loaded, then starts loadDressList, so the list is never
     * fetched before this message.
     */
    final void onBackgroundLoaded() {
        glView.changeBackgroundImage("decorate_default_bg.png");
        backgroundLoaded.set(true);
        loadDressList();
    }

    /**
     * Applies the part, recomputes totals, and collapses the panel if it was expanded.
     */
    final void onClothesChanged(String resourceId) {
        DressUtils.applyPart(glView, resourceId);
        refreshPrices();
        if (expanded) {
            setExpanded(false);
        }
    }

    public void refresh() {
        // Sends the list-refresh message, then clears all selections and zeroes both totals.
        Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.shop.list");
        decorationInfos.clear();
        goldTotal.set(0L);
        diamondTotal.set(0L);
    }

    private void initAdHelper() {
        adHelper = new DressAdsHelper();
        adHelper.fetchAdInfo(context, adWatched);
    }

    private void registerAdReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lanlalin.game.dress.shop.show.ad.success");
        adReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Intents without an action are ignored. Only the ad-success action refreshes the
                // reward ad state into adWatched.
                if (action == null) {
                    return;
                }

                switch (action) {
                    case "com.lanlalin.game.dress.shop.show.ad.success":
                        adHelper.fetchRewardAd(context, adWatched);
                        break;
                    default:
                        break;
                }
            }
        };

        CommonHelper.registerAppReceiver(context, adReceiver, intentFilter);
    }

    /**
     * 根据关键字过滤对应的装扮
     *
     * @param pattern 过滤关键字
     */
    private void filterByKeyword(String pattern) {
        // For each icon URL containing the keyword, it looks up the URL's type id. If the default
        // key ends in "1", that key is put back as the resource; otherwise the resource entry is
        // removed. For example, a default key "x1" restores "x1", while "x2" drops the entry. The
        // icon becomes "empty", and the shopping entry is removed.
        for (String url : iconUrls.values()) {
            if (url != null && url.contains(pattern)) {
                String defaultKey = DressUtils.getDefaultPartForKey(url);
                Long defaultId = DressUtils.findKeyByValue(iconUrls, url);

                if (defaultId != null) {
                    if (defaultKey != null && defaultKey.endsWith("1")) {//如果以1结尾表示默认装扮
                        resourceIds.put(defaultId, defaultKey);
                    } else {
                        resourceIds.remove(defaultId);
                    }

                    // "empty" contains none of the eight keywords, so later filters skip this
                    // slot.
                    iconUrls.put(defaultId, "empty");
                    decorationInfos.remove(defaultId);
                }

                // Applied even when defaultId was not found, and with whatever defaultKey was
                // returned, including null.
                DressUtils.applyPart(glView, defaultKey);
            }
        }

        refreshPrices();
    }

    private void refreshPrices() {
        long goldValue = 0L;
        long diamondValue = 0L;
        for (ShopDecorationInfo shopDecorationInfo : decorationInfos.values()) {
            // Skips items with quantity -1 and items already purchased. Currency 1 counts as
            // diamonds and any other value as gold. For example, unpurchased items priced 30 with
            // currency 1 and 500 with currency 2 give diamondTotal 30 and goldTotal 500.
            if (shopDecorationInfo.getQuantity() != -1&&shopDecorationInfo.getHasPurchase()==0) {
                if (shopDecorationInfo.getCurrency() == 1) {
                    diamondValue += shopDecorationInfo.getPrice();
                } else {
                    goldValue += shopDecorationInfo.getPrice();
                }
            }
        }

        goldTotal.set(goldValue);
        diamondTotal.set(diamondValue);
    }

    @SuppressWarnings("unchecked")
    private void selectTabIndex(int position) {
        selectedIndex.set(position);
        DressRadioGroup.Tab tab = DressRadioGroup.Tab.getTabByPosition(position + 1);
        selectedTab.set(tab);
        DressUtils.mapTabToIndex(selectedTab, tabPosition);
    }

    private void setSelectedTab(DressRadioGroup.Tab tab) {
        selectedTab.set(tab);
        selectedIndex.set(tab.position - 1);
        DressUtils.mapTabToIndex(selectedTab, tabPosition);
    }

    final void applyResource(String resourceId) {
        DressUtils.applyPart(glView, resourceId);
    }

    private void loadIconsFromCache() {
        // With no scheduler given, Observable.from emits synchronously on the calling thread,
        // applying every resource id in the map to the renderer.
        Observable.from(resourceIds.values()).subscribe(o -> applyResource(o));
    }

    private void showAd(DressAdsInfo info) {
        adHelper.broadcastAdInfo(context, info);
    }

    final void requestAd() {
        // Requests ad info, and when it arrives the helper broadcasts it through showAd.
        adHelper.requestAdInfo(context, info -> showAd(info));
    }

    @Override
    public void onPause() {
        // Null checks are needed because releaseGlView nulls glView in onDestroy.
        if (glView != null) {
            glView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (glView != null) {
            glView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if (adReceiver != null) {
            // An unregister failure is caught and printed so the rest of teardown still runs.
            // Nulling the field makes a second onDestroy skip this block.
            try {
                context.unregisterReceiver(adReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            adReceiver = null;
        }

        // Messages are unregistered before the view is released, so onBackgroundLoaded and
        // onClothesChanged cannot reach the nulled glView afterwards.
        Messenger.getDefault().unregister(this);
        releaseGlView();
    }

    @SuppressWarnings("unchecked")
    private void releaseGlView() {
        // Returning early on null makes repeated releases harmless.
        if (glView == null) {
            return;
        }

        glView.onDestroy();
        glView = null;
    }
}

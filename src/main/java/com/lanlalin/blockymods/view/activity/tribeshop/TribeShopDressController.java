/*
 * Holds the dressing logic of the tribe shop. It writes into observable maps and fields owned by
 * TribeShopViewModel, so every change reaches the data bindings. The three maps are keyed by item
 * type id and hold the chosen resource id, icon URL and shop goods for each slot;
 * calculateTotalPrice derives the bill from the goods map. The 3D preview is a lazily built
 * EchoesGLSurfaceView, and applyClothes does nothing until getGlSurfaceView has created it.
 */
package com.lanlalin.blockymods.view.activity.tribeshop;

import android.app.Activity;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableField;
import android.databinding.ObservableMap;
import android.text.TextUtils;

import com.lanlalin.blockymods.anim.DressShopSlideAnimation;
import com.lanlalin.blockymods.databinding.ActivityTribeShopBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.DressItem;
import com.lanlalin.blockymods.entity.TribeShopPageList;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.utils.DressUtils;
import com.lanlalin.blockymods.view.widget.DressRadioGroup;
import com.lanlalin.blockymods.web.DressItemService;
import com.lanlalin.clothes.EchoesGLSurfaceView;
import com.lanlalin.clothes.EchoesMainHandler;
import com.lanlalin.clothes.EchoesRenderer;
import com.lanlalin.common.base.web.OnResponseListener;

import java.util.List;

public class TribeShopDressController {
    private Activity activity;
    private ObservableMap<Long, String> iconUrls = new ObservableArrayMap<>();
    private ObservableMap<Long, String> resourceIds = new ObservableArrayMap<>();
    private ObservableMap<Long, TribeShopPageList> goodsByTypeId = new ObservableArrayMap<>();

    private ObservableField<Long> totalPrice = new ObservableField<>((long) 0);

    public ObservableField<Integer> tabPosition = new ObservableField<>();
    public ObservableField<DressRadioGroup.Tab> selectedTab = new ObservableField<>();
    public ObservableField<Integer> partType = new ObservableField<>();

    private EchoesGLSurfaceView glSurfaceView;

    /**
     * Replaces the instances created in the field declarations with the caller's objects, so the
     * controller and the view model share the same maps and fields.
     */
    public TribeShopDressController(Activity activity,
                                    ObservableMap<Long, String> iconUrls,
                                    ObservableMap<Long, String> resourceIds,
                                    ObservableMap<Long, TribeShopPageList> goodsByTypeId,
                                    ObservableField<Long> totalPrice,
                                    ObservableField<Integer> tabPosition,
                                    ObservableField<DressRadioGroup.Tab> selectedTab,
                                    ObservableField<Integer> partType) {
        this.activity = activity;
        this.iconUrls = iconUrls;
        this.resourceIds = resourceIds;
        this.goodsByTypeId = goodsByTypeId;
        this.totalPrice = totalPrice;
        this.tabPosition = tabPosition;
        this.selectedTab = selectedTab;
        this.partType = partType;
    }

    //获取EchoesGLSurfaceView
    public synchronized EchoesGLSurfaceView getGlSurfaceView() {
        // The view is built once and then reused; the method is synchronized so concurrent callers
        // cannot create two views.
        if (glSurfaceView == null) {
            glSurfaceView = new EchoesGLSurfaceView(activity);
            glSurfaceView.setEchoesRenderer(new EchoesRenderer(activity, "china"));
            //根据当前的性别设置对应的处理器
            if(AccountCenter.newInstance().login.get()) {
                glSurfaceView.setMainHandler(new EchoesMainHandler(activity, glSurfaceView, AccountCenter.newInstance().sex.get()));
            } else {
                glSurfaceView.setMainHandler(new EchoesMainHandler(activity, glSurfaceView, 1));
            }
        }
        return glSurfaceView;
    }


    //清除包含该部位关键字的已选服装
    public void updateSelection(String clothesKey) {
        for (String iconUrl : iconUrls.values()) {
            if (iconUrl != null && iconUrl.contains(clothesKey)) {
                // For a matching icon, the slot's type id is found by value. A default part ending
                // in "1" stays as the slot's resource; otherwise the slot is dropped. The icon
                // becomes "empty" and the goods entry is removed, so the item no longer counts
                // toward the price.
                String defaultPart = DressUtils.getDefaultPartForKey(iconUrl);
                Long servId = DressUtils.findKeyByValue(iconUrls, iconUrl);
                if (servId != null) {
                    if (defaultPart != null && defaultPart.endsWith("1")) {
                        resourceIds.put(servId, defaultPart);
                    } else {
                        resourceIds.remove(servId);
                    }
                    iconUrls.put(servId, "empty");
                    goodsByTypeId.remove(servId);
                }
                // The default part goes to the model even when no type id was found; a null or
                // empty part makes applyClothes return at once.
                applyClothes(defaultPart);
            }
        }
        calculateTotalPrice();
    }

    //计算物品总价
    public void calculateTotalPrice() {
        long price = 0;
        for (TribeShopPageList ptList : goodsByTypeId.values()) {
            // Items with quantity -1 or a non-zero hasPurchase are skipped. Example: goods priced
            // 100 (quantity 5, not bought), 50 (hasPurchase 1) and 30 (quantity -1) give a total
            // of 100.
            price = ptList.getQuantity() == -1 || ptList.getHasPurchase() != 0 ? price : price + ptList.getPrice();
        }
        totalPrice.set(price);
    }

    public void setTab(DressRadioGroup.Tab tab){
        this.selectedTab.set(tab);
        // Tab positions are one-based while tabPosition is zero-based, so a tab with position 3
        // stores 2; setTabPosition does the reverse mapping.
        this.tabPosition.set(tab.position - 1);
        updatePartType();

    }

    public void setTabPosition(int position){
        this.tabPosition.set(position);
        this.selectedTab.set(DressRadioGroup.Tab.getTabByPosition(position + 1));
        updatePartType();
    }

    private void updatePartType() {
        // CLOTH gives part type 1, ORNAMENTS gives 2, and every other tab, including none, gives
        // 0.
        if (selectedTab.get() == DressRadioGroup.Tab.CLOTH) {
            partType.set(1);
        } else if(selectedTab.get() == DressRadioGroup.Tab.ORNAMENTS){
            partType.set(2);
        } else {
            partType.set(0);
        }
    }

    //获取商店数据
    public void requestShopList(){
        DressItemService.fetchDressItemsDefault(activity, new OnResponseListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object o) {
                List<DressItem> dressItems = (List) o;
                handleDressItems(dressItems);
            }

            public void handleDressItems(List<DressItem> items) {
                // Each item overwrites the slot of its type id, so when two items share a type id
                // the later one wins.
                for (DressItem item : items) {
                    resourceIds.put(item.getTypeId(), item.getResourceId());
                    iconUrls.put(item.getTypeId(), item.getIconUrl());
                }
                loadResources();
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onServerError(int code) {

            }
        });
    }

    private void loadResources() {   //加载衣服
        // Observable.from with no scheduler emits the map values one by one on the calling thread
        // and calls applyClothes for each.
        rx.Observable.from(resourceIds.values()).subscribe(ApplyClothesAction.create(this));
    }

    //修改人物形象
    public void applyClothes(String clothes) {
        if (glSurfaceView == null || TextUtils.isEmpty(clothes)) return;
        // Any exception from splitting, parsing or the view is swallowed, for example when there
        // are fewer than four dash parts, and the model stays unchanged.
        try {
            // A value with exactly one dot, such as "hat.3", becomes changeParts("hat", "3"). A
            // value with no dot is read as four dash-separated parts for changeSkinColor. Values
            // with two or more dots are ignored.
            String[] array = clothes.split("\\.");
            if (array.length == 2) {
                glSurfaceView.changeParts(array[0], array[1]);
            } else if (array.length == 1) {
                array = clothes.split("-");
                glSurfaceView.changeSkinColor(CommonUtils.parseAlpha(array[0]),
                        CommonUtils.parseAlpha(array[1]),
                        CommonUtils.parseAlpha(array[2]),
                        CommonUtils.parseAlpha(array[3]));
            }
        } catch (Exception ignored) {
        }
    }

    //底部面板动画
    public void animateVisibility(ActivityTribeShopBinding binding, Boolean isVisible) {
        // true starts MODE_COLLAPSE and false starts MODE_EXPAND on llClothesPage.
        binding.llClothesPage.startAnimation(
                new DressShopSlideAnimation(binding.llClothesPage, isVisible ? DressShopSlideAnimation.MODE_COLLAPSE : DressShopSlideAnimation.MODE_EXPAND));

    }
}

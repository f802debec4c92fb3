/*
 * Drives the tribe shop screen. It owns the observable state the layout binds to and hands
 * dressing work to a TribeShopDressController built over that same state. Construction creates
 * seven shop pages, selects the CLOTH tab, creates the 3D preview and registers Messenger
 * listeners. The shop's default dress list is requested only in onDecorationInit. onClothesChanged
 * applies a clothes string to the preview, recomputes the total price and collapses an open panel.
 * onDestroy unregisters from Messenger and releases the preview.
 */
package com.lanlalin.blockymods.view.activity.tribeshop;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ObservableMap;
import android.os.Bundle;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ActivityTribeShopBinding;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.entity.TribeShopPageList;
import com.lanlalin.blockymods.view.fragment.tribecontribution.TribeContributionFragment;
import com.lanlalin.blockymods.view.fragment.tribeshopcar.TribeShopCarFragment;
import com.lanlalin.blockymods.view.widget.DressRadioGroup;
import com.lanlalin.clothes.EchoesGLSurfaceView;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.TemplateUtils;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter.BaseItemViewSelector;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

public class TribeShopViewModel extends ViewModel {
    @SuppressWarnings("WeakerAccess")
    public ObservableField<Integer> partType = new ObservableField<>();
    public ObservableField<Boolean> isDataLoaded = new ObservableField<>(false);
    public ObservableField<Boolean> isLoading = new ObservableField<>(false);//服装是否加载中
    /**
     * These maps are shared by the controller, every page and every item view model, keyed by item
     * type id; together they form the current selection.
     */
    public ObservableMap<Long, String> iconUrlMap = new ObservableArrayMap<>();
    public ObservableMap<Long, String> resourceIdMap = new ObservableArrayMap<>();
    public ObservableMap<Long, TribeShopPageList> goodsMap = new ObservableArrayMap<>();

    /**
     * Written by the controller's calculateTotalPrice.
     */
    public ObservableField<Long> totalPrice = new ObservableField<>((long) 0);

    public ObservableField<Boolean> isPanelVisible = new ObservableField<>(false);
    /**
     * Starts as CURRENT, but the constructor switches it to CLOTH.
     */
    public ObservableField<DressRadioGroup.Tab> selectedTab = new ObservableField<>(DressRadioGroup.Tab.CURRENT);

    //关闭
    public ReplyCommand closeCommand = new ReplyCommand<>(CloseAction.create(this));
    //描述
    public ReplyCommand descriptionCommand = new ReplyCommand<>(ShowAction.create(this));
    //捐赠祼金
    public ReplyCommand donateCommand = new ReplyCommand<>(OpenDonateAction.create(this));
    //头顶饰品
    public ReplyCommand hatCommand = new ReplyCommand<>(SelectHatAction.create(this));
    //眼部饰品
    public ReplyCommand glassCommand = new ReplyCommand<>(SelectGlassAction.create(this));
    //头脖饰品
    public ReplyCommand scarfCommand = new ReplyCommand<>(SelectScarfAction.create(this));
    //背部饰品
    public ReplyCommand wingCommand = new ReplyCommand<>(SelectWingAction.create(this));
    //顶部饰品
    public ReplyCommand crownCommand = new ReplyCommand<>(SelectCrownAction.create(this));
    //上衣
    public ReplyCommand topCommand = new ReplyCommand<>(SelectTopAction.create(this));
    //裤子
    public ReplyCommand pantsCommand = new ReplyCommand<>(PantsAction.create(this));
    //鞋子
    public ReplyCommand shoesCommand = new ReplyCommand<>(ShoesAction.create(this));
    //面板可见性
    public ReplyCommand<Boolean> panelVisibilityCommand = new ReplyCommand<>(PanelVisibilityAction.create(this));
    //标签页改变
    public ReplyCommand<DressRadioGroup.Tab> tabCommand = new ReplyCommand<>(TabAction.create(this));
    //选择第几页的分类
    public ObservableField<Integer> tabPosition = new ObservableField<>();
    public ReplyCommand<Integer> partIndexCommand = new ReplyCommand<>(IntegerResultAction.create(this));

    public ObservableList<TribeShopPageViewModel> goodsPages = new ObservableArrayList<>();

    /**
     * Every page uses content_tribe_shop_page, bound to the TribeShopPageViewModel variable.
     */
    public ItemViewSelector<TribeShopPageViewModel> itemBinding = new BaseItemViewSelector<TribeShopPageViewModel>() {
        @Override
        public void select(ItemView itemBinding, int position, TribeShopPageViewModel item) {
            itemBinding.set(BR.TribeShopPageViewModel, R.layout.content_tribe_shop_page);
        }
    };

    public ReplyCommand shopCarCommand  = new ReplyCommand<>(RefreshAction.create(this));
    public EchoesGLSurfaceView glSurfaceView;

    private ActivityTribeShopBinding binding;
    private TribeShopDressController controller;

    private Activity activity;
    /*
     构造方法
     */
    public TribeShopViewModel(Activity activity, ActivityTribeShopBinding binding) {
        this.activity = activity;
        // The binding is kept for panel animations. The controller created next receives this
        // object's own fields, so its writes show up in the bindings.
        this.binding = binding;
        //控制器
        this.controller = new TribeShopDressController(activity,
                iconUrlMap,
                resourceIdMap,
                goodsMap,
                totalPrice,
                tabPosition,
                selectedTab,
                partType);

        //部落商店
        for (int i = 1; i < 8; i++) {
            // Pages are numbered 1 to 7, and all share the same three selection maps.
            goodsPages.add(new TribeShopPageViewModel(activity, i, resourceIdMap, iconUrlMap, goodsMap));
        }

        //默认选中服装标签
        this.controller.setTab(DressRadioGroup.Tab.CLOTH);

        // The preview must exist before any clothes are applied, because applyClothes returns
        // early while it is null.
        glSurfaceView = controller.getGlSurfaceView();

        // Listeners registered here are removed in onDestroy.
        registerMessengers();
        loadIntentExtras();
    }

    /*
    响应事件
     */
    final void closeActivity() {
        // The null check skips finish when no activity was given.
        if(activity !=null){
            activity.finish();
        }
    }

    //描述界面
    final void openDescription(){
        TemplateUtils.startTemplate(activity, TribalCurrencyDescriptionFragment.class, activity.getString(R.string.description));

    }

    //捐赠
    final void openDonate(){
        TemplateUtils.startTemplate(activity, TribeContributionFragment.class, activity.getString(R.string.tribe_donate));
    }

    //帽子
    final void selectHat() {
        // Each part selector clears the current choice for its keyword, resets that slot to its
        // default part and recomputes the price.
        controller.updateSelection("hat");
    }

    //眼镜
    final void selectGlass() {
        controller.updateSelection("glass");
    }

    //围巾
    final void selectScarf() {
        controller.updateSelection("scarf");
    }

    //翅膀
    final void selectWing() {
        controller.updateSelection("wing");
    }

    //头饰
    final void selectCrown() {
        controller.updateSelection("crown");
    }

    //衣服
    final void selectTop() {
        controller.updateSelection("top");
    }

    //裤子
    final void selectPants() {
        controller.updateSelection("pants");
    }

    //鞋子
    final void selectShoes() {
        controller.updateSelection("shoes");
    }

    //面板可见不可见
    void setPanelVisible(Boolean isVisible){
        // The animation starts before the flag changes; true collapses and false expands the
        // bottom panel.
        controller.animateVisibility(binding, isVisible);
        this.isPanelVisible.set(isVisible);
    }

    //Tab
    void setTab(DressRadioGroup.Tab tab){
        // The controller keeps selectedTab, tabPosition and partType consistent with each other.
        controller.setTab(tab);
    }

    //选择第几页的分类
    final void selectTabPosition(Integer tabPosition){
       controller.setTabPosition(tabPosition);
    }

    //打开购物车
    final void openShopCar(){

        // Copies the selected goods into an ArrayList, which is Serializable, so they can be
        // passed in the bundle to TribeShopCarFragment.
        ArrayList<TribeShopPageList> list = new ArrayList<>();
        list.addAll(goodsMap.values());
        Bundle bundle = new Bundle();
        bundle.putSerializable("tribe.shop.car.goods.list", list);
        TemplateUtils.startTemplate(activity, TribeShopCarFragment.class, activity.getString(R.string.tribe_shop), bundle);
    }

    /*
    初始化消息监听
     */
    private void registerMessengers() {
        //初始化完成
        Messenger.getDefault().register(this, "token.decoration.init.finish", LoadAction.create(this));
        //加载提示
        Messenger.getDefault().register(this, "token.decoration.loading.finish.type", Integer.class,  ApplyIntegerAction.create(this));
        //改变形象
        Messenger.getDefault().register(this, "token.shop.change.clothes", String.class, ApplyStringAction.create(this));
    }

    //初始化完成
    final void onDecorationInit() {
        //固定背景
        glSurfaceView.changeBackgroundImage("decorate_default_bg.png");
        // The shop list is requested only after the init message, so no default clothes are
        // fetched before it arrives.
        isDataLoaded.set(true);
        controller.requestShopList();
    }

    //设置加载和加载完成
    void onLoadingTypeChanged(Integer loading) {
        // Type 1 marks loading and type 2 marks done; any other value leaves isLoading unchanged.
        if (loading == 1) {
            isLoading.set(true);
        } else if (loading == 2) {
            isLoading.set(false);
        }
    }

    //改变形象
    void onClothesChanged(String clothes) {
        controller.applyClothes(clothes);
        controller.calculateTotalPrice();
        // Applying clothes also hides an open panel, keeping the flag and the animation in step.
        if (isPanelVisible.get()) {
            isPanelVisible.set(false);
            controller.animateVisibility(binding, false);
        }
    }

    /**
     * 部落的信息
     */
    private void loadIntentExtras(){
        Intent intent = activity.getIntent();
        if (intent != null) {
            // When an extra is missing, gold and level both fall back to 0.
            TribeCenter.newInstance().tribeGolds.set(intent.getLongExtra("tribe.golds.count", 0));
            TribeCenter.newInstance().tribeLevel.set(intent.getIntExtra("tribe.level", 0));

        }
    }

    /*
    生命周期,GlSurface相关
     */

    @Override
    public void onPause() {
        // Pause and resume reach the preview only while it exists.
        if (glSurfaceView != null) {
            glSurfaceView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (glSurfaceView != null) {
            glSurfaceView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops Messenger callbacks from reaching a preview that is about to
        // be destroyed.
        Messenger.getDefault().unregister(this);
        releaseGlSurface();
    }

    private void releaseGlSurface() {
        if (glSurfaceView != null) {
            // Setting the field to null turns later pause and resume calls into no-ops.
            glSurfaceView.onDestroy();
            glSurfaceView = null;
        }
    }
}

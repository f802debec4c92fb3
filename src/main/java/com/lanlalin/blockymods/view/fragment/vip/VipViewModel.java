/*
 * Drives the VIP purchase screen, where tier index 0 is VIP, 1 is VIP Up and 2 is MVP. It exposes
 * observable prices, buy icon, title, banners and tab titles to the layout. A radio-tab check
 * reaches selectTab through onTabChecked, and onPageSelected takes a pager position; both set
 * selectedIndex, prices, icon and the checked tab. The constructor builds the three pages, shows
 * any payment-return result, registers for the buy-success message and, when logged in, refreshes
 * VIP info. onDestroy removes that registration.
 */
package com.lanlalin.blockymods.view.fragment.vip;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.lanlalin.adsoversea.FireBaseUtil;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.Privilege;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.AssetConfigUtils;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.dialog.OneButtonDialog;
import com.lanlalin.blockymods.view.fragment.vippay.VipPayFragment;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import me.tatarka.bindingcollectionadapter.BaseItemViewSelector;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

public class VipViewModel extends ViewModel {

    public ObservableList<String> banners = new ObservableArrayList<>();
    public ObservableList<String> tabTitles = new ObservableArrayList<>();
    public ObservableField<String> titleText = new ObservableField<>();
    public ObservableField<String> normalPrice = new ObservableField<>();
    public ObservableField<String> originalPrice = new ObservableField<>();
    public ObservableField<String> buyIcon = new ObservableField<>();

    /**
     * Starts on the VIP tab. Both selectTab and onPageSelected write this field, which keeps the
     * radio group in step with the pager.
     */
    public ObservableField<Integer> checkedTabId = new ObservableField<>(R.id.rbVipTab);
    public ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> tabCheckCommand = new ReplyCommand<>(TabCheckedAction.create(this));

    public ObservableField<Integer> selectedIndex = new ObservableField<>();
    /**
     * Filled in the constructor in index order, so a page position equals its tier index.
     */
    public final ObservableList<PrivilegeTabViewModel> privilegePages = new ObservableArrayList<>();
    public ReplyCommand<Integer> pageChangeCommand = new ReplyCommand<>(PageSelectedAction.create(this));
    private Context context;
    public final ItemViewSelector<PrivilegeTabViewModel> pageItemBinding = new BaseItemViewSelector<PrivilegeTabViewModel>() {
        @Override
        public void select(final ItemView itemBinding, final int position, final PrivilegeTabViewModel obj) {
            bindPageLayout(itemBinding, position, obj);
        }

        public void bindPageLayout(final ItemView itemBinding, final int position, final PrivilegeTabViewModel tab) {
            itemBinding.set(BR.VipPageViewModel, R.layout.content_vip_page);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    public ReplyCommand payCommand = new ReplyCommand<>(PayClickAction.create(this));


    public VipViewModel(Context context, String status, String productId, String pmId) {
        this.context = context;
        tabTitles.add("VIP Daily Bcubes");
        tabTitles.add("VIP");
        banners.add("http://static.example/images/vip/banner_new.png");
        banners.add("http://static.example/images/vip/banner.png");
        List<List<Privilege>> allPrivileges = AssetConfigUtils.getPrivileges();
        // Needs getPrivileges to return at least three lists. Index i becomes both the page's
        // tabType and its list, so a shorter result throws IndexOutOfBoundsException.
        for (int i = 0; i < 3; i++) {
            privilegePages.add(new PrivilegeTabViewModel(context, i, allPrivileges.get(i)));
        }
        selectTab(R.id.rbVipTab);
        titleText.set(DisplayResourceUtils.getVipTitle());
        registerBuySuccess();
        buyIcon.set("ic_vip_page_buy_vip");
        handleTopUpResult(status, productId, pmId);
        if (AccountCenter.newInstance().login.get()) {
            new VipInfoLoader().loadVipInfo(context);
        }
        FireBaseUtil.logEvent(context,"enter_vip");
    }

    void onTabChecked(RadioGroupBindingAdapters.CheckedDataWrapper checkedDataWrapper) {
        selectTab(checkedDataWrapper.getCheckedId());
    }

    /**
     * Logged-in users open the pay template. Otherwise a login dialog opens, which casts context
     * to Activity, so this path needs an Activity context.
     */
    final void onPayClick() {
        if (AccountCenter.newInstance().login.get()) {
            TemplateUtils.startTemplate(context, VipPayFragment.class, context.getString(R.string.vip_pay_title));
        } else {
            ActivityNavigator.startLoginDialog((Activity) context, context.getString(R.string.vip_after_login));
        }
    }

    /**
     * The registration is keyed on this instance, which lets onDestroy remove it with
     * unregister(this).
     */
    private void registerBuySuccess() {
        Messenger.getDefault().register(this, "token.buy.vip.success", BuyVipSuccessAction.create(this));
    }

    final void refreshTitle() {
        titleText.set(DisplayResourceUtils.getVipTitle());
    }

    /**
     * Maps a radio button id to a tier index and a price tier of index plus one. An unknown id
     * leaves the index, prices and icon as they were but is still stored in checkedTabId.
     */
    private void selectTab(int tabId) {
        switch (tabId) {
            case R.id.rbVipTab: {
                selectedIndex.set(0);
                updatePrices(1);
                buyIcon.set("ic_vip_page_buy_vip");
                break;
            }
            case R.id.rbVipUpTab: {
                selectedIndex.set(1);
                updatePrices(2);
                buyIcon.set("ic_vip_page_buy_vip_up");
                break;

            }
            case R.id.rbMvpTab: {
                selectedIndex.set(2);
                updatePrices(3);
                buyIcon.set("ic_vip_page_buy_mvp");
                break;
            }
            default:
        }
        checkedTabId.set(tabId);
    }

    /**
     * Position p selects price tier p + 1; for example, position 2 gives $11.99 over $89.99. A
     * position outside 0 to 2 still sets selectedIndex but leaves prices, icon and checked tab as
     * they were.
     */
    final void onPageSelected(int position) {
        selectedIndex.set(position);
        updatePrices(position + 1);
        switch (position) {
            case 0:
                checkedTabId.set(R.id.rbVipTab);
                buyIcon.set("ic_vip_page_buy_vip");
                break;
            case 1:
                checkedTabId.set(R.id.rbVipUpTab);
                buyIcon.set("ic_vip_page_buy_vip_up");
                break;
            case 2:
                checkedTabId.set(R.id.rbMvpTab);
                buyIcon.set("ic_vip_page_buy_mvp");
                break;
        }
    }

    /**
     * Tier numbers start at 1: 1 is VIP, 2 is VIP Up and 3 is MVP. Any other value leaves both
     * prices unchanged.
     */
    private void updatePrices(int tab) {
        switch (tab) {
            case 1:
                normalPrice.set("$0.99");
                originalPrice.set("$10.99");
                break;
            case 2:
                normalPrice.set("$4.99");
                originalPrice.set("$49.99");
                break;
            case 3:
                normalPrice.set("$11.99");
                originalPrice.set("$89.99");
                break;
            default:
        }
    }

    /**
     * Runs only when a payment status came back, and then the dialog always shows. Analytics
     * events fire only for the exact statuses failed and completed: once keyed by product id and
     * once by payment method id, each only when that id is present.
     */
    private void handleTopUpResult(String status, String productId, String pmId) {
        if (status != null) {
            new OneButtonDialog(context)
                    .setDetails(CommonUtils.getRechargeStatusText(context, status, true))
                    .show();
            if (productId != null) {
                if (status.equals("failed")) {
                    TCAgent.onEvent(context, "topup_vip_fail_third", productId);
                } else if (status.equals("completed")) {
                    TCAgent.onEvent(context, "topup_vip_suc_third", productId);
                }
            }
            if (pmId != null) {
                if (status.equals("failed")) {
                    TCAgent.onEvent(context, "topup_vip_fail_third_pm", pmId);
                } else if (status.equals("completed")) {
                    TCAgent.onEvent(context, "topup_vip_suc_third_pm", pmId);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerBuySuccess, so no buy-success message is delivered to this view model
        // after it is destroyed.
        Messenger.getDefault().unregister(this);
    }
}

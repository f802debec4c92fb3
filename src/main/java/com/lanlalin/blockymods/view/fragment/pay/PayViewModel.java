/*
 * Backs the pay screen with two observable fields, one for whether third-party payment is visible
 * and one for the price or expiry text. Two commands start a recharge or open VIP payment. The
 * constructor sets the starting visibility, subscribes to messenger broadcasts that can change it
 * later, and computes the price text once from the current account state. A recharge branches on
 * login state: a logged-in user gets the Google payment dialog, an analytics event and a saved
 * product id, while anyone else gets the login dialog. onDestroy must run to drop the messenger
 * subscription.
 */
package com.lanlalin.blockymods.view.fragment.pay;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ProductEntity;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.utils.DayCheckUtils;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout;
import com.lanlalin.blockymods.view.fragment.vippay.VipPayFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;

public class PayViewModel extends ViewModel {

    private Context context;
    public ProductEntity product;
    /**
     * The false default is replaced in the constructor before any binding can read it.
     */
    public ObservableField<Boolean> showThirdPartPay = new ObservableField<>(false);
    public ObservableField<String> priceText = new ObservableField<>();
    public RecommendGameListLayout recommendModel = new RecommendGameListLayout();
    public ReplyCommand rechargeCommand = new ReplyCommand<>(this::recharge);
    public ReplyCommand vipPayCommand = new ReplyCommand<>(this::startVipPay);

    public PayViewModel(Context context, ProductEntity product) {
        this.context = context;
        this.product = product;
        // First-day users never see third-party payment; onThirdPartPayChanged applies the same
        // rule, so a broadcast cannot show it to them either.
        this.showThirdPartPay.set(!DayCheckUtils.isFirstDayUser(context));
        registerMessenger();
        updatePriceText();
    }

    final void startVipPay() {
        TemplateUtils.startTemplate(context, VipPayFragment.class, context.getString(R.string.vip_pay_title));
    }

    private void registerMessenger() {
        Messenger.getDefault().register(this, "token.is.show.third.part.pay", Boolean.class, this::onThirdPartPayChanged);
    }

    final void onThirdPartPayChanged(Boolean isShow) {
        // The result is true only when the broadcast says true and the user is past the first day;
        // for example, isShow=true on day one still gives false.
        showThirdPartPay.set(isShow && !DayCheckUtils.isFirstDayUser(context));
    }

    final void recharge() {
        // The login flag is read at click time, so logging in after the screen opened is picked up
        // on the next tap.
        if (AccountCenter.newInstance().login.get()) {
            ActivityNavigator.showGoogleDialog(context, product.getProductId(),
                    "token.recharge.pay", String.valueOf(AccountCenter.newInstance().userId.get()));
            reportTopup();
            // Written only on the logged-in path, replacing any id stored before.
            SharedUtils.putString(context, "product.id.for.shared", product.getProductId());
        } else {
            // The cast requires the context to be an Activity.
            ActivityNavigator.startLoginDialog((Activity) context, context.getString(R.string.recharge_no_login));
            reportTopupNoLogin();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this call, the messenger keeps a reference to this view model after the screen
        // is gone.
        Messenger.getDefault().unregister(this);
    }

    private void reportTopup() {
        // Matching is by substring, and the diamond or cube branch is checked first, so an id such
        // as "vip_diamond" is reported as topup_diamonds. An id that contains none of these words
        // sends no event.
        if (product.getProductId().contains("diamond") || product.getProductId().contains("cube")) {
            TCAgent.onEvent(context, "topup_diamonds", product.getProductId());
        } else if (product.getProductId().contains("vip")) {
            TCAgent.onEvent(context, "topup_vip", product.getProductId());
        }
    }

    private void reportTopupNoLogin() {
        // Uses the same substring order as reportTopup, but the event carries no product id.
        if (product.getProductId().contains("diamond") || product.getProductId().contains("cube")) {
            TCAgent.onEvent(context, "topup_dia_no_login");
        } else if (product.getProductId().contains("vip")) {
            TCAgent.onEvent(context, "topup_vip_no_login");
        }
    }

    /**
     * Computed only once, in the constructor, so later changes to the VIP state or expiry date are
     * not shown until a new view model is built.
     */
    private void updatePriceText() {
        priceText.set(CommonUtils.getExpireDate(AccountCenter.newInstance().vip.get(), product.getMonth(), product.getLevel(),
                AccountCenter.newInstance().expireDate.get()));
    }
}

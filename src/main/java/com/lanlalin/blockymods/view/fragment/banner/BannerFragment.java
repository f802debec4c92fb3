/*
 * Shows a web page in a WebView and exposes this fragment to the page's JavaScript under the name
 * js. The target URL comes from the fragment arguments; the bridged methods let the page open
 * recharge, shop, VIP and mini-game screens, log TalkingData events, read the language, token and
 * user id, close the screen and broadcast refresh messages through Messenger. Android invokes
 * bridged methods on the WebView's own background thread rather than the main thread.
 */
package com.lanlalin.blockymods.view.fragment.banner;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.BannerFragmentBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.WebViewCache;
import com.lanlalin.blockymods.view.fragment.gamedetail.GameDetailFragment;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.blockymods.view.fragment.vip.VipFragment;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.TemplateUtils;
import com.umeng.analytics.MobclickAgent;

public class BannerFragment extends TemplateFragment {
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindModel((BannerFragmentBinding) binding, (BannerViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_banner;
    }

    protected BannerViewModel createViewModel() {
        // Reads the binding field directly, so the binding must already be inflated when
        // getViewModel triggers this method.
        WebViewCache.create(((BannerFragmentBinding) binding).webView, context);

        // Without arguments an empty URL is loaded.
        String url = getArguments()!=null ? getArguments().getString("banner.target.url") : "";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            ((BannerFragmentBinding) binding).webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        ((BannerFragmentBinding) binding).webView.addJavascriptInterface(this, "js");
        ((BannerFragmentBinding) binding).webView.loadUrl(url);
        return new BannerViewModel();
    }

    protected void bindModel(BannerFragmentBinding binding, BannerViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @JavascriptInterface
    public void goToRecharge() {
        TemplateUtils.startTemplate(context, RechargeFragment.class, context.getString(R.string.me_recharge), R.mipmap.ic_recharge_history);
    }

    @JavascriptInterface
    public void goToShop(){
        ActivityNavigator.startDressShop(context);
    }

    @JavascriptInterface
    public void goToVip() {
        TemplateUtils.startTemplate(context, VipFragment.class, context.getString(R.string.vip_pay_title));
    }

    @JavascriptInterface
    public String getLanguage() {
        return CommonHelper.getLanguage();
    }

    @JavascriptInterface
    public void TCAgent(String eventId, String eventLabel) {
        // A null or empty label logs the event without a label; any other label is sent along with
        // the id.
        if (eventLabel == null)
            com.tendcloud.tenddata.TCAgent.onEvent(context, eventId);
        else if ("".equals(eventLabel))
            com.tendcloud.tenddata.TCAgent.onEvent(context, eventId);
        else
            com.tendcloud.tenddata.TCAgent.onEvent(context, eventId, eventLabel);
    }

    @JavascriptInterface
    public void jumpMiniGame(String miniGameId){
        Bundle bundle = new Bundle();
        bundle.putString("mini.game.id", miniGameId);
        // The target game id travels to GameDetailFragment in the bundle under mini.game.id.
        TemplateUtils.startTemplate(context,GameDetailFragment.class,getString(R.string.main_game), bundle);
    }

    @JavascriptInterface
    public void close() {
        onBackPressed();
    }

    @JavascriptInterface
    public String getAccessToken() {
        // The token is handed out only when WebViewCache.showsAppPage reports the current page as
        // an app page; otherwise the page gets an empty string.
        return WebViewCache.showsAppPage(((BannerFragmentBinding) binding).webView) ? AccountCenter.newInstance().token.get() : "";
    }

    @JavascriptInterface
    public String getUserId() {
        // Same check as getAccessToken, with "0" as the fallback id.
        return WebViewCache.showsAppPage(((BannerFragmentBinding) binding).webView) ? String.valueOf(AccountCenter.newInstance().userId.get()) : "0";
    }

    @JavascriptInterface
    public void refreshMoney() {
        // Sends the token with no payload; whatever is registered for it in Messenger does the
        // refresh.
        Messenger.getDefault().sendNoMsg("token.refresh.money");
    }

    @JavascriptInterface
    public void updateUserInfo() {
        Messenger.getDefault().sendNoMsg("update.user.info");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {

        super.onPause();
        MobclickAgent.onPause(context);
    }
}

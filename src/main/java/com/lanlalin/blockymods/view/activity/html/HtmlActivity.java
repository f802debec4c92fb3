/*
 * Shows a web page whose URL arrives in the "banner.target.url" intent extra, and lets that page
 * call back into the app through the JavaScript object "js". Through it the page can open the
 * recharge, shop, VIP or mini-game screens, read the language, token and user id, log analytics
 * events, broadcast refresh messages and close the screen. On create, the WebView databases,
 * history, form data and the app cache directory are wiped whenever the current user id differs
 * from the one saved last time. The token and user id reach the page only when
 * WebViewCache.showsAppPage approves the loaded page.
 */
package com.lanlalin.blockymods.view.activity.html;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ActivityHtmlBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.WebViewCache;
import com.lanlalin.blockymods.view.fragment.gamedetail.GameDetailFragment;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.blockymods.view.fragment.vip.VipFragment;
import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class HtmlActivity extends BaseActivity<ActivityHtmlBinding, HtmlViewModel>{


    @Override
    protected void bindViewModel(ActivityHtmlBinding binding, HtmlViewModel viewModel) {
        bindHtmlViewModel(binding,viewModel);
    }

    /**
     * The view model is built through initWebView, so all WebView setup and the first page load
     * happen whenever the base class asks for the view model. The binding must already exist at
     * that point, because initWebView reads binding.webView.
     */
    @Override
    protected HtmlViewModel getViewModel() {
        return initWebView();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs binding.webView, so it must run after super.onCreate has set the binding up.
        clearWebCacheIfUserChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }

    protected HtmlViewModel initWebView() {
        WebViewCache.create(binding.webView,this);
        String url = getIntent().getStringExtra("banner.target.url");
        // setMixedContentMode exists only from API 21, so older devices keep the WebView's default
        // handling.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Every load goes to the network and ignores cached responses.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Page script reaches the methods below marked @JavascriptInterface as js.methodName(...).
        binding.webView.addJavascriptInterface(this, "js");
        binding.webView.loadUrl(url);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Fires for every page that finishes loading in this WebView, including later
                // navigations, not only the first URL.
                TCAgent.onEvent(view.getContext(), "enter_wheel_suc");
            }
        });
        return new HtmlViewModel();
    }

    // Clears the WebView data when the logged-in user differs from the one stored last time.
    private void clearWebCacheIfUserChanged(){
        // For example, if the stored id is 100 and the current user is 200, everything below is
        // wiped and 200 is stored. The next launch as user 200 skips the wipe.
        if(SharedUtils.getLong(this, "change.user.web.view.clear.cache")
                != AccountCenter.newInstance().userId.get()){
            deleteDatabase("WebView.db");
            deleteDatabase("WebViewCache.db");
            binding.webView.clearHistory();
            binding.webView.clearFormData();
            CommonHelper.deleteDir(getCacheDir());
            SharedUtils.putLong(this, "change.user.web.view.clear.cache", AccountCenter.newInstance().userId.get());
        }
    }

    protected void bindHtmlViewModel(ActivityHtmlBinding binding, HtmlViewModel htmlViewModel) {
        binding.setViewModel(htmlViewModel);
    }

    /**
     * js方法
     */
    @JavascriptInterface
    public void goToRecharge() {
        TemplateUtils.startTemplate(this, RechargeFragment.class,getString(R.string
                .me_recharge), R.mipmap.ic_recharge_history);
    }

    @JavascriptInterface
    public void goToShop() {
        ActivityNavigator.startDressShop(this);
    }

    @JavascriptInterface
    public void goToVip() {
        TemplateUtils.startTemplate(this, VipFragment.class, getString(R.string.vip_pay_title));
    }

    @JavascriptInterface
    public String getLanguage() {
        return CommonHelper.getLanguage();
    }

    /**
     * A null or empty id sends the event alone; any other id is passed as the extra argument. For
     * example, ("spin", "") becomes onEvent(ctx, "spin").
     */
    @JavascriptInterface
    public void TCAgent(String event, String id) {
        if (id == null) {
            TCAgent.onEvent(this, event);
        } else if ("".equals(id)) {
            TCAgent.onEvent(this, event);
        } else {
            TCAgent.onEvent(this, event, id);
        }
    }

    @JavascriptInterface
    public void jumpMiniGame(String gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("mini.game.id", gameId);
        TemplateUtils.startTemplate(this, GameDetailFragment.class,
                this.getString(R.string.main_game), bundle);
    }

    @JavascriptInterface
    public void close(){
        finish();
    }

    @JavascriptInterface
    public String getAccessToken() {
        // Hands out the token only when showsAppPage accepts the current page; any other page gets
        // an empty string.
        return WebViewCache.showsAppPage(binding.webView) ? AccountCenter.newInstance().token.get() : "";
    }

    @JavascriptInterface
    public String getUserId_2() {
        // Uses the same gate as getAccessToken, but a rejected page sees "0" instead of the
        // numeric user id.
        return WebViewCache.showsAppPage(binding.webView) ? String.valueOf(AccountCenter.newInstance().userId.get()) : "0";
    }

    @JavascriptInterface
    public void refreshMoney() {
        Messenger.getDefault().sendNoMsg("token.refresh.money");
    }

    @JavascriptInterface
    public void updateUserInfo(){
        Messenger.getDefault().sendNoMsg("update.user.info");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Session analytics need matching resume and pause calls, so both lifecycle hooks forward
        // to it.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

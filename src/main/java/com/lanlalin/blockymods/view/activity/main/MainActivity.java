/*
 * Main home screen that relays in-game broadcasts to ads, analytics and the invite UI, and routes
 * deep links, permission results and returned screens. initBindingAndReceiver sets the view model,
 * registers the SDK and MainReceiver, then builds a hidden invite panel in code. MainReceiver
 * turns each game action into an ad display, a tracked event, a money-refresh message or an
 * invite. showInviteMessage fills that panel and hides it again after five seconds; the refuse and
 * agree buttons act on the stored inviteMessage. onDestroy unregisters what setup registered and
 * then ends the process.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlalin.adsoversea.AdjustUtil;
import com.lanlalin.adsoversea.FireBaseUtil;
import com.lanlalin.blockymods.AdsChannelController;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.SdkManager;
import com.lanlalin.blockymods.constant.ChatConstants;
import com.lanlalin.blockymods.campaign.CampaignManager;
import com.lanlalin.blockymods.databinding.MainActivityBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.DressAdsInfo;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.AdsManager;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.utils.DressUtils;
import com.lanlalin.blockymods.utils.LocationUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.logic.RateLogic;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.view.activity.startgame.AnnouncementManager;
import com.lanlalin.blockymods.view.dialog.LoginRewardDialog;
import com.lanlalin.blockymods.view.dialog.PartyTipDialog;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.view.fragment.makefriend.MakeFriendHelper;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.blockymods.view.fragment.reminder.ReminderFragment;
import com.lanlalin.blockymods.view.fragment.vip.VipFragment;
import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.interfaces.OnDataListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.DateUtils;
import com.lanlalin.common.utils.PermissionUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.SizeUtil;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.feedback.FeedbackManager;
import com.lanlalin.greendao.entity.InviteMessage;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseActivity {
    /**
     * Two most recent back-press uptimes, oldest first; onBackPressed shifts and appends so index
     * 0 is always the press before the current one.
     */
    private long[] backPressTimes = new long[2];
    private MainReceiver receiver;
    /**
     * Set on the first onResume so the chat connection is opened once per activity instance, not
     * on every resume.
     */
    private boolean isActive;

    private RelativeLayout inviteLayout;
    private ImageView captainHeadView;
    private TextView captainNameView;
    private TextView gameNameView;
    private TextView countdownView;
    /**
     * Invite currently shown in the panel; onAgreeClick reads it, so it must be set by
     * showInviteMessage before agree does anything.
     */
    private InviteMessage inviteMessage;
    /**
     * Kept so a new invite can cancel the previous countdown before starting its own.
     */
    private CountDownTimer inviteTimer;

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        initBindingAndReceiver((MainActivityBinding) binding, (MainViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Passes the "GotoGame" extra to the view model when the launching intent carries it,
     * otherwise uses the plain constructor.
     */
    protected MainViewModel createViewModel() {
        return getIntent().getStringExtra("GotoGame") != null ?
                new MainViewModel(this, getIntent().getStringExtra("GotoGame")) :
                new MainViewModel(this);
    }


    /**
     * setupInviteView reads the inherited binding field, so the binding must already be in place
     * when this runs.
     */
    protected void initBindingAndReceiver(MainActivityBinding binding, MainViewModel viewModel) {
        binding.setViewModel(viewModel);
        //register sdk
        SdkManager.getInstance().register(this);

        // The receiver is created only once, so a repeated call reuses the same instance that
        // onDestroy unregisters.
        if (receiver == null) {
            receiver = new MainReceiver();
        }

        // Every action listed here must have a matching case in MainReceiver.onReceive, or the
        // broadcast arrives and is ignored by the default branch.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lanlalin.game.game.ping");
        filter.addAction("com.lanlalin.game.enter.game.success");
        filter.addAction("com.lanlalin.game.show.invite.message");
        filter.addAction("com.lanlalin.game.show.invite.message.next");

        filter.addAction("com.lanlalin.game.dress.shop.show.ad");
        filter.addAction("com.lanlalin.game.game.show.ad.success");
        filter.addAction("com.lanlalin.game.game.show.ad.button");
        filter.addAction("com.lanlalin.game.game.show.hippo.ads");
        filter.addAction("com.lanlalin.game.fresh.money");
        filter.addAction("com.lanlalin.game.buy.action.success");
        filter.addAction("com.lanlalin.game.view.iron.ads");
        filter.addAction("com.lanlalin.game.close.game");

        CommonHelper.registerAppReceiver(this, receiver, filter);

        setupInviteView();
    }

    /**
     * Dispatches game-process broadcasts by action; actions with a null value return at once and
     * unknown ones fall to the default branch.
     */
    public class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }

            switch (intent.getAction()) {
                case "com.lanlalin.game.game.ping":
                    // Only a positive ping is logged; the default of -1 covers a missing extra and
                    // is skipped. The event name is suffixed with the stored region and the label
                    // pairs the language with the range bucket from DressUtils.getLevelRange.
                    int ping = intent.getIntExtra("game.ping", -1);
                    if (ping > 0) {
                        String level = DressUtils.getLevelRange(ping);
                        TCAgent.onEvent(context, "game_ping_" + SharedUtils.getString(context, "game.ping.region"), CommonHelper.getLanguage() + "_" + level);
                    }
                    break;
                case "com.lanlalin.game.enter.game.success":
                    TCAgent.onEvent(context, "success_to_enter_game_page");
                    break;
                case "com.lanlalin.game.show.invite.message":
                    // A missing or null extra skips the invite, so the panel keeps its previous
                    // state.
                    InviteMessage message = (InviteMessage) intent.getSerializableExtra("invite.team.message");
                    if (message != null) {
                        showInviteMessage(message);
                    }
                    break;
                case "com.lanlalin.game.show.invite.message.next":
                    InviteMessage messageNext = (InviteMessage) intent.getSerializableExtra("invite.team.message");
                    if (messageNext != null) {
                        // A follow-up invite opens the PartyTipDialog screen instead of the
                        // in-activity panel.
                        Intent startIntent = new Intent(context, PartyTipDialog.class);
                        startIntent.putExtra("invite.team.message.next", messageNext);
                        context.startActivity(startIntent);

                    }
                    break;
                case "com.lanlalin.game.dress.shop.show.ad":
                    // status 1 allows a reward video; any other status shows the
                    // ads_cant_watch_today tip. With status 1, the video plays only if one is
                    // loaded, otherwise the ads_resource_not_has tip shows.
                    DressAdsInfo dressAdsInfo = (DressAdsInfo)intent.getSerializableExtra("game.shop.ad.info");
                    if (dressAdsInfo.getStatus() == 1) {
                        if (AdsChannelController.newInstance().isVideoLoaded()) {
                            AdsChannelController.newInstance().showRewardVideo(dressAdsInfo.getAdType(), dressAdsInfo.getNextQty());
                        }else {
                            TipToastUtils.showNegativeTip(context, R.string.ads_resource_not_has);
                        }
                    } else {
                        TipToastUtils.showNegativeTip(context, R.string.ads_cant_watch_today);
                    }
                    break;
                case "com.lanlalin.game.game.show.ad.success":
                    // Allowed once per calendar day per user: today's yyyy-MM-dd string is
                    // compared with the date of the timestamp stored under userId +
                    // "ads.game.watch.time". For example, a stored time on the same day gives
                    // equal strings and the campaign_reward_received tip.
                    int adType = intent.getIntExtra("game.ad.info", 4);
                    if (!DateUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd").equals(
                            DateUtils.timeStamp2Date(SharedUtils.getLong(context, AccountCenter.newInstance().userId.get() + "ads.game.watch.time"), "yyyy-MM-dd"))) {
                        if (AdsChannelController.newInstance().isVideoLoaded()) {
                            // The timestamp is written only when a video is actually loaded, so a
                            // failed attempt does not use up the day's allowance.
                            SharedUtils.putLong(context,AccountCenter.newInstance().userId.get() + "ads.game.watch.time", System.currentTimeMillis());
                            AdsChannelController.newInstance().showRewardVideo(adType);
                        }else {
                            TipToastUtils.showNegativeTip(context, R.string.ads_resource_not_has);
                        }
                    }else {
                        TipToastUtils.showNegativeTip(context, R.string.campaign_reward_received);
                    }
                    break;
                case "com.lanlalin.game.game.show.hippo.ads":
                    // AdsManager.shouldShowAd decides from the type (default 2) and game id; a new
                    // MainModel only tracks the event, it does not show the ad.
                    int type = intent.getIntExtra("show.hippo.ads.type", 2);
                    if (AdsManager.shouldShowAd(context, type, intent.getStringExtra("show.hippo.ads.game.id"))) {
                        MainModel model = new MainModel();
                        model.trackAdsEvent(type);
                    }
                    break;
                case "com.lanlalin.game.game.show.ad.button":
                    AdjustUtil.trackEvent("ADJUST_EVENT_TOKEN");
                    break;
                case "com.lanlalin.game.fresh.money":
                    // Both money actions post the same "token.refresh.money" message so listeners
                    // reload the balance; a purchase also logs an analytics event first.
                    Messenger.getDefault().sendNoMsg("token.refresh.money");
                    break;
                case "com.lanlalin.game.buy.action.success":
                    TCAgent.onEvent(context, "buy_act_success");
                    Messenger.getDefault().sendNoMsg("token.refresh.money");
                    break;
                case "com.lanlalin.game.close.game":
                    FireBaseUtil.logEvent(context, "click_quitgame");
                    break;
                case "com.lanlalin.game.view.iron.ads":
                    String placement = intent.getStringExtra("game.id");
                    // When no video is loaded, a reply broadcast with the same type and result 1
                    // is sent instead of showing anything.
                    int gameType = intent.getIntExtra("game.ads.type", 0);
                    if (AdsChannelController.newInstance().isVideoLoaded()) {
                        AdsChannelController.newInstance().showRewardVideoByPlacement(placement, gameType);
                    } else {
                        Intent ironIntent = new Intent("com.lanlalin.game.view.iron.ads.success");
                        ironIntent.putExtra("game.ads.type", gameType);
                        ironIntent.putExtra("game.ads.result", 1);
                        sendBroadcast(ironIntent);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        //判断是否连续点击两次
        System.arraycopy(backPressTimes, 1, backPressTimes, 0, backPressTimes.length - 1);
        backPressTimes[backPressTimes.length - 1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - backPressTimes[0] < 1000) {
            finish();
        } else {
            TipToastUtils.showPositiveTip(this, R.string.exit);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkManager.getInstance().onActivityResume(this);

        if (CommonUtils.isGoogleServiceAvailable(this)) {
            TCAgent.onEvent(this, "has_googleplay", "1");
        } else {
            TCAgent.onEvent(this, "has_googleplay", "0");
        }

        TCAgent.onEvent(this, "home_view");
        TCAgent.onEvent(this, "enter_homepage");

        if (!isActive) {
            isActive = true;
            RongChatUtils.connect(this, SharedUtils.getString(this, ChatConstants.rongToken(), ""));
        }

        MobclickAgent.onResume(this);

        // Unread feedback count is refreshed on each resume, so the badge stays current after
        // returning from other screens.
        FeedbackManager.getInstance().refreshUnreadCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        //unregister sdk
        SdkManager.getInstance().unregister(this);
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            receiver = null;
        }

        super.onDestroy();
        // Runs after super.onDestroy, ending the whole app process rather than just this screen.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleViewIntent(intent);
        ((MainViewModel) viewModel).showVisitorDialog();
    }

    /**
     * Handles only ACTION_VIEW with a non-null URI and the paths "/pay" or "/signature"; anything
     * else is ignored.
     */
    private void handleViewIntent(Intent intent) {
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                if (uri.getPath().equals("/pay")) {
                    // Removes "amp;" so HTML-escaped separators parse. For example,
                    // "?state=1&amp;productId=vip_month" becomes "?state=1&productId=vip_month",
                    // letting getQueryParameter find productId.
                    uri = Uri.parse(uri.toString().replace("amp;", ""));
                    Bundle bundle = new Bundle();
                    bundle.putString("pay.setSignInItemView", uri.getQueryParameter("state"));
                    bundle.putString("pay.product.id", uri.getQueryParameter("productId"));
                    bundle.putString("pay.pm.id", uri.getQueryParameter("pmId"));
                    // A productId containing "vip" opens the VIP screen; a missing or other
                    // productId opens recharge, both with the same bundle.
                    if (uri.getQueryParameter("productId") != null && uri.getQueryParameter("productId").contains("vip")) {
                        TemplateUtils.startTemplate(this, VipFragment.class, getString(R.string.vip), bundle);
                    } else {
                        TemplateUtils.startTemplate(this, RechargeFragment.class, getString(R.string.me_recharge), bundle);
                    }
                } else if (uri.getPath().equals("/signature")) {
                    Bundle bundle = new Bundle();
                    // A signature failure opens recharge with only the error flag and no product
                    // data.
                    bundle.putBoolean("pay.signature.error", true);
                    TemplateUtils.startTemplate(this, RechargeFragment.class, getString(R.string.me_recharge), bundle);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1004 restarts the location request and 1005 starts friend matching, but
        // only when checkPermission accepts the results; otherwise a toast names the refused
        // permissions whatever the code.
        if (PermissionUtils.checkPermission(grantResults)) {
            switch (requestCode) {
                case 1004:
                    TCAgent.onEvent(this, "location_success_get_permission");
                    new AnnouncementManager().requestLocation(this, (OnDataListener) null);
                    break;

                case 1005:
                    TCAgent.onEvent(this, "position_accept_time_accept");
                    new MakeFriendHelper().startFriendMatch(this);
                    break;
                default:
                    break;
            }
        } else {
            PermissionUtils.showPermissionsToast(this, permissions);
        }
    }

    private void setupInviteView() {
        // Builds the invite panel in code: a 200x120 dp box whose top margin is half the device
        // height. Children are placed only by left and top margins inside the RelativeLayout.
        inviteLayout = new RelativeLayout(this);
        int height = SizeUtil.getDeviceHeight(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) SizeUtil.dp2px(this, 200),
                (int) SizeUtil.dp2px(this, 120));
        layoutParams.setMargins(0, height / 2, 0, 0);
        inviteLayout.setLayoutParams(layoutParams);
        inviteLayout.setPadding((int) SizeUtil.dp2px(this, 10), (int) SizeUtil.dp2px(this, 10),
                (int) SizeUtil.dp2px(this, 10), (int) SizeUtil.dp2px(this, 10));
        inviteLayout.setBackgroundColor(getResources().getColor(R.color.inviteDialogBg));

        captainHeadView = new ImageView(this);
        RelativeLayout.LayoutParams headParams = new RelativeLayout.LayoutParams((int) SizeUtil.dp2px(this, 40),
                (int) SizeUtil.dp2px(this, 40));
        captainHeadView.setLayoutParams(headParams);
        captainHeadView.setBackground(getResources().getDrawable(R.drawable.bg_party_invite_friend_head_shape));
        inviteLayout.addView(captainHeadView);

        captainNameView = new TextView(this);
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.setMargins((int) SizeUtil.dp2px(this, 45), 0, 0, 0);
        captainNameView.setLayoutParams(nameParams);
        captainNameView.setTextColor(getResources().getColor(R.color.invitorNameColor));
        captainNameView.setTextSize(SizeUtil.sp2px(this, 4));
        captainNameView.setTypeface(Typeface.DEFAULT_BOLD);
        inviteLayout.addView(captainNameView);

        gameNameView = new TextView(this);
        RelativeLayout.LayoutParams gameNameParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Game name sits 18 dp below the captain name, right of the 40 dp avatar, and is capped at
        // two lines with an end ellipsis so it does not run into the countdown at 45 dp.
        gameNameParams.setMargins((int) SizeUtil.dp2px(this, 45), (int) (SizeUtil.dp2px(this, 18)), 0, 0);
        gameNameView.setLayoutParams(gameNameParams);
        gameNameView.setTextColor(getResources().getColor(R.color.invitorGameNameColor));
        gameNameView.setTextSize(SizeUtil.sp2px(this, 3));
        gameNameView.setMaxLines(2);
        gameNameView.setEllipsize(TextUtils.TruncateAt.END);
        inviteLayout.addView(gameNameView);

        countdownView = new TextView(this);
        RelativeLayout.LayoutParams countParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        countParams.setMargins((int) SizeUtil.dp2px(this, 80), (int) (SizeUtil.dp2px(this, 45)), 0, 0);
        countdownView.setLayoutParams(countParams);
        countdownView.setTextColor(getResources().getColor(R.color.white));
        countdownView.setTextSize(SizeUtil.sp2px(this, 4));
        countdownView.setTypeface(Typeface.DEFAULT_BOLD);
        inviteLayout.addView(countdownView);

        ImageView refuseView = new ImageView(this);
        RelativeLayout.LayoutParams refuseParams = new RelativeLayout.LayoutParams((int) SizeUtil.dp2px(this, 85),
                (int) SizeUtil.dp2px(this, 30));
        // Refuse and agree buttons share the row 70 dp down; agree is shifted 95 dp right so the
        // two 85 dp buttons sit side by side with a 10 dp gap.
        refuseParams.setMargins(0, (int) SizeUtil.dp2px(this, 70), 0, 0);
        refuseView.setLayoutParams(refuseParams);
        refuseView.setBackground(getResources().getDrawable(R.mipmap.bg_party_invite_refuse_nor));
        refuseView.setOnClickListener(this::onRefuseClick);
        inviteLayout.addView(refuseView);

        ImageView agreeView = new ImageView(this);
        RelativeLayout.LayoutParams agreeParams = new RelativeLayout.LayoutParams((int) SizeUtil.dp2px(this, 85),
                (int) SizeUtil.dp2px(this, 30));
        agreeParams.setMargins((int) SizeUtil.dp2px(this, 95), (int) SizeUtil.dp2px(this, 70), 0, 0);
        agreeView.setLayoutParams(agreeParams);
        agreeView.setBackground(getResources().getDrawable(R.mipmap.bg_party_invite_agree_nor));
        agreeView.setOnClickListener(this::onAgreeClick);
        inviteLayout.addView(agreeView);
        ((MainActivityBinding) binding).mainContentLayout.addView(inviteLayout);
        // Starts hidden; only showInviteMessage makes it visible.
        inviteLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the panel and counts refusals. Counts 0, 1 and 2 are each raised by one, so the third
     * refusal stores 3. The fourth refusal finds 3 and shows the guide dialog. Cancel stores 4,
     * after which refusals are no longer counted; confirm opens reminders without saving, so the
     * dialog returns on the next refusal.
     */
    private void onRefuseClick(View view) {
        inviteLayout.setVisibility(View.GONE);
        int refuseCount = SharedUtils.getInt(this, "party.invite.refuse.count", 0);
        if (refuseCount > 2) {
            if (refuseCount == 3) {
                final TwoButtonDialog twoButtonDialog = new TwoButtonDialog(this);
                twoButtonDialog.setDetails(getString(R.string.party_refuse_invite_guide))
                        .setConfirmListener(this::openReminder)
                        .setCancelListener(() -> saveRefuseCount(refuseCount)).show();
            }
        } else {
            saveRefuseCount(refuseCount);
        }
    }

    private void openReminder() {
        TemplateUtils.startTemplate(this, ReminderFragment.class, getString(R.string.item_view_reminder));
    }

    private void saveRefuseCount(int count) {
        // Pre-increments the local copy, so the stored value is the passed count plus one.
        SharedUtils.putInt(this, "party.invite.refuse.count", ++count);
    }

    private void onAgreeClick(View view) {
        // Accepting does nothing until an invite has been shown; it also does not hide the panel,
        // which the countdown does.
        if (inviteMessage != null) {
            new MainModel().acceptPartyInvite(this, inviteMessage);
        }
    }

    public void showInviteMessage(InviteMessage inviteMessage) {
        // The panel is shown only when the "share.key.show.party.dialog" preference is true or
        // unset. The invite is stored and the timer runs even when the panel stays hidden.
        if (!SharedUtils.getBoolean(this, "share.key.show.party.dialog", true)) {
            inviteLayout.setVisibility(View.GONE);
        } else {
            inviteLayout.setVisibility(View.VISIBLE);
        }
        this.inviteMessage = inviteMessage;
        Glide.with(this)
                .load(inviteMessage.getCaptainPicUrl())
                .into(captainHeadView);

        captainNameView.setText(inviteMessage.getCaptainName());
        gameNameView.setText(getString(R.string.party_join_game_introduce, inviteMessage.getGameName()));
        // Cancelling the previous timer stops it from hiding the panel early while a newer invite
        // is on screen.
        if (inviteTimer != null) {
            inviteTimer.cancel();
        }
        inviteTimer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time: 4990 ms shows "4s", 1200 ms shows
                // "1s".
                countdownView.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Skipped once the activity is finishing, so a countdown that outlives the screen
                // does not touch its views.
                if (!MainActivity.this.isFinishing() && inviteLayout != null) {
                    inviteLayout.setVisibility(View.GONE);
                }

            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data or before the view model exists are ignored, which also skips the
        // location check for request 2001.
        if (data == null) {
            return;
        }

        if (viewModel == null) {
            return;
        }

        switch (requestCode) {
            case 2001:
                // Friend matching starts only if location is now enabled; otherwise nothing
                // happens.
                if (LocationUtils.isLocationEnabled(MainActivity.this)) {
                    TCAgent.onEvent(this, "enter_gps_setting_success");
                    TCAgent.onEvent(this, "click_friend_match_fail", "enter_gps_setting_success");
                    new MakeFriendHelper().startFriendMatch(MainActivity.this);
                }
                break;
            case 10001:
                // Checks run in priority order: "isNextGame" starts the party and returns, then
                // "isGoPrepaid" opens recharge and returns. Only when both are false is the
                // campaign result shown, with checkLoginAndRefresh as its callback.
                boolean isNext = data.getBooleanExtra("isNextGame", false);
                if (isNext) {
                    ((MainViewModel) viewModel).showPartyStart();
                    return;
                }
                boolean isGoPrepaid = data.getBooleanExtra("isGoPrepaid", false);
                if (isGoPrepaid) {
                    TemplateUtils.startTemplate(MainActivity.this, RechargeFragment.class, getString(R.string.me_recharge), R.mipmap.ic_recharge_history);
                    return;
                }

                CampaignManager.getInstance().showChristmasResult(MainActivity.this, data.getSerializableExtra("christmas.level.info"), this::checkLoginAndRefresh);

                break;
            default:
                break;
        }

    }

    /**
     * The two checks are independent. A logged-in user who has not rated and whom RateLogic allows
     * sees the five-star dialog and also gets a money refresh; a logged-out user gets only the
     * login reward dialog.
     */
    private void checkLoginAndRefresh(Object message) {
        if (RateLogic.shouldShowRate(this) && AccountCenter.newInstance().login.get() && !SharedUtils.getBoolean(this, "is.has.market.rate")) {
            ActivityNavigator.startFiveStarsDialog(this);
        }

        if (AccountCenter.newInstance().login.get()) {
            Messenger.getDefault().sendNoMsg("token.refresh.money");
        } else {
            new LoginRewardDialog(this).show();
        }
    }
}

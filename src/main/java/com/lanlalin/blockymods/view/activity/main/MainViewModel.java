/*
 * Drives the main home screen: five tab fragments inside one container, a toolbar and badge state
 * exposed as observable fields, and the reactions to app-wide messages, broadcasts and button
 * commands. Construction runs in a fixed order: initViews builds the helper model and the
 * fragments, subscribes to the Messenger tokens, selects the first tab and registers receivers,
 * then refreshHome loads account-dependent data. Most message handlers end up in selectTab, which
 * updates the observable fields, logs analytics and swaps the visible fragment through
 * showFragment and switchFragment. The static currentTab is shared with other code, and onDestroy
 * undoes the Messenger and receiver registrations.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ObservableField;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.lanlalin.adsoversea.FireBaseUtil;
import com.lanlalin.blocky.entity.EnterRealmsResult;
import com.lanlalin.blockymods.AdsChannelController;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.CampaignManager;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.AppInfoCenter;
import com.lanlalin.blockymods.entity.CampaignCenter;
import com.lanlalin.blockymods.receiver.NetworkConnectChangedReceiver;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.AdsManager;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.utils.logic.GameLogicUtils;
import com.lanlalin.blockymods.view.activity.startgame.AnnouncementManager;
import com.lanlalin.blockymods.view.dialog.EnterMiniGameDialog;
import com.lanlalin.blockymods.view.dialog.FriendAddGuideDialog;
import com.lanlalin.blockymods.view.dialog.RegisterDialog;
import com.lanlalin.blockymods.view.dialog.RegisterFinishDialog;
import com.lanlalin.blockymods.view.dialog.activity.OnlineTimeManager;
import com.lanlalin.blockymods.view.fragment.chat.ChatFragment;
import com.lanlalin.blockymods.view.fragment.dress.DressFragment;
import com.lanlalin.blockymods.view.fragment.game.GameFragment;
import com.lanlalin.blockymods.view.fragment.game.GameModel;
import com.lanlalin.blockymods.view.fragment.more.MoreRequests;
import com.lanlalin.blockymods.view.fragment.inbox.InboxRepository;
import com.lanlalin.blockymods.view.fragment.makefriend.MakeFriendFragment;
import com.lanlalin.blockymods.view.fragment.minigamedetail.GameDetailModel;
import com.lanlalin.blockymods.view.fragment.more.MoreFragment;
import com.lanlalin.blockymods.view.fragment.partyhall.PartyHallFragment;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.blockymods.view.fragment.share.ShareFragment;
import com.lanlalin.common.base.app.BaseFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.feedback.FeedbackManager;
import com.lanlalin.greendao.entity.InviteMessage;
import com.lanlalin.imchat.entity.CampaignRedPointPush;
import com.lanlalin.imchat.message.entity.InviteTeamMessage;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tendcloud.tenddata.TCAgent;

import io.rong.imlib.model.Message;

import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava.HttpException;

import rx.subjects.PublishSubject;

import zlc.season.rxdownload3.RxDownload;

public class MainViewModel extends ViewModel {
    /**
     * The owning activity; it provides the fragment manager, string resources, intents and the
     * context passed to every helper and analytics call.
     */
    private MainActivity activity;
    /**
     * The fragment shown now. switchFragment hides it before showing the next one, so it must
     * still hold the old fragment when switchFragment runs.
     */
    private BaseFragment currentFragment;

    private MakeFriendFragment makeFriendFragment;
    private DressFragment dressFragment;
    private GameFragment gameFragment;
    private ChatFragment chatFragment;

    private NetworkConnectChangedReceiver networkReceiver;
    private BroadcastReceiver broadcastReceiver;
    private MoreFragment moreFragment;
    private EnterRealmsResult enterRealmsResult;
    /**
     * Unread chat count from "token.chat.unread.message.count". updateRedPoints adds it to
     * newFriendCount to set the unread badge.
     */
    private int unreadMessageCount = 0;
    /**
     * Replaced by "token.group.chat.red.point" but increased by "token.chat.new.friend", so the
     * two messages combine differently into the same badge sum.
     */
    private int newFriendCount = 0;
    /**
     * True until the first selectTab call ends; it keeps the "home_game_tab" event from being
     * logged for the tab chosen automatically at startup.
     */
    private boolean firstTabSelection = true;
    /**
     * Helper model built first in initViews, because selectTab (via isAdsAvailable), refreshHome
     * and many handlers call it.
     */
    private MainModel homeHelper;

    /**
     * Holds the radio button id of the selected tab (R.id.rb_1 to rb_5), set first by selectTab.
     */
    public ObservableField<Integer> checkedTabId = new ObservableField<>();
    public ObservableField<String> titleText = new ObservableField<>();
    /**
     * Key read by onFloatingAction: "share", "add_friend" or "dress_shop". Only the dress and chat
     * tabs change it, so the game tab keeps whatever was set last.
     */
    public ObservableField<String> floatingAction = new ObservableField<>("add_friend");
    /**
     * Read by onCalendarEntry; selecting the game tab sets it to "ads_cubes", the only value that
     * shows a reward video.
     */
    public ObservableField<String> topBannerAction = new ObservableField<>("sign_in");

    public ObservableField<Boolean> showBackButton = new ObservableField<>(false);
    public ObservableField<Boolean> showToolbarMenu = new ObservableField<>();
    public ObservableField<Boolean> hasUnreadRedPoint = new ObservableField<>();
    public ObservableField<Boolean> hasChatRedPoint = new ObservableField<>(false);
    public ObservableField<Boolean> showCampaignRedPoint = new ObservableField<>(false);
    public ObservableField<Boolean> campaignRedPointVisible = new ObservableField<>(false);
    public ObservableField<Integer> campaignInfo = new ObservableField<>();
    public ObservableField<Boolean> showFloatingButton = new ObservableField<>(false);
    public ObservableField<Boolean> showGiftEntrance = new ObservableField<>(false);

    /**
     * Index of the shown tab (0 game, 1 dress, 2 make-friend, 3 chat, 4 more), written by
     * showFragment. Being static, it is shared by every instance and readable without one.
     */
    public static int currentTab = 0;
    public static int pendingTab = 0;

    /**
     * Commands bound from the layout; each forwards a view event to the handler method named in
     * it.
     */
    public ReplyCommand onFloatingClick = new ReplyCommand<>(this::onFloatingAction);
    public ReplyCommand onShareClick = new ReplyCommand<>(this::onGiftClick);
    public ReplyCommand onTopUpClick = new ReplyCommand<>(this::onTopUpEntry);
    public ReplyCommand onCalendarClick = new ReplyCommand<>(this::onCalendarEntry);
    public ReplyCommand onPartyHallClick = new ReplyCommand<>(this::onHomePartyHallClick);
    /**
     * Runs the same lucky-box handler as the home lucky-box click, not a close action.
     */
    public ReplyCommand onCloseClick = new ReplyCommand<>(this::onHomeLuckyBoxClick);
    public ReplyCommand turntableCommand = new ReplyCommand<>(() -> CampaignManager.getInstance().openWheel(activity, true));
    /**
     * Receives the checked id of the tab radio group and routes it to selectTab.
     */
    public ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> onTabChecked
            = new ReplyCommand<>(this::onTabCheckedData);

    /**
     * initViews must run before refreshHome, since refreshHome uses homeHelper and the tab state
     * that initViews sets up.
     */
    public MainViewModel(MainActivity activity) {
        this.activity = activity;
        initViews();
        refreshHome();

        clearDownloadsOnFirstRun();
    }

    /**
     * Builds the full screen first, then opens the detail page for gameId under the main-game
     * title.
     */
    public MainViewModel(MainActivity activity, String gameId) {
        this(activity);

        new com.lanlalin.blockymods.view.fragment.gamedetail.GameDetailModel(activity).openGameDetail(
                activity.getString(R.string.main_game), gameId);
    }

    /**
     * Order matters: fragments must exist before selectInitialTab shows one, and homeHelper must
     * exist before selectTab asks it about ads.
     */
    private void initViews() {
        homeHelper = new MainModel();
        homeHelper.startPartyDialogCooldown(activity);
        initFragments();
        registerMessages();
        selectInitialTab();
        registerNetworkReceivers();
        trackMultiplayer();
        trackUpdateSuccess();
        homeHelper.loadAppConfig(activity);
    }

    @SuppressLint("CheckResult")
    private void clearDownloadsOnFirstRun() {
        // Runs once per stored preferences: the flag is written right after subscribing, not after
        // the deletion finishes, so a failed or interrupted deletion is not retried.
        if (!SharedUtils.getBoolean(activity, "is.first.clear.download")) {
            // deleteAll(true) runs asynchronously; its result triggers clearDownloadCache, which
            // stops any remaining downloads.
            RxDownload.INSTANCE.deleteAll(true).subscribe(MainViewModel::clearDownloadCache);
            SharedUtils.putBoolean(activity, "is.first.clear.download", true);
        }
    }

    /**
     * Subscriber for the deleteAll result; the argument is ignored and stopAll is subscribed with
     * no handlers.
     */
    private static void clearDownloadCache(Object o) throws Exception {
        RxDownload.INSTANCE.stopAll().subscribe();
    }

    private void trackUpdateSuccess() {
        // A stored value of 0 means nothing to report. A nonzero value below 608 logs
        // "update_success" once and resets to 0; for example 600 logs and becomes 0, so the next
        // launch skips. Values of 608 or more stay stored and are never logged.
        int status = SharedUtils.getInt(activity, "save.cdn.download.app.version");
        if (status != 0) {
            if (status < 608) {
                TCAgent.onEvent(activity, "update_success");
                SharedUtils.putInt(activity, "save.cdn.download.app.version", 0);
            }
        }
    }

    /**
     * Shows the campaign view; the analytics event fires only when isDailyFirst is true for
     * "is.daily.entrance", a key the banner lucky-box handler also checks.
     */
    final void onHomeLuckyBoxClick() {
        refreshCampaignRedPoint();
        if (GameLogicUtils.isDailyFirst(activity, "is.daily.entrance")) {
            TCAgent.onEvent(activity, "home_luckybox_tab");
        }
    }

    final void onHomePartyHallClick() {
        TemplateUtils.startTemplate(activity, PartyHallFragment.class, activity.getString(R.string.party_create_party_hall));
    }

    private void onTabCheckedData(RadioGroupBindingAdapters.CheckedDataWrapper checkedDataWrapper) {
        int checkedId = checkedDataWrapper.getCheckedId();
        selectTab(checkedId);
    }

    /**
     * Visitors (nickname equal to the visitor string) get only the register dialog; other users
     * bind the turntable icon, and logged-in ones also refresh sign-in state, user info, device
     * id, top bar and feedback options. Campaign availability, daily info, announcements and
     * activity titles load in every case.
     */
    public void refreshHome() {
        if (!AccountCenter.newInstance().nickName.get().equals(activity.getString(R.string.more_fragment_visitor))) {
            CampaignManager.getInstance().bindTurntableIcon(activity, campaignInfo);
            if (AccountCenter.newInstance().login.get()) {
                refreshLoginState();
                new MoreRequests().fetchUserInfo(activity);
                homeHelper.uploadDeviceId(activity);
                updateHomeTopBar();
                FeedbackManager.getInstance().setFeedbackOptions(R.mipmap.btn_back, String.valueOf(AccountCenter.newInstance().userId.get()), AccountCenter.newInstance().nickName.get());
            }
        } else {
            showVisitorDialog();
        }

        CampaignManager.getInstance().bindActivityAvailable(activity, campaignRedPointVisible);
        initHomeData();
        new AnnouncementManager().checkAnnouncement(activity, false);
        homeHelper.loadActivityTitles(activity, false);
    }

    /**
     * Checks the visitor nickname itself, so callers outside refreshHome can invoke it without
     * checking first.
     */
    public void showVisitorDialog() {
        if (AccountCenter.newInstance().nickName.get().equals(activity.getString(R.string.more_fragment_visitor))) {
            RegisterDialog.getInstance(activity).show();
        }
    }

    private void trackMultiplayer() {
        // When the named package is installed, "has_multiplayer" is logged once (guarded by a
        // stored flag) and "has_multiplayer_everytimes" on every construction.
        if (CommonHelper.isAvilible(activity, "com.mclauncher.peonlinebox.mcmultiplayer")) {
            if (!SharedUtils.getBoolean(activity, "first.upload.has.blocky.mods")) {
                TCAgent.onEvent(activity, "has_multiplayer");
                SharedUtils.putBoolean(activity, "first.upload.has.blocky.mods", true);
            }
            TCAgent.onEvent(activity, "has_multiplayer_everytimes");
        }
    }

    /**
     * Each registration ties a Messenger token to a handler for this instance; onDestroy removes
     * all of them with unregister(this). Typed registrations pass the payload, the others take
     * none.
     */
    private void registerMessages() {
        Messenger.getDefault().register(this, "token.login.register.success", Integer.class
                , this::onLoginRegisterSuccess);

        Messenger.getDefault().register(this, "token.register.success", Integer.class
                , this::onRegisterSuccess);

        Messenger.getDefault().register(this, "token.go.game", Integer.class
                , this::onGoGame);

        Messenger.getDefault().register(this, "token.select.friend.chat", this::selectFriendChat);
        Messenger.getDefault().register(this, "token.select.tribe", this::selectTribe);
        Messenger.getDefault().register(this, "token.open.dress.fragment", this::openDressFragment);
        Messenger.getDefault().register(this, "token.repeat.login", this::onRepeatLogin);

        // The report token is throttled through a subject rather than handled directly.
        registerThrottledReport();

        Messenger.getDefault().register(this, "token.chat.new.friend", Integer.class
                , this::onNewFriendAdded);

        Messenger.getDefault().register(this, "token.chat.unread.message.count", Integer.class
                , this::updateCampaignRedPoint);

        Messenger.getDefault().register(this, "token.clan.is.show.unread.message", Boolean.class
                , this::updateChatRedPointState);
        Messenger.getDefault().register(this, "token.app.check.update", this::openFeedback);
        Messenger.getDefault().register(this, "token.event.main.event", String.class,
                this::trackEvent);
        Messenger.getDefault().register(this, "token.error.main.error", String.class,
                this::reportError);
        // Uses a static handler because the push only updates counters in CampaignCenter.
        Messenger.getDefault().register(this, "token.campaign.red.point", CampaignRedPointPush.class,
                MainViewModel::handleCampaignPush);
        Messenger.getDefault().register(this, "token.android.device.id.type", String.class, this::trackDeviceIdType);
        Messenger.getDefault().register(this, "token.go.campaign", this::onBannerLuckyBoxClick);
        Messenger.getDefault().register(this, "token.go.party", this::onBannerPartyHallClick);
        Messenger.getDefault().register(this, "token.close.app", this::finishActivity);
        Messenger.getDefault().register(this, "token.register.finish.dialog.close", this::refreshLoginState);
        Messenger.getDefault().register(this, "token.party.invite.friend", Message.class,
                this::sendInviteBroadcast);
        Messenger.getDefault().register(this, "token.enter.game", EnterRealmsResult.class,
                this::onEnterGameResult);
        Messenger.getDefault().register(this, "token.group.chat.red.point", Integer.class,
                this::updateNewFriendCount);
        Messenger.getDefault().register(this, "token.reset.ad.cd", this::openUserInfo);
        Messenger.getDefault().register(this, "token.reset.party.dialog.timer", this::refreshHomeHelper);
        Messenger.getDefault().register(this, "token.activity.red.point", Boolean.class,
                this::updateChatRedPoint);
        Messenger.getDefault().register(this, "token.refresh.red.point", this::refreshCampaignData);
        Messenger.getDefault().register(this, "token.jump.to.activity", this::refreshDownloads);
    }

    /**
     * Runs only for types 1 and 2. It clears the campaign red point, switches to the game tab,
     * then reloads account-dependent data and resets the stored online time to 0.
     */
    final void onLoginRegisterSuccess(Integer type) {
        if (type == 2 || type == 1) {
            showCampaignRedPoint.set(false);
            selectTab(R.id.rb_1);
            new GameModel().reportEngineVersion(activity);
            CampaignManager.getInstance().bindTurntableIcon(activity, campaignInfo);
            homeHelper.uploadDeviceId(activity);
            new MoreRequests().fetchUserInfo(activity);
            FeedbackManager.getInstance().setFeedbackOptions(R.mipmap.btn_back, String.valueOf(AccountCenter.newInstance().userId.get()), AccountCenter.newInstance().nickName.get());
            new AnnouncementManager().checkAnnouncement(activity, false);
            homeHelper.loadActivityTitles(activity, false);
            OnlineTimeManager.getInstance(activity).setOnlineTime(0L);
        }
    }

    /**
     * Only type 1 counts. Users with a password get RegisterFinishDialog; others refresh login
     * state at once. The "token.register.finish.dialog.close" message also leads to
     * refreshLoginState.
     */
    final void onRegisterSuccess(Integer type) {
        if (type == 1) {
            showCampaignRedPoint.set(false);
            if (AccountCenter.newInstance().hasPassword.get()) {
                RegisterFinishDialog dialog = new RegisterFinishDialog(activity);
                dialog.show();
            } else {
                refreshLoginState();
            }
            FeedbackManager.getInstance().setFeedbackOptions(R.mipmap.btn_back, String.valueOf(AccountCenter.newInstance().userId.get()), AccountCenter.newInstance().nickName.get());
            homeHelper.loadActivityTitles(activity, false);
            OnlineTimeManager.getInstance(activity).setOnlineTime(0L);
        }
    }

    /**
     * Sets the inner page of the game fragment before the tab is shown, so the tab opens on that
     * page.
     */
    final void onGoGame(Integer page) {
        gameFragment.checkTab(page);
        selectTab(R.id.rb_1);
    }

    final void selectFriendChat() {
        selectTab(R.id.rb_4);
    }

    final void selectTribe() {
        selectTab(R.id.rb_3);
    }

    final void openDressFragment() {
        selectTab(R.id.rb_2);
        ActivityNavigator.startDressShop(activity);
    }

    /**
     * Logs out locally: clears the login flag and token, persists the account, sends 3 on
     * "token.account", then opens the start-game screen.
     */
    final void onRepeatLogin() {
        AccountCenter.newInstance().login.set(false);
        AccountCenter.newInstance().token.set("");
        AccountCenter.putAccountInfo();
        Messenger.getDefault().send(3, "token.account");
        ActivityNavigator.startStartGame(activity, true);
    }

    private void updateCampaignRedPoint(Integer count) {
        unreadMessageCount = count;
        updateRedPoints();
    }

    private void updateNewFriendCount(Integer newFriendCount) {
        this.newFriendCount = newFriendCount;
        updateRedPoints();
    }

    private void trackEvent(String event) {
        // A single event name is logged alone; "name,label" logs the label too. Parts after the
        // second are dropped, e.g. "a,b,c" logs "a" with "b", and an empty string logs an empty
        // name.
        String[] eventArray = event.split(",");
        if (eventArray.length == 1) {
            TCAgent.onEvent(activity, eventArray[0]);
        } else {
            TCAgent.onEvent(activity, eventArray[0], eventArray[1]);
        }
    }

    private void reportError(String errorInfo) {
        TCAgent.onError(activity, new GameInnerException(errorInfo));
    }

    /**
     * Types 1, 2 and 3 each bump one CampaignCenter counter; any other type is ignored.
     */
    private static void handleCampaignPush(CampaignRedPointPush message) {
        switch (message.getType()) {
            case 1:
                CampaignCenter.newInstance().addTaskFinished();
                break;
            case 2:
                CampaignCenter.newInstance().addIntegralReward();
                break;
            case 3:
                CampaignCenter.newInstance().addBetUpdateResult();
                break;
            default:
                break;
        }
    }

    private void trackDeviceIdType(String str) {
        TCAgent.onEvent(activity, "android.device.id.type", str);
    }

    /**
     * Banner variant of the lucky-box click; it logs a different event name under the same daily
     * key.
     */
    final void onBannerLuckyBoxClick() {
        refreshCampaignRedPoint();
        if (GameLogicUtils.isDailyFirst(activity, "is.daily.entrance")) {
            TCAgent.onEvent(activity, "banner_luckybox_tab");
        }
    }

    final void onBannerPartyHallClick() {
        TemplateUtils.startTemplate(activity, PartyHallFragment.class, activity.getString(R.string.party_create_party_hall));
    }

    final void finishActivity() {
        activity.finish();
    }

    /**
     * While the named process runs, the in-game invite broadcast is sent only if app config exists
     * and allows party invites; otherwise nothing is sent. When the process is not running, the
     * in-app broadcast is always sent. The analytics label records which path was taken.
     */
    private void sendInviteBroadcast(Message message) {
        Intent inviteIntent;
        if (CommonUtils.isProcessRunning(activity, "com.lanlalin.blockymods.BlockmanGo")) {
            if (AppInfoCenter.newInstance().getAppConfig() != null
                    && AppInfoCenter.newInstance().getAppConfig().isShowPartyInvite()) {
                inviteIntent = new Intent("com.lanlalin.game.show.invite.message.game");
                inviteIntent.putExtra("invite.team.message", toInviteMessage(message));
                activity.sendBroadcast(inviteIntent);

                TCAgent.onEvent(activity, "invite_win_time", "game");
            }
        } else {
            inviteIntent = new Intent("com.lanlalin.game.show.invite.message");
            inviteIntent.putExtra("invite.team.message", toInviteMessage(message));
            activity.sendBroadcast(inviteIntent);
            TCAgent.onEvent(activity, "invite_win_time", "app");
        }
    }

    /**
     * Stores the result so showPartyStart can use it now and on any later call.
     */
    private void onEnterGameResult(EnterRealmsResult result) {
        enterRealmsResult = result;
        showPartyStart();
    }

    /**
     * Adds to the running count rather than replacing it, unlike updateNewFriendCount.
     */
    private void onNewFriendAdded(Integer newFriendAdded) {
        newFriendCount += newFriendAdded;
        updateRedPoints();
    }

    /**
     * Handler for "token.reset.ad.cd"; it only records an ad as shown.
     */
    final void openUserInfo() {
        AdsManager.recordAdShown(activity);
    }

    /**
     * Handler for "token.reset.party.dialog.timer"; it restarts the party dialog cooldown.
     */
    final void refreshHomeHelper() {
        homeHelper.startPartyDialogCooldown(activity);
    }

    private void updateChatRedPointState(Boolean isShow) {
        showCampaignRedPoint.set(isShow);
    }

    /**
     * Handler for "token.refresh.red.point"; it refreshes the turntable icon into campaignInfo.
     */
    final void refreshCampaignData() {
        CampaignManager.getInstance().refreshTurntableIcon(activity, campaignInfo);
    }

    /**
     * Handler for "token.jump.to.activity"; it refreshes activity titles once homeHelper exists.
     */
    final void refreshDownloads() {
        if (homeHelper != null) {
            homeHelper.refreshActivityTitles(activity);
        }
    }

    /**
     * Does nothing unless a result with a game has been stored. Otherwise it enters the game with
     * the stored token, deletes the result's chat room and logs the start.
     */
    public void showPartyStart() {
        if (enterRealmsResult != null && enterRealmsResult.getGame() != null) {
            EnterMiniGameDialog dialog = new EnterMiniGameDialog(activity, enterRealmsResult.getGame().getGameId(), enterRealmsResult.getGame());
            dialog.setRealmsResult(enterRealmsResult);
            dialog.enterGameWithToken();
            new GameDetailModel(activity).deleteChatRoom(enterRealmsResult.getChatRoomId());

            TCAgent.onEvent(activity, "party_start_time");
        }
    }

    private InviteMessage toInviteMessage(Message message) {
        // The message content must be an InviteTeamMessage, or the cast throws ClassCastException.
        // The arguments follow InviteMessage's constructor order, and the message UId goes last.
        InviteTeamMessage teamMessage = ((InviteTeamMessage) message.getContent());
        return new InviteMessage(teamMessage.getGameName(),
                teamMessage.getGameType(),
                teamMessage.getPicUrl(),
                teamMessage.getCaptainPicUrl(),
                teamMessage.getCaptainId(),
                teamMessage.getChatRoomId(),
                teamMessage.getCaptainName(),
                teamMessage.getTeamId(),
                teamMessage.getGameVersion(),
                teamMessage.getRoomName(),
                teamMessage.getMaxMember(),
                teamMessage.getMemberCount(),
                teamMessage.getTeamCount(),
                teamMessage.getTeamType(),
                teamMessage.getPsid(),
                teamMessage.getIsNewEngine(),
                message.getUId());
    }

    private void selectInitialTab() {
        // Push intents choose the starting tab: chat and add-friend open the chat tab, clan join
        // opens make-friend, and any other value or no extra opens the game tab.
        String selectType = activity.getIntent().getStringExtra("rongcloud.push.select.type");
        if (selectType != null) {
            switch (selectType) {
                case "rongcloud.push.select.chat":
                    selectTab(R.id.rb_4);
                    break;
                case "rongcloud.push.select.agree.join.clan":
                    selectTab(R.id.rb_3);
                    break;
                case "rongcloud.push.select.add.friend":
                    selectTab(R.id.rb_4);
                    break;
                default:
                    selectTab(R.id.rb_1);
                    break;
            }
        } else {
            selectTab(R.id.rb_1);
        }
    }

    private void updateHomeTopBar() {
        // Passes the observable fields so the helper can update back button, checked tab and gift
        // entrance state itself.
        homeHelper.setupRewardedVideo(activity, showBackButton, checkedTabId, showGiftEntrance);
    }

    private void updateRedPoints() {
        // The badge shows when the sum is positive; e.g. 2 unread plus 0 new friends shows it, 0
        // plus 0 hides it.
        int unreadCount = unreadMessageCount + newFriendCount;
        if (unreadCount > 0) {
            hasUnreadRedPoint.set(true);
        } else {
            hasUnreadRedPoint.set(false);
        }
    }

    private void updateChatRedPoint(boolean show) {
        // Ignored while the make-friend tab (index 2) is shown, since selecting that tab clears
        // the point.
        if (2 != currentTab) {
            hasChatRedPoint.set(show);
        }
    }

    /**
     * Handler for "token.app.check.update"; it reloads app config through homeHelper.
     */
    final void openFeedback() {
        homeHelper.loadAppConfig(activity);
    }

    private void initFragments() {
        // All five fragments go into one transaction, so they are added to flHomePage together.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // A new instance is always created here. It is added and hidden only when the manager
        // holds no fragment under that tag, so each tag is added at most once.
        if (null == gameFragment) {
            gameFragment = new GameFragment();
            if (null == fragmentManager.findFragmentByTag("GameFragment")) {
                transaction.add(R.id.flHomePage, gameFragment, "GameFragment");
                transaction.hide(gameFragment);
            }
        }

        if (null == dressFragment) {
            dressFragment = new DressFragment();
            if (null == fragmentManager.findFragmentByTag("DressFragment")) {
                transaction.add(R.id.flHomePage, dressFragment, "DressFragment");
                transaction.hide(dressFragment);
            }
        }
        if (null == makeFriendFragment) {
            makeFriendFragment = new MakeFriendFragment();
            if (null == fragmentManager.findFragmentByTag("MakeFriendFragment")) {
                transaction.add(R.id.flHomePage, makeFriendFragment, "MakeFriendFragment");
                transaction.hide(makeFriendFragment);
            }
        }

        if (null == chatFragment) {
            chatFragment = new ChatFragment();
            if (null == fragmentManager.findFragmentByTag("ChatFragment")) {
                transaction.add(R.id.flHomePage, chatFragment, "ChatFragment");
                transaction.hide(chatFragment);
            }
        }

        if (null == moreFragment) {
            moreFragment = new MoreFragment();
            if (null == fragmentManager.findFragmentByTag("MoreFragment")) {
                transaction.add(R.id.flHomePage, moreFragment, "MoreFragment");
                transaction.hide(moreFragment);
            }
        }

        // Allows committing after the activity has saved state instead of throwing
        // IllegalStateException, at the cost of the change being lost if state is restored.
        transaction.commitAllowingStateLoss();
    }

    final void onFloatingAction() {
        // Only logged-in users go to friend search; others get the login dialog with an
        // explanatory message. Unknown keys do nothing.
        switch (floatingAction.get()) {
            case "share":
                TemplateUtils.startTemplate(activity, ShareFragment.class, activity.getString(R.string.me_share));
                break;
            case "add_friend":
                if (AccountCenter.newInstance().login.get()) {
                    ActivityNavigator.startSearchFriend(activity);
                } else {
                    ActivityNavigator.startLoginDialog(activity, activity.getString(R.string.add_friend_after_login));
                }
                break;
            case "dress_shop":
                ActivityNavigator.startDressShop(activity);
                TCAgent.onEvent(activity, "dress_shop");
                break;
            default:
                break;
        }
    }

    /**
     * Refreshes activity titles once homeHelper exists, and logs the click in every case.
     */
    final void onGiftClick() {
        if (homeHelper != null) {
            homeHelper.refreshActivityTitles(activity);
        }
        TCAgent.onEvent(activity, "click_gift_enter");
    }

    /**
     * 充值入口
     */
    final void onTopUpEntry() {
        FireBaseUtil.logEvent(activity, "enter_topup_mainpage");
        TemplateUtils.startTemplate(activity, RechargeFragment.class,
                activity.getString(R.string.me_recharge), R.mipmap.ic_recharge_history);
    }

    /**
     * Only "ads_cubes" shows reward video 0; "click_calendar" is logged for every value. Any
     * exception is printed instead of reaching the caller.
     */
    final void onCalendarEntry() {
        try {
            switch (topBannerAction.get()) {
                case "ads_cubes":
                    AdsChannelController.newInstance().showRewardVideo(0);
                    TCAgent.onEvent(activity, "click_ad");
                    break;
            }
            TCAgent.onEvent(activity, "click_calendar");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    private void selectTab(int checkId) {
        checkedTabId.set(checkId);
        FeedbackManager.getInstance().refreshUnreadCount();
        switch (checkId) {
            case R.id.rb_1:
                // The game tab's back-button flag comes from isAdsAvailable for slot 1.
                showFragment(activity.getString(R.string.main_game),
                        homeHelper.isAdsAvailable(activity, 1), false, 0, gameFragment);
                topBannerAction.set("ads_cubes");
                // Skipped on the first selection, so the tab chosen at startup is not counted as a
                // click.
                if (!firstTabSelection) {
                    TCAgent.onEvent(activity, "home_game_tab");
                }

                if (AccountCenter.newInstance().login.get()) {
                    showFloatingButton.set(true);
                } else {
                    showFloatingButton.set(false);
                }

                break;
            case R.id.rb_2:
                showFragment(activity.getString(R.string.main_dress), false, true, 1, dressFragment);
                floatingAction.set("dress_shop");
                showFloatingButton.set(false);
                TCAgent.onEvent(activity, "home_dress_tab");
                FireBaseUtil.logEvent(activity, "enter_avatar");
                break;
            case R.id.rb_3:
                showFragment(activity.getString(R.string.friend_make_friend), false, false, 2, makeFriendFragment);
                // Entering make-friend clears its red point, matching the guard in
                // updateChatRedPoint.
                if (hasChatRedPoint.get()) {
                    hasChatRedPoint.set(false);
                }
                showFloatingButton.set(false);
                TCAgent.onEvent(activity, "click_find_tab");
                break;
            case R.id.rb_4:
                showFragment(activity.getString(R.string.main_chat), false, true, 3, chatFragment);
                floatingAction.set("add_friend");
                showFriendAddGuide();
                showFloatingButton.set(false);
                TCAgent.onEvent(activity, "home_chat_tab");

                // Requests both storage permissions only when write access is missing. A grant
                // sends "token.add.decoration"; a denial does nothing.
                if (!CommonHelper.hasWriteExternalStorage(activity)) {
                    new RxPermissions(activity).request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(MainViewModel::sendAddDecorationMessage);
                }
                break;
            case R.id.rb_5:
                showFragment("", false, false, 4, moreFragment);
                if (AccountCenter.newInstance().login.get()) {
                    new InboxRepository().checkNewEmail(activity);
                }
                showFloatingButton.set(false);
                TCAgent.onEvent(activity, "home_more_tab");
                FireBaseUtil.logEvent(activity, "enter_more");
                break;
            default:
                break;
        }

        // Cleared after the switch so the check above sees true only on the first call.
        if (firstTabSelection) {
            firstTabSelection = false;
        }
    }

    /**
     * Permission result handler: true only when every requested permission was granted.
     */
    private static void sendAddDecorationMessage(Boolean success) throws Exception {
        if (success) {
            Messenger.getDefault().sendNoMsg("token.add.decoration");
        }
    }

    /**
     * Updates title and toolbar state and the static tab index, then swaps fragments.
     * currentFragment is assigned after switchFragment so the previous fragment is the one hidden.
     */
    private void showFragment(String titleText, boolean showBackButton, boolean showToolbarMenu, int currentTab, BaseFragment fragment) {
        this.titleText.set(titleText);
        this.showBackButton.set(showBackButton);
        this.showToolbarMenu.set(showToolbarMenu);
        MainViewModel.currentTab = currentTab;
        switchFragment(fragment);
        currentFragment = fragment;
    }

    private void switchFragment(BaseFragment destFragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // No transition animation, so switching tabs is immediate.
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        // Null only before the first switch, when there is nothing to hide.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.show(destFragment);
        transaction.commitAllowingStateLoss();
    }

    private void refreshCampaignRedPoint() {
        CampaignManager.getInstance().showCampaign(activity, true);
    }

    private void showFriendAddGuide() {
        // Shown once per stored preferences, and only to logged-in users; the flag defaults to
        // true and is cleared right after showing.
        if (AccountCenter.newInstance().login.get() &&
                SharedUtils.getBoolean(activity, "is_friend_add_guide", true)){
            FriendAddGuideDialog dialog = new FriendAddGuideDialog(activity);
            dialog.show();

            SharedUtils.putBoolean(activity, "is_friend_add_guide", false);
            TCAgent.onEvent(activity, "friend_guide_times");
        }
    }

    /**
     * Also the handler for "token.register.finish.dialog.close": it reloads sign-in and first
     * top-up state and rebinds the turntable icon.
     */
    final void refreshLoginState() {
        homeHelper.loadUserSignIn(activity);
        homeHelper.checkFirstTopUp(activity, false);
        CampaignManager.getInstance().bindTurntableIcon(activity, campaignInfo);
    }

    private void initHomeData() {
        homeHelper.uploadDailyLifeInfo(activity);
    }

    private void registerNetworkReceivers() {
        // The connectivity receiver is registered only when the device is offline at startup and
        // runs Android O or later; otherwise networkReceiver stays null and onDestroy skips it.
        if (!CommonHelper.isNetworkConnected(activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            networkReceiver = new NetworkConnectChangedReceiver();
            activity.registerReceiver(networkReceiver, filter);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lanlalin.blockymods.utils.IntentUtils");
        filter.addAction("com.lanlalin.game.enter.recharge.page.game");
        filter.addAction("com.lanlalin.game.top.up.diamonds.game");
        // Handles three actions: a product purchase request opens the payment dialog with the user
        // id and logs it; the other two only log analytics, one with the product id. Intents with
        // no action or no extras are ignored.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action)) {
                    Bundle bundle;
                    String productId;
                    switch (action) {
                        case "com.lanlalin.blockymods.utils.IntentUtils":
                            bundle = intent.getExtras();
                            if (bundle != null) {
                                productId = bundle.getString("ProductId");
                                ActivityNavigator.showGoogleDialog(context, productId, "token.recharge.pay",
                                        String.valueOf(AccountCenter.newInstance().userId.get()));
                                TCAgent.onEvent(context, "top_up_google_game", productId);
                            }
                            break;
                        case "com.lanlalin.game.enter.recharge.page.game":
                            TCAgent.onEvent(context, "enter_recharge_page_game");
                            break;
                        case "com.lanlalin.game.top.up.diamonds.game":
                            bundle = intent.getExtras();
                            if (bundle != null) {
                                productId = bundle.getString("ProductId");
                                TCAgent.onEvent(context, "top_up_diamonds_game", productId);
                            }
                            break;
                    }
                }
            }
        };

        // Registered through CommonHelper, but onDestroy removes it with
        // activity.unregisterReceiver.
        CommonHelper.registerAppReceiver(activity, broadcastReceiver, filter);
    }

    private void registerThrottledReport() {
        // Handle at most one report every 3 seconds
        PublishSubject<HttpException> subject = PublishSubject.create();
        // throttleFirst passes the first error in each 3-second window and drops the rest; errors
        // at 0s, 1s, 2.5s and 3.2s lead to handling at 0s and 3.2s.
        subject.throttleFirst(3, TimeUnit.SECONDS).subscribe(this::onReportError);
        Messenger.getDefault().register(this, "token.be.report", HttpException.class,
                subject::onNext);
    }

    /**
     * Delegates parsing and any user-facing handling of the HTTP error to homeHelper.
     */
    private void onReportError(HttpException e) {
        homeHelper.parseHttpError(activity, e);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the campaign icon on each return to the screen, then resumes the ads
        // controller.
        CampaignManager.getInstance().refreshIconIfNeeded(activity, campaignInfo);
        AdsChannelController.newInstance().onResume(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        AdsChannelController.newInstance().onPause(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every Messenger subscription of this instance so handlers stop running after the
        // activity is gone.
        Messenger.getDefault().unregister(this);
        // Both unregister calls share one try, so an exception from the first skips the second;
        // any exception is printed, not rethrown.
        try {
            if (networkReceiver != null) {
                activity.unregisterReceiver(networkReceiver);
                networkReceiver = null;
            }

            if (broadcastReceiver != null) {
                activity.unregisterReceiver(broadcastReceiver);
                broadcastReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

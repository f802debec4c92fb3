/*
 * Backs the China home screen with bindable fields, click commands, dialogs and screen navigation
 * through a MainDialogHelper, plus reactions to app-wide Messenger tokens. The constructor first
 * builds the helper and the recommendation list, shows the register dialog to a visitor, and asks
 * the helper to load level info, whose integral ends up in integral. Only after that does it
 * subscribe to messages, so handlers that use recommendAdapter always find it built. Each command
 * reaches its handler through a small action class, and onDestroy unregisters every subscription.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.app.Activity;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.GameLevelInfo;
import com.lanlalin.blockymods.view.dialog.RegisterDialog;
import com.lanlalin.blockymods.view.dialog.RegisterFinishDialog;
import com.lanlalin.blockymods.view.fragment.more.MoreRequests;
import com.lanlalin.blockymods.view.fragment.recommend.LatelyPlayListModel;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.tendcloud.tenddata.TCAgent;

public class ChinaMainViewModel extends ViewModel {

    public ChinaGameRecommendLayout entryModel = new ChinaGameRecommendLayout();
    /**
     * Shows 1 until the level-info callback replaces it; nothing here resets it afterwards.
     */
    public ObservableField<Long> integral = new ObservableField<>(1L);

    /**
     * Set to true by a lately-friend message with code 1, and back to false by a login/register
     * message with code 1 or 2.
     */
    public ObservableField<Boolean> showFriendHint = new ObservableField<>(false);
    public LatelyPlayListModel recommendAdapter;
    /**
     * Each command wraps an action that forwards to one click handler below. Those handlers do
     * nothing while navigator is null.
     */
    public ReplyCommand infoCommand = new ReplyCommand<>(InfoClickAction.create(this));

    public ReplyCommand castleCommand = new ReplyCommand<>(CastleClickAction.create(this));

    public ReplyCommand mapCommand = new ReplyCommand<>(MapClickAction.create(this));

    public ReplyCommand settingCommand = new ReplyCommand<>(SettingClickAction.create(this));

    public ReplyCommand emptyCommand = new ReplyCommand<>(EmptyClickAction.create(this));
    /**
     * Created in initData before any command can run. The null checks in the click handlers
     * therefore only matter if it is later cleared.
     */
    private MainDialogHelper navigator;
    private Activity activity;

    /**
     * initData must run before registerMessages: the refresh handlers read recommendAdapter, which
     * initData creates.
     */
    public ChinaMainViewModel(Activity activity) {
        this.activity = activity;
        initData();
        registerMessages();
    }

    private void initData() {
        this.navigator = new MainDialogHelper();
        // The list starts empty and shows category_no_data until a refresh message fills it.
        this.recommendAdapter = new LatelyPlayListModel(activity, R.string.category_no_data, new ObservableArrayList<>());

        //如果未登录用户的nickname是“游客”，则弹出登录注册框
        if (AccountCenter.newInstance().nickName.get().equals(activity.getString(R.string.more_fragment_visitor))) {
            // The visitor test compares the current nickname with the localized visitor string. A
            // null nickname would throw NullPointerException here.
            showVisitorDialog();
        }

        // Runs after the visitor check; the listener calls back into updateIntegral through
        // notifyIntegral.
        this.navigator.loadGameLevelInfo(activity, GameLevelListener.create(this));
    }

    /**
     * info must be non-null. A null integral is stored as is, and binding layouts then see null
     * instead of the initial 1.
     */
    private void updateIntegral(GameLevelInfo info) {
        integral.set(info.getIntegral());
    }

    private void registerMessages() {
        // The first four tokens carry an Integer that is unboxed in its handler, so a null payload
        // would throw. The money token has no payload type and runs openMore on each message.
        Messenger.getDefault().register(this, "token.register.success", Integer.class, PasswordEventAction.create(this));

        Messenger.getDefault().register(this, "token.show.lately.friend.view", Integer.class, LatelyFriendAction.create(this));

        Messenger.getDefault().register(this, "token.refresh.lately.type", Integer.class, RefreshTypeAction.create(this));

        Messenger.getDefault().register(this, "token.login.register.success", Integer.class, LoginRegisterAction.create(this));

        Messenger.getDefault().register(this, "token.refresh.money", OpenMoreAction.create(this));
    }

    /**
     * The dialog appears only for code 1, and only if the account already reports a password.
     */
    final void onPasswordEvent(Integer code){
        if (code == 1 && AccountCenter.newInstance().hasPassword.get()) {
            new RegisterFinishDialog(activity).show();
        }
    }

    final void onLatelyFriendEvent(Integer code){
        if (code == 1) {
            showFriendHint.set(true);
        }
    }

    /**
     * Code 1 asks the recommendation list to reload by sending a RefreshMsg on the list's own
     * refresh token.
     */
    final void onRefreshTypeEvent(Integer code){
        if (code == 1) {
            Messenger.getDefault().send(RefreshMsg.create(),recommendAdapter.getRefreshToken());
        }
    }

    /**
     * Private, so it is reached through notifyLoginRegister. Codes 1 and 2 both hide the friend
     * hint and reload the list. Any other code is ignored.
     */
    private void onLoginRegisterEvent(Integer code) {
        if (code == 2 || code == 1) {
            showFriendHint.set(false);
            Messenger.getDefault().send(RefreshMsg.create(), recommendAdapter.getRefreshToken());
        }
    }

    /**
     * Each refresh-money message creates a new MoreRequests and fetches recharge info for the held
     * activity.
     */
    final void openMore() {
        new MoreRequests().fetchRechargeInfo(activity);
    }

    /**
     * Opens the feedback screen, then logs the home_info event through TCAgent. Neither happens
     * without a navigator.
     */
    final void onInfoClick() {
        if (navigator != null) {
            navigator.openFeedback(activity);
            TCAgent.onEvent(activity, "home_info");
        }
    }

    final void onCastleClick() {
        if (navigator != null) {
            navigator.openGameDetail(activity, "g1052");
            TCAgent.onEvent(activity, "home_castle");
        }
    }

    /**
     * Opens the home page through the navigator and logs home_map.
     */
    final void onMapClick() {
        if (navigator != null) {
            navigator.openHomePage(activity);
            TCAgent.onEvent(activity, "home_map");
        }
    }

    /**
     * The settings click shows the navigator's loading dialog and logs home_setting.
     */
    final void onSettingClick() {
        if (navigator != null) {
            navigator.showLoadingDialog(activity);
            TCAgent.onEvent(activity, "home_setting");
        }
    }

    final void onEmptyClick() {
        if (navigator != null) {

        }
    }

    /**
     * Public and repeats the visitor test, so callers can invoke it at any time and get no dialog
     * once the user is no longer a visitor.
     */
    public void showVisitorDialog() {
        //如果未登录用户的nickname是“游客”，则弹出登录注册框
        if (AccountCenter.newInstance().nickName.get().equals(activity.getString(R.string.more_fragment_visitor))) {
            RegisterDialog.getInstance(activity).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every Messenger registration made in registerMessages, so no handler runs against
        // this destroyed view model.
        Messenger.getDefault().unregister(this);
    }

    // Accessors used by the listener classes for the private handlers
    static void notifyIntegral(ChinaMainViewModel viewModel, GameLevelInfo info) {
        viewModel.updateIntegral(info);
    }

    /**
     * Static bridge that lets LoginRegisterAction reach the private onLoginRegisterEvent.
     */
    static void notifyLoginRegister(ChinaMainViewModel viewModel, Integer code) {
        viewModel.onLoginRegisterEvent(code);
    }
}

/*
 * Holds the state of the mini game detail screen. The constructor decides whether the guest tip
 * and the action buttons show, then starts loading the game. The loaded Game is cached in game,
 * and quick access and party creation do nothing until it is set. The guest tip appears when
 * DayCheckUtils reports a day passed for its key and no one is logged in; closing it or choosing
 * login stores the current time under that key. The ReplyCommand fields connect layout actions to
 * the methods.
 */
package com.lanlalin.blockymods.view.fragment.minigamedetail;

import android.Manifest;
import android.app.Activity;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.VisitorCenter;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.DayCheckUtils;
import com.lanlalin.blockymods.utils.DressUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.EnterMiniGameDialog;
import com.lanlalin.blockymods.view.dialog.LoadingDialog;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.PermissionUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.Game;
import com.tendcloud.tenddata.TCAgent;

@Deprecated
public class GameDetailViewModel extends ViewModel {

    /**
     * These observables are bound by the layout and are filled in only when the game detail loads
     * successfully.
     */
    public ObservableField<String> bannerPic = new ObservableField<>();
    public ObservableField<String> gameTitle = new ObservableField<>();
    public ObservableField<String> gameDetail = new ObservableField<>();
    /**
     * Kept as a string, which GameDetailModel parses and increments after a praise succeeds.
     */
    public ObservableField<String> praiseCount = new ObservableField<>();
    public ObservableField<String> gameTypeText = new ObservableField<>();
    public ObservableField<Boolean> appreciated = new ObservableField<>(false);
    public ObservableField<Boolean> showGuestTips = new ObservableField<>(false);
    public ObservableField<Boolean> showActions = new ObservableField<>(true);
    /**
     * Stays false until the detail arrives and never changes on failure.
     */
    public ObservableField<Boolean> loaded = new ObservableField<>(false);
    private GameDetailModel model;

    private Activity activity;
    private String gameId;
    /**
     * Null until loadGameDetail succeeds. openQuickAccess and createParty check it before use.
     */
    private Game game;

    public GameDetailViewModel(Activity activity, String gameId) {
        this.activity = activity;
        this.gameId = gameId;

        // Both conditions are needed: the day check on the stored key and no logged-in account.
        if (DayCheckUtils.isDayPassed(activity,
                "game.detail.is.today.click.no.login")
                && !AccountCenter.newInstance().login.get()) {
            showGuestTips.set(true);
        }
        // The model must exist before loadGameDetail, which uses it, is called two steps later.
        model = new GameDetailModel(activity);
        // For this one id the action buttons are hidden.
        if (gameId.equals("g1020")) {
            showActions.set(false);
        }
        loadGameDetail();
    }

    final void closeGuestTips() {
        showGuestTips.set(false);
        // Writes the same key the constructor reads, so the tip stays hidden until DayCheckUtils
        // reports a day passed again.
        SharedUtils.putLong(activity,
                "game.detail.is.today.click.no.login",
                System.currentTimeMillis());
        TCAgent.onEvent(activity, "guest_click_close_tips");
    }

    private void loadGameDetail() {
        model.loadGameDetail(gameId, new OnResponseListener<Game>() {
            @Override
            public void onSuccess(Game result) {
                game = result;

                // Only the first banner picture is shown.
                bannerPic.set(game.getBannerPic().get(0));
                gameTitle.set(game.getGameTitle());
                gameDetail.set(game.getGameDetail());
                praiseCount.set(String.valueOf(game.getPraiseNumber()));
                gameTypeText.set(DressUtils.joinWithSeparator(game.getGameTypes()));
                appreciated.set(game.getAppreciate());
                loaded.set(true);
            }

            @Override
            public void onError(int code, String message) {
                // Error codes go through the same HttpUtils mapping as server errors.
                TipToastUtils.showNegativeTip(activity, HttpUtils.getHttpErrorMsg(activity, code));
            }

            @Override
            public void onServerError(int errorCode) {
                TipToastUtils.showNegativeTip(activity, HttpUtils.getHttpErrorMsg(activity, errorCode));
            }
        });
    }

    final void refreshAppreciate() {
        model.praiseGame(gameId, appreciated, praiseCount);
    }

    void openQuickAccess() {
        // Both storage permissions are checked, with request code 1001. If the check fails the
        // method returns and does nothing else.
        if (!PermissionUtils.checkAndApplyfPermissionActivity(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                1001)) {
            return;
        }
        // With both the account id and the visitor id at zero there is no identity to enter with,
        // so only a tip is shown.
        if (AccountCenter.newInstance().userId.get() == 0 && VisitorCenter.newInstance().userId.get() == 0) {
            TipToastUtils.showNegativeTip(activity, activity.getString(R.string.game_detail_visitor_info_fail));
            return;
        }

        if (null != game) {
            // A visitorEnter of 0 blocks users who are not logged in and sends them to the login
            // dialog.
            if (game.getVisitorEnter() == 0 && !AccountCenter.newInstance().login.get()) {
                //游客禁止进入
                ActivityNavigator.startLoginDialog(activity,
                        activity.getString(R.string.visitor_must_login));
                return;
            }

            // The dialog is shown first and then told to load the game info.
            EnterMiniGameDialog enterMiniGameDialog = new EnterMiniGameDialog(activity, gameId, game);
            enterMiniGameDialog.show();
            enterMiniGameDialog.loadGameInfo();
            TCAgent.onEvent(activity, "click_quickaccess");
        }
    }

    final void guestLogin() {
        SharedUtils.putLong(activity, "game.detail.is.today.click.no.login",
                System.currentTimeMillis());
        TCAgent.onEvent(activity, "guest_click_login");
        ActivityNavigator.startAccountActivity(activity);
    }

    /**
     * Uses the same permission gate as quick access, but also requires a real login rather than a
     * visitor id.
     */
    final void createParty() {
        if (!PermissionUtils.checkAndApplyfPermissionActivity(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                1001)) {
            return;
        }
        if (!AccountCenter.newInstance().login.get()) {
            ActivityNavigator.startLoginDialog(activity,
                    activity.getString(R.string.party_create_no_login));
            return;
        }

        if (game != null) {
            // This dialog is closed by the broadcast that GameDetailModel sends when the chat room
            // chain ends.
            new LoadingDialog(activity).show();
            // The room name is the user's nickname followed by the party_somebody string.
            model.createChatRoom(AccountCenter.newInstance().nickName.get() + activity.getString(R.string.party_somebody),
                    game, gameId);
        }
    }

    /**
     * This command is wrapped in GuestLoginAction, while the other commands use method references.
     */
    public ReplyCommand guestLoginCommand = new ReplyCommand<>(GuestLoginAction.create(this));

    public ReplyCommand appreciateCommand = new ReplyCommand<>(this::refreshAppreciate);

    public ReplyCommand createPartyCommand = new ReplyCommand<>(this::createParty);

    public ReplyCommand closeTipsCommand = new ReplyCommand<>(this::closeGuestTips);

    public ReplyCommand quickAccessCommand = new ReplyCommand<>(this::openQuickAccess);
}

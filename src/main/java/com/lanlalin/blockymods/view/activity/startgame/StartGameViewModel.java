/*
 * Drives the start-game screen: the constructor loads the version label and announcements,
 * subscribes to three Messenger tokens and can open the login dialog. Entering the game goes
 * through onEnterGameClick. For a signed-in user it checks a stored report record, then requests
 * location and calls startEnterDelay from the callback. startEnterDelay waits 750 ms, bound to the
 * activity's DESTROY event, then opens the main activity and finishes this one. The
 * loginAnimationStarted flag lets that transition start at most once per view model, and onDestroy
 * removes the constructor's registrations.
 */
package com.lanlalin.blockymods.view.activity.startgame;

import android.app.Activity;
import android.databinding.ObservableField;

import com.google.gson.Gson;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.AppInfoCenter;
import com.lanlalin.blockymods.entity.ReportInfo;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.view.activity.start.AutoLoginHelper;
import com.lanlalin.blockymods.view.dialog.PasswordDialog;
import com.lanlalin.blockymods.view.dialog.ProtocolDialog;
import com.lanlalin.blockymods.view.dialog.ReportDialog;
import com.lanlalin.blockymods.view.dialog.SwitchAccountDialog;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.DateUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.tendcloud.tenddata.TCAgent;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class StartGameViewModel extends ViewModel {
    public ObservableField<String> versionName = new ObservableField<>("");

    private Activity activity;
    /**
     * Bound view state: startEnterDelay flips all three when the transition begins, and
     * toggleAgreed inverts the protocol flag.
     */
    public ObservableField<Boolean> isLoggingIn = new ObservableField<>(false);
    public ObservableField<Boolean> isLoginButtonVisible = new ObservableField<>(true);
    public ObservableField<Boolean> isProtocolAgreed = new ObservableField<>(true);

    public ReplyCommand enterNoticeCommand = new ReplyCommand(StartGameViewModel.this::onNoticeClick);
    public ReplyCommand loginCommand = new ReplyCommand(StartGameViewModel.this::onLoginClick);
    public ReplyCommand enterGameCommand = new ReplyCommand(StartGameViewModel.this::onEnterGameClick);
    public ReplyCommand protocolCommand = new ReplyCommand(StartGameViewModel.this::onProtocolClick);
    public ReplyCommand toggleCommand = new ReplyCommand(StartGameViewModel.this::toggleAgreed);

    /**
     * Set once in startEnterDelay and never cleared, so later calls do nothing.
     */
    private boolean loginAnimationStarted;
    private AnnouncementManager startGameHelper;

    /**
     * The activity is stored first because initData reads strings through it and hands it to the
     * announcement helper.
     */
    public StartGameViewModel(Activity activity, boolean showLoginDialog) {
        this.activity = activity;
        initData();
        registerMessages();
        if (showLoginDialog) {
            showLoginRequired();
        }
    }

    void toggleAgreed() {
        isProtocolAgreed.set(!isProtocolAgreed.get());
    }

    private void showLoginRequired() {
        ActivityNavigator.startLoginDialog(activity, "");
    }

    void showRegisterDialog() {
        new PasswordDialog(activity).show();
    }

    private void registerMessages() {
        // A login-success message runs the same path as tapping enter game, so a user who just
        // logged in goes straight in.
        Messenger.getDefault().register(this, "token.login.success", StartGameViewModel.this::onEnterGameClick);
        Messenger.getDefault().register(this, "token.refresh.user.info", StartGameViewModel.this::goToStart);
        Messenger.getDefault().register(this, "token.show.register.dialog", StartGameViewModel.this::showRegisterDialog);
    }

    @Override
    public void onDestroy() {
        // Removes every registration made for this instance in registerMessages, so the handlers
        // stop running for the destroyed screen.
        Messenger.getDefault().unregister(this);
    }

    void goToStart() {
        AutoLoginHelper helper = new AutoLoginHelper();
        helper.updateUserInfo(activity);
    }

    private void initData() {
        versionName.set(activity.getString(R.string.version_name, "1.0.1"));

        // 登陆后的公告
        if (startGameHelper == null) {
            startGameHelper = new AnnouncementManager();
        }
        // The startup check passes false; onNoticeClick passes true to the same method.
        startGameHelper.checkAnnouncement(activity, false);
        startGameHelper.loadStopServiceAnnouncement(activity);
        // A null callback means nothing follows this location request; onEnterGameClick passes a
        // callback that continues entry.
        startGameHelper.requestLocation(activity, null);
    }

    void onNoticeClick() {
        if (startGameHelper != null) {
            startGameHelper.checkAnnouncement(activity, true);
            TCAgent.onEvent(activity, "enter_click_notice");
        }
    }

    void onLoginClick() {
        SwitchAccountDialog dialog = new SwitchAccountDialog(activity);
        dialog.show();
        TCAgent.onEvent(activity, "enter_click_login");
    }

    void onEnterGameClick() {
        // A userId of 0 counts as no signed-in account; the login dialog then appears only if the
        // auth token step has not succeeded.
        if (AccountCenter.newInstance().userId.get() != 0) {
            // The cached report record is read from JSON and null-checked next, so an absent
            // record skips the whole block.
            ReportInfo reportInfo = new Gson().fromJson(SharedUtils.getString(activity, "report.info"), ReportInfo.class);
            // The block applies only when status is 1 and the record's userId matches the current
            // one; a record for another user stays stored and is ignored.
            if (reportInfo != null && 1 == reportInfo.getStatus() && reportInfo.getUserId() == AccountCenter.newInstance().userId.get()) {
                // stopToTime is parsed as a yyyy-MM-dd date into a millisecond timestamp.
                long time = DateUtils.date2TimeStamp(reportInfo.getStopToTime(), "yyyy-MM-dd");
                // While now is before that date, the report dialog blocks entry and only its
                // confirm button continues to startEnterDelay. The return also skips the refresh
                // messages and the analytics event below.
                if (System.currentTimeMillis() < time) {
                    new ReportDialog(activity, reportInfo)
                            .setConfirmListener(StartGameViewModel.this::startEnterDelay)
                            .show();
                    return;
                }
                // Once the date has passed, the stale record is deleted so later taps skip this
                // check.
                SharedUtils.remove(activity, "report.info");
            }

            // Entry continues from the location callback; its isReadToast argument is not used.
            startGameHelper.requestLocation(activity, isReadToast -> startEnterDelay());

            //通知入口刷新默认分类
            Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.category.type");
            //announce party dialog refresh data
            Messenger.getDefault().sendNoMsg("token.reset.party.dialog.timer");
            //update user corner info
            Messenger.getDefault().sendNoMsg("token.refresh.red.point");
        } else {
            if (!AppInfoCenter.newInstance().isAuthTokenSuccess()) {
                showLoginRequired();
            }
        }
        // Logged on both the signed-in and signed-out paths, but not when the report dialog
        // returned early.
        TCAgent.onEvent(activity, "click_entergame");
    }

    void startEnterDelay() {
        if (!loginAnimationStarted) {
            // This tests the login flag, not the userId checked in onEnterGameClick; when it is
            // false the login dialog shows instead.
            if (AccountCenter.newInstance().login.get()) {
                loginAnimationStarted = true;
                isLoggingIn.set(true);
                isLoginButtonVisible.set(false);
                isProtocolAgreed.set(true);

                // Binding to DESTROY means finishActivity does not run if the activity is
                // destroyed within the 750 ms. The cast requires the activity to implement
                // ActivityLifecycleProvider.
                Observable.just(true)
                        .delay(750, TimeUnit.MILLISECONDS)
                        .compose(((ActivityLifecycleProvider) activity).bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(aBoolean -> finishActivity(aBoolean));
            } else {
                showLoginRequired();
            }
        }
    }

    /**
     * The emitted Boolean is ignored; the main activity is started before this one finishes.
     */
    void finishActivity(Boolean aBoolean) {
        ActivityNavigator.startMainActivity(activity);
        activity.finish();
    }

    /**
     * 用户协议与隐私条款
     */
    void onProtocolClick() {
        new ProtocolDialog(activity).show();
    }
}

/*
 * Drives the startup update-check screen: the constructor sets the initial version and progress
 * text, starts a ResourceLoader that reports back through the Callback methods, registers for the
 * token update message and loads the app config. Two flags, set by onResourceChecked and by
 * onTokenReceived through the messenger, must both be true before tryFinishCheck calls
 * finishCheck, in either order. finishCheck marks the screen finished after one second and, after
 * two, opens the start-game screen and closes the activity. onDestroy drops the message
 * registration made in the constructor.
 */
package com.lanlalin.blockymods.view.fragment.checkupdate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockymods.FlavorConfig;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.blockymods.view.activity.main.MainModel;
import com.lanlalin.blockymods.view.dialog.OneButtonDialog;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.gameblocky.cache.ResourceLoader;
import com.tendcloud.tenddata.TCAgent;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class CheckUpdateViewModel extends ViewModel implements ResourceLoader.Callback {

    private Activity activity;

    public ObservableField<String> progressText = new ObservableField<>();

    public ObservableField<Integer> progress = new ObservableField<>(0);

    public ObservableField<Boolean> checkFinished = new ObservableField<>(false);

    public ObservableField<Boolean> loading = new ObservableField<>(true);

    public ObservableField<String> versionName = new ObservableField<>("");
    /**
     * 是否已接收到token更新的消息
     */
    private boolean tokenReceived;
    /**
     * 是否已完成资源检查
     */
    private boolean resourceChecked;

    public CheckUpdateViewModel(Activity activity) {

        this.activity = activity;
        // The shown version is the literal "1.0.1" formatted into R.string.version_name.
        versionName.set(this.activity.getString(R.string.version_name, "1.0.1"));
        // Initial text is the stage 1 label followed by ":0.00%"; China builds instead show a
        // fixed string with no number formatted in.
        String text = String.format("%s:%.2f%%", this.activity.getResources().getString(R.string.prepare_text_progress, 1), 0f);
        if (FlavorConfig.isChinaBuild) {
            progressText.set(this.activity.getString(R.string.prepare_text_progress_china));
        } else {
            progressText.set(text);
        }
        // start to check resource
        new ResourceLoader(activity, "china", this);

        // register need token action
        registerMessenger();


        // for get app config
        new MainModel().loadAppConfig((Context) activity);
    }

    /**
     * 完成检查
     */
    private void finishCheck(Activity activity) {

        progressText.set(activity.getString(R.string.update_check_finish));

        // After one second the screen is marked finished, and after two it opens the start-game
        // screen and closes. Both steps are dropped if the activity is destroyed first, and the
        // activity must be an ActivityLifecycleProvider.
        Observable.just(true).delay(1, TimeUnit.SECONDS)
            .compose(((com.trello.rxlifecycle.ActivityLifecycleProvider) activity).bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(CheckFinishAction.create(this));

        Observable.just(true).delay(2, TimeUnit.SECONDS)
            .compose(((com.trello.rxlifecycle.ActivityLifecycleProvider) activity).bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(ExitAppAction.create(activity));

        EngineEnv.getInstance().useEngineType(1);
        EngineEnv.getInstance().useEngineType(2);
    }

    /**
     * The emitted value is ignored; the screen always switches to finished and stops loading.
     */
    void setCheckFinished(Boolean emitted) {
        checkFinished.set(true);
        loading.set(false);
    }

    /**
     * Static and taking only the activity, so ExitAppAction needs no view model reference; the
     * emitted value is unused.
     */
    static void closeActivity(Activity activity, Boolean emitted) {
        ActivityNavigator.startStartGame(activity, false);
        activity.finish();
    }

    @Override
    public void onResourceChecked() {
        // The flag is set before tryFinishCheck so that a token received earlier lets the check
        // finish now.
        resourceChecked = true;
        progressText.set(this.activity.getString(R.string.resource_check_finish));
        progress.set(100);
        tryFinishCheck();
    }

    @Override
    public void showCloseAppDialog() {
        DialogUtils.newsInstant().showCloseAppDialog(activity);
    }

    @Override
    public void onMd5Failed() {
        // An MD5 copy failure is treated as fatal: the dialog's button listener kills the process.
        new OneButtonDialog(activity)
            .setSureButtonText(R.string.sure)
            .setDetailsText(R.string.copy_md5_failed)
            .setListener(CheckUpdateViewModel::killApp)
            .show();

        TCAgent.onEvent(activity, "check_md5_failed");
    }

    static void killApp() {
        // Ends this app's own process at once, without finishing its activities.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onMd5FailedTimes() {
        // Only logs an analytics event; no dialog or retry starts here.
        TCAgent.onEvent(activity, "check_md5_failed_times");
    }

    /***
     * 检查资源
     * @param currentNum:当前检查数量
     * @param totalNum : 检查文件总量
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onProgressChanged(int currentNum, int totalNum, int stage) {
        // Example: currentNum 30 of totalNum 120 gives 25.00; counts past the total clamp to 100.
        // A totalNum of 0 yields Infinity, clamped to 100, or NaN when currentNum is also 0, which
        // the int cast turns into 0.
        float percent = currentNum * 100f / totalNum;
        if (percent > 100f) {
            percent = 100f;
        }

        String text;
        // Stage 2 always shows 100.00% whatever the counts, while the progress bar still follows
        // the computed percent.
        if (stage == 2) {
            text = String.format("%s:%.2f%%", this.activity.getResources().getString(R.string.prepare_text_progress, stage), (double) 100);
        } else {
            text = String.format("%s:%.2f%%", this.activity.getResources().getString(R.string.prepare_text_progress, stage), percent);
        }

        // China builds keep one fixed string throughout, so only the progress bar shows the
        // percent.
        if (FlavorConfig.isChinaBuild) {
            progressText.set(this.activity.getString(R.string.prepare_text_progress_china));
        } else {
            progressText.set(text);
        }
        // Truncates, so 99.9 percent shows as 99 on the bar.
        progress.set((int) percent);
    }

    /**
     * 注册通知
     */
    private void registerMessenger() {
        // Each token.is.need.update message reaches onTokenReceived through RetryCheckAction.
        Messenger.getDefault().register(this, "token.is.need.update", RetryCheckAction.create(this));
    }

    final void onTokenReceived() {
        tokenReceived = true;
        tryFinishCheck();
    }

    private void tryFinishCheck() {
        // Neither flag is ever reset, so once both are true every later resource or token callback
        // also reaches finishCheck.
        if (tokenReceived && resourceChecked) {
            finishCheck(activity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same key as registerMessenger so the RetryCheckAction registration is removed
        // when the view model is destroyed.
        Messenger.getDefault().unregister(this, "token.is.need.update");
    }
}

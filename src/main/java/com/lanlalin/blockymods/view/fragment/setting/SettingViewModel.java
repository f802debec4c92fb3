/*
 * Backs the settings screen with bindable commands and a displayed cache size. Most commands open
 * a screen through TemplateUtils.startTemplate with a title taken from a string resource. Other
 * commands run an app version check or start the game. The constructor registers for
 * "token.cache.refresh" on the default Messenger and then loads the cache size, so the size is
 * computed once at creation and again on every refresh message until onDestroy unregisters. The
 * size is computed off the main thread and written to cacheSize on the main thread.
 */
package com.lanlalin.blockymods.view.fragment.setting;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.view.activity.main.MainModel;
import com.lanlalin.blockymods.view.fragment.about.AboutFragment;
import com.lanlalin.blockymods.view.fragment.accountsafe.AccountSafeFragment;
import com.lanlalin.blockymods.view.fragment.cache.CacheFragment;
import com.lanlalin.blockymods.view.fragment.question.QuestionFragment;
import com.lanlalin.blockymods.view.fragment.reminder.ReminderFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.gameblocky.cache.CacheCleaner;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingViewModel extends ViewModel {

    public ObservableField<Boolean> switchChecked = new ObservableField<>();
    /**
     * Starts as "0" so the view has a value before the first load finishes; it is then replaced by
     * the formatted string from CacheCleaner.
     */
    public ObservableField<String> cacheSize = new ObservableField<>("0");

    /**
     * Each command is bound from the layout and only delegates to a final method below.
     */
    public ReplyCommand accountSafeCommand = new ReplyCommand(() -> {
        openAccountSafe();
    });

    public ReplyCommand reminderCommand = new ReplyCommand(() -> {
        openReminder();
    });

    public ReplyCommand questionCommand = new ReplyCommand(() -> {
        openQuestion();
    });

    /**
     * Calls openMainActivity, which runs MainModel.checkAppVersion with the flags true and false.
     */
    public ReplyCommand logoutCommand = new ReplyCommand(() -> {
        openMainActivity();
    });

    public ReplyCommand aboutCommand = new ReplyCommand(() -> {
        openAbout();
    });

    public ReplyCommand clearCacheCommand = new ReplyCommand(() -> {
        openClearCache();
    });

    public ReplyCommand startGameCommand = new ReplyCommand(() -> {
        startGame();
    });

    private Context context;

    public SettingViewModel(Context context) {
        this.context = context;
        registerTokenRefresh();
        loadCacheSize();
    }

    final void openAccountSafe() {
        TemplateUtils.startTemplate(context, AccountSafeFragment.class, context.getString(R.string.item_view_account_safe));
    }

    final void openReminder() {
        TemplateUtils.startTemplate(context, ReminderFragment.class, context.getString(R.string.item_view_reminder));
    }

    final void openQuestion() {
        TemplateUtils.startTemplate(context, QuestionFragment.class, context.getString(R.string.item_view_question));
    }

    final void openMainActivity() {
        new MainModel().checkAppVersion(context, true, false);
    }

    final void openAbout() {
        TemplateUtils.startTemplate(context, AboutFragment.class, context.getString(R.string.item_view_about));
    }

    final void openClearCache() {
        TemplateUtils.startTemplate(context, CacheFragment.class, context.getString(R.string.clear_cache));
    }

    // Reloads the shown cache size whenever the cache is refreshed elsewhere
    private void registerTokenRefresh() {
        // Registers this instance as the subscriber key, which is what onDestroy's
        // unregister(this) removes.
        Messenger.getDefault().register(this, "token.cache.refresh", () -> loadCacheSize());
    }

    final void loadCacheSize() {
        // The class emitted by just only triggers flatMap. Because subscribeOn moves the chain to
        // the io scheduler, cacheSizeObservable, and with it the CacheCleaner call, runs there.
        // observeOn then delivers the result on the main thread.
        Observable.just(SettingViewModel.class)
                .flatMap(this::cacheSizeObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed load is dropped here, so cacheSize keeps its previous value, "0" on
                    // the first load.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        setCacheSize(s);
                    }

                    // Sets the outer field, which notifies bound views; this already runs on the
                    // main thread because of observeOn.
                    public void setCacheSize(String size) {
                        SettingViewModel.this.cacheSize.set(size);
                    }
                });
    }

    final Observable cacheSizeObservable(Class clazz) {
        return Observable.just(CacheCleaner.getFormattedCacheSize(context, 0));
    }

    /**
     * Sends 1 on "token.go.game" to other listeners before starting the game screen. It then
     * finishes the host, so context must be an Activity; otherwise the cast throws after the game
     * has already been started.
     */
    final void startGame() {
        Messenger.getDefault().send(1, "token.go.game");
        ActivityNavigator.startStartGame(context, true);
        ((Activity) context).finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, refresh messages would keep reaching a destroyed model and would run
        // loadCacheSize for it.
        Messenger.getDefault().unregister(this);
    }
}

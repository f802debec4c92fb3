/*
 * Backs the more screen: observable fields hold the details line, the new-mail dot, the storage
 * warning and the profile-completion flag, and ReplyCommand fields open other screens while
 * logging analytics events. The constructor fills the fields from AccountCenter, starts an
 * asynchronous cache-size check, then registers Messenger handlers so other parts of the app can
 * trigger refreshes; onDestroy removes them all. Network refreshes go through a fresh
 * MoreRequests, whose results land in AccountCenter rather than in this class.
 */
package com.lanlalin.blockymods.view.fragment.more;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lanlalin.adsoversea.FireBaseUtil;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentMoreBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.AppInfoCenter;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.fragment.friend.FriendOperations;
import com.lanlalin.blockymods.view.fragment.help.HelpFragment;
import com.lanlalin.blockymods.view.fragment.inbox.InboxFragment;
import com.lanlalin.blockymods.view.fragment.partyhall.PartyHallFragment;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.blockymods.view.fragment.setting.SettingFragment;
import com.lanlalin.blockymods.view.fragment.share.ShareFragment;
import com.lanlalin.blockymods.view.fragment.vip.VipFragment;
import com.lanlalin.blockymods.view.fragment.vip.VipInfoLoader;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.gameblocky.cache.CacheCleaner;
import com.tendcloud.tenddata.TCAgent;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreViewModel extends ViewModel {

    /**
     * Holds more_fragment_details formatted with the account detail or the no-details placeholder;
     * stays empty only until initViews runs.
     */
    public ObservableField<String> details = new ObservableField<>("");
    public ObservableField<Boolean> hasNewEmail = new ObservableField<>(false);
    public ObservableField<Boolean> storageWarning = new ObservableField<>(false);
    public ObservableField<Boolean> perfectUserInfo = new ObservableField<>(false);

    /**
     * Used for strings, navigation and analytics; login, register2 and the logged-out branch of
     * openRecharge cast it to Activity, so those paths need an Activity context.
     */
    private Context context;

    public MoreViewModel(Context context, FragmentMoreBinding binding) {
        this.context = context;
        // The binding is used only here and not kept, so anything needing it must happen in
        // initViews.
        initViews(binding);
        checkStorage();
        registerMessages();
    }

    private void initViews(FragmentMoreBinding binding) {
        // A logged-in user gets the real details plus a recharge-info fetch through
        // refreshDetails; otherwise only the placeholder text is shown.
        if (AccountCenter.newInstance().login.get()) {
            refreshDetails();
        } else {
            details.set(context.getString(R.string.more_fragment_details, context.getString(R.string.more_fragment_no_details)));
        }
        perfectUserInfo.set(AccountCenter.newInstance().isPerfectUserInfo());
        // The switch border is hidden when no gratitude URL is configured, the same case in which
        // openGratitude shows the coming-soon tip instead of opening a page.
        binding.mItemSwitch.setBorderVisible(TextUtils.isEmpty(AppInfoCenter.newInstance().getAppConfig().getNewGratitudeUrl()) ? View.GONE : View.VISIBLE);
    }

    final void refreshRechargeInfo() {
        // A new MoreRequests per call is enough because it keeps no state between requests.
        new MoreRequests().fetchRechargeInfo(context);
    }

    final void updateUserInfo() {
        new MoreRequests().fetchUserInfo(context);
    }

    private void registerMessages() {
        // Every handler is registered with this as owner, which is what lets the single
        // unregister(this) in onDestroy remove all six.
        Messenger.getDefault().register(this, "token.account", Integer.class, integer ->
                onAccountMessage(integer));
        Messenger.getDefault().register(this, "token.refresh.money", () -> {
            refreshRechargeInfo();
        });
        Messenger.getDefault().register(this, "token.is.has.new.email", Boolean.class, aBoolean ->
                setHasNewEmail(aBoolean));
        Messenger.getDefault().register(this, "token.cache.refresh", () -> {
            checkStorage();
        });
        Messenger.getDefault().register(this, "update.user.info", () -> {
            updateUserInfo();
        });
        Messenger.getDefault().register(this, "update.user.info.red.point", () -> {
            refreshPerfectInfo();
        });
    }

    private void onAccountMessage(Integer integer) {

        // Value 3 shows the placeholder, 4 and any unlisted value call refreshDetails, and 5 loads
        // VIP info only when logged in; after any branch the profile-completion flag is re-read.
        if (integer == 3) {
            details.set(context.getString(R.string.more_fragment_details, context.getString(R.string.more_fragment_no_details)));
        } else if (integer == 4) {
            refreshDetails();
        } else if (integer == 5) {
            if (AccountCenter.newInstance().login.get()) {
                new VipInfoLoader().loadVipInfo(context);
            }
        } else {
            refreshDetails();
        }

        perfectUserInfo.set(AccountCenter.newInstance().isPerfectUserInfo());
    }

    private void setHasNewEmail(Boolean aBoolean) {
        hasNewEmail.set(aBoolean);
    }

    final void refreshPerfectInfo() {
        perfectUserInfo.set(AccountCenter.newInstance().isPerfectUserInfo());
    }

    private void refreshDetails() {
        // An empty or null detail falls back to the placeholder, so the formatted line always gets
        // an argument.
        if (TextUtils.isEmpty(AccountCenter.newInstance().detail.get())) {
            details.set(context.getString(R.string.more_fragment_details, context.getString(R.string.more_fragment_no_details)));
        } else {
            details.set(context.getString(R.string.more_fragment_details, AccountCenter.newInstance().detail.get()));
        }

        // Recharge info is refetched only for a logged-in user, so a logged-out refresh makes no
        // network call.
        if (AccountCenter.newInstance().login.get()) {
            refreshRechargeInfo();
        }
    }

    /**
     * Public so the binding can reach them; each command simply calls the matching method below.
     */
    public ReplyCommand inboxCommand = new ReplyCommand<>(() -> openInbox());
    public ReplyCommand partyHallCommand = new ReplyCommand<>(() -> openPartyHall());
    public ReplyCommand storeCommand = new ReplyCommand<>(() -> openStore());
    public ReplyCommand rechargeCommand = new ReplyCommand<>(() -> openRecharge());
    public ReplyCommand vipCommand = new ReplyCommand<>(() -> openVip());
    public ReplyCommand thankCommand = new ReplyCommand<>(() -> openGratitude());
    public ReplyCommand settingCommand = new ReplyCommand<>(() -> openSettings());
    public ReplyCommand helpCommand = new ReplyCommand<>(() -> openHelp());
    public ReplyCommand personalInfoCommand = new ReplyCommand<>(() -> openPersonalInfo());
    public ReplyCommand loginCommand = new ReplyCommand<>(() -> login());
    public ReplyCommand registerCommand = new ReplyCommand<>(() -> register2());
    public ReplyCommand shareCommand = new ReplyCommand<>(() -> share());

    final void openPartyHall() {
        TemplateUtils.startTemplate(context, PartyHallFragment.class, context.getString(R.string.party_create_party_hall));
    }

    final void openInbox() {
        TemplateUtils.startTemplate(context, InboxFragment.class, context.getString(R.string.me_inbox), R.mipmap.ic_inbox_delete);
        TCAgent.onEvent(context, "more_inbox");
    }

    final void openStore() {
        ActivityNavigator.startDressShop(context);
        FireBaseUtil.logEvent(context, "enter_store");
        TCAgent.onEvent(context, "more_shop");
    }

    final void openVip() {
        TemplateUtils.startTemplate(context, VipFragment.class, context.getString(R.string.vip));
    }

    final void openGratitude() {
        // An empty URL skips the browser check and shows the coming-soon tip; with a URL but no
        // browser the no-browser tip is shown.
        if (!TextUtils.isEmpty(AppInfoCenter.newInstance().getAppConfig().getNewGratitudeUrl())) {
            if (CommonUtils.isBrowserAvailable(context)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The query appends tab=0, the current user id and the access token to the
                    // configured URL as plain string concatenation.
                    intent.setData(Uri.parse(AppInfoCenter.newInstance().getAppConfig().getNewGratitudeUrl()
                            + "?tab=0"
                            + "&userId=" + String.valueOf(AccountCenter.newInstance().userId.get())
                            + "&accessToken=" + AccountCenter.newInstance().token.get()));
                    context.startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    // Caught even after the browser check, so a failed launch only prints a stack
                    // trace and does not crash.
                    e.printStackTrace();
                }
            } else {
                TipToastUtils.showNegativeTip(context, R.string.no_browser);
            }
        } else {
            TipToastUtils.showNegativeTip(context, R.string.coming_soon);
        }
        // Logged in every branch, including the coming-soon and no-browser cases.
        TCAgent.onEvent(context, "thank_click");
    }

    final void openRecharge() {
        if (AccountCenter.newInstance().login.get()) {
            TemplateUtils.startTemplate(context, RechargeFragment.class, context.getString(R.string.me_recharge), R.mipmap.ic_recharge_history);
            TCAgent.onEvent(context, "more_topup");
        } else {
            ActivityNavigator.startLoginDialog((Activity) context, context.getString(R.string.recharge_after_login));
        }
        // Logged whether or not the user is logged in, while the TCAgent topup event is logged
        // only when the recharge screen actually opens.
        FireBaseUtil.logEvent(context, "enter_topup");
    }

    final void openSettings() {
        TemplateUtils.startTemplate(context, SettingFragment.class, context.getString(R.string.me_setting));
        TCAgent.onEvent(context, "more_setup");
    }

    final void openHelp() {
        TemplateUtils.startTemplate(context, HelpFragment.class, context.getString(R.string.me_help));
        TCAgent.onEvent(context, "more_help");
    }

    final void openPersonalInfo() {
        if (AccountCenter.newInstance().login.get()) {
            // A logged-out user gets no screen and no TCAgent event, but the Firebase event below
            // is still logged.
            FriendOperations.openFriendInfo(context, new FriendActivityIntentInfo(AccountCenter.newInstance().userId.get(), 4));
            TCAgent.onEvent(context, "more_persinfo");
        }
        FireBaseUtil.logEvent(context, "enter_personal");
    }

    final void login() {
        ActivityNavigator.startAccountActivity((Activity) context);
        TCAgent.onEvent(context, "more_login");
    }

    final void register2() {
        ActivityNavigator.startAccountActivityWithLoginType((Activity) context, "goto.register");
        TCAgent.onEvent(context, "more_reg");
    }

    final void share() {
        TemplateUtils.startTemplate(context, ShareFragment.class, context.getString(R.string.me_share));
        TCAgent.onEvent(context, "more_share");
    }

    final void checkStorage() {
        // Observable.just only starts the chain; flatMap runs checkStorageSpace on the io
        // scheduler and the Boolean arrives on the main thread, where storageWarning is set.
        // onError is empty, so a failed check leaves the previous warning value unchanged.
        Observable.just(MoreViewModel.class)
                .flatMap(ctx -> checkStorageSpace(ctx))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onStorageChecked((Boolean) o);
                    }

                    public void onStorageChecked(Boolean isLowStorage) {
                        storageWarning.set(isLowStorage);
                    }
                });
    }

    // Emits true when the cache is larger than 300 MB
    private Observable checkStorageSpace(Class ctx) {
        // Bytes are divided down to megabytes before the comparison: a 350 MB cache of 367,001,600
        // bytes gives 350, which is above 300, so true; exactly 314,572,800 bytes gives 300, so
        // false.
        return Observable.just(CacheCleaner.getCacheSize(context, 0) / 1024L / 1024L > 300L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every handler registered with this owner, so no message can reach a destroyed view
        // model.
        Messenger.getDefault().unregister(this);
    }

}

/*
 * Sends the current account's mail requests through one shared MailApi proxy and routes each reply
 * to an OnResponseListener. Each public method reads the user id and token from AccountCenter at
 * call time and applies the lifecycle binding and threading described on getMailList. It then
 * subscribes a ListSubscriber or ResponseSubscriber that holds a retry command. That command calls
 * a package-private retry method, which only re-invokes the public method, so a retry builds a
 * fresh request with freshly read credentials and its own new retry command.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.MailInfo;
import com.lanlalin.blockymods.web.subscriber.ListSubscriber;
import com.lanlalin.blockymods.web.subscriber.ResponseSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.HttpUtils;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserRequests {

    /**
     * Created once when the class initializes and shared by all four request methods; an exception
     * from RetrofitFactory.create would surface as a class initialization failure on first use of
     * UserRequests.
     */
    private static final MailApi service = RetrofitFactory.create("https://api.example", MailApi.class);

    /**
     * context must be an ActivityLifecycleProvider, or the cast throws ClassCastException. Binding to DESTROY
     * unsubscribes, so the listener gets no callback after destroy. The request runs on the io
     * scheduler and results arrive on the main thread.
     */
    public static void getMailList(Context context, OnResponseListener<List<MailInfo>> listener) {
        // The command is built before the request and handed to the subscriber; if it runs, the
        // lambda repeats this call with the same context and listener.
        ReplyCommand reTryCommand = HttpUtils.getRetryCommand(listener, () -> retryGetMailList(context, listener));
        // userId.get().longValue() throws NullPointerException if get() returns null, before any
        // request exists; both the id and the token are read anew on every call, including
        // retries.
        service.listMails(AccountCenter.newInstance().userId.get().longValue(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListSubscriber<>(listener, reTryCommand));
    }

    /**
     * Package-private and typed with a raw OnResponseListener, so the call into getMailList is
     * unchecked; it adds no delay or attempt limit of its own.
     */
    static void retryGetMailList(Context context, OnResponseListener listener) {
        getMailList(context, listener);
    }

    /**
     * optMethod and selectedMailId go to updateMailStatus unchanged. Lifecycle and threading match
     * getMailList, so context must again be an ActivityLifecycleProvider.
     */
    public static void submitSelectedMails(Context context, int optMethod, Long[] selectedMailId, OnResponseListener listener) {
        // The lambda keeps a reference to the same Long array, so any change the caller makes to
        // it before a retry is sent by that retry.
        ReplyCommand reTryCommand = HttpUtils.getRetryCommand(listener, () -> retrySubmitSelectedMails(context, optMethod, selectedMailId, listener));
        service.updateMailStatus(optMethod
                , selectedMailId
                , AccountCenter.newInstance().userId.get().longValue()
                , AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(listener, reTryCommand));
    }

    /**
     * Re-enters submitSelectedMails with the original arguments; each pass builds a new retry
     * command.
     */
    static void retrySubmitSelectedMails(Context context, int optMethod, Long[] selectedMailId, OnResponseListener listener) {
        submitSelectedMails(context, optMethod, selectedMailId, listener);
    }

    /**
     * The id is passed to claimMailAttachment, and the String reply reaches the listener through a
     * typed ResponseSubscriber, unlike submitSelectedMails, which uses the raw one.
     */
    public static void fetchStringById(Context context, long id, OnResponseListener<String> listener) {
        ReplyCommand reTryCommand = HttpUtils.getRetryCommand(listener, () -> retryFetchStringById(context, id, listener));
        service.claimMailAttachment(id,
                AccountCenter.newInstance().userId.get().longValue(),
                AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, reTryCommand));
    }

    static void retryFetchStringById(Context context, long id, OnResponseListener listener) {
        fetchStringById(context, id, listener);
    }

    /**
     * Takes nothing beyond the context and listener; the request depends only on the account state
     * read from AccountCenter, and the Boolean result reaches the listener on the main thread.
     */
    public static void fetchBooleanStatus(Context context, OnResponseListener<Boolean> listener) {
        ReplyCommand reTryCommand = HttpUtils.getRetryCommand(listener, () -> retryFetchBooleanStatus(context, listener));
        service.hasNewMail(AccountCenter.newInstance().userId.get().longValue(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, reTryCommand));
    }

    static void retryFetchBooleanStatus(Context context, OnResponseListener listener) {
        fetchBooleanStatus(context, listener);
    }
}

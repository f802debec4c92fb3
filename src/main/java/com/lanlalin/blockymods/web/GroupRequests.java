/*
 * Sends the group chat requests through one shared GroupChatApi and delivers each result to an
 * OnResponseListener on the Android main thread. Each public method reads the user id and token
 * from AccountCenter and builds a retry command from an Action0 that holds its own arguments. It
 * then subscribes a ResponseSubscriber, or a PageSubscriber for paged results, with that listener
 * and command. Each retry action calls a package-private retry method that only re-enters the
 * public method, so a retry repeats every step, including a fresh credential read and a new retry
 * command.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.CreateGroupPrice;
import com.lanlalin.blockymods.entity.GroupInfo;
import com.lanlalin.blockymods.entity.GroupInfoParam;
import com.lanlalin.blockymods.entity.GroupInviteParam;
import com.lanlalin.blockymods.entity.GroupParam;
import com.lanlalin.blockymods.entity.GroupRemoveParam;
import com.lanlalin.blockymods.web.subscriber.PageSubscriber;
import com.lanlalin.blockymods.web.subscriber.ResponseSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.trello.rxlifecycle.ActivityEvent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupRequests {

    /**
     * Created once when the class is initialized and shared by every request below.
     */
    private static final GroupChatApi groupApi = RetrofitFactory.create("https://api.game.example", GroupChatApi.class);

    /**
     * Requests a page of group chats for offset and limit. The steps below are the pattern every
     * other request method here follows.
     */
    public static void loadGroupPage(Context context, int offset, int limit, OnResponseListener<PageData<GroupInfo>> listener) {
        // The user id and token are read at call time rather than captured, so a retry that
        // re-enters this method sends whatever AccountCenter holds at that moment.
        long userId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        // The retry action keeps this Context and listener, so a retried request reports to the
        // same listener as the first attempt.
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, PageRetryAction.create(context, offset, limit, listener));
        // The cast throws ClassCastException unless the Context is an ActivityLifecycleProvider.
        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed. The call runs on
        // the io scheduler and its results are observed on the main thread.
        groupApi.listGroupChats(userId, offset, limit, token)
                .compose(((com.trello.rxlifecycle.ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageSubscriber<>(listener, retry));
    }

    /**
     * Entry point for PageRetryAction. The raw listener type lets the action store any
     * OnResponseListener, and handing it to the generic method is an unchecked conversion.
     */
    static void retryLoadGroupPage(Context context, int offset, int limit, OnResponseListener listener) {
        loadGroupPage(context, offset, limit, listener);
    }

    /**
     * Creates a group chat from param via createGroupChat.
     */
    public static void submitGroup(Context context, GroupParam param, OnResponseListener<GroupInfo> listener) {
        long userId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, GroupParamRetryAction.create(context, param, listener));
        groupApi.createGroupChat(userId, param, token)
                .compose(((com.trello.rxlifecycle.ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retry));
    }

    static void retrySubmitGroup(Context context, GroupParam param, OnResponseListener listener) {
        submitGroup(context, param, listener);
    }

    /**
     * Fetches one group's info by id via getGroupInfo, with a ResponseSubscriber for a single
     * result.
     */
    public static void loadGroupInfo(Context context, long groupId, OnResponseListener<GroupInfo> listener) {
        long userId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, GroupIdRetryAction.create(context, groupId, listener));
        groupApi.getGroupInfo(userId, groupId, token)
                .compose(((com.trello.rxlifecycle.ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retry));
    }

    static void retryLoadGroupInfo(Context context, long groupId, OnResponseListener listener) {
        loadGroupInfo(context, groupId, listener);
    }

    /**
     * Sends the changes in param to modifyGroupChat and delivers the returned GroupInfo.
     */
    public static void updateGroupInfo(Context context, GroupInfoParam param, OnResponseListener<GroupInfo> listener) {
        long userId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, GroupInfoParamRetryAction.create(context, param, listener));
        groupApi.modifyGroupChat(userId, param, token)
                .compose(((com.trello.rxlifecycle.ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retry));
    }

    static void retryUpdateGroupInfo(Context context, GroupInfoParam param, OnResponseListener listener) {
        updateGroupInfo(context, param, listener);
    }

    /**
     * Adds the members described by param via addGroupMembers.
     */
    public static void inviteToGroup(Context context, GroupInviteParam param, OnResponseListener<GroupInfo> listener) {
        long userId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, GroupInviteRetryAction.create(context, param, listener));
        groupApi.addGroupMembers(userId, param, token)
                .compose(((com.trello.rxlifecycle.ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retry));
    }

    static void retryInviteToGroup(Context context, GroupInviteParam param, OnResponseListener listener) {
        inviteToGroup(context, param, listener);
    }

    /**
     * Removes the members described by param via kickOutGroupMembers.
     */
    public static void removeFromGroup(Context context, GroupRemoveParam param, OnResponseListener<GroupInfo> listener) {
        long userId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, GroupRemoveRetryAction.create(context, param, listener));
        groupApi.kickOutGroupMembers(userId, param, token)
                .compose(((com.trello.rxlifecycle.ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retry));
    }

    static void retryRemoveFromGroup(Context context, GroupRemoveParam param, OnResponseListener listener) {
        removeFromGroup(context, param, listener);
    }

    /**
     * Sends offset and keywords to the quitGroupChat endpoint and delivers the results as PageData
     * through a PageSubscriber. Here offset is a long, whereas loadGroupPage takes an int.
     */
    public static void searchGroups(Context context, long offset, String keywords, OnResponseListener<PageData<GroupInfo>> listener) {
        long userId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, KeywordPageRetryAction.create(context, offset, keywords, listener));
        groupApi.quitGroupChat(userId, offset, keywords, token)
                .compose(((com.trello.rxlifecycle.ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageSubscriber<>(listener, retry));
    }

    static void retrySearchGroups(Context context, long offset, String keywords, OnResponseListener listener) {
        searchGroups(context, offset, keywords, listener);
    }

    /**
     * Loads a group's details for groupId through the addGroupMail endpoint. Its retry uses
     * GroupDetailRetryAction, which is separate from the GroupIdRetryAction that loadGroupInfo
     * uses.
     */
    public static void loadGroupDetail(Context context, long groupId, OnResponseListener<GroupInfo> listener) {
        long userId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, GroupDetailRetryAction.create(context, groupId, listener));
        groupApi.addGroupMail(userId, groupId, token)
                .compose(((com.trello.rxlifecycle.ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retry));
    }

    static void retryLoadGroupDetail(Context context, long groupId, OnResponseListener listener) {
        loadGroupDetail(context, groupId, listener);
    }

    /**
     * Needs only the Context and listener, so its retry action stores just those two.
     */
    public static void loadCreateGroupPrice(Context context, OnResponseListener<CreateGroupPrice> listener) {
        long userId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, CreateGroupPriceRetryAction.create(context, listener));
        groupApi.getCreateGroupPrice(userId, token)
                .compose(((com.trello.rxlifecycle.ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retry));
    }

    /**
     * Like every retry method here, this only re-enters the public method, so any change to a
     * request's steps also applies to its retries.
     */
    static void retryLoadCreateGroupPrice(Context context, OnResponseListener listener) {
        loadCreateGroupPrice(context, listener);
    }
}

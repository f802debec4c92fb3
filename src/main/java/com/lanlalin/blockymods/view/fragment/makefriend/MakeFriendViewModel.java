/*
 * Backs the make-friend screen: it exposes list models, an unread flag, a subtitle and five
 * commands to the layout, and it reacts to app-wide messages about login, the account, and joining
 * or leaving a tribe. The constructor builds the list models, starts a clan-id refresh through
 * MakeFriendHelper and registers six message handlers; each is a small callback class that
 * forwards to a package-private method here. Most tribe changes clear the shared tribe session and
 * its group conversation.
 */
package com.lanlalin.blockymods.view.fragment.makefriend;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.os.Bundle;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AppInfoCenter;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.GroupManager;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout;
import com.lanlalin.blockymods.view.fragment.tribedetail.TribeDetailFragment;
import com.lanlalin.blockymods.view.fragment.tribedetail.TribeLeaderListModel;
import com.lanlalin.blockymods.view.fragment.tribemessage.TribeMessageFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;

public class MakeFriendViewModel extends ViewModel {
    private final MakeFriendHelper matchHelper;

    /**
     * 部落队长列表
     */
    public TribeLeaderListModel memberListModel;
    /**
     * 部落标签列表
     */
    public TribeTagListModel tagListModel;
    /**
     * 推荐列表
     */
    public RecommendGameListLayout recommendModel;
    /**
     * Set true by the exit and join-request messages; set false when the message screen opens,
     * when a join result is negative, or when status 3 arrives.
     */
    public ObservableField<Boolean> unreadVisible = new ObservableField<>(false);
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ReplyCommand findClanCommand = new ReplyCommand(FindClanAction.create(this));
    public ReplyCommand enterClanCommand = new ReplyCommand(EnterClanAction.create(this));
    public ReplyCommand findFriendCommand = new ReplyCommand(FindFriendShortcutAction.create(this));
    public ReplyCommand tribeMessageCommand = new ReplyCommand(TribeMessageAction.create(this));
    public ReplyCommand tribeDetailCommand = new ReplyCommand(TribeDetailAction.create(this));
    private Context context;

    public MakeFriendViewModel(Context context) {
        this.recommendModel = new RecommendGameListLayout();
        this.context = context;
        // Must be assigned before initViews, which uses it to start the first clan-id refresh.
        matchHelper = new MakeFriendHelper();
        initViews();
        registerMessages();
    }

    /**
     * Token strings must match the senders exactly; the first two messages carry Integer values,
     * join-or-exit carries a Boolean, and the last three carry no payload.
     */
    private void registerMessages() {
        Messenger.getDefault().register(this, "token.login.register.success",
                Integer.class, TribeStateAction.create(this));
        Messenger.getDefault().register(this, "token.account",
                Integer.class, ClanStatusAction.create(this));
        Messenger.getDefault().register(this, "token.tribe.join.or.exit",
                Boolean.class, JoinResultAction.create(this));
        Messenger.getDefault().register(this, "token.tribe.exit.or.kick",
                ExitClanAction.create(this));
        Messenger.getDefault().register(this, "token.tribe.request.join",
                RequestJoinAction.create(this));
        Messenger.getDefault().register(this, "token.go.friend.match",
                FindFriendAction.create(this));
    }

    /**
     * Statuses 1 and 2 clear the old tribe session before the clan id is fetched again; other
     * values do nothing.
     */
    void onStatusChanged(Integer status) {
        if (status == 2 || status == 1) {
            if (matchHelper != null) {
                clearTribeSession();
                matchHelper.refreshClanId(context);
            }
        }

    }

    void onTribeExit(Integer status) {
        if (status == 3) {
            unreadVisible.set(false);
            clearTribeSession();
        }
    }

    /**
     * true refreshes the clan id, turns tribe mode on and logs the success event; false hides the
     * unread marker, clears the session, turns tribe mode off and shows a negative tip.
     */
    void onJoinResult(Boolean result) {
        if (result) {
            if (matchHelper != null) {
                matchHelper.refreshClanId(context);
            }
            GroupManager.getInstance(context).setTribeMode(true);
            TCAgent.onEvent(context, "clan_enter_suc");
        } else {
            unreadVisible.set(false);
            clearTribeSession();
            GroupManager.getInstance(context).setTribeMode(false);
            TipToastUtils.showNegativeTip(context, R.string.tribe_already_exit);
        }
    }

    /**
     * Unlike a negative join result, this shows the unread marker and broadcasts that unread
     * messages should be shown.
     */
    void onExitedClan() {
        unreadVisible.set(true);
        clearTribeSession();
        GroupManager.getInstance(context).setTribeMode(false);
        Messenger.getDefault().send(true, "token.clan.is.show.unread.message");
    }

    void onRequestJoin() {
        unreadVisible.set(true);
        Messenger.getDefault().send(true, "token.clan.is.show.unread.message");
    }

    /**
     * Must run before a new clan id is stored, because the conversation is looked up by the id
     * currently held in the tribe state; onStatusChanged clears first and then refreshes.
     */
    private void clearTribeSession() {
        RongChatUtils.removeGroupConversation(TribeCenter.newInstance().tribeClanId.get());
        TribeCenter.newInstance().logout();
    }

    private void initViews() {
        tagListModel = new TribeTagListModel(context, R.string.no_data);
        memberListModel = new TribeLeaderListModel(context, R.string.no_data, 1);
        if (matchHelper != null) {
            matchHelper.refreshClanId(context);
        }
        // The search-friend text is used only when an app config exists and enables friend
        // matching; a missing config falls back to the online-map text.
        subtitle.set(AppInfoCenter.newInstance().getAppConfig() != null
                && AppInfoCenter.newInstance().getAppConfig().isShowFriendMatch() ?
                context.getString(R.string.friend_search_friend) :
                context.getString(R.string.friend_map_online));
    }

    /**
     * Both navigation handlers log the shared tab event and their own click event before they
     * start a tribe activity.
     */
    void onFindClan() {
        TCAgent.onEvent(context, "home_tribe_tab");
        TCAgent.onEvent(context, "find_click_findclan");
        ActivityNavigator.startTribeNoActivity(context);
    }

    void onEnterClan() {
        TCAgent.onEvent(context, "home_tribe_tab");
        TCAgent.onEvent(context, "find_click_enterclan");
        ActivityNavigator.startTribeHasActivity(context);
    }

    /**
     * Does nothing unless the context is an Activity and an app config exists with friend matching
     * enabled, which is the same condition that chooses the subtitle.
     */
    void onFindFriend() {
        if (!(context instanceof Activity) ||
                AppInfoCenter.newInstance().getAppConfig() == null ||
                !AppInfoCenter.newInstance().getAppConfig().isShowFriendMatch()) {
            return;
        }

        TCAgent.onEvent(context, "find_click_findfriend");
        matchHelper.startFriendMatch((Activity) context);
    }

    void onTribeDetail() {
        Bundle bundle = new Bundle();
        // The detail fragment gets the current clan id under this key; it is 0 after a refresh
        // that found no clan.
        bundle.putLong("tribe.clan.id", TribeCenter.newInstance().tribeClanId.get());
        TemplateUtils.startTemplate(context, TribeDetailFragment.class,
                context.getString(R.string.tribe_detail), bundle);
    }

    void onTribeMessage() {
        unreadVisible.set(false);
        TemplateUtils.startTemplate(context, TribeMessageFragment.class,
                context.getString(R.string.tribe_message));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the handlers that were registered with this view model as their key.
        Messenger.getDefault().unregister(this);
    }
}

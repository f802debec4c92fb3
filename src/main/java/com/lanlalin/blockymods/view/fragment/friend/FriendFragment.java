/*
 * Hosts the friend list screen and listens app-wide to keep it in step with friend changes.
 * Binding the view attaches a FriendListViewModel and registers a single FriendChatReceiver for
 * six actions, and onDestroy unregisters it. Broadcasts from elsewhere, such as
 * FriendItemViewModel after an alias edit or a removal, reach the receiver. It updates the local
 * FriendDbManager store and Rong chat state, then posts Messenger tokens to the list subscribers.
 * Game-side requests to check, request or accept a friend are screened by login and id checks
 * before FriendOperations runs.
 */
package com.lanlalin.blockymods.view.fragment.friend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.net.Uri;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FriendFragmentBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.common.base.app.BaseFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.greendao.database.FriendDbManager;
import com.lanlalin.greendao.entity.Friend;
import com.umeng.analytics.MobclickAgent;

public class FriendFragment extends BaseFragment {

    /**
     * Set in setupBinding and cleared in onDestroy. A non-null value means a registration is in
     * place, which stops a repeated binding from adding a second receiver.
     */
    private FriendChatReceiver chatReceiver;


    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // Both casts throw ClassCastException unless the base class passes a FriendFragmentBinding
        // and a FriendListViewModel.
        setupBinding((FriendFragmentBinding) binding, (FriendListViewModel) viewModel);
    }


    @Override
    protected ViewModel getViewModel() {
        // Delegates to createViewModel, so a subclass can supply its own list model by overriding
        // that one method.
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend;
    }

    protected FriendListViewModel createViewModel() {
        return new FriendListViewModel(context);
    }

    protected void setupBinding(FriendFragmentBinding binding, FriendListViewModel viewModel) {
        binding.setViewModel(viewModel);
        // Only the first binding of this fragment instance registers. The filter lists exactly the
        // actions that FriendChatReceiver.onReceive has branches for.
        if (chatReceiver == null) {
            chatReceiver = new FriendChatReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.fkbl.sandbox.refresh.friend.list");
            intentFilter.addAction("com.fkbl.sandbox.enter.friend.chat");
            intentFilter.addAction("com.fkbl.sandbox.refresh.friend.apply.list");
            intentFilter.addAction("com.lanlalin.game.enter.game.check");
            intentFilter.addAction("com.lanlalin.game.agree.add.friend");
            intentFilter.addAction("com.lanlalin.game.request.add.friend");
            CommonHelper.registerAppReceiver(context, chatReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chatReceiver != null) {
            // Any exception from unregistering, such as the receiver not being registered with
            // this context, is logged and swallowed, so the fragment still finishes destroying.
            try {
                context.unregisterReceiver(chatReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reset so that a later setupBinding on this instance registers again.
            chatReceiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause paired on the same context, so both
        // lifecycle hooks forward to it.
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }


    /**
     * An inner, non-static class, so it can only be created through a FriendFragment instance.
     * Every branch of the switch ends in a break, so no action falls through into another.
     */
    public class FriendChatReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.fkbl.sandbox.refresh.friend.list":
                    // Missing extras default to 0 or null, and the block below runs only when id,
                    // alias and type are all set. For example, id 1005 with alias "Bob" and type 1
                    // updates friend 1005. The same intent with type 0 writes nothing and posts no
                    // refresh.
                    long friendId = intent.getLongExtra("friend.id", 0L);
                    String alias = intent.getStringExtra("friend.alias");
                    int friendRefreshType = intent.getIntExtra("friend.type", 0);
                    if (friendId != 0 && alias != null && friendRefreshType != 0) {
                        // 1: alias set, 2: alias cleared, 3: friend removed
                        switch (friendRefreshType) {
                            case 1:
                            case 2:
                                // Types 1 and 2 share one path because a cleared alias arrives as
                                // an empty string. The stored row gets the new alias and is
                                // written back, and Rong's cached user info is refreshed with it.
                                // A friend missing from the local store is skipped.
                                Friend friend = FriendDbManager.getInstance().findById(friendId);
                                if (friend != null) {
                                    friend.setAlias(alias);
                                    FriendDbManager.getInstance().insert(friend);
                                    RongChatUtils.refreshUserInfoCache2(String.valueOf(friend.getUserId()), friend.getAlias(), Uri.parse(friend.getPicUrl()));
                                }
                                break;
                            case 3:
                                // Removes both the stored friend and the private Rong conversation
                                // keyed by the same id.
                                FriendDbManager.getInstance().deleteById(friendId);
                                RongChatUtils.deletePrivateConversation(context, String.valueOf(friendId));
                                break;
                            default:
                                break;
                        }
                        // Posted after every accepted broadcast, including non-zero types other
                        // than 1 to 3, to subscribers of the friend-list refresh token.
                        Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.friend.list");
                    }
                    break;
                case "com.fkbl.sandbox.enter.friend.chat":
                    // A missing user id becomes the string "0". Only ExceptionInInitializerError
                    // and IllegalArgumentException from opening the chat are caught and logged, so
                    // any other failure propagates out of onReceive.
                    try {
                        RongChatUtils.startPrivateChat2(context,
                                String.valueOf(intent.getLongExtra("friend.user.id", 0L)),
                                intent.getStringExtra("friend.nickname"));
                    } catch (ExceptionInInitializerError e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e2) {
                        e2.printStackTrace();
                    }
                    break;
                case "com.fkbl.sandbox.refresh.friend.apply.list":
                    // First sends the friend id (0 when absent) under the new-friend removal
                    // token, then asks both the apply list and the friend list to refresh.
                    Messenger.getDefault().send(intent.getLongExtra("friend.info.activity.friend.id", 0L), "token.chat.new.friend.remove");
                    Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.friend.apply.list");
                    Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.friend.list");
                    break;
                case "com.lanlalin.game.enter.game.check":
                    long checkFriendId = intent.getLongExtra("game.friend.id", 0L);
                    // All four checks must pass: a non-zero id, a logged-in account,
                    // CommonUtils.isAlignedTo16 accepting the id, and an id other than the current
                    // user's own. A new FriendOperations is created for each broadcast.
                    if (checkFriendId != 0L && AccountCenter.newInstance().login.get() && CommonUtils.isAlignedTo16(checkFriendId) && AccountCenter.newInstance().userId.get() != checkFriendId) {
                        new FriendOperations().checkFriend(context, checkFriendId);
                    }
                    break;
                case "com.lanlalin.game.request.add.friend":
                    long requestFriendId = intent.getLongExtra("request.add.friend.id", 0L);
                    // Same screening as the game check, but without the self-id comparison.
                    if (requestFriendId != 0L && AccountCenter.newInstance().login.get() && CommonUtils.isAlignedTo16(requestFriendId)) {
                        new FriendOperations().requestAddFriend(context, requestFriendId);
                    }
                    break;
                case "com.lanlalin.game.agree.add.friend":
                    long agreeFriendId = intent.getLongExtra("agree.add.friend.id", 0L);
                    if (agreeFriendId != 0L && AccountCenter.newInstance().login.get() && CommonUtils.isAlignedTo16(agreeFriendId)) {
                        new FriendOperations().agreeAddFriend(context, agreeFriendId);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}

/*
 * Hosts the friend profile screen. BaseActivity gets its view model from getViewModel, which reads
 * the intent extras and keeps the new FriendInfoViewModel in a field. bindViewModel then sets that
 * model on the binding and registers a receiver. The receiver either finishes the screen or copies
 * a reward's golds and diamonds into AccountCenter and clears the model's needsPerfectInfo flag.
 * finish also ends the running process, and the lifecycle callbacks report to analytics and drop
 * the receiver on destroy.
 */
package com.lanlalin.blockymods.view.activity.friends;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FriendsInfoBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.BuyGameResponse;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.greendao.entity.Friend;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class FriendInfoActivity extends BaseActivity {

    /**
     * Set in createViewModel, and read by the receiver, which checks it for null before use.
     */
    private FriendInfoViewModel viewModel;

    private FriendInfoReceiver closeReceiver;

    @Override
    protected void bindViewModel(ViewDataBinding bindingView, ViewModel data) {
        bindAndRegisterReceiver((FriendsInfoBinding) bindingView, (FriendInfoViewModel) data);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends_info;
    }


    protected FriendInfoViewModel createViewModel() {
        FriendActivityIntentInfo intentInfo = null;
        Friend friend = null;

        // Closes any loading dialog left open by the screen that launched this one, before the
        // extras are read.
        sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
        //init friend info
        if (getIntent() != null) {
            // Without an intent both values stay null, and the FriendInfoViewModel constructor
            // then skips all its set-up.
            intentInfo = (FriendActivityIntentInfo) getIntent().getSerializableExtra("friend.info");
            friend = (Friend) getIntent().getSerializableExtra("friend.data");
        }
        return viewModel = new FriendInfoViewModel(this, intentInfo, friend);
    }

    protected void bindAndRegisterReceiver(FriendsInfoBinding friendsInfoBinding, FriendInfoViewModel viewModel) {
        friendsInfoBinding.setViewModel(viewModel);
        // The receiver instance is made once and reused if binding runs again.
        if (closeReceiver == null) {
            closeReceiver = new FriendInfoReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fkbl.sandbox.close.friend.info.activity");
        intentFilter.addAction("com.fkbl.sandbox.friend.match.perfect.user.info");
        CommonHelper.registerAppReceiver(this, closeReceiver, intentFilter);
    }

    public class FriendInfoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "com.fkbl.sandbox.close.friend.info.activity":
                        finish();
                        break;
                    case "com.fkbl.sandbox.friend.match.perfect.user.info":
                        // The reward response is read from the extra under this key, and its gold
                        // and diamond totals replace the shared account values.
                        BuyGameResponse buyGameResponse = (BuyGameResponse) intent.getSerializableExtra("friend.match.perfect.user.info.get.reward");
                        AccountCenter.newInstance().golds.set(buyGameResponse.getGolds());
                        AccountCenter.newInstance().diamonds.set(buyGameResponse.getDiamonds());
                        // The flag is cleared so the layout stops asking the current user to
                        // complete their profile.
                        if (viewModel != null)
                            viewModel.needsPerfectInfo.set(false);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // After the normal finish, the process is killed by its own pid, so everything else
        // running in this process stops too.
        int mPid = android.os.Process.myPid();
        android.os.Process.killProcess(mPid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver that bindAndRegisterReceiver registered through CommonHelper.
        unregisterReceiver(closeReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session is resumed here and paused in onPause, and the event is counted on
        // every resume.
        MobclickAgent.onResume(this);
        TCAgent.onEvent(this, "chat_userinfo_times");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

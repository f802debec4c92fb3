/*
 * Drives the game tab: it adds the recommend and category child fragments inside the host
 * GameFragment, shows one at a time as tabs change, and listens on the shared Messenger for events
 * from chat and team screens. The constructor does all setup in order: fragments are added hidden,
 * message handlers are registered and the recommend tab is shown. It then starts a visitor login
 * when neither an account nor a visitor id is set, and reports engine versions for a logged-in
 * account. Most message handlers only record TalkingData events; the others open friend info,
 * start a loading dialog or delete a chat room. onDestroy removes every registration.
 */
package com.lanlalin.blockymods.view.fragment.game;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.entity.VisitorCenter;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.view.fragment.category.CategoryFragment;
import com.lanlalin.blockymods.view.fragment.friend.FriendOperations;
import com.lanlalin.blockymods.view.fragment.minigamedetail.GameDetailModel;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendFragment;
import com.lanlalin.common.base.app.BaseFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.tendcloud.tenddata.TCAgent;

import rx.functions.Action0;
import rx.functions.Action1;

public class GameViewModel extends ViewModel {

    private Context context;
    private GameFragment gameFragment;
    private CategoryFragment categoryFragment;
    private RecommendFragment recommendFragment;
    /**
     * The child fragment now shown; it is null until the first switchFragment call, so the first
     * switch has nothing to hide.
     */
    private BaseFragment currentFragment;
    /**
     * True only until the first onTabSelected call, so the tab shown during construction sends no
     * home_reco event.
     */
    private boolean firstSelection = true;

    /**
     * Called by the radio group binding when the checked button changes; the checked view id goes
     * straight to onTabSelected.
     */
    public ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> checkedChangeCommand = new ReplyCommand<>(new Action1() {
        @Override
        public void call(Object o) {
            handleCheckedChange((RadioGroupBindingAdapters.CheckedDataWrapper) o);
        }
    });

    public ObservableField<Boolean> isChecked = new ObservableField<>(false);

    public GameViewModel(Context context, GameFragment gameFragment){
        this.gameFragment = gameFragment;
        this.context = context;
        // Must run before the onTabSelected call below, since switchFragment shows the fragment
        // fields that initFragments creates.
        initFragments();
        registerMessages();
        onTabSelected(R.id.rbRecommend);

        // A visitor login starts only when both ids are 0, meaning neither the account center nor
        // the visitor center holds a user id.
        if(AccountCenter.newInstance().userId.get() == 0 &&
                VisitorCenter.newInstance().userId.get() == 0){
            loginVisitor(context);
        }

        if (AccountCenter.newInstance().login.get()){
            new GameModel().reportEngineVersion(context);
        }

        SharedUtils.putString(context, "block.man.organize.team.url", "team-host.example:9921");
    }

    private void handleCheckedChange(RadioGroupBindingAdapters.CheckedDataWrapper wrapper){
        onTabSelected(wrapper.getCheckedId());
    }

    private void loginVisitor(Context context){
        new GameModel().registerVisitor(context);
    }

    /**
     * Each child is added to the flGame container under a fixed tag and hidden at once, so only
     * switchFragment decides what is visible. When a fragment with that tag is already in the
     * manager, nothing is added, and the new instance is only kept in the field. All adds go into
     * one transaction that is committed allowing state loss.
     */
    private void initFragments(){
        FragmentManager fm = gameFragment.getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if(categoryFragment == null){
            categoryFragment = new CategoryFragment();
            Fragment findCategoryFragment = fm.findFragmentByTag("CategoryFragment");
            if(findCategoryFragment == null){
                ft.add(R.id.flGame, categoryFragment, "CategoryFragment");
                ft.hide(categoryFragment);
            }
        }

        if(recommendFragment == null){
            recommendFragment = new RecommendFragment();
            Fragment findTribeRecommendFragment = fm.findFragmentByTag("RecommendFragment");
            if(findTribeRecommendFragment == null){
                ft.add(R.id.flGame, recommendFragment, "RecommendFragment");
                ft.hide(recommendFragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    private void registerMessages(){
        // Every handler is registered with this view model as owner, so the single unregister call
        // in onDestroy drops all of them together.
        Messenger.getDefault().register(this, "token.team.click.head", Long.class, new Action1() {
            @Override
            public void call(Object o) {
                openFriendInfo((long) o);
            }
        });

        Messenger.getDefault().register(this, "token.click.start.show.loading.dialog", new Action0() {
            @Override
            public void call() {
                openCommunity();
            }
        });

        Messenger.getDefault().register(this, "token.last.member.exit.chat.room", String.class, new Action1() {
            @Override
            public void call(Object o) {
                openMiniGameDetail((String) o);
            }
        });

        Messenger.getDefault().register(this, "token.chat.click.to.enter.room", String.class, new Action1() {
            @Override
            public void call(Object o) {
                trackPartyJoin((String) o);
            }
        });

        Messenger.getDefault().register(this, "token.chat.click.to.enter.game", String.class, new Action1() {
            @Override
            public void call(Object o) {
                trackPartyStar((String) o);
            }
        });

        Messenger.getDefault().register(this, "token.chat.room.show", new Action0() {
            @Override
            public void call() {
                trackPartyTalk();
            }
        });

        //创建群的时长
        Messenger.getDefault().register(this, "token.chat.create.group.time", String.class, new Action1() {
            @Override
            public void call(Object o) {
                trackCreateGroup((String) o);
            }
        });

        Messenger.getDefault().register(this, "token.chat.upload.enter.team.wrong", String.class , new Action1() {
            @Override
            public void call (Object o){
                trackUploadTeamError((String) o);
            }
        });
    }

    private void openFriendInfo(long userId){
        FriendActivityIntentInfo friendActivityIntentInfo = new FriendActivityIntentInfo(userId, 3);
        FriendOperations.openFriendInfo(context, friendActivityIntentInfo);
    }

    final void openCommunity(){
        ActivityNavigator.startTopLoadingDialog(context);
    }

    final void openMiniGameDetail(String roomId){
        GameDetailModel model = new GameDetailModel(context);
        model.deleteChatRoom(roomId);
    }

    /**创建群的时长*/
    final void trackCreateGroup(String time){
        TCAgent.onEvent(context, "create_group_time", time);
    }

    /**开黑聊天时长统计*/
    final void trackPartyTalk(){
        TCAgent.onEvent(context, "party_talk_time");
    }

    final void trackPartyStar(String score){
        TCAgent.onEvent(context, "click_party_star_", score);
    }

    final void trackPartyJoin(String userId){
        TCAgent.onEvent(context, "click_party_join_", userId);
    }

    private void trackUploadTeamError(String time){
        TCAgent.onEvent(context, "upload_team_error", time);
    }

    /**
     * Ids other than the two tab buttons switch nothing but still clear firstSelection. Example:
     * the constructor calls this with rbRecommend while firstSelection is true, so the recommend
     * fragment is shown with no event; a later tap on rbRecommend does send home_reco. The
     * category tab sends home_class on every selection, including the first.
     */
    public void onTabSelected(int id){
        switch (id) {
            case R.id.rbRecommend: {
                switchFragment(recommendFragment);
                if(!firstSelection){
                    TCAgent.onEvent(context, "home_reco");
                }
            }
            break;
            case R.id.rbCategory: {
                switchFragment(categoryFragment);
                TCAgent.onEvent(context, "home_class");
            }
            break;
        }

        if(firstSelection){
            firstSelection = false;
        }
    }

    /**
     * Hides the previously shown child and shows the given one in a single transaction with no
     * transition, then records the given one as current for the next switch.
     */
    private void switchFragment(BaseFragment context) {
        FragmentTransaction ft = gameFragment.getChildFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_NONE);
        if(currentFragment != null){
            ft.hide(currentFragment);
        }

        ft.show(context);
        ft.commitAllowingStateLoss();
        currentFragment = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
    }
}

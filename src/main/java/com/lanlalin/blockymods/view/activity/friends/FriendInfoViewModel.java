/*
 * Backs the friend profile screen. It holds observable fields and commands for the layout, a GL
 * avatar view, a dress list model and two career tabs. When friend or intentInfo is null the
 * constructor stops at once, leaving glSurfaceView and dressListModel null and no messages
 * registered. Otherwise it builds the renderer, seeds default dress parts, loads profile data and
 * dress items, and subscribes to messenger tokens. Dressing the avatar needs two events that can
 * come in either order, the background-ready message and the dress fetch result. Both call
 * applySex, which does nothing until the background is loaded.
 */
package com.lanlalin.blockymods.view.activity.friends;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ObservableMap;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.DressItem;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.utils.DressUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.BottomDialog;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout;
import com.lanlalin.blockymods.view.fragment.report.ReportFragment;
import com.lanlalin.blockymods.view.fragment.tribedetail.TribeDetailFragment;
import com.lanlalin.blockymods.view.fragment.updateuserinfo.UpdateUserInfoFragment;
import com.lanlalin.blockymods.web.DressItemService;
import com.lanlalin.clothes.EchoesGLSurfaceView;
import com.lanlalin.clothes.EchoesMainHandler;
import com.lanlalin.clothes.EchoesRenderer;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.greendao.entity.UserGameCareerInfo;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import me.tatarka.bindingcollectionadapter.BaseItemViewSelector;

import rx.Observable;

public class FriendInfoViewModel extends ViewModel {

    private Activity activity;

    private FriendActivityIntentInfo intentInfo;

    public Friend friend;

    public EchoesGLSurfaceView glSurfaceView;

    public DressListModel dressListModel;

    /**
     * Stays true until the friend's sex has been sent to the GL view; once it is false, every
     * applySex call also re-applies the dress parts.
     */
    private boolean sexInitialized = true;
    public ObservableField<String> buttonText = new ObservableField<>("");
    public ObservableField<Boolean> progressVisible = new ObservableField<>(true);
    public ObservableField<Boolean> actionVisible = new ObservableField<>(false);
    public ObservableField<Boolean> needsPerfectInfo = new ObservableField<>(false);
    public ObservableField<Boolean> backgroundLoaded = new ObservableField<>(false);
    public ObservableField<Boolean> imageLoaded = new ObservableField<>(false);
    public ObservableField<Boolean> recommendVisible = new ObservableField<>(true);

    /**
     * Maps a dress type id to a resource id. It is seeded with default parts, and fetched items
     * replace the entry for their type.
     */
    private ObservableMap<Long, String> dressResourceMap = new ObservableArrayMap<>();
    /**
     * Passed to DressListModel as its icon map; this class never fills it.
     */
    public ObservableMap<Long, String> friendDressMap = new ObservableArrayMap<>();

    /**
     * commands
     */
    public ReplyCommand closeCommand = new ReplyCommand<>(() -> closeActivity());
    public ReplyCommand actionCommand = new ReplyCommand<>(() -> performAction());
    public ReplyCommand moreCommand = new ReplyCommand<>(() -> onMoreClick());
    public ReplyCommand tribeCommand = new ReplyCommand<>(() -> openTribe());

    public RecommendGameListLayout recommendModel = new RecommendGameListLayout();

    private FriendActions friendActions = new FriendActions();

    /**
     * checkedTabId and checkedIndex are kept in step: onTabChecked maps the radio id to an index,
     * and setCareerTab maps an index back to a radio id.
     */
    public ObservableField<Integer> checkedTabId = new ObservableField<>(R.id.rbMonth);
    public ObservableField<Integer> checkedIndex = new ObservableField<>(0);

    public ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> checkedChangeCommand = new ReplyCommand<>(data -> onTabChecked(data));

    /**
     * Index 0 holds the month career model and index 1 the whole-career model, matching
     * checkedIndex.
     */
    public ObservableList<CareerInfoViewModel> careerItems = new ObservableArrayList<>();

    public me.tatarka.bindingcollectionadapter.ItemViewSelector<CareerInfoViewModel> careerItemBinding = new BaseItemViewSelector<CareerInfoViewModel>() {
        @Override
        public void select(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int position, CareerInfoViewModel item) {
            bindItem(itemBinding, position, item);
        }

        public void bindItem(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int position, CareerInfoViewModel item) {
            itemBinding.set(BR.FriendMatchViewModel, R.layout.item_friend_match_career);
        }
    };

    public ReplyCommand<Integer> careerTabCommand = new ReplyCommand<>(index -> setCareerTab(index));

    public FriendInfoViewModel(Activity activity, FriendActivityIntentInfo intentInfo, Friend friend) {
        this.activity = activity;
        this.intentInfo = intentInfo;
        this.friend = friend;

        // An early return here leaves every later step undone, so the other methods that use
        // glSurfaceView or intentInfo rely on this guard having passed.
        if (friend == null || intentInfo == null)
            return;
        // The renderer must exist before initUserInfo calls applySex. Messages are registered
        // last, after the dress map has its defaults.
        initRenderer();
        DressUtils.initDefaultParts(dressResourceMap);
        initCareerAndAction();
        registerMessages();
    }

    void onTabChecked(RadioGroupBindingAdapters.CheckedDataWrapper data) {
        checkedTabId.set(data.getCheckedId());
        switch (data.getCheckedId()) {
            case R.id.rbMonth:
                checkedIndex.set(0);
                break;
            case R.id.rbWhole:
                checkedIndex.set(1);
                break;
            default:
                break;
        }
    }

    private void initCareerAndAction() {
        initUserInfo();
        // The fetch is asynchronous, so the dress list model and career items below are built
        // before its result arrives.
        loadDressItems();
        // dressResourceMap goes in as the names map and friendDressMap as the icons map, and the
        // list model runs its own fetch for the same friend id.
        dressListModel = new DressListModel(activity, R.string.dress_me_no_dress, dressResourceMap, friendDressMap, intentInfo.getFriendId());

        // Without game data both tabs get an empty UserGameCareerInfo; otherwise they get the
        // month info and the whole-career info.
        careerItems.add(new CareerInfoViewModel(activity, friend.getUserGameDataResponse() == null ? new UserGameCareerInfo() : friend.getUserGameDataResponse().getUserGameMonthInfo()));
        careerItems.add(new CareerInfoViewModel(activity, friend.getUserGameDataResponse() == null ? new UserGameCareerInfo() : friend.getUserGameDataResponse().getUserGameCareerInfo()));

        // Types 0 to 3 show the action button with a label that matches what performAction does
        // for the same type; any other type leaves it hidden with empty text.
        switch (intentInfo.getType()) {
            case 0:
                actionVisible.set(true);
                buttonText.set(activity.getString(R.string.send_message));
                break;
            case 1:
                actionVisible.set(true);
                buttonText.set(activity.getString(R.string.pass_friend_verify));
                break;
            case 2:
                actionVisible.set(true);
                buttonText.set(activity.getString(R.string.add_friend));
                break;
            case 3:
                actionVisible.set(true);
                buttonText.set(activity.getString(R.string.send_message));
                break;
            default:
                break;
        }
    }

    private void initUserInfo() {
        if (friend == null) {
            friend = new Friend();
            return;
        }
        // The friend's details are rewritten in place through a format string, so running this
        // twice on the same friend would wrap the text twice.
        if (TextUtils.isEmpty(friend.getDetails())) {
            friend.setDetails(activity.getString(R.string.more_fragment_details,
                    activity.getString(R.string.more_fragment_no_details)));
        } else {
            friend.setDetails(activity.getString(R.string.more_fragment_details, friend.getDetails()));
        }
        updatePerfectInfoFlag();
        applySex();
        if (friend.getUserGameDataResponse() != null) {
            UserGameCareerInfo monthCareerInfo = friend.getUserGameDataResponse().getUserGameMonthInfo();
            UserGameCareerInfo wholeCareerInfo = friend.getUserGameDataResponse().getUserGameCareerInfo();
            // The whole-career tab is chosen when the month has no record or zero time while the
            // whole career has time. For example, month totalTime 0 and whole 120 selects index 1,
            // while whole 0 keeps index 0.
            if ((monthCareerInfo == null && wholeCareerInfo != null && wholeCareerInfo.getTotalTime() > 0)
                    || (monthCareerInfo != null && monthCareerInfo.getTotalTime() == 0 && wholeCareerInfo != null && wholeCareerInfo.getTotalTime() > 0)) {
                checkedIndex.set(1);
            }
        }
    }

    private void registerMessages() {
        // The decoration-finished message marks the GL background as ready, and the tribe search
        // message hides the progress indicator.
        Messenger.getDefault().register(this, "token.decoration.init.finish", () -> onBackgroundLoaded());
        Messenger.getDefault().register(this, "token.tribe.search", () -> hideProgress());
    }

    final void onBackgroundLoaded() {
        // The background image is set before the flag so that applySex, called next, works on a
        // prepared view.
        glSurfaceView.changeBackgroundImage("decorate_default_bg.png");
        backgroundLoaded.set(true);
        applySex();
    }

    final void hideProgress() {
        progressVisible.set(false);
    }

    /**
     * Serialises calls from the background message and the dress fetch callback. With background
     * ready and sex 1, the first call switches sex and applies the dress map as it is at that
     * moment; a later call skips the switch and applies the map again. With sex 0 the flag stays
     * true and dress parts are never applied.
     */
    synchronized private void applySex() {
        if (!backgroundLoaded.get())
            return;
        if (friend.getSex() != 0 && sexInitialized) {
            sexInitialized = false;
            glSurfaceView.changeSex(friend.getSex());
        }
        if (!sexInitialized) {
            applyDressItems();
        }
    }

    private void loadDressItems() {
        DressItemService.fetchDressItemsByIds(activity, intentInfo.getFriendId(), new OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                handleDressItems((List<DressItem>) result);
            }

            // Errors that carry a code and message are ignored here, while server errors show a
            // toast with the HTTP error text.
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onServerError(int errorCode) {
                TipToastUtils.showNegativeTip(activity, HttpUtils.getHttpErrorMsg(activity, errorCode));
            }

            private void handleDressItems(List<DressItem> dressItems) {
                for (DressItem item : dressItems) {
                    // put replaces the default part seeded for the same type id, so the map keeps
                    // one resource per type.
                    dressResourceMap.put(item.getTypeId(), item.getResourceId());
                }
                applySex();
            }
        });
    }

    void loadImage(String imageUrl) {
        // DressUtils applies the part to the GL view and updates imageLoaded as it goes.
        DressUtils.applyPartWithFlag(glSurfaceView, imageUrl, imageLoaded);
    }

    private void applyDressItems() {
        // Sends loadImage one call for each resource id currently in the map, with defaults and
        // fetched parts alike.
        Observable.from(dressResourceMap.values())
                .subscribe(resourceId -> loadImage(resourceId));
    }


    private void initRenderer() {
        // The view is created only once. Sex 1 passes 1 to the main handler, and any other value,
        // 0 included, passes 2.
        if (glSurfaceView == null) {
            glSurfaceView = new EchoesGLSurfaceView(activity);
            glSurfaceView.setEchoesRenderer(new EchoesRenderer(activity, "china"));
            if (friend.getSex() == 1) {
                glSurfaceView.setMainHandler(new EchoesMainHandler(activity, glSurfaceView, 1));
            } else {
                glSurfaceView.setMainHandler(new EchoesMainHandler(activity, glSurfaceView, 2));
            }
        }
    }

    final void closeActivity() {
        // The guard avoids a second finish; in FriendInfoActivity, finish also ends the process.
        if (!activity.isFinishing())
            activity.finish();
    }

    final void performAction() {
        // Types 0 and 3 both open the chat, 1 accepts a pending request, and 2 sends a request and
        // logs an analytics event.
        switch (intentInfo.getType()) {
            case 0:
                friendActions.openFriendChat(activity, intentInfo, friend);
                break;
            case 1:
                friendActions.agreeFriendRequest(activity, intentInfo.getFriendId());
                break;
            case 2:
                friendActions.sendFriendRequest(activity, intentInfo);
                TCAgent.onEvent(activity, "userinfo_addfri");
                break;
            case 3:
                friendActions.openFriendChat(activity, intentInfo, friend);
                break;
            default:
                break;
        }
    }

    final void onMoreClick() {
        // On the user's own profile the edit screen opens. On a friend's profile a four-item menu
        // appears, and for anyone else only report and cancel are offered.
        if (AccountCenter.newInstance().userId.get().longValue() == friend.getUserId()) {
            TemplateUtils.startTemplate(activity, UpdateUserInfoFragment.class, activity.getString(R.string.item_view_personal_details));
            TCAgent.onEvent(activity, "more_persinfo_set");
        } else {
            if (friend.isFriend()) {
                new BottomDialog(activity)
                        .addMenuItem(
                                activity.getString(R.string.add_friend_alias),
                                dialog -> setAliasFromDialog(dialog))
                        .addMenuItem(
                                activity.getString(R.string.delete_friend),
                                dialog -> confirmDeleteFriend(dialog))
                        .addMenuItem(
                                activity.getString(R.string.report),
                                dialog -> reportUserFromMenu(dialog))
                        .addMenuItem(
                                activity.getString(R.string.cancel),
                                dialog -> ((Dialog) dialog).cancel())
                        .show();
            } else {
                new BottomDialog(activity)
                        .addMenuItem(
                                activity.getString(R.string.report),
                                dialog -> reportUser(dialog))
                        .addMenuItem(
                                activity.getString(R.string.cancel),
                                dialog -> ((Dialog) dialog).cancel())
                        .show();
            }
        }
    }

    final void setAliasFromDialog(BottomDialog dialog) {
        friendActions.editFriendAlias(activity, intentInfo, friend);
        dialog.cancel();
    }

    final void confirmDeleteFriend(BottomDialog dialog) {
        // Deletion happens only if the confirm button is pressed; the bottom menu is dismissed
        // either way.
        new TwoButtonDialog(activity)
                .setDetails(R.string.friend_delete_detail)
                .setConfirmListener(() -> deleteFriend())
                .show();
        dialog.cancel();
    }

    final void deleteFriend() {
        friendActions.deleteFriend(activity, intentInfo.getFriendId());
    }

    final void reportUserFromMenu(BottomDialog dialog) {
        Bundle bundle = new Bundle();
        // The report screen receives the profile owner's id under this key; reportUser below
        // builds the same bundle.
        bundle.putLong("report.user.id", friend.getUserId());
        TemplateUtils.startTemplate(activity, ReportFragment.class, activity.getString(R.string.report), bundle);
        dialog.cancel();
    }

    private void reportUser(BottomDialog dialog) {
        Bundle bundle = new Bundle();
        bundle.putLong("report.user.id", friend.getUserId());
        TemplateUtils.startTemplate(activity, ReportFragment.class, activity.getString(R.string.report), bundle);
        dialog.cancel();
    }

    final void openTribe() {
        // A clan id of 0 means there is no tribe to open, so the tap does nothing.
        if (friend.getClanId() != 0) {
            Bundle bundle = new Bundle();
            bundle.putLong("tribe.clan.id", friend.getClanId());
            TemplateUtils.startTemplate(activity, TribeDetailFragment.class, activity.getString(R.string.tribe_detail), bundle);
        }
    }

    private void updatePerfectInfoFlag() {
        // Set to true only on the user's own profile while AccountCenter reports incomplete info;
        // the activity's receiver clears it after a reward.
        needsPerfectInfo.set(friend.getUserId() == AccountCenter.newInstance().userId.get().longValue() && !AccountCenter.newInstance().isPerfectUserInfo());
    }

    void setCareerTab(int index) {
        // An index other than 0 or 1 leaves the checked tab unchanged.
        switch (index) {
            case 0:
                checkedTabId.set(R.id.rbMonth);
                break;
            case 1:
                checkedTabId.set(R.id.rbWhole);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The GL view is null when construction returned early, so resume and pause are forwarded
        // only when it exists.
        if (glSurfaceView != null)
            glSurfaceView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (glSurfaceView != null)
            glSurfaceView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (glSurfaceView != null) {
            glSurfaceView.onDestroy();
            // Clearing the field makes any later onResume or onPause skip the destroyed view.
            glSurfaceView = null;
        }
        // Unregistering stops the decoration message from reaching onBackgroundLoaded once
        // glSurfaceView is null.
        Messenger.getDefault().unregister(this);
    }

}

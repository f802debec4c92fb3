/*
 * Holds the recommend screen's bindable state: section loading flags, announcement state, banner
 * lists and one list model per section. The constructor builds these and registers Messenger
 * handlers that route section messages to the flag-updating methods. It then shows any pending
 * announcement, starts the game-update fetch and loads banners. refreshAll, bound to
 * refreshCommand, shows every loader again and broadcasts refresh messages, and each section's
 * later hide message clears its flag.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.greendao.entity.BannerEntity;

public class RecommendViewModel extends ViewModel {
    public ObservableField<Boolean> appreciationVisible;
    public ObservableField<Boolean> announcementVisible;
    public ObservableField<String> announcementContent;
    public ObservableList<String> bannerImages;
    public ObservableList<String> bannerTitles;
    /**
     * Set to true only when a "token.show.lately.friend.view" message carries 1; nothing in this
     * class sets it to false.
     */
    public ObservableField<Boolean> loadingVisible;
    public RecommendDataListLayout updateContent;
    public RecommendGameListModel recommendList;
    public RecommendListModel onlineTimeList;
    public RecommendListModel appreciationList;
    public LatelyPlayListModel latelyFriendList;
    public RecommendListModel populationList;
    public ObservableField<Boolean> populationVisible;
    public ObservableList<BannerEntity> banners;
    public ReplyCommand refreshCommand;
    public ReplyCommand announcementCommand;
    public ObservableField<Boolean> noRecommendData;
    public ObservableField<Boolean> onlineTimeVisible;
    public ObservableField<Boolean> latelyVisible;
    public ObservableField<Boolean> recommendVisible;
    /**
     * Starts false, becomes true on refreshAll and goes false again when any list reports its
     * loader hidden.
     */
    public ObservableField<Boolean> typeTabVisible;
    public GameListModel ugcList;
    public NoRefreshListLayout friendViewModel;
    private RecommendDataLoader dataLoader;
    /**
     * Names of engine keys with newer server counts; every list model shares this list and
     * RecommendDataLoader.fetchGameUpdates fills it.
     */
    private ObservableList<String> updatedGameNames;
    private Context context;

    public RecommendViewModel(Context context, RecommendFragment recommendFragment) {
        this.loadingVisible = new ObservableField(Boolean.valueOf(false));
        this.refreshCommand = new ReplyCommand(RefreshAllAction.create(this));
        this.announcementCommand = new ReplyCommand(AnnouncementDialogAction.create(this));
        this.announcementVisible = new ObservableField(Boolean.valueOf(false));
        this.announcementContent = new ObservableField("");
        this.banners = new ObservableArrayList();
        this.bannerImages = new ObservableArrayList();
        this.bannerTitles = new ObservableArrayList();
        this.friendViewModel = new NoRefreshListLayout();
        this.updateContent = new RecommendDataListLayout();
        this.noRecommendData = new ObservableField(Boolean.valueOf(true));
        // The section flags start true, so each loader shows until a matching message clears it.
        this.onlineTimeVisible = new ObservableField(Boolean.valueOf(true));
        this.appreciationVisible = new ObservableField(Boolean.valueOf(true));
        this.populationVisible = new ObservableField(Boolean.valueOf(true));
        this.latelyVisible = new ObservableField(Boolean.valueOf(true));
        this.recommendVisible = new ObservableField(Boolean.valueOf(true));
        this.typeTabVisible = new ObservableField(Boolean.valueOf(false));
        // Created before the list models, which all receive this same list instance.
        this.updatedGameNames = new ObservableArrayList();
        this.context = context;
        // Must exist before loadAnnouncement and loadBannerData run below.
        this.dataLoader = new RecommendDataLoader();
        this.recommendList = new RecommendGameListModel(context, R.string.no_recommend_game_data, this.noRecommendData, this.recommendVisible, this.updatedGameNames);
        // The three ranking lists differ only in type string, which also picks their database and
        // the value their hide message carries.
        this.onlineTimeList = new RecommendListModel(context, recommendFragment, R.string.category_no_data, "onlineTime", this.updatedGameNames);
        this.appreciationList = new RecommendListModel(context, recommendFragment, R.string.category_no_data, "appreciation", this.updatedGameNames);
        this.populationList = new RecommendListModel(context, recommendFragment, R.string.category_no_data, "population", this.updatedGameNames);
        this.latelyFriendList = new LatelyPlayListModel(context, R.string.category_no_data, this.updatedGameNames);
        this.ugcList = new GameListModel(context, R.string.category_no_data, this.updatedGameNames);
        // Handlers are registered first; loadAnnouncement then starts the first game-update fetch,
        // and banners are requested last.
        registerMessages();
        loadAnnouncement();
        loadBannerData();
    }

    private void loadBannerData() {
        if (this.dataLoader != null) {
            this.dataLoader.loadBanners(this.context, this.bannerTitles, this.bannerImages, this.banners);
        }
    }

    private void registerMessages() {
        // Each token goes to the method called by its action; the two lately tokens carry Integer
        // payloads and the close token carries none.
        Messenger.getDefault().register(this, "token.show.lately.friend.view", Integer.class, LatelyTypeRefreshAction.create(this));
        Messenger.getDefault().register(this, "token.refresh.lately.type", Integer.class, LatelyFriendShowAction.create(this));
        Messenger.getDefault().register(this, "token.hide.loading.page", String.class, HideLoadingAction.create(this));
        Messenger.getDefault().register(this, "token.game.update.content.click", String.class, GameUpdateClickAction.create(this));
        Messenger.getDefault().register(this, "token.close.ugc.loading", CloseUgcAction.create(this));
    }

    final void onShowLatelyFriendView(Integer num) {
        // Only the value 1 has an effect; other numbers are ignored, and a null payload throws on
        // unboxing.
        if (num.intValue() == 1) {
            this.loadingVisible.set(Boolean.valueOf(true));
        }
    }

    final void onRefreshLatelyType(Integer num) {
        if (num.intValue() == 1) {
            // Sends a new RefreshMsg on the lately-play list's own refresh token.
            Messenger.getDefault().send(RefreshMsg.create(), this.latelyFriendList.getRefreshToken());
        }
    }

    final void onHideLoadingPage(String str) {
        // For example, "population" clears populationVisible, and an unknown type clears no
        // section but still hides the type tab.
        switch (str) {
            case "onlineTime":
                this.onlineTimeVisible.set(Boolean.valueOf(false));
                break;
            case "appreciation":
                this.appreciationVisible.set(Boolean.valueOf(false));
                break;
            case "population":
                this.populationVisible.set(Boolean.valueOf(false));
                break;
            default:
                break;
        }
        this.typeTabVisible.set(Boolean.valueOf(false));
    }

    final void onGameUpdateContentClick(String str) {
        // A later fetchGameUpdates adds the name back while the server count still exceeds the
        // stored count.
        this.updatedGameNames.remove(str);
    }

    final void onCloseUgcLoading() {
        this.latelyVisible.set(Boolean.valueOf(false));
    }

    /**
     * Shows every section loader and the type tab again before broadcasting, so each flag stays
     * true until its section reports back.
     */
    final void refreshAll() {
        this.typeTabVisible.set(Boolean.valueOf(true));
        this.onlineTimeVisible.set(Boolean.valueOf(true));
        this.appreciationVisible.set(Boolean.valueOf(true));
        this.populationVisible.set(Boolean.valueOf(true));
        this.latelyVisible.set(Boolean.valueOf(true));
        Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.lately.type");
        Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.recommend.type");
        Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.recommend.list");
        Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.ugc.type");
        // Checks game updates again; names already in the list stay there.
        loadGameUpdates();
    }

    private void loadAnnouncement() {
        if (this.dataLoader == null) {
            this.dataLoader = new RecommendDataLoader();
        }
        // Fetching updates here makes construction run the first check, and refreshAll repeats it.
        loadGameUpdates();
        this.dataLoader.showAnnouncement(this.context, this.announcementVisible, this.announcementContent);
    }

    private void loadGameUpdates() {
        if (this.dataLoader != null) {
            this.dataLoader.fetchGameUpdates(this.context, this.updatedGameNames);
        }
    }

    final void showAnnouncementDialog() {
        // Passes announcementVisible so that closing the dialog hides the announcement entry.
        this.dataLoader.showNoticeDialog(this.context, this.announcementVisible);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the handlers added in registerMessages, so later messages no longer reach this
        // instance.
        Messenger.getDefault().unregister(this);
    }
}

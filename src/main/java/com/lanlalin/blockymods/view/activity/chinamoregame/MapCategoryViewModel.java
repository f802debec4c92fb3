/*
 * Backs one page of the more-game pager. Ten ReplyCommands each route, through a small Action0
 * wrapper, to a show method that opens a GameListDialog for one map category and logs a TCAgent
 * event. Only a page built with type 0 requests banners, and BannerLoader fills the three
 * observable lists asynchronously after the constructor returns. Every show method does nothing
 * when the context is null.
 */
package com.lanlalin.blockymods.view.activity.chinamoregame;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.moregame.GameListDialog;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.greendao.entity.BannerEntity;
import com.tendcloud.tenddata.TCAgent;

public class MapCategoryViewModel extends ViewModel {

    /**
     * These are parallel lists filled by BannerLoader, where index i in titles and images belongs
     * to the banner at i. They stay empty on pages whose type is not 0.
     */
    public ObservableList<BannerEntity> banners = new ObservableArrayList<BannerEntity>();
    public ObservableList<String> images = new ObservableArrayList<String>();
    public ObservableList<String> titles = new ObservableArrayList<String>();

    /**
     * Each command captures this instance through its action's factory, so invoking a command
     * calls back the matching package-private show method below.
     */
    public ReplyCommand recommendCommand = new ReplyCommand(RecommendAction.of(this));
    public ReplyCommand newCommand = new ReplyCommand(NewAction.of(this));
    public ReplyCommand populationCommand = new ReplyCommand(PopulationAction.of(this));
    public ReplyCommand latelyCommand = new ReplyCommand(LatelyAction.of(this));
    public ReplyCommand managementCommand = new ReplyCommand(ManagementAction.of(this));
    public ReplyCommand roleCommand = new ReplyCommand(RoleAction.of(this));
    public ReplyCommand allCommand = new ReplyCommand(AllAction.of(this));
    public ReplyCommand multiPersonCommand = new ReplyCommand(MultiPersonAction.of(this));
    public ReplyCommand firearmsCommand = new ReplyCommand(FirearmsAction.of(this));
    public ReplyCommand challengeCommand = new ReplyCommand(ChallengeAction.of(this));

    /**
     * This is the page kind set by the owner: 0 triggers the banner request, and any other value
     * leaves the banner lists empty.
     */
    public int type;
    private Context context;

    public MapCategoryViewModel(Context context, int type) {
        this.context = context;
        this.type = type;
        // This runs last, so the context and type it reads are already set.
        initBanners();
    }

    /**
     * Each show method passes the dialog a category key string plus a localized title from
     * resources, then records its own analytics event name. The key, not the title, is what
     * GameListDialog receives as its type.
     */
    final void showRecommendMaps() {
        if (context != null) {
            showTipDialog("recommend", context.getString(R.string.map_by_activity));
            TCAgent.onEvent(context, "map_activity");
        }
    }

    final void showNewMaps() {
        if (context != null) {
            showTipDialog("brandNew", context.getString(R.string.map_by_new));
            TCAgent.onEvent(context, "map_new");
        }
    }

    final void showPopularMaps() {
        if (context != null) {
            showTipDialog("population", context.getString(R.string.map_by_population));
            TCAgent.onEvent(context, "map_hot");
        }
    }

    final void showRecentMaps() {
        if (context != null) {
            showTipDialog("lately", context.getString(R.string.map_by_lately));
            TCAgent.onEvent(context, "map_recent");
        }
    }

    final void showManagementMaps() {
        if (context != null) {
            showTipDialog("management", context.getString(R.string.map_by_business));
            TCAgent.onEvent(context, "map_manage");
        }
    }

    final void showRoleMaps() {
        if (context != null) {
            showTipDialog("role", context.getString(R.string.map_by_rpg));
            TCAgent.onEvent(context, "map_rpg");
        }
    }

    final void showAllMaps() {
        if (context != null) {
            showTipDialog("all", context.getString(R.string.map_by_all));
            TCAgent.onEvent(context, "map_all");
        }
    }

    final void showMultiPersonMaps() {
        if (context != null) {
            showTipDialog("multiPerson", context.getString(R.string.map_by_multi_person));
            TCAgent.onEvent(context, "map_pvp");
        }
    }

    final void showFirearmsMaps() {
        if (context != null) {
            showTipDialog("firearms", context.getString(R.string.map_by_fire_arms));
            TCAgent.onEvent(context, "map_fps");
        }
    }

    final void showChallengeMaps() {
        if (context != null) {
            showTipDialog("challenge", context.getString(R.string.map_by_challenge));
            TCAgent.onEvent(context, "map_adventure");
        }
    }

    /**
     * The loader is created for every page, but its request is sent only when type is 0.
     */
    private void initBanners() {
        BannerLoader loader = new BannerLoader();
        if (type == 0) {
            loader.loadBanners(context, titles, images, banners);
        }
    }

    /**
     * The type parameter here is the dialog's category key and shadows the int type field.
     */
    private void showTipDialog(String type, String title) {
        new GameListDialog(context, type, title).show();
    }
}

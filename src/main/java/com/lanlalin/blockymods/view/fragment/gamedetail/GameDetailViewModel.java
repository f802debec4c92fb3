/*
 * Runs a game detail screen. It starts from an optional cached Game, has GameDetailModel load the
 * game from the server, and decides whether old-engine resources need an engine-upgrade query,
 * filling the observable fields that the bound layout reads. Play and party clicks first ask for
 * storage permission. Each then buys the game, enters it, creates a chat room, or downloads the
 * resource archive with RxDownload and unzips it with UnzipTaskBuilder, with this class as the
 * UnzipListener. These flows share state through fields such as game, upgradeInfo, retryCount,
 * hasMatchedMission, skipDownloadCheck and needLoadingOnFinish2. Three tab fragments are created
 * lazily and swapped in one container, and onDestroy drops the Messenger registrations and the
 * tracked download.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockymods.FlavorConfig;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.CampaignManager;
import com.lanlalin.blockymods.databinding.GameDetailFragmentBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.AppEngineUpgradeResponse;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.logic.GameLogicUtils;
import com.lanlalin.blockymods.view.dialog.EnterGameGuideDialog;
import com.lanlalin.blockymods.view.dialog.EnterMiniGameDialog;
import com.lanlalin.blockymods.view.dialog.LoadingDialog;
import com.lanlalin.blockymods.view.dialog.NotWifiDialog;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.view.fragment.gamedetailintroduce.GameDetailIntroduceFragment;
import com.lanlalin.blockymods.view.fragment.gamedetailrank.GameDetailRankFragment;
import com.lanlalin.blockymods.view.fragment.gamedetailshop.GameDetailShopFragment;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendDataLoader;
import com.lanlalin.common.base.app.BaseFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.NetworkUtil;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.gameblocky.cache.FileUtils;
import com.lanlalin.gameblocky.resource.unzip.UnzipListener;
import com.lanlalin.gameblocky.resource.unzip.UnzipTaskBuilder;
import com.lanlalin.greendao.database.GameDetailDbManager;
import com.lanlalin.greendao.entity.BannerEntity;
import com.lanlalin.greendao.entity.Game;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;
import zlc.season.rxdownload3.helper.UtilsKt;

public class GameDetailViewModel extends ViewModel implements UnzipListener {
    /**
     * Ways requestGameDetail treats a loaded game whose isNewEngine is 0. OLD means there was no
     * cached row, so an upgrade query runs with version 0. UPGRADE means the cached resVersion
     * differs from the V1 engine version, so the query carries that cached version. READY means it
     * matches, so the game is stamped and saved with no query.
     */
    private final int TYPE_OLD_ENGINE = 1;
    private final int TYPE_UPGRADE_ENGINE = 2;
    private final int TYPE_READY_ENGINE = 3;

    private Context context;
    private GameDetailModel dataManager;
    /**
     * Becomes true whenever applyEngineType runs; the play flow sets it back to false before
     * handing it to buyGame.
     */
    public ObservableField<Boolean> isGameReady = new ObservableField<>(false);
    private String gameId;
    public ObservableField<Integer> checkedTab = new ObservableField<>();
    private BaseFragment currentFragment;
    private GameDetailFragment gameDetailFragment;
    private GameDetailRankFragment rankFragment;
    private GameDetailIntroduceFragment introduceFragment;
    private GameDetailShopFragment shopFragment;
    private Disposable downloadDisposable;

    public ObservableField<Boolean> adVisible = new ObservableField<>(false);
    /**
     * Counts timeout retries of the current download. It is reset to 0 on each play click, on a
     * successful download and on a final failure.
     */
    private int retryCount;

    public ObservableField<Integer> adCountdown = new ObservableField<>();
    /**
     * Set only by a successful upgrade query for the OLD or UPGRADE type. On China builds and
     * READY games it stays null, so the play and party flows rely on the cached resVersion
     * instead.
     */
    private AppEngineUpgradeResponse upgradeInfo;

    /**
     * When true, a finished download is neither verified nor unzipped, and onComplete does not go
     * on to enter the game. The "token.reset.ad.cd" message sets it back to false.
     */
    private boolean skipDownloadCheck;
    private GameDetailFragmentBinding binding;
    public ObservableField<Drawable> gameIcon = new ObservableField<>();
    public ObservableField<String> gameNameText = new ObservableField<>("");
    public ObservableField<Boolean> gameStatusText = new ObservableField<>();
    public ObservableField<Game> game = new ObservableField<>();
    public ObservableField<Boolean> isDownloading = new ObservableField<>(false);
    public ObservableField<String> downloadTip = new ObservableField<>();
    public ObservableField<Integer> downloadProgress = new ObservableField<>();
    /**
     * Set when observeMissions resumes a pending download whose URL contains gameId. It keeps
     * onComplete from entering the game on its own, and each play click clears it.
     */
    private boolean hasMatchedMission;
    /**
     * True after a party click and false after a play click. onComplete reads it to choose between
     * creating a chat room and opening quick access once unzipping ends.
     */
    private ObservableField<Boolean> needLoadingOnFinish2=new ObservableField<>(false);
    public ObservableList<String> bannerPics = new ObservableArrayList<>();
    public ObservableList<String> bannerVideos = new ObservableArrayList<>();
    public ObservableList<BannerEntity> bannerEntities = new ObservableArrayList<>();
    public ObservableField<Integer> pageType = new ObservableField<>(0);

    /**
     * Makes loadBanners fill the lists once per view model, although both handleGameResult and the
     * load callback call it.
     */
    private boolean bannersLoaded;
    /**
     * Last status handled by onTurntableStatusChanged, starting at 0, so the tip visibility
     * changes only when the status actually changes.
     */
    private int turntableStatus = 0;

    /**
     * Finishes the host only when the context is an Activity that is not already finishing.
     */
    public ReplyCommand onBackClick = new ReplyCommand<>(() -> {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    });

    public ReplyCommand onPlayClick = new ReplyCommand<>(() -> onResSuccessEnter());

    public ReplyCommand onBuyClick = new ReplyCommand<>(() -> onAppreciateClick());
    /**
     * onDownloadClick runs onLuckyBoxClick, which opens the wheel activity. onShareClick runs
     * stopTurntableAnim, which asks the model to launch the editor.
     */
    public ReplyCommand onDownloadClick = new ReplyCommand<>(() -> onLuckyBoxClick());

    public ReplyCommand onShareClick = new ReplyCommand<>(() -> stopTurntableAnim());
    public ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> onTabChecked = new ReplyCommand<>((data) -> {
        onTabChecked(data);
    });

    public ReplyCommand onPartyClick = new ReplyCommand<>(() -> {
        // The flag is set before permission is asked. If the party flow ends in a download,
        // onComplete then creates a chat room instead of entering the game.
        needLoadingOnFinish2.set(true);
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    onPartyPermissionResult(aBoolean);
                });
    });


    final void stopTurntableAnim(){
        // dataManager is created in initGame, so the guard covers calls made before that.
        if (dataManager != null){
            dataManager.launchEditor();
        }
    }

    private void onTabChecked(RadioGroupBindingAdapters.CheckedDataWrapper data) {
        onTabSelected(data.getCheckedId());
    }

    final void onLuckyBoxClick(){
        openMainTab();
        // The event is logged only when GameLogicUtils reports the "is.daily.entrance" switch as
        // enabled.
        if (GameLogicUtils.isEnabled(context, "is.daily.entrance")){
            TCAgent.onEvent(context,"home_luckybox_tab");
        }
    }

    /**
     * Handles the cached game from the caller. Null shows a loading dialog and uses the OLD type.
     * Otherwise the cached resVersion is compared with the V1 engine version to pick READY or
     * UPGRADE, and banners are filled from the cached data. observeMissions always runs last, so a
     * download that is already pending is picked up whatever the cache held.
     */
    private void handleGameResult(Game game) {
        if (game == null) {
            // The dialog is shown only while the fragment is attached to an activity. Every
            // outcome of the load sends the close-loading broadcast.
            FragmentActivity activity = gameDetailFragment.getActivity();
            if (activity != null) {
                LoadingDialog loadingDialog = new LoadingDialog(activity);
                loadingDialog.show();
            }
            requestGameDetail(null,TYPE_OLD_ENGINE);
        } else {
            if (game.getResVersion() == EngineEnv.getInstance().getV1EngineVersion()) {
                requestGameDetail(game, TYPE_READY_ENGINE);
                applyEngineType(game);
            } else {
                requestGameDetail(game, TYPE_UPGRADE_ENGINE);
            }
            loadBanners(game);
        }
        observeMissions();
    }

    private void requestGameDetail(Game selectedGame, int type) {
        // China builds ignore the passed type and act as READY. No upgrade query runs there, and
        // upgradeInfo stays null.
        int type2 = FlavorConfig.isChinaBuild ? TYPE_READY_ENGINE : type;
        dataManager.loadGame(gameId, new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                onGameLoaded((Game) data);

            }
            public void onGameLoaded(Game game) {
                // Only games with isNewEngine 0 go through the type switch. Any other value
                // applies the engine type and saves the game straight away.
                if (game.getIsNewEngine() == 0) {
                    switch (type2) {
                        case TYPE_OLD_ENGINE:
                            requestEngineUpgrade(game, TYPE_OLD_ENGINE, 0L);
                            break;
                        case TYPE_UPGRADE_ENGINE:
                            // UPGRADE is passed only when handleGameResult had a cached game, so
                            // selectedGame is non-null here. The cached object, not the freshly
                            // loaded one, goes to the upgrade callback, and on success it becomes
                            // the shown game.
                            requestEngineUpgrade(game, TYPE_UPGRADE_ENGINE, selectedGame.getResVersion());
                            break;
                        case TYPE_READY_ENGINE:
                            game.setResVersion(EngineEnv.getInstance().getV1EngineVersion());
                            applyEngineType(game);
                            // The game is saved to the local database only when write-storage
                            // permission is already granted.
                            if (CommonHelper.hasWriteExternalStorage(context)){
                                GameDetailDbManager.getInstance().insert(game);
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    applyEngineType(game);
                    if (CommonHelper.hasWriteExternalStorage(context)){
                        GameDetailDbManager.getInstance().insert(game);
                    }
                }
                // The loaded game replaces the field after the switch. For OLD and UPGRADE, the
                // upgrade callback later sets it again. loadBanners does nothing if the cache
                // already filled the banners. selectDefaultTab runs again because the introduction
                // tab needs a warm-up response, which the cached game may lack.
                GameDetailViewModel.this.game.set(game);
                loadBanners(game);
                selectDefaultTab();
                dataManager.showEntranceButton(game.getTurntableStatus(),gameId);
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
            }


            @Override
            public void onError(int code, String message) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));

            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));

            }
        });
    }

    /**
     * Fills the three banner lists from the video infos through RecommendDataLoader. When there
     * are no infos, or the loader produced no entities, it falls back to loadSingleBanner.
     * bannersLoaded is set even when nothing was filled, so a later call with richer data changes
     * nothing.
     */
    private void loadBanners(Game game){
        if (!bannersLoaded && game != null){
            bannerVideos.clear();
            bannerPics.clear();
            bannerEntities.clear();
            if (game.getGameBannerVideoInfos() != null && game.getGameBannerVideoInfos().size() > 0){
                RecommendDataLoader dataLoader = new RecommendDataLoader();
                dataLoader.fillBanners(game.getGameBannerVideoInfos(),bannerVideos,bannerPics,bannerEntities);
                if (bannerEntities.size() == 0){
                    loadSingleBanner(game);
                }
            }else {
                loadSingleBanner(game);
            }
            bannersLoaded = true;
        }
    }

    /**
     * Example: a bannerPic list of 3 URLs puts all 3 in bannerPics but makes only one
     * BannerEntity, from the first picture. A null or empty list leaves the lists untouched.
     */
    private void loadSingleBanner(Game game){
        if (game != null && game.getBannerPic() != null && game.getBannerPic().size() != 0){
            bannerVideos.clear();
            bannerPics.clear();
            bannerEntities.clear();
            bannerVideos.addAll(new ArrayList<>());
            bannerPics.addAll(game.getBannerPic());
            BannerEntity entity = new BannerEntity();
            entity.setImage(game.getBannerPic().get(0));
            List<BannerEntity> list = new ArrayList<>();
            list.add(entity);
            bannerEntities.addAll(list);
        }

    }

    /**
     * Errors show a message and upgradeInfo stays null. The play and party flows then return early,
     * and verifyAndUnzip saves the row without unzipping.
     */
    private void requestEngineUpgrade(Game selectedGame, int upgradeType, long engineVersion) {
        // engineVersion is 0 for the OLD type and the cached resVersion for UPGRADE. The server
        // response decides isNeedUpgrade and supplies the download URL and hash.
        dataManager.loadAppEngineUpgrade(gameId, engineVersion, new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                onUpgradeLoaded((AppEngineUpgradeResponse) data);
            }
            public void onUpgradeLoaded(AppEngineUpgradeResponse response) {
                // Only OLD and UPGRADE keep the response. The game is stamped with the V1 version
                // in memory here, but it is saved only later by the play, party or unzip flows.
                switch (upgradeType) {
                    case TYPE_OLD_ENGINE:
                    case TYPE_UPGRADE_ENGINE:
                        upgradeInfo = response;
                        selectedGame.setResVersion(EngineEnv.getInstance().getV1EngineVersion());
                        game.set(selectedGame);
                        applyEngineType(selectedGame);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(int code, String message) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    /**
     * Registers three Messenger tokens against this instance; onDestroy unregisters them all.
     */
    private void registerMessages() {
        // A download-success message reruns the whole play flow, as if the play button had been
        // tapped.
        Messenger.getDefault().register(this, "token.download.success.enter.game", () -> {
            onResSuccessEnter();
            TCAgent.onEvent(context, "res_success_enter_game");
        });
        Messenger.getDefault().register(this, "token.is.show.ads", () -> {
            gameDetailFragment.setRightButtonClicked(true);
        });
        Messenger.getDefault().register(this, "token.reset.ad.cd", () -> {
            skipDownloadCheck = false;
        });
    }

    public GameDetailViewModel(Context context,
                               GameDetailFragmentBinding binding,
                               String gameId,
                               GameDetailFragment fragment,
                               Game game,
                               int pageType) {
        // The order matters. initGame needs context and gameId, handleGameResult uses the
        // dataManager that initGame creates, and initTouchListener reads the binding set here.
        this.context = context;
        this.gameId = gameId;
        this.gameDetailFragment = fragment;
        this.binding = binding;
        this.pageType.set(pageType);

        initGame(game);
        registerMessages();
        initTouchListener();
    }

    private void initGame(Game game) {
        dataManager = new GameDetailModel(context);
        handleGameResult(game);
        // Sets the field to the cached game, which may be null, after the load has been started.
        // The load callback later overwrites it with the server copy.
        this.game.set(game);

        // With no cached game, or one without a warm-up response, the introduction tab shows
        // nothing yet; the shop tab is shown regardless.
        selectDefaultTab();
        CampaignManager.getInstance().bindActivityAvailable(context, adVisible);
        CampaignManager.getInstance().bindTurntableIcon(context,adCountdown);
    }

    private void initTouchListener() {
        binding.rlHostGameDetail.setTouchListener(status -> onTurntableStatusChanged(status));
    }

    private void onTurntableStatusChanged(Integer status){
        // Reacts only when the game's turntable status is 1. Status 2 hides the tip and any other
        // value shows it. Example: 0 then 2 hides it, a second 2 is ignored, then 1 shows it.
        if (game.get() != null && game.get().getTurntableStatus() == 1 && turntableStatus != status){
            if (status == 2){
                dataManager.setTipVisibility(View.INVISIBLE);
            }else {
                dataManager.setTipVisibility(View.VISIBLE);
            }
            turntableStatus = status;
        }
    }

    private void applyEngineType(Game game) {
        // isNewEngine 0 selects engine type 1, and any other value selects type 2.
        if (game.getIsNewEngine() == 0) {
            EngineEnv.getInstance().useEngineType(1);
        } else {
            EngineEnv.getInstance().useEngineType(2);
        }
        isGameReady.set(true);
        dataManager.updatePayInfo(gameIcon, gameNameText, gameStatusText, game);

        // The guide appears only on non-China builds for games whose isPay is not 1. The
        // "first_enter_game" flag is cleared only by the dialog's view-click listener, so closing
        // the dialog another way shows it again next time.
        if (!FlavorConfig.isChinaBuild
                && SharedUtils.getBoolean(context,"first_enter_game",true)
                && game.getIsPay() != 1
                ){
            EnterGameGuideDialog dialog = new EnterGameGuideDialog(context,game.getIsOpenParty() == 1);
            dialog.setOnViewClickListener(() -> {
                SharedUtils.putBoolean(context,"first_enter_game",false);
                onResSuccessEnter();
                TCAgent.onEvent(context,"click_game_guide");
            });
            dialog.show();
        }
    }

    /**
     * China builds always open the introduction tab. Elsewhere the two listed game ids open the
     * shop tab and all others open the introduction tab.
     */
    private void selectDefaultTab() {
        if (FlavorConfig.isChinaBuild) {
            onTabSelected(R.id.tab_introduction);
        } else if (gameId.equals("g1036") || gameId.equals("g1018")) {
            onTabSelected(R.id.tab_shop);
        } else {
            onTabSelected(R.id.tab_introduction);
        }
    }

    final void onAppreciateClick(){
        // Ignores clicks before any game is set. An already-appreciated game only shows a tip.
        if (game.get() == null){
            return;
        }
        if (!game.get().getAppreciate()){
            dataManager.appreciateGame(gameId,game);
        }else {
            TipToastUtils.showNegativeTip(context,R.string.game_detail_appreciation_game_has_appreciation);
        }
    }

    /**
     * Does nothing when permission is denied, and shows a tip for visitors, whose userId is 0. A
     * cached row at the V1 version creates the chat room directly. Otherwise it needs upgradeInfo:
     * with no upgrade needed it stamps, saves and creates the room, and with one needed it offers
     * a download dialog that calls onUpgradeClick. The event is logged for any non-visitor who
     * granted permission, even when no game is loaded.
     */
    private void onPartyPermissionResult(Boolean aBoolean) throws Exception {
        if (aBoolean){
            if (AccountCenter.newInstance().userId.get() == 0) {
                TipToastUtils.showNegativeTip(context, context.getString(R.string.game_detail_visitor_info_fail));
                return;
            }
            if (game.get() != null && game.get().getGameId() != null) {
                Game game = GameDetailDbManager.getInstance().findById(gameId);
                if (game != null && game.getResVersion() == EngineEnv.getInstance().getV1EngineVersion()) {
                    new LoadingDialog(context).show();
                    // The room name is the user's nickname followed by the party suffix string.
                    dataManager.createChatRoom((String) AccountCenter.newInstance().nickName.get() + context.getString(R.string.party_somebody), this.game.get(), gameId);
                } else {
                    if (upgradeInfo == null){
                        return;
                    }
                    if (!upgradeInfo.isNeedUpgrade()) {
                        this.game.get().setResVersion(EngineEnv.getInstance().getV1EngineVersion());
                        GameDetailDbManager.getInstance().insert(this.game.get());
                        new LoadingDialog(context).show();
                        dataManager.createChatRoom((String) AccountCenter.newInstance().nickName.get() + context.getString(R.string.party_somebody), this.game.get(), dataManager.getGameIdOrDefault(this.game.get(), gameId));
                    }else {
                        new TwoButtonDialog(context).setDetails(R.string.res_no_load).setSureText(R.string.res_load).setConfirmListener(this::onUpgradeClick).show();
                        TCAgent.onEvent(context,"party_down_win");
                    }
                }
            }
            TCAgent.onEvent(context, "click_party_", gameId);

        }
    }

    /**
     * Follows the party flow, but before downloading it needs Wi-Fi or the saved "is.show.no.wifi"
     * preference; otherwise a NotWifiDialog asks first. After the download and unzip, onComplete
     * sees needLoadingOnFinish2 set by the party click and creates the room.
     */
    final void onUpgradeClick() {
        if (upgradeInfo == null) {
            return;
        }
        if (!upgradeInfo.isNeedUpgrade()) {
            game.get().setResVersion(EngineEnv.getInstance().getV1EngineVersion());
            new LoadingDialog(context).show();
            dataManager.createChatRoom((String) AccountCenter.newInstance().nickName.get() + context.getString(R.string.party_somebody), this.game.get(), dataManager.getGameIdOrDefault(this.game.get(), gameId));
            GameDetailDbManager.getInstance().insert(this.game.get());
        } else {
            if (NetworkUtil.isWifi(context) || SharedUtils.getBoolean(context, "is.show.no.wifi")) {
                downloadResources(upgradeInfo.getDownloadUrl());
            } else {
                new NotWifiDialog(context).setClickListener(this::onDownloadUrlClick).show();
            }
        }
    }

    /**
     * Called from the NotWifiDialog once the user accepts downloading without Wi-Fi.
     */
    final void onDownloadUrlClick(){
        downloadResources(upgradeInfo.getDownloadUrl());
    }

    @SuppressLint("CheckResult")
    final void onResSuccessEnter() {
        // These resets must happen before permission is asked. With hasMatchedMission false a
        // finished unzip enters the game, with the flag false it enters rather than creating a
        // room, and the timeout retry budget starts over.
        hasMatchedMission = false;
        needLoadingOnFinish2.set(false);
        retryCount = 0;
        TCAgent.onEvent(context, "click_enter_game");
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    onPlayPermissionResult(aBoolean);

                });
    }

    /**
     * Checks branches in order. A paid game (isPay 1) goes to purchase. An old-engine game
     * (isNewEngine 0) checks the cached resource version and may download. Any other game checks
     * the V2 resources.
     */
    private void onPlayPermissionResult(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            if (AccountCenter.newInstance().userId.get() == 0) {
                TipToastUtils.showNegativeTip(context, context.getString(R.string.game_detail_visitor_info_fail));
                return;
            }
            if (game.get() != null && game.get().getGameId() != null) {
                if (game.get().getIsPay() == 1) {
                    // isGameReady is cleared while buying; buyGame receives the observables it
                    // updates when done.
                    isGameReady.set(false);
                    dataManager.buyGame(context, game.get().getGameId(), isGameReady, gameIcon, gameStatusText, gameNameText,game.get());
                    TCAgent.onEvent(context, "click_buy_game");
                }else if (game.get().getIsNewEngine() == 0){
                    Game game = GameDetailDbManager.getInstance().findById(gameId);
                    if (game != null && game.getResVersion() == EngineEnv.getInstance().getV1EngineVersion()) {

                        openQuickAccess();
                    } else {
                        // China builds never query for upgrades, so they stamp the V1 version and
                        // enter without downloading.
                        if (FlavorConfig.isChinaBuild) {
                            this.game.get().setResVersion(EngineEnv.getInstance().getV1EngineVersion());
                            openQuickAccess();
                            GameDetailDbManager.getInstance().insert(this.game.get());
                        } else {
                            if (upgradeInfo == null){
                                return;
                            }
                            if (!upgradeInfo.isNeedUpgrade()) {
                                this.game.get().setResVersion(EngineEnv.getInstance().getV1EngineVersion());
                                openQuickAccess();
                                GameDetailDbManager.getInstance().insert(this.game.get());
                            }else {
                                if (NetworkUtil.isWifi(context) || SharedUtils.getBoolean(context, "is.show.no.wifi")) {
                                    downloadResources(upgradeInfo.getDownloadUrl());
                                    TCAgent.onEvent(context,"click_quick_enter");
                                }else {
                                    new NotWifiDialog(context).setClickListener(this::onNoWifiContinue).show();
                                    TCAgent.onEvent(context,"no_wifi_win");
                                }
                            }

                        }

                    }

                }else {
                    // The cached V2 version counts as 0 when the marker file is missing. Example:
                    // cache 5, V2 version 5, file present gives entry. With the file missing, 0
                    // differs from 5, so the page for the V2 archive opens, but only in
                    // log-enabled flavors; all others enter.
                    long cachedVersion = SharedUtils.getLong(context, "new.game.env.cache");
                    long resCurVersion = isOldResourceMissing() ? 0L : cachedVersion;
                    if (resCurVersion != EngineEnv.getInstance().getV2EngineVersion() && FlavorConfig.isLogEnabled) {
                        ActivityNavigator.startHtml(context, "http://static.example/res/new-game-pkg/v2_"
                                + EngineEnv.getInstance().getV2EngineVersion() + ".zip");
                    } else {
                        openQuickAccess();
                    }
                }
            }
        }
    }

    final void onNoWifiContinue(){
        downloadResources(upgradeInfo.getDownloadUrl());
        TCAgent.onEvent(context,"no_wifi_win_continue");
    }

    /**
     * 检测旧游戏资源是否存在
     */
    private boolean isOldResourceMissing() {
        // Looks for one fixed shader file under the app-private resources directory, whose package
        // folder differs on China builds.
        boolean exists;
        if (FlavorConfig.isChinaBuild) {
            exists = new File("/data/user/0/cn.lanlalin.indiegame.blocknite/app_resourcesv2/Media/LordCore/shader/widget.ps").exists();
        } else {
            exists = new File("/data/user/0/com.lanlalin.blockymods/app_resourcesv2/Media/LordCore/shader/widget.ps").exists();
        }
        //如果该文件不存在，意味着旧游戏资源未拷贝到磁盘
        return !exists;
    }

    /**
     * Does nothing without a game. A game with visitorEnter 0 asks a user who is not logged in to
     * log in. Otherwise the enter dialog is shown and enterGame is called on it at once.
     */
    void openQuickAccess() {
        if (game.get() != null) {
            if (game.get().getVisitorEnter() == 0 && !AccountCenter.newInstance().login.get()) {
                ActivityNavigator.startLoginDialog((Activity) context, context.getString(R.string.play_game_after_login));
            } else {
                EnterMiniGameDialog enterMiniGameDialog = new EnterMiniGameDialog(context, gameId, this.game.get());
                enterMiniGameDialog.show();
                enterMiniGameDialog.enterGame();
                TCAgent.onEvent(context,"click_quickaccess");
            }
        }

    }

    /**
     * Creates a tab fragment lazily when its field is null, then adds and hides it only if no
     * fragment with that tag is already in the manager. Then it hides the current one and shows
     * the target. Arguments are set only on a newly created fragment, so later switches reuse the
     * first arguments. commitAllowingStateLoss lets the switch commit even after state has been
     * saved.
     */
    private void switchFragment(int index, BaseFragment fragment, Bundle arg) {
        FragmentManager fm = gameDetailFragment.getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        if (fragment == null) {
            switch (index) {
                case 0:
                    // The chained assignment stores the new fragment in its field, so the next
                    // call for this tab reuses it.
                    fragment = introduceFragment = new GameDetailIntroduceFragment();
                    if (arg != null) {
                        fragment.setArguments(arg);
                    }
                    if (fm.findFragmentByTag("introduceFragment") == null) {
                        transaction.add(R.id.flGameDetail, fragment, "introduceFragment");
                        transaction.hide(fragment);
                    }
                    break;
                case 1:
                    fragment = shopFragment = new GameDetailShopFragment();
                    if (arg != null) {
                        fragment.setArguments(arg);
                    }
                    if (fm.findFragmentByTag("gameDetailShopFragment") == null) {
                        transaction.add(R.id.flGameDetail, fragment, "gameDetailShopFragment");
                        transaction.hide(fragment);
                    }
                    break;
                case 2:
                    fragment = rankFragment = new GameDetailRankFragment();
                    if (arg != null) {
                        fragment.setArguments(arg);
                    }
                    if (fm.findFragmentByTag("gameDetailRankFragment") == null) {
                        transaction.add(R.id.flGameDetail, fragment, "gameDetailRankFragment");
                        transaction.hide(fragment);
                    }
                    break;
                default:
                    break;
            }
        }
        // Hiding before showing means reselecting the same tab leaves it visible; currentFragment
        // always tracks the shown one.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.show(fragment);
        currentFragment = fragment;
        transaction.commitAllowingStateLoss();
    }

    private void onTabSelected(int tabId) {
        // checkedTab is set first so the radio group reflects the choice. Unknown ids change only
        // checkedTab.
        checkedTab.set(tabId);
        switch (tabId) {
            case R.id.tab_introduction:
                showIntroductionTab();
                TCAgent.onEvent(context, "click_gamedetail_tab");

                break;
            case R.id.tab_shop:
                showShopTab();
                TCAgent.onEvent(context, "click_shop_tab");

                break;
            case R.id.tab_rank:
                showRankTab();
                TCAgent.onEvent(context, "click_rank_tab");
                break;
            default:
                break;

        }
    }

    private void showIntroductionTab() {
        // The introduction needs a game with a warm-up response. Author info is copied into that
        // response before the whole game is serialised into the bundle.
        if (game.get() == null || game.get().getWarmUpResponse() == null) {
            return;
        }
        game.get().getWarmUpResponse().setAuthorInfo(game.get().getAuthorInfo());
        Bundle arg = new Bundle();
        arg.putSerializable("game.detail.introduction", game.get());
        switchFragment(0, introduceFragment, arg);
    }

    private void showShopTab() {
        Bundle arg = new Bundle();
        arg.putString("mini.game.id", gameId);
        switchFragment(1, shopFragment, arg);
    }


    private void showRankTab() {
        Bundle arg = new Bundle();
        arg.putString("mini.game.id", gameId);
        switchFragment(2, rankFragment, arg);
    }

    private void openMainTab(){
        ActivityNavigator.startWheelActivity(context);
    }


    @SuppressLint("CheckResult")
    private void downloadResources(String downloadUrl) {
        // Shows the preparing tip and announces the URL on "token.download.res". It then disposes
        // any earlier subscription, so only one download is observed at a time.
        downloadTip.set(context.getString(R.string.prepare_resources));
        isDownloading.set(true);
        Messenger.getDefault().send(downloadUrl,"token.download.res");
        if (downloadDisposable != null) {
            UtilsKt.dispose(downloadDisposable);
        }
        downloadDisposable = RxDownload.INSTANCE.create(downloadUrl, true)
                 .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    if (status instanceof Failed) {
                        // A timeout with retryCount below 3 deletes the mission with the false
                        // flag, stops it and subscribes again. Counts 0, 1 and 2 each retry, so a
                        // fourth timeout falls to the failure path. That path deletes with the
                        // true flag, resets the counter and progress, and shows the failure tip.
                        if ("timeout".equals(((Failed) status).getThrowable().getMessage())
                                && retryCount < 3) {
                            RxDownload.INSTANCE.delete(downloadUrl, false)
                                    .subscribe(o -> {
                                        RxDownload.INSTANCE.stop(downloadUrl).subscribe();
                                    });
                            downloadResources(downloadUrl);
                            retryCount++;
                        } else {
                            RxDownload.INSTANCE.delete(downloadUrl, true)
                                    .subscribe(o -> {
                                        RxDownload.INSTANCE.stop(downloadUrl).subscribe();
                                    });
                            retryCount = 0;
                            TipToastUtils.showNegativeTip(context, R.string.update_so_failed_text);
                            TCAgent.onEvent(context, "old_download_failed");
                            isDownloading.set(false);
                            downloadProgress.set(0);
                        }
                    } else if (status instanceof Succeed) {
                        TCAgent.onEvent(context, "old_download_success");
                        retryCount = 0;
                        if (!skipDownloadCheck) {
                            verifyAndUnzip();
                        }
                    } else {
                        // Any other status is treated as progress.
                        updateDownloadProgress(status);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void observeMissions() {
        RxDownload.INSTANCE.getAllMission()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(missions -> {
                    for (Mission mission : missions) {
                        if (mission.getUrl().contains(gameId)) {
                            downloadResources(mission.getUrl());
                            hasMatchedMission = true;
                        }
                    }
                });
    }


    /**
     * A total size of 0 returns early, so the division never divides by zero. Progress is downloaded*100/total
     * truncated to an int; 30 and 120 give 25.
     */
    private void updateDownloadProgress(Status status) {
        if (status.getTotalSize() == 0) return;
        downloadProgress.set((int) (status.getDownloadSize() * 100 / status.getTotalSize()));
        downloadTip.set(context.getString(R.string.res_downloading, status.percent()));
    }


    private void showUnzipping() {
        downloadTip.set(context.getString(R.string.unzipping));
    }

    @SuppressLint("CheckResult")
    private void verifyAndUnzip() {
        // If the hash or the URL is missing, it returns without touching the download state.
        if (upgradeInfo == null) {
            isDownloading.set(false);
            GameDetailDbManager.getInstance().insert(game.get());
            return;
        } else if (upgradeInfo.getHash() == null
                || upgradeInfo.getDownloadUrl() == null) {
            return;
        }
        // The archive name is the text after the last slash, so ".../res/pack.zip" gives
        // "pack.zip". A URL with no slash gives the whole string, since lastIndexOf returns -1.
        String zipName = upgradeInfo.getDownloadUrl().substring(upgradeInfo.getDownloadUrl().lastIndexOf("/") + 1);
        // The MD5 is checked against the file in app_download under the resource root. A match
        // unzips it into app_resources/Media with this listener. A mismatch deletes the mission
        // with its file, resets progress and shows a tip.
        if (FileUtils.verifyFileMd5(upgradeInfo.getHash(),
                EngineEnv.getInstance().getResRootPath(false) + "app_download/",
                zipName)) {
            new UnzipTaskBuilder(context, zipName, this)
                    .setSubDir("app_resources/Media")
                    .start();
        } else {
            RxDownload.INSTANCE.delete(upgradeInfo.getDownloadUrl(), true)
                    .subscribe(o -> {
                        RxDownload.INSTANCE.stop(upgradeInfo.getDownloadUrl()).subscribe();
                    });
            isDownloading.set(false);
            downloadProgress.set(0);
            TipToastUtils.showNegativeTip(context, R.string.md5_check_failed);
        }
    }

    @Override
    public void onComplete() {
        isDownloading.set(false);
        GameDetailDbManager.getInstance().insert(game.get());
        TCAgent.onEvent(context, "old_unzip_success");
        if (!skipDownloadCheck && !hasMatchedMission) {
            if (needLoadingOnFinish2.get()) {
                LoadingDialog loadingDialog = new LoadingDialog(context);
                loadingDialog.show();
                dataManager.createChatRoom((String) AccountCenter.newInstance().nickName.get() + context.getString(R.string.party_somebody), this.game.get(), dataManager.getGameIdOrDefault(this.game.get(), gameId));
            } else {
                openQuickAccess();
            }

        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onError(int code) {
        int resId = R.string.unzip_failed_other;
        switch (code) {
            case 1:
                resId = R.string.unzip_failed_no_file;
                break;
            case 2:
                resId = R.string.memory_not_enough;
                break;
            default:
                break;
        }
        TipToastUtils.showNegativeTip(context, resId);
        RxDownload.INSTANCE.delete(upgradeInfo.getDownloadUrl(), true)
                .subscribe(o -> {
                    RxDownload.INSTANCE.stop(upgradeInfo.getDownloadUrl()).subscribe();
                });
        isDownloading.set(false);
        downloadProgress.set(0);
    }

    @Override
    public void onProgress(int current, int total) {
        showUnzipping();
    }

    /**
     * Lets code outside this class turn off verification and automatic entry after a download
     * finishes.
     */
    public void setSkipDownloadCheck(boolean skipDownloadCheck) {
        this.skipDownloadCheck = skipDownloadCheck;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the campaign countdown icon each time the screen resumes.
        CampaignManager.getInstance().refreshIconIfNeeded(context,adCountdown);
    }

    @Override
    public void onDestroy() {
        // Unregisters every Messenger token for this instance and disposes the tracked download
        // subscription.
        super.onDestroy();
        Messenger.getDefault().unregister(this);
        if (downloadDisposable != null) {
            UtilsKt.dispose(downloadDisposable);
        }
    }
}

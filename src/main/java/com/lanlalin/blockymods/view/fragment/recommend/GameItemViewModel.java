/*
 * Represents one game row that opens the game's detail on tap and shows download progress. Each
 * instance registers with the Messenger for "token.download.res" strings. When a message's URL
 * contains this game's ID, the row fetches all RxDownload missions on the main thread. For each
 * mission whose URL contains the ID, it subscribes to that mission's status, which drives
 * isDownloading, progress and progressText. onDestroy must run to unregister the row and dispose
 * the status subscription.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.gamedetail.GameDetailModel;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.greendao.entity.Game;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Normal;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;
import zlc.season.rxdownload3.helper.UtilsKt;

public class GameItemViewModel extends ListItemViewModel {
    /**
     * Stays null until a matching mission starts. startDownload sets it true, and a Failed or
     * Succeed status sets it false.
     */
    public ObservableField<Boolean> isDownloading = new ObservableField<>();
    public ObservableField<String> progressText = new ObservableField<>();
    public ObservableField<Integer> progress = new ObservableField<>();
    public ObservableField<Boolean> isVisible = new ObservableField<>(false);
    public ReplyCommand clickCommand;
    /**
     * Holds at most one status subscription. startDownload disposes the old one before replacing
     * it, and onDestroy disposes the last one.
     */
    private Disposable downloadDisposable;
    private String eventName;
    /**
     * Only the four-argument constructor sets this field; with the three-argument one it stays
     * null.
     */
    public ObservableList<String> selectedIds;

    public GameItemViewModel(Context context, Game game, String eventName) {
        super(context, game);
        this.clickCommand = new ReplyCommand(GameItemClickAction.create(this));
        this.eventName = eventName;
        // From here until onDestroy unregisters it, the Messenger keeps a reference to this
        // instance.
        registerMessenger();
    }

    public GameItemViewModel(Context context, Game game, String eventName, ObservableList<String> selectedIds) {
        super(context, game);
        this.clickCommand = new ReplyCommand(GameItemTapAction.create(this));
        this.eventName = eventName;
        this.selectedIds = selectedIds;
        registerMessenger();
    }

    @Override
    public Object getItem() {
        return getGame();
    }

    final void onItemClick() {
        // Opens the detail screen under the main_game title, broadcasts the game ID on
        // "token.game.update.content.click", and logs eventName with the game ID as a TCAgent
        // event.
        new GameDetailModel(context).openGameDetail(context.getString(R.string.main_game), getGame().getGameId());
        Messenger.getDefault().send(getGame().getGameId(), "token.game.update.content.click");
        TCAgent.onEvent(context, eventName, getGame().getGameId());
    }

    private void registerMessenger() {
        Messenger.getDefault().register(this, "token.download.res", String.class, FragmentStringAction.create(this));
    }

    void onDownloadMessage(String url) {
        // The match is a substring test: any URL that contains the game ID anywhere counts.
        if (url.contains(((Game) item).getGameId())) {
            loadMissions();
        }
    }

    @SuppressLint("CheckResult")
    private void loadMissions() {
        // The returned subscription is not kept, so onDestroy cannot dispose it.
        RxDownload.INSTANCE.getAllMission().observeOn(AndroidSchedulers.mainThread()).subscribe(FragmentListAction.create(this));
    }

    void handleMissions(List<Mission> missions) throws Exception {
        for (Mission mission : missions) {
            if (mission.getUrl().contains(((Game) item).getGameId())) {
                // If several missions match, each call replaces the previous subscription, so only
                // the last matching mission's status is tracked.
                startDownload(mission.getUrl());
            }
        }
    }

    private void startDownload(String url) {
        // This is set before subscribing, so the row shows the downloading state even before the
        // first status arrives.
        isDownloading.set(true);
        if (downloadDisposable != null) {
            UtilsKt.dispose(downloadDisposable);
        }
        // observeOn puts status callbacks on the main thread, where the bound ObservableFields are
        // written.
        downloadDisposable = RxDownload.INSTANCE.create(url, true).observeOn(AndroidSchedulers.mainThread()).subscribe(FragmentStatusAction.create(this));
    }

    private void onStatusChanged(Status status) throws Exception {
        // Progress is updated for every status. A Normal status leaves isDownloading unchanged;
        // only Failed and Succeed clear it.
        updateProgress(status);
        if (status instanceof Normal) {

        } else if (status instanceof Failed) {
            isDownloading.set(false);
        } else if (status instanceof Succeed) {
            isDownloading.set(false);
        }
    }

    void updateProgress(Status status) {
        long size = status.getTotalSize();
        // With a total size of 0, the division below would fail, so progress and progressText keep
        // their previous values.
        if (size == 0) return;
        // progress holds the remaining share and progressText the finished share. Example: 30 bytes
        // of 120 give 25, so progress is 75 and the text is "25%".
        int progressNumber = (int) (status.getDownloadSize() * 100 / size);
        progress.set(100 - progressNumber);
        progressText.set(progressNumber + "%");
    }

    public Game getGame() {
        return (Game) super.getItem();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the Messenger would keep delivering download messages to a destroyed row.
        Messenger.getDefault().unregister(this);
        if (downloadDisposable != null) {
            UtilsKt.dispose(downloadDisposable);
        }
    }

    // Entry points for the download callbacks; checked exceptions are rethrown unchanged
    static void handleDownloadMessage(GameItemViewModel model, String url) {
        model.onDownloadMessage(url);
    }

    /**
     * The raw List goes to handleMissions unchecked, so a non-Mission element fails only when the
     * loop reads it.
     */
    static void handleMissionList(GameItemViewModel model, List missions) {
        try {
            model.handleMissions(missions);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static void handleStatus(GameItemViewModel model, Status status) {
        try {
            model.onStatusChanged(status);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave a method that does not declare it.
     * The RuntimeException return type lets callers write throw rethrow(...). This method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

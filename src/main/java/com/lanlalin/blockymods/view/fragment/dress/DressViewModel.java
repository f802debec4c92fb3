/*
 * Drives the dress screen: it owns the glView preview, three maps shared with eight per-slot list
 * view models, and the tab state bound to the layout. Commands from the category buttons and the
 * tab widget, and messages from the default Messenger, reach it through the small Action wrappers
 * in this package. Setup runs in a fixed order: default parts, slot items, tab, preview, and then
 * message registration. Once the decoration-init message sets ready, syncSex applies the account's
 * sex and, after a 750 ms delay on the main thread, reapplies every worn part to the preview.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ObservableMap;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.DressUtils;
import com.lanlalin.blockymods.view.widget.DressRadioGroup;
import com.lanlalin.clothes.EchoesGLSurfaceView;
import com.lanlalin.clothes.EchoesMainHandler;
import com.lanlalin.clothes.EchoesRenderer;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter.BaseItemViewSelector;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * ViewModel for the dress fragment.
 */
public class DressViewModel extends ViewModel {

    // Stays true until a non-zero sex has been applied to the preview
    private boolean sexUnset = true;

    /**
     * Loading-state message type 1 sets this to true and type 2 sets it to false; any other type
     * leaves it unchanged.
     */
    public ObservableField<Boolean> loading = new ObservableField<>(false);
    /**
     * Becomes true only on the decoration-init message; until then syncSex and changeSexIfReady
     * leave glView untouched.
     */
    public ObservableField<Boolean> ready = new ObservableField<>(false);
    /**
     * Created once in initGlView and set to null in releaseGlView; handlers such as changeClothes
     * use it without a null check, so messages must stop before it is released.
     */
    public EchoesGLSurfaceView glView;

    /**
     * tab, tabPosition and tabIndex are kept in step, because setTab and setTabPosition each write
     * all three.
     */
    public ObservableField<DressRadioGroup.Tab> tab = new ObservableField<>();
    public ObservableField<Integer> tabPosition = new ObservableField<>();
    public ObservableField<Integer> tabIndex = new ObservableField<>();
    /**
     * Maps a slot key to the name of the part worn there. It is filled with defaults at
     * construction and on refresh, and every slot item shares the same map.
     */
    private ObservableMap<Long, String> wearingDresses = new ObservableArrayMap<>();
    /**
     * Maps a slot key to its display state; fillEmptySlots and applyCategory write the string
     * empty.
     */
    public ObservableMap<Long, String> slotStates = new ObservableArrayMap<>();
    /**
     * Maps a slot key to a dress id. applyCategory reloads a dress only for a slot that has an id
     * here; account state 3 and a refresh clear the map.
     */
    public ObservableMap<Long, Long> dressIdBySlot = new ObservableArrayMap<>();

    private Context context;
    private int lastSex;

    public final ObservableList<DressListViewModel> slotItems = new ObservableArrayList<>();
    /**
     * Every slot item binds to the same variable and page layout, so one view type is reported.
     */
    public final ItemViewSelector<DressListViewModel> itemBinding = new BaseItemViewSelector<DressListViewModel>() {
        @Override
        public void select(ItemView binding,
                           int position, DressListViewModel item) {
            binding.set(BR.DressPageViewModel, R.layout.content_dress_page);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    /**
     * Each command from tops to wing calls its wrapper action, which passes that category name to
     * applyCategory.
     */
    public ReplyCommand topsCommand = new ReplyCommand<>(DressTopsAction.create(this));
    public ReplyCommand pantsCommand = new ReplyCommand<>(DressPantsAction.create(this));
    public ReplyCommand shoesCommand = new ReplyCommand<>(DressShoesAction.create(this));
    public ReplyCommand hatCommand = new ReplyCommand<>(DressHatAction.create(this));
    public ReplyCommand glassCommand = new ReplyCommand<>(DressGlassAction.create(this));
    public ReplyCommand scarfCommand = new ReplyCommand<>(DressScarfAction.create(this));
    public ReplyCommand wingCommand = new ReplyCommand<>(DressWingAction.create(this));
    public ReplyCommand crownCommand = new ReplyCommand<>(DressHideLoadingAction.create(this));

    public ReplyCommand<Integer> tabPositionCommand = new ReplyCommand<>(DressIntegerAction.create(this));
    public ReplyCommand<DressRadioGroup.Tab> tabCommand = new ReplyCommand<>(DressTabAction.create(this));

    /**
     * Order matters here. wearingDresses must hold its defaults before the eight slot items
     * receive it, and messages are registered last, after glView exists, because several handlers
     * use glView.
     */
    public DressViewModel(Context context) {
        this.context = context;
        DressUtils.initDefaultParts(wearingDresses);
        // Creates eight slot items with indexes 0 to 7, all sharing the same three maps.
        for (int i = 0; i < 8; i++) {
            slotItems.add(new DressListViewModel(context, i, wearingDresses, slotStates, dressIdBySlot));
        }
        setTab(DressRadioGroup.Tab.CURRENT);
        initGlView();
        registerMessages();
    }

    final void selectTops() {
        applyCategory("tops");
    }

    final void selectPants() {
        applyCategory("pants");
    }

    final void selectShoes() {
        applyCategory("shoes");
    }

    final void selectHat() {
        applyCategory("hat");
    }

    final void selectGlass() {
        applyCategory("glass");
    }

    final void selectScarf() {
        applyCategory("scarf");
    }

    final void selectWing() {
        applyCategory("wing");
    }

    final void selectCrown() {
        applyCategory("crown");
    }

    /**
     * The null guard stops a repeat call from creating a second surface. A logged-in account
     * passes its own sex to the main handler; otherwise the handler gets sex 1.
     */
    private void initGlView() {
        if (glView == null) {
            glView = new EchoesGLSurfaceView(context);
            glView.setEchoesRenderer(new EchoesRenderer(context, "china"));
            if (AccountCenter.newInstance().login.get()) {
                glView.setMainHandler(new EchoesMainHandler(context, glView, AccountCenter.newInstance().sex.get()));
            } else {
                glView.setMainHandler(new EchoesMainHandler(context, glView, 1));
            }
        }
    }

    /**
     * Each token maps to one wrapper action. Registrations that give a type pass the message
     * argument, and the others take no argument; onDestroy removes them all.
     */
    private void registerMessages() {
        Messenger.getDefault().register(this, "token.change.sex", DressSyncSexAction.create(this));
        Messenger.getDefault().register(this, "token.account", Integer.class, DressAccountAction.create(this));
        Messenger.getDefault().register(this, "token.decoration.loading.finish.type", Integer.class, DressLoadingStateAction.create(this));
        Messenger.getDefault().register(this, "token.decoration.init.finish", DressDecorationInitAction.create(this));
        Messenger.getDefault().register(this, "token.change.clothes", String.class, DressClothesAction.create(this));
        Messenger.getDefault().register(this, "token.register.detail.sex", Integer.class, DressRegisterSexAction.create(this));
        Messenger.getDefault().register(this, "token.load.using.dress.list.finish", DressLoadUsingListAction.create(this));
        Messenger.getDefault().register(this, "token.refresh.decoration.type", DressRefreshDecorationAction.create(this));
    }

    /**
     * Only state 3 resets anything: thirteen slots are marked empty and all dress ids are dropped,
     * while wearingDresses stays as it is.
     */
    void onAccountChanged(Integer state) {
        if (state == 3) {
            fillEmptySlots(slotStates);
            dressIdBySlot.clear();
        }
    }

    void onLoadingStateChanged(Integer type) {
        if (type == 1) {
            loading.set(true);
        } else if (type == 2) {
            loading.set(false);
        }
    }

    /**
     * Sets ready before calling syncSex, because syncSex does nothing while ready is false.
     */
    final void onDecorationInitFinish() {
        ready.set(true);
        glView.changeBackgroundImage("decorate_default_bg.png");
        syncSex();
    }

    final void changeClothes(String part) {
        DressUtils.applyPart(glView, part);
    }

    /**
     * Waits 1000 ms on the main thread and then calls onDecorationsRefreshed. The cast requires
     * context to be an ActivityLifecycleProvider, and the timer is dropped if the activity is
     * destroyed first.
     */
    final void refreshDecorations() {
        Observable.just(true).delay(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .compose(((com.trello.rxlifecycle.ActivityLifecycleProvider) context).<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(DressRefreshDoneAction.create(this));
    }

    /**
     * Resets slot states, dress ids and worn parts to their defaults, then broadcasts a
     * RefreshMsg. Sex is synced again only when the account's sex differs from lastSex: lastSex 1
     * with account sex 2 calls syncSex, while equal values skip it.
     */
    void onDecorationsRefreshed(Boolean ignored) {
        fillEmptySlots(slotStates);
        dressIdBySlot.clear();
        DressUtils.initDefaultParts(wearingDresses);
        Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.decoration.type");
        if (lastSex != AccountCenter.newInstance().sex.get()) {
            syncSex();
        }
    }

    /**
     * Uses the same delayed, lifecycle-bound timer as refreshDecorations but with 750 ms; when it
     * fires, applyAllClothes runs.
     */
    final void loadUsingDressList() {
        Observable.just(true).delay(750, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .compose(((com.trello.rxlifecycle.ActivityLifecycleProvider) context).<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(DressUsingListLoadedAction.create(this));
    }

    /**
     * Emits each current value of wearingDresses in turn and applies it to glView through
     * applyClothes.
     */
    void applyAllClothes(Boolean ignored) {
        Observable.from(wearingDresses.values())
                .subscribe(DressApplyDressAction.create(this));
    }

    void applyClothes(String part) {
        DressUtils.applyPart(glView, part);
    }

    /**
     * Marks keys 2 to 11 and 13 to 15 as empty, thirteen entries in all; key 12 and any other keys
     * keep their state.
     */
    private void fillEmptySlots(ObservableMap<Long, String> slotStates) {
        slotStates.put(2L, "empty");
        slotStates.put(3L, "empty");
        slotStates.put(4L, "empty");
        slotStates.put(5L, "empty");
        slotStates.put(6L, "empty");
        slotStates.put(7L, "empty");
        slotStates.put(8L, "empty");
        slotStates.put(9L, "empty");
        slotStates.put(10L, "empty");
        slotStates.put(11L, "empty");
        slotStates.put(13L, "empty");
        slotStates.put(14L, "empty");
        slotStates.put(15L, "empty");
    }

    /**
     * Matches by substring: with category hat, any worn value containing hat is reset. If the
     * value's default part ends in 1, that default replaces the value in the same slot; otherwise
     * the entry is removed through the iterator. The slot is then marked empty, and if the slot
     * has a stored dress id, the old value and that id are passed to
     * DressApplier.loadAndApplyDress.
     */
    private void applyCategory(String category) {
        for (Iterator<String> values = wearingDresses.values().iterator(); values.hasNext(); ) {
            String value = values.next();
            if (value != null && value.contains(category)) {
                String defaultPart = DressUtils.getDefaultPartForKey(value);
                Long slot = DressUtils.findKeyByValue(wearingDresses, value);
                if (slot != null) {
                    if (defaultPart != null && defaultPart.endsWith("1")) {
                        wearingDresses.put(slot, defaultPart);
                    } else {
                        values.remove();
                    }
                    slotStates.put(slot, "empty");
                }
                if (dressIdBySlot.get(slot) != null) {
                    new DressApplier().loadAndApplyDress(context, value, dressIdBySlot.get(slot));
                }
            }
        }
    }

    /**
     * Derives tab from the position and then tabIndex from tab, so tab has to be set before
     * mapTabToIndex reads it.
     */
    void setTabPosition(int position) {
        tabPosition.set(position);
        tab.set(DressRadioGroup.Tab.getTabByPosition(position));
        DressUtils.mapTabToIndex(tab, tabIndex);
    }

    /**
     * Same as setTabPosition, but starts from the tab and takes the position from its position
     * field.
     */
    void setTab(DressRadioGroup.Tab newTab) {
        tab.set(newTab);
        tabPosition.set(newTab.position);
        DressUtils.mapTabToIndex(tab, tabIndex);
    }

    /**
     * A sex of 0 applies nothing. Once any non-zero sex has been applied, every later call made
     * while ready reloads the worn parts, even if the sex is now 0: a call with sex 2 and then one
     * with sex 0 gives changeSex(2), lastSex 2 and two reloads.
     */
    final synchronized void syncSex() {
        if (ready.get()) {
            if (AccountCenter.newInstance().sex.get() != 0) {
                sexUnset = false;
                glView.changeSex(AccountCenter.newInstance().sex.get());
                lastSex = AccountCenter.newInstance().sex.get();
            }
            if (!sexUnset) {
                loadUsingDressList();
            }
        }
    }

    /**
     * Unlike syncSex, this updates neither lastSex nor sexUnset and does not reload the worn
     * parts.
     */
    void changeSexIfReady(int sex) {
        if (ready.get()) {
            glView.changeSex(sex);
        }
    }

    /**
     * Passes the pause to glView only while it still exists, because it is null after onDestroy.
     */
    @Override
    public void onPause() {
        if (glView != null) {
            glView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (glView != null) {
            glView.onResume();
        }
    }

    /**
     * Unregisters before releasing glView, so no later message reaches a handler that would use
     * the nulled glView.
     */
    @Override
    public void onDestroy() {
        Messenger.getDefault().unregister(this);
        releaseGlView();
        super.onDestroy();
    }

    private void releaseGlView() {
        if (glView != null) {
            glView.onDestroy();
            glView = null;
        }
    }
}

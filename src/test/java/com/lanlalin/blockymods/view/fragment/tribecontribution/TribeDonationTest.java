/*
 * Runs tribe donations, task claims, the contribution screen, the history list, the ranking and
 * the task screen's timers against a local Backend, using the app's view models and TribeRequests
 * calls. The backend is started once for the class and a fresh host activity is made before each
 * test. Each helper hands a new Answer to a request and blocks on await, so the steps run in order
 * and the test then reads either the returned data or a result code. The backend's state carries
 * over between tests, so each test creates its own players and tribes under distinct names.
 */
package com.lanlalin.blockymods.view.fragment.tribecontribution;

import android.databinding.ObservableField;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.RankInfo;
import com.lanlalin.blockymods.entity.TribeDonationHistory;
import com.lanlalin.blockymods.entity.TribeDonationResponse;
import com.lanlalin.blockymods.entity.TribeRank;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.entity.TribeTaskList;
import com.lanlalin.blockymods.view.dialog.TribeContributionDialog;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.view.fragment.triberank.TribeRankListModel;
import com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskFragment;
import com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskItemViewModel;
import com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskListModel;
import com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskPageViewModel;
import com.lanlalin.blockymods.view.fragment.tribeno.Tribes;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tasks, donations and rank: a donation raises the tribe's experience and the donor's tribe
 * currency and is listed in the history; it completes a taken task, whose reward is claimed; the
 * ranking orders tribes by experience. Refused: over the daily amount, more than the donor has.
 */
@RunWith(RobolectricTestRunner.class)
public class TribeDonationTest {
    /**
     * Shared by every test in the class, so accounts and tribes made by one test are still there
     * in the next.
     */
    private static Backend backend;
    private BaseRxAppCompatActivity host;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Before
    public void setUp() {
        // A new host for each test, so screens finished by one test do not affect the next.
        host = Players.host();
        // Clears the toasts left by earlier tests, so a later tip check sees only this test's
        // messages.
        ShadowToast.reset();
    }

    /**
     * Blocks until the server answers and returns the whole Answer, so callers can read either
     * `data` on success or `code` on refusal.
     */
    private Answer<TribeDonationResponse> donate(int currency, int quantity) {
        Answer<TribeDonationResponse> answer = new Answer<>();
        TribeRequests.getDonationResponse(host, currency, quantity, answer);
        return answer.await();
    }

    private List<TribeTaskList> personalTasks() {
        Answer<List<TribeTaskList>> answer = new Answer<>();
        // Page type 1 selects the list this helper treats as personal tasks; the leaders-only test
        // uses 0 for the tribe's list.
        new TribeTaskPageViewModel(host, 1, null).taskList.onLoad(answer);
        return answer.await().data;
    }

    private long tribeCurrency() {
        Answer<Long> answer = new Answer<>();
        TribeRequests.getTribeCount(host, answer);
        return answer.await().data;
    }

    @Test
    public void aDonationShowsOnTheScreenInTheHistoryAndCompletesATakenTask() {
        JsonObject chief = Tribes.player(backend, "Giver");
        Tribes.create(host, chief, "Goldhall");

        // take the "1000 golds" task
        TribeTaskList goldTask = personalTasks().stream().filter(t -> t.getName().contains("1000 golds")).findFirst().get();
        TribeTaskItemViewModel row = new TribeTaskItemViewModel(host, goldTask, 1);
        row.onItemClick();
        // Taking a task is asynchronous; status 1 marks it as taken, and after the donation the
        // same task reads 2.
        Answer.await(() -> row.status.get() == 1);

        // Currency type 2 with 1000 gives 100 experience, which is 10 golds per point of
        // experience; the same 100 shows as the tribe currency.
        assertEquals(100, donate(2, 1000).data.getExperienceGot());
        assertEquals(100, tribeCurrency());
        TribeContributionScreenViewModel screen = new TribeContributionScreenViewModel(host);
        // The screen fills its fields asynchronously, and `level` is treated as the sign that
        // loading has finished.
        Answer.await(() -> screen.level.get() != null);
        // The arguments are today's donated amount, 1000, and the daily amount, 10000; the next
        // test shows 10001 being refused.
        assertEquals(host.getString(R.string.tribe_current_total, 1000, 10000), screen.goldText.get());
        assertEquals(Integer.valueOf(100), screen.currentExperience.get());
        // The player started with 20000 golds, and the donation of 1000 leaves 19000.
        assertEquals(20000 - 1000, chief.get("golds").getAsLong());

        Answer<PageData<TribeDonationHistory>> history = new Answer<>();
        new TribeContributionHistoryList(host, R.string.tribe_contribution_no_history).onLoad(0, 20, history);
        TribeDonationHistory entry = history.await().data.getData().get(0);
        assertEquals("Giver", entry.getNickName());
        assertEquals(1000, entry.getQuantity());

        // the donation completed the task: its reward is claimed once
        TribeTaskList done = personalTasks().stream().filter(t -> t.getId() == goldTask.getId()).findFirst().get();
        assertEquals(2, done.getStatus());
        Answer<Object> claimed = new Answer<>();
        // Claims the reward of the completed task; the tribe currency then rises from 100 by the
        // task's currency reward.
        TribeRequests.getTribeTaskProgress(host, done.getId(), 1, claimed);
        claimed.await();
        assertEquals(100 + done.getCurrencyReward(), tribeCurrency());
        Answer<Object> twice = new Answer<>();
        TribeRequests.getTribeTaskProgress(host, done.getId(), 1, twice);
        // A second claim of the same task must return code 7012, and the balance has already been
        // checked before it.
        assertEquals(7012, twice.await().code);
    }

    @Test
    public void donationsOverTheDailyAmountOrThePlayersMoneyAreRefused() {
        JsonObject chief = Tribes.player(backend, "Spender");
        Tribes.create(host, chief, "Coinfort");
        // 10001 is one more than the 10000 daily amount and must return 7011; a quantity of 0 gets
        // the same code.
        assertEquals(7011, donate(2, 10001).code);
        assertEquals(7011, donate(1, 0).code);
        chief.addProperty("diamonds", 5L);
        // Asks for 6 diamonds when the player has 5; the call must fail with 5006 and leave all 5
        // diamonds in place.
        assertEquals(5006, donate(1, 6).code);
        assertEquals(5L, chief.get("diamonds").getAsLong());
    }

    @Test
    public void anAmountAboveTheBalanceShowsTheExchangeOfTheBalance() {
        // These shared singletons are set directly, with no server call, so the dialog starts from
        // a known balance, VIP level and tribe level.
        AccountCenter.newInstance().golds.set(320L);
        AccountCenter.newInstance().vip.set(0);
        TribeCenter.newInstance().tribeLevel.set(0);
        TribeContributionDialog dialog = new TribeContributionDialog(host).setCurrencyType(2);
        dialog.textChangedCommand.execute("500");
        // 500 is more than the 320-gold balance, so the text follows 320; at 10 golds per
        // experience, as in the first test, that gives 32.
        assertEquals("32", dialog.diamondExperienceText.get());
    }

    @Test
    public void tasksOfTheTribeAreTakenByLeadersOnly() {
        JsonObject chief = Tribes.player(backend, "Leader");
        long clanId = Tribes.create(host, chief, "Taskhold");
        JsonObject member = Tribes.player(backend, "Worker");
        Tribes.join(host, chief, member, clanId);
        Friends.signIn(member);
        Answer<Object> taken = new Answer<>();
        TribeRequests.getTribeTaskStatus(host, 1, 0, taken);
        assertEquals(7004, taken.await().code);
        TribeTaskListModel group = new TribeTaskPageViewModel(host, 0, null).taskList;
        group.setRefreshFlag(1);
        Answer<List<TribeTaskList>> refreshed = new Answer<>();
        group.onLoad(refreshed);
        assertEquals(7004, refreshed.await().code);
    }

    @Test
    public void theTaskScreensTimersStopWhenItCloses() throws InterruptedException {
        // Takes a snapshot of the existing threads first, so that only the timers started by this
        // screen are counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        TemplateUtils.startTemplate(host, TribeTaskFragment.class, host.getString(R.string.tribe_task_title));
        // Builds the activity from the intent that startTemplate queued on the host and runs it
        // through setup, which starts the timers.
        ActivityController<TemplateActivity> screen = Robolectric.buildActivity(TemplateActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        List<Thread> timers = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !before.contains(t) && t.getName().startsWith("Timer-")).collect(Collectors.toList());
        // Keeps only the new threads named "Timer-", which is the default name of java.util.Timer
        // threads.
        assertEquals(2, timers.size());
        screen.pause().stop().destroy();
        // Waits up to 3 s for each timer thread to end after destroy, so the check below does not
        // race their shutdown.
        for (Thread timer : timers) timer.join(3000);
        assertTrue(timers.stream().noneMatch(Thread::isAlive));
    }

    @Test
    public void theRankingPutsTheTopThreeApartFromTheRest() {
        String[] names = {"Rank A", "Rank B", "Rank C", "Rank D"};
        for (int i = 0; i < names.length; i++) {
            JsonObject chief = Tribes.player(backend, "Ranker" + i);
            Tribes.create(host, chief, names[i]);
            // Each tribe's chief donates in turn: 9000, 8000, 7000 and 6000 golds for A to D, all
            // within the daily amount, so A ends highest.
            donate(2, 9000 - 1000 * i);
        }
        ObservableField<List<TribeRank>> top = new ObservableField<>(new ArrayList<>());
        Answer<PageData<TribeRank>> page = new Answer<>();
        // The model fills `top` with the first three tribes and returns the rest in the page, so
        // the list body holds only ranks 4 and above.
        new TribeRankListModel(host, R.string.tribe_rank_not, "all", top, new ObservableField<>("")).onLoad(0, 20, page);
        List<TribeRank> rest = page.await().data.getData();
        assertEquals(3, top.get().size());
        assertTrue(rest.stream().noneMatch(r -> Integer.parseInt(r.getRank()) < 4));
        List<String> order = new ArrayList<>();
        for (TribeRank r : top.get()) order.add(r.getName());
        assertTrue(order.indexOf("Rank A") < order.indexOf("Rank B"));
        Answer<RankInfo<TribeRank>> week = new Answer<>();
        TribeRequests.getTribeRank(host, "week", 0, 20, week);
        // The weekly ranking is expected to report remaining time above zero.
        assertTrue(week.await().data.getRemainTime() > 0);
    }
}

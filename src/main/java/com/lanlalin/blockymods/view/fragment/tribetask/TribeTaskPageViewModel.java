/*
 * Drives one tab page of the task screen. Its TribeTaskListModel shares this page's observable
 * fields, so each load resets the countdown values. The refresh command and incoming task messages
 * both reload the list by sending a RefreshMsg on the list's refresh token, with refreshFlag set
 * to 1 or 0. onDestroy cancels the timer and unregisters the message.
 */
package com.lanlalin.blockymods.view.fragment.tribetask;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.DateUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;

import java.util.Timer;
import java.util.TimerTask;

/**
 * One tab page. The constructor starts a timer that ticks every second on a Timer thread, until
 * onDestroy.
 */
public class TribeTaskPageViewModel extends ViewModel {

    private Context context;

    private int taskType;

    public TribeTaskListLayout itemLayout = new TribeTaskListLayout();

    public TribeTaskListModel taskList;


    public ObservableField<Integer> currencyType = new ObservableField<>();

    public ObservableField<Integer> currencyCost = new ObservableField<>();

    /**
     * Passed to the list model as flushTime, so each load overwrites it. It counts down only on
     * the personal page.
     */
    public ObservableField<Integer> remainSeconds = new ObservableField<>(180);

    /**
     * Passed in only for the group page; on the personal page it stays 0, so the countdown text is
     * never set.
     */
    private ObservableField<Long> remainMillis = new ObservableField<>(0L);

    public ObservableField<Boolean> loading = new ObservableField<>(false);

    public ObservableField<String> roundText = new ObservableField<>("round");

    public ReplyCommand refreshCommand = new ReplyCommand<>(this::refresh);

    private Timer timer;



    public TribeTaskPageViewModel(Context context, int taskType, ObservableField<String> countdownText){
        this.context = context;
        this.taskType = taskType;

        if(taskType == 0){
            taskList = new TribeTaskListModel(context, R.string.tribe_no_task, taskType, remainSeconds, loading, currencyType, currencyCost, remainMillis);
        }else{
            taskList = new TribeTaskListModel(context, R.string.tribe_no_task, taskType, remainSeconds, loading, currencyType, currencyCost, null);
        }

        registerTokens();

        startCountdown(context, taskType, countdownText);
    }

    /**
     * On the group page, a tribeRole of 0 only shows a tip. Otherwise the flag is set to 1 before
     * the message, so onLoad sends 1 as the request type.
     */
    final void refresh(){
        if(taskType == 0 && TribeCenter.newInstance().tribeRole.get() == 0) {
            TipToastUtils.showNegativeTip(context,R.string.tribe_not_elder);
        }else {
            taskList.setRefreshFlag(1);
            Messenger.getDefault().send(RefreshMsg.create(), taskList.getRefreshToken());
        }
    }

    private void registerTokens(){
        Messenger.getDefault().register(context, "token.tribe.task", Integer.class, this::onTaskUpdate);
    }

    /**
     * The flag returns to 0 on every page that receives the message, but only the page whose type
     * matches reloads.
     */
    final void onTaskUpdate(Integer integer) {
        taskList.setRefreshFlag(0);
        if(integer == taskType){
            Messenger.getDefault().send(RefreshMsg.create(), taskList.getRefreshToken());
        }
    }

    /**
     * Ticks every 1000 ms after a 1000 ms delay. On the personal page remainSeconds drops by 1
     * down to 0, and at 0 each tick sets currencyCost to 0. A remainMillis of 3000 drops to 2000,
     * 1000 and then 0, rewriting the text each time.
     */
    private void startCountdown(Context context, int type, ObservableField<String> text){
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //個人
                if(type == 1){
                    if(remainSeconds.get() > 0){
                        remainSeconds.set(remainSeconds.get() - 1);
                    }
                }
                if(type == 1 && remainSeconds.get() == 0){
                    currencyCost.set(0);
                }

                if(remainMillis.get() > 0){
                    remainMillis.set(remainMillis.get() - 1000);
                    if (text != null) {
                        text.set(context.getString(R.string.tribe_task_time,
                                DateUtils.HoursFormatDuring(remainMillis.get())));
                    }
                }
            }
        }, 1000, 1000);
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        Messenger.getDefault().unregister(context, "token.tribe.task");
    }
}

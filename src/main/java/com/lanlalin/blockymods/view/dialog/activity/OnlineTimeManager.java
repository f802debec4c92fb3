/*
 * Tracks how long the app has been online today and raises the activity red point as configured
 * online-time thresholds are passed. updateTitleList seeds the day from the server time and
 * cumulative minutes, and setting either reward-time list starts a single 30-second Timer. Each
 * tick adds 30 seconds to in-memory and persisted online time. It then either rolls everything
 * over at the day boundary or recomputes currentRewardTime and sends a red-point message for each
 * newly passed threshold of the current day type. ActivityTaskListModel reads currentRewardTime
 * and isWeekend to show local progress.
 */
package com.lanlalin.blockymods.view.dialog.activity;

import android.content.Context;

import com.lanlalin.blockymods.entity.ActivityTaskTitleList;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.DateUtils;
import com.lanlalin.common.utils.SharedUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OnlineTimeManager {

    private static OnlineTimeManager instance;
    private Timer timer;
    // 本地缓存时长
    private long onlineTime = 0, savedOnlineTime = 0;
    // 服务器时间与累计在线时长
    private long serverTime = 0, cumulativeTime = 0;
    // 每天开始和结束的毫秒数
    private long dayStart=0, dayEnd=0;
    // 当前领取奖励的时长
    private long currentRewardTime = 0;
    // 周末领取时间列表
    private  List<Long> weekendRewardTimes = new ArrayList<Long>();
    // 周中领取时间列表
    private List<Long> weekdayRewardTimes = new ArrayList<Long>();
    // 周末领取index
    private int weekendIndex = 0;
    // 平日领取index
    private int weekdayIndex = 0;
    //标识：周末还是平日
    private boolean isWeekend;
    private Context context;
    private ActivityTaskTitleList titleList;

    private OnlineTimeManager(Context context){
        this.context = context;
    }

    /**
     * Lazily created singleton that keeps the first context passed in; later callers get that same
     * instance whatever context they pass.
     */
    public static OnlineTimeManager getInstance(Context context){
        if(instance==null){
            instance = new OnlineTimeManager(context);
        }

        return instance;
    }


    public void updateTitleList(ActivityTaskTitleList titleList){
        if(titleList!=null) {
            this.titleList = titleList;
            weekendIndex = 0;
            weekdayIndex = 0;
            isWeekend = DateUtils.isWeekend(titleList.getServerTime());
            serverTime = titleList.getServerTime();
            // The server reports cumulative time in minutes, which is kept here in milliseconds;
            // for example, 25 becomes 1,500,000.
            cumulativeTime = titleList.getCumulativeTime() * 60L * 1000L;
            // Rounds down to a whole multiple of one day, 86,400,000 ms, and dayEnd is one day
            // later. Example: a serverTime of 90,000,000 gives a dayStart of 86,400,000 and a
            // dayEnd of 172,800,000.
            dayStart = serverTime - (serverTime % (1000 * 60 * 60 * 24));
            dayEnd = dayStart + (1000 * 60 * 60 * 24);
        }

    }

    public void setWeekendRewardTimes(List<Long> rewardTimes){
        if(weekendRewardTimes!=null){
            // The contents are replaced under the list's lock, which the timer also takes, so a
            // tick never iterates a half-replaced list.
            synchronized (weekendRewardTimes) {
                if(weekendRewardTimes.size()>0){
                    weekendRewardTimes.clear();
                }
                weekendRewardTimes.addAll(rewardTimes);
            }

            // Whichever setter runs first starts the timer; later calls only replace their list.
            if (timer == null) {
                startTimer();
            }
        }
    }

    public void setWeekdayRewardTimes(List<Long> rewardTimes){

        if(weekdayRewardTimes!=null){
            synchronized (weekdayRewardTimes) {
                if(weekdayRewardTimes.size()>0){
                    weekdayRewardTimes.clear();
                }
                weekdayRewardTimes.addAll(rewardTimes);
            }
            if (timer == null) {
                startTimer();
            }
        }
    }

    private void startTimer(){
        timer = new Timer();
        // The first tick comes after 30 seconds and then one every 30 seconds, on the Timer's own
        // background thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                onlineTime = onlineTime + 30000;// 加30秒
                // The persisted total is read back on each tick and stored again 30,000 ms higher,
                // separately from the in-memory counter.
                savedOnlineTime = SharedUtils.getLong(context, "online.time");

                //若超过当天结束时间，则表明跨天，做清零处理；否则继续累加在线时间
                if(serverTime + onlineTime >dayEnd){
                    SharedUtils.putLong(context, "online.time", 0);
                    // Advances serverTime by the elapsed online time so that the new day's bounds
                    // and weekend flag come from the estimated current time. Cumulative time and
                    // both indices then reset for the new day.
                    serverTime = serverTime + onlineTime;
                    onlineTime = 0;
                    dayStart = serverTime - (serverTime % (1000 * 60 * 60 * 24));
                    dayEnd = dayStart + (1000 * 60 * 60 * 24);
                    isWeekend = DateUtils.isWeekend(serverTime);
                    cumulativeTime = 0;
                    weekendIndex = 0;
                    weekdayIndex = 0;
                }
                else {
                    SharedUtils.putLong(context, "online.time", savedOnlineTime + 30000);
                    // The reward time is today's server-reported time plus what this session has
                    // added; for example, 1,500,000 cumulative plus 120,000 online gives 1,620,000
                    // ms.
                    currentRewardTime = onlineTime + cumulativeTime;
                    if(isWeekend){
                        synchronized (weekendRewardTimes) {
                            if (weekendRewardTimes != null && weekendRewardTimes.size() != 0) {
                                for (int i = 0; i < weekendRewardTimes.size(); i++) {
                                    // Thresholds below the index were already signalled, and
                                    // entries that are not positive are ignored. The index moves
                                    // past each threshold once it is exceeded, so each threshold
                                    // sends one message per day. Example: with thresholds of
                                    // 600,000 and 1,800,000 and a reward time of 1,620,000, one
                                    // message is sent and the index becomes 1.
                                    if (weekendIndex <= i && weekendRewardTimes.get(i) > 0 && weekendRewardTimes.get(i) < currentRewardTime) {
                                        Messenger.getDefault().send(true, "token.activity.red.point");
                                        weekendIndex = i + 1;
                                    }
                                }
                            }
                        }
                    }
                    else{
                        synchronized (weekdayRewardTimes) {
                            if (weekdayRewardTimes != null && weekdayRewardTimes.size() != 0) {
                                for (int i = 0; i < weekdayRewardTimes.size(); i++) {
                                    // The same threshold scan for weekdays, using its own index.
                                    if (weekdayIndex <= i && weekdayRewardTimes.get(i) > 0 && weekdayRewardTimes.get(i) < currentRewardTime) {
                                        Messenger.getDefault().send(true, "token.activity.red.point");
                                        weekdayIndex = i + 1;
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }, 30000, 30000);
    }

    /**
     * Stays zero until the first tick that is not a rollover, and ActivityTaskListModel treats
     * zero as no local progress.
     */
    public long getCurrentRewardTime(){
        return currentRewardTime;
    }

    public boolean isWeekend(){
        return isWeekend;
    }

    /**
     * Replaces only the in-memory session time; the persisted value and currentRewardTime change
     * on the next tick.
     */
    public void setOnlineTime(long onlineTime){
        this.onlineTime = onlineTime;
    }
}

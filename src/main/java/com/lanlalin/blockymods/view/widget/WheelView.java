/*
 * Runs a lucky-draw board of 16 cells. A background thread steps a highlight around the cells,
 * sleeping between steps and posting each step to the UI thread, until it stops on the cell whose
 * reward id matches a result supplied from outside. setData must come first: it fills the cells
 * with rewards and sets coin or diamond mode. The play buttons only report a request through the
 * string listener; the caller answers with beginSinglePlay, which lights one cell, or
 * beginMutilPlay, which lights five in turn and shows each picked reward's picture in a row of
 * five slots. After the reward dialog's callback runs, the lucky value counter counts up to its
 * new value, and only then is the repeat-tap guard isClock cleared.
 */
package com.lanlalin.blockymods.view.widget;

import android.content.Context;
import android.support.constraint.Group;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.MutilPlayRewards;
import com.lanlalin.blockymods.entity.SinglePlayReward;
import com.lanlalin.blockymods.entity.TurntableInfo;
import com.lanlalin.blockymods.interfaces.RewardFocusListener;
import com.lanlalin.blockymods.interfaces.StringEventListener;
import com.lanlalin.blockymods.utils.AssetSoundPlayer;
import com.lanlalin.blockymods.utils.LuckyValueIcons;
import com.lanlalin.blockymods.view.dialog.WheelRewardDialog;
import com.lanlalin.blockymods.view.dialog.wheelshop.WheelShopDialog;
import com.lanlalin.common.messenger.Messenger;
import com.tendcloud.tenddata.TCAgent;

public class WheelView extends FrameLayout {

    public final static String TAG = "lucky wheel : " ;

    /**
     * Values held in nowType: bindData maps the type string "gold" to BLOCKY_COINS and any other
     * string to BLOCKY_DIAMONDS.
     */
    private final static int BLOCKY_COINS = 0;
    private final static int BLOCKY_DIAMONDS = 1;

    private TurntableInfo data;

    /**
     * The 16 board cells in board order. currentIndex and stayIndex are indexes into this array,
     * and bindData gives cell i the entry at index i of the reward list.
     */
    private RewardFocusListener[] iFocusViews = new RewardFocusListener[16];

    private WheelItemView itemView0, itemView1, itemView2, itemView3,
            itemView4, itemView5, itemView6, itemView7,
            itemView8, itemView9, itemView10, itemView11,
            itemView12, itemView13, itemView14, itemView15;

    private ImageView reward0, reward1, reward2, reward3, reward4;
    /**
     * Picture slots for the five multi-draw picks, in draw order. rewardsData[i] holds the board
     * cell index that pick i must stop on.
     */
    private ImageView[] rewardImgViews = new ImageView[5];
    private int[] rewardsData = new int[5];
    /**
     * The multi-draw pick that the current lap is heading for. It is written on the game thread
     * and read by advanceMutilRound on the UI thread.
     */
    private int currentRewardIndex;

    private Button btnFree, btnMutilPlay;
    private TextView textSinglePlayTime, textSinglePlayPrice, textMutilPlayPrice, textLuckyValueTip, textLuckyValue;
    private Group timerGroup, mutilImgGroup;
    private TimeCountDownView timer;
    private ImageView btnSinglePlayImg;
    private ImageView btnMutilPlayImg;
    private ImageView imgFreeFlag, imgFreeFlag2, imgFreeFlag3;
    private ImageView imgLuckyImage;

    private int currentIndex = 0;//当前光圈停留的位置
    private int stayIndex = 0;//要停留的位置

    private boolean isGameRunning = false;//是在在转动的参数
    private boolean isTryToStop = false;//是否应该停止的参数
    /**
     * Set by a play-button tap and cleared only at the end of runLuckyValueAnimation, so it stays
     * set through the spin, the dialog and the counter animation. setClock lets the caller reset
     * it.
     */
    private boolean isClock = false;//防重复点击

    /**
     * Speeds are sleep times in milliseconds per step, so the larger value is the slower one.
     * Starting at 520, six decrements of 75 give 445, 370, 295, 220, 145 and 70; six increments
     * take it back to 520.
     */
    private int MIN_SPEED = 520;//最慢速度
    private int MAX_SPEED = 70;//最快速度
    private int CURRENT_SPEED = MIN_SPEED;//转动速度
    private int SPEED_INTERVAL = 75;//速度递增步长

    /**
     * For a single draw this is 26 + target index (2 * 16 - 6). For example, target cell 5 needs
     * at least 31 steps before deceleration starts.
     */
    private int MIN_TIMES;//最小转动次数
    private int HAS_RUN_TIMES = 0;//已经转动次数
    private int BASIC_TIMES;//基本转动次数
    private int BASIC_ROUND = 2;//转几圈，跑一圈为16次
    private int CACHE_TIMES = 6;//修正转动次数

    private Context context;

    /**
     * The lucky value returned by the latest draw for each currency. It is stored when the draw
     * starts and applied only in onSingleFinished or onMutilFinished.
     */
    private int newLuckyValueGold, newLuckyValueDiamond;

    private RefreshListener refreshListener;
    private StringEventListener playListener;

    private int nowType;

    /**
     * Steps taken in the current multi-draw lap. It is reset to 0 at the start of each lap, and
     * exceeding 100 restarts the whole multi draw.
     */
    private int runLimit = 100;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run before initClickEvent, because the listeners attach to views that initView
     * looks up.
     */
    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        inflate(context, R.layout.view_wheel, this);

        // Broadcasts "token.refresh.money" with no payload through the shared Messenger. The same
        // message is sent again after each draw finishes.
        Messenger.getDefault().sendNoMsg("token.refresh.money");

        initView();
        initClickEvent();
    }


    /**
     * Collects the cells into iFocusViews and the slots into rewardImgViews so that later code can
     * address them by index.
     */
    private void initView() {
        /*Grid容器Item转盘列表*/
        itemView0 = findViewById(R.id.i_0);
        itemView1 = findViewById(R.id.i_1);
        itemView2 = findViewById(R.id.i_2);
        itemView3 = findViewById(R.id.i_3);
        itemView4 = findViewById(R.id.i_4);
        itemView5 = findViewById(R.id.i_5);
        itemView6 = findViewById(R.id.i_6);
        itemView7 = findViewById(R.id.i_7);
        itemView8 = findViewById(R.id.i_8);
        itemView9 = findViewById(R.id.i_9);
        itemView10 = findViewById(R.id.i_10);
        itemView11 = findViewById(R.id.i_11);
        itemView12 = findViewById(R.id.i_12);
        itemView13 = findViewById(R.id.i_13);
        itemView14 = findViewById(R.id.i_14);
        itemView15 = findViewById(R.id.i_15);

        iFocusViews[0] = itemView0;
        iFocusViews[1] = itemView1;
        iFocusViews[2] = itemView2;
        iFocusViews[3] = itemView3;
        iFocusViews[4] = itemView4;
        iFocusViews[5] = itemView5;
        iFocusViews[6] = itemView6;
        iFocusViews[7] = itemView7;
        iFocusViews[8] = itemView8;
        iFocusViews[9] = itemView9;
        iFocusViews[10] = itemView10;
        iFocusViews[11] = itemView11;
        iFocusViews[12] = itemView12;
        iFocusViews[13] = itemView13;
        iFocusViews[14] = itemView14;
        iFocusViews[15] = itemView15;


        /*Item Button*/
        btnFree = findViewById(R.id.btn_play_single);

        btnMutilPlay = findViewById(R.id.btn_play_mutil);
        textLuckyValue = findViewById(R.id.text_lucky_value);
        textSinglePlayTime = findViewById(R.id.text_free_tip);
        textSinglePlayPrice = findViewById(R.id.text_btn_price);
        textMutilPlayPrice = findViewById(R.id.text_btn_price_mutil);
        textLuckyValueTip = findViewById(R.id.text_reward_tip);
        timer = findViewById(R.id.text_end_time);
        timerGroup = findViewById(R.id.group_timer);
        mutilImgGroup = findViewById(R.id.group_mutil);

        reward0 = findViewById(R.id.img_reward_0);
        reward1 = findViewById(R.id.img_reward_1);
        reward2 = findViewById(R.id.img_reward_2);
        reward3 = findViewById(R.id.img_reward_3);
        reward4 = findViewById(R.id.img_reward_4);

        rewardImgViews[0] = reward0;
        rewardImgViews[1] = reward1;
        rewardImgViews[2] = reward2;
        rewardImgViews[3] = reward3;
        rewardImgViews[4] = reward4;

        btnSinglePlayImg = findViewById(R.id.img_btn_icon);
        btnMutilPlayImg = findViewById(R.id.img_btn_icon_mutil);

        imgLuckyImage = findViewById(R.id.img_lucky_pic);
        imgFreeFlag = findViewById(R.id.img_free_flag);
        imgFreeFlag2 = findViewById(R.id.img_free_flag_2);
        imgFreeFlag3 = findViewById(R.id.img_free_flag_3);
    }

    /**
     * Needs data to be set. When the countdown ends, refreshListener is asked to reload for the
     * current mode, so refreshListener must also be non-null.
     */
    private void initTimer() {
        timerGroup.setVisibility(VISIBLE);
        timer.setTime(data.getSeconds(), this::onCountDownFinish);
    }

    final void onCountDownFinish() {
        refreshListener.onRefresh(nowType);
    }

    public void closeTimer() {
        if (timer != null)
            timer.closeTimer();
    }

    private void initClickEvent() {
        // The tap is ignored until setData has supplied a listener and data, and while a draw or
        // its aftermath is still in progress. isClock is set before the listener is called, so a
        // second quick tap is dropped.
        btnFree.setOnClickListener(v -> {
            if (playListener == null || data == null || isClock() || isGameRunning())
                return;

            isClock = true;
            if (nowType == BLOCKY_COINS) {
                playListener.onSelected("gold");//single game play
                TCAgent.onEvent(context, "click_gold_wheel");
            } else {
                playListener.onSelected("diamond");
                TCAgent.onEvent(context, "click_bcube_wheel");
            }

        });

        // Same guards as the single button. Here the multi-draw request is reported through
        // onCancelled instead of onSelected, with the same "gold" or "diamond" argument, and an
        // analytics click event is logged.
        btnMutilPlay.setOnClickListener(v -> {
            //防重复点击或存在数据为null时点击
            if (playListener == null || data == null || isClock() || isGameRunning())
                return;
            isClock = true;
            if (nowType == BLOCKY_COINS) {
                playListener.onCancelled("gold");//multi game play
                TCAgent.onEvent(context, "click_gold_wheel");
            } else {
                playListener.onCancelled("diamond");
                TCAgent.onEvent(context, "click_bcube_wheel");
            }
        });

        // Tapping the first cell opens the shop dialog for the current mode, but not during a draw
        // or before isClock is cleared.
        itemView0.setOnClickListener(v -> {
            if (isClock() || isGameRunning())
                return;

            new WheelShopDialog(context, nowType).show();
        });

    }

    /*单抽方法*/
    public void beginSinglePlay(SinglePlayReward reward, String type) {
        // The first cell whose reward id matches becomes the stop target. If no cell matches,
        // stayIndex keeps its previous value, which is 0 after onSingleFinished.
        if (data == null)
            return;

        for (int i = 0; i < iFocusViews.length; i++)
            if (iFocusViews[i].getRewardId() == reward.getRewardId()) {
                stayIndex = i;//设置停留Item 的位置
                break;
            }

        // Both step counts must be set before the thread starts, because runSingleGame reads
        // MIN_TIMES from its first step.
        setBasicTimes();
        setMIN_TIMES(stayIndex);//设置最小转动次数

        startSingleGame(reward);//单次开始

        // Any type string other than "gold" updates the diamond value. The value is read only
        // after the dialog's callback, so storing it after the thread has started is early enough.
        if (type.equals("gold"))
            newLuckyValueGold = reward.getUserLuckyValue();
        else
            newLuckyValueDiamond = reward.getUserLuckyValue();
    }

    /*连抽方法*/
    public void beginMutilPlay(MutilPlayRewards rewards, String type) {
        // Does nothing before setData has supplied data. Each draw's reward id is mapped to a
        // board cell. A draw with no matching cell leaves that rewardsData entry unchanged from
        // the previous multi draw (initially 0).
        if (data == null)
            return;

        timerGroup.setVisibility(INVISIBLE);
        mutilImgGroup.setVisibility(VISIBLE);
        for (int i = 0; i < rewards.getDrawList().size(); i++)
            for (int j = 0; j < iFocusViews.length; j++)
                if (rewards.getDrawList().get(i).getRewardId() == iFocusViews[j].getRewardId()) {
                    rewardsData[i] = j;
                    break;
                }

        // Clears the previous draw's pictures before the new laps load theirs into the same slots.
        clearGroupImg();

        startMutilGame(rewards);

        // In gold mode with getIsFree() equal to 1, the free badges are hidden when the multi draw
        // starts.
        if (type.equals("gold")) {
            newLuckyValueGold = rewards.getUserLuckyValue();
            if (data.getIsFree() == 1)
                clearFreeAnimation();
        } else
            newLuckyValueDiamond = rewards.getUserLuckyValue();
    }

    /**
     * Returns the next sleep time and moves CURRENT_SPEED one SPEED_INTERVAL toward MIN_SPEED
     * while stopping, or toward MAX_SPEED otherwise, clamped at each end. The value is changed
     * before it is returned, so the first call from 520 sleeps 445 ms.
     */
    private long getInterruptTime() {
        if (isTryToStop) {//是否是停止时
            CURRENT_SPEED += SPEED_INTERVAL;
            if (CURRENT_SPEED > MIN_SPEED)
                CURRENT_SPEED = MIN_SPEED;
        } else {
            CURRENT_SPEED -= SPEED_INTERVAL;
            if (CURRENT_SPEED < MAX_SPEED)
                CURRENT_SPEED = MAX_SPEED;
        }
        return CURRENT_SPEED;
    }


    public boolean isGameRunning() {
        return isGameRunning;
    }

    public boolean isClock() {
        return isClock;
    }

    public void setClock(boolean clock) {
        isClock = clock;
    }

    //启动游戏
    private void startSingleGame(SinglePlayReward reward) {
        // Counting starts from cell 0 so that the step count in MIN_TIMES, which is measured from
        // cell 0, lands on stayIndex. The loop runs on its own thread so that its sleeps never
        // block the UI thread.
        if (data == null)
            return;

        // Set before the thread starts so that the loop condition holds at once and both buttons
        // stay blocked.
        isGameRunning = true;
        HAS_RUN_TIMES = 0;//游戏初始化时将跑动次数置0
        currentIndex = 0;//0~15一共16个位置，每当到了16时，置0，重新轮询

        Thread singleGameThread = new Thread(() -> runSingleGame(reward));
        singleGameThread.start();
    }

    /**
     * Runs off the UI thread and only counts steps, chooses between speeding up and slowing down,
     * and sleeps. Every visible change is posted to advanceSingleRound, and the loop ends once
     * that method or stopGame clears isGameRunning.
     */
    final void runSingleGame(SinglePlayReward reward) {
        while (isGameRunning) {
            HAS_RUN_TIMES++;
            if (HAS_RUN_TIMES < MIN_TIMES) {
                isTryToStop = false;//未到最小转动次数，继续转动
            } else {
                isTryToStop = true;
            }
            //使用用线程休眠的方式来调整转动速度
            try {
                Thread.sleep(getInterruptTime());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            post(() -> advanceSingleRound(reward));
        }
    }

    /**
     * Runs on the UI thread, once per posted step. It moves the running effect one cell forward,
     * wrapping from 15 to 0, and plays the tick sound. When the previous cell is the target and
     * the minimum step count has been reached, the highlight is left where it is.
     */
    final void advanceSingleRound(SinglePlayReward reward) {
        int previousIndex = currentIndex;
        currentIndex++;//每跳一次currentIndex就自加1
        if (currentIndex >= iFocusViews.length)//下标0~15  共16个 超出时归0
            currentIndex = 0;

        if (previousIndex != stayIndex) {
            iFocusViews[previousIndex].onRunning(false);//该图片转动效果去除
            iFocusViews[currentIndex].onRunning(true);//下标和currentIndex相等的Item设置正在转动效果
            AssetSoundPlayer.playAsset(context, "wheel_running.mp3");
        } else {
            if (HAS_RUN_TIMES < MIN_TIMES) {//最小跑动次数前 继续跑
                iFocusViews[previousIndex].onRunning(false);//该图片转动效果去除
                iFocusViews[currentIndex].onRunning(true);//下标和currentIndex相等的Item设置正在转动效果
                AssetSoundPlayer.playAsset(context, "wheel_running.mp3");
            }
        }

        //判断什么时候停止：已减速到最慢速度、下标和停留下标一致、且已达到最小转动次数
        //满足时停止转动，选中停留项并弹出奖励
        if (isTryToStop && CURRENT_SPEED == MIN_SPEED && stayIndex == currentIndex && HAS_RUN_TIMES >= MIN_TIMES) {
            // Clearing this ends runSingleGame's loop after its current sleep.
            isGameRunning = false;
            iFocusViews[stayIndex].onFocus(true);
            AssetSoundPlayer.playAsset(context, "wheel_stay.mp3");
            // The dialog gets a count of 1 and onSingleFinished as its callback; that callback
            // resets the board and starts the lucky value animation.
            new WheelRewardDialog(getContext(), 1, this::onSingleFinished).setSingleReward(reward, nowType).show();
        }

    }

    /**
     * Clears the target cell's effects and returns the indexes to 0, so the next single draw again
     * measures its steps from cell 0.
     */
    final void onSingleFinished() {
        iFocusViews[stayIndex].onFocus(false);
        iFocusViews[stayIndex].onRunning(false);

        stayIndex = 0;
        currentIndex = 0;
        isTryToStop = false;

        if (nowType == BLOCKY_COINS)
            onAddLuckyValue(newLuckyValueGold, "gold");
        else
            onAddLuckyValue(newLuckyValueDiamond, "diamond");

        Messenger.getDefault().sendNoMsg("token.refresh.money");
    }

    /**
     * The speed is reset to the slowest value so that the first lap speeds up from rest. This
     * method is also called from runMutilGame after a runaway lap, starting all five laps again on
     * a new thread.
     */
    private void startMutilGame(MutilPlayRewards rewards) {
        if (data == null)
            return;

        isGameRunning = true;
        CURRENT_SPEED = MIN_SPEED;
        Thread mutilGameThread = new Thread(() -> runMutilGame(5, rewards));
        mutilGameThread.start();
    }

    /**
     * Each of the count laps sets MIN_TIMES and then steps until advanceMutilRound clears
     * isGameRunning. The first lap starts at cell 0 with changing speed, like a single draw. Later
     * laps start at the previous pick and step at a fixed pace. After the last lap, the reward
     * dialog is posted.
     */
    final void runMutilGame(int count, MutilPlayRewards rewards) {
        //多层循环 size=5 点亮5个 每轮点亮一个
        for (int i = 0; i < count; i++) {
            runLimit = 0;
            currentRewardIndex = i;

            // The first lap uses the single-draw step count: 26 plus the target cell index,
            // counted from cell 0.
            if (i == 0) {//第一个
                setBasicTimes();
                setMIN_TIMES(rewardsData[currentRewardIndex]);//设置最小转动次数
                currentIndex = 0;
            } else {
                try {
                    Thread.sleep(700);//每一圈的间隔
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                setMutilBasicTimes();
                // Later laps measure from the cell where the previous pick stopped, replacing the
                // one-step rollback made in advanceMutilRound.
                currentIndex = rewardsData[currentRewardIndex - 1];
                // For example, moving from cell 3 to cell 12 gives 9 steps. From 10 to 13 the
                // difference is only 3, so it takes 16 - 10 + 13 = 19 steps, a full extra lap.
                // From 12 to 3 it takes 16 - 12 + 3 = 7 steps.
                setMutilMIN_TIMES(currentIndex, rewardsData[currentRewardIndex]);//第一个选定的还是由最初的basicTIMES定，后面开始就没用到了
            }

            isGameRunning = true;
            HAS_RUN_TIMES = 0;
            //整轮转动
            while (isGameRunning) {
                //面对意外需要一个退出条件
                runLimit++;
                // After more than 100 steps in one lap, the focus is cleared on all five target
                // cells and a fresh multi draw is started. This thread then returns without
                // posting the dialog, which the new run posts instead.
                if (runLimit > 100) {//多次意外时。需要强制退出 且状态还原
                    clearAllRewardsStatus();
                    startMutilGame(rewards);
                    return;
                }
                //单格转动
                HAS_RUN_TIMES++;
                //判断最小转动是否到达
                if (HAS_RUN_TIMES < MIN_TIMES)
                    isTryToStop = false;
                else
                    isTryToStop = true;

                //判断是否第一圈 是的话连续变速转动  不是的话 同一速度转动
                if (currentRewardIndex == 0) {
                    try {
                        Thread.sleep(getInterruptTime());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Later laps sleep a fixed 70 * 2 - 30 = 110 ms per step, so they never
                    // decelerate, and their stop test does not require MIN_SPEED.
                    try {
                        Thread.sleep(MAX_SPEED * 2 - 30);//每个Item转得更快
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Each step is posted to the UI thread, where advanceMutilRound reads
                // currentRewardIndex and HAS_RUN_TIMES as this loop last wrote them.
                post(this::advanceMutilRound);
            }//end while

        }//end for


        //show reward and clear rewards
        post(() -> showMutilReward(count, rewards));
    }

    /**
     * Moves the highlight like advanceSingleRound, but toward rewardsData[currentRewardIndex]. On
     * the first lap, stopping also requires the slowest speed. Both branches stop only when
     * isMutilFocus() is false for the target cell.
     */
    final void advanceMutilRound() {
        int previousIndex = currentIndex;
        currentIndex++;

        if (currentIndex >= iFocusViews.length)
            currentIndex = 0;

        // When the previous cell is the target or the lap has already stopped, the highlight moves
        // only while HAS_RUN_TIMES is still below MIN_TIMES.
        if (previousIndex != rewardsData[currentRewardIndex] && isGameRunning) {
            iFocusViews[previousIndex].onRunning(false);
            iFocusViews[currentIndex].onRunning(true);
            AssetSoundPlayer.playAsset(context, "wheel_running.mp3");
        } else {
            if (HAS_RUN_TIMES < MIN_TIMES) {
                iFocusViews[previousIndex].onRunning(false);
                iFocusViews[currentIndex].onRunning(true);
                AssetSoundPlayer.playAsset(context, "wheel_running.mp3");
            }
        }

        if (currentRewardIndex == 0) {
            //判断转轮,转够最小次数时，是否停止
            if (isTryToStop && CURRENT_SPEED == MIN_SPEED && rewardsData[currentRewardIndex] == currentIndex && HAS_RUN_TIMES >= MIN_TIMES
                    && !iFocusViews[rewardsData[currentRewardIndex]].isMutilFocus()) {

                try {
                    isGameRunning = false;
                    AssetSoundPlayer.playAsset(context, "wheel_stay.mp3");
                    iFocusViews[rewardsData[currentRewardIndex]].onRunning(false);
                    iFocusViews[rewardsData[currentRewardIndex]].onFocus(true);

                    // The reward list entry at the target cell's index is the reward bindData gave
                    // that cell. Exceptions are caught and printed, and the lap stays stopped
                    // because isGameRunning was already cleared.
                    Glide.with(this)
                            .load(data.getRewardInfoList().get(rewardsData[currentRewardIndex]).getPic())
                            .into(rewardImgViews[currentRewardIndex]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The next lap sets currentIndex to this lap's stopped cell before measuring; a stop
                // on cell 0 goes back to cell 15.
                currentIndex = (currentIndex + iFocusViews.length - 1) % iFocusViews.length;//rollback
            }
        } else {
            // Same stop as the first lap, except that later laps run at a fixed speed, so
            // CURRENT_SPEED is not checked.
            if (isTryToStop && rewardsData[currentRewardIndex] == currentIndex && HAS_RUN_TIMES >= MIN_TIMES
                    && !iFocusViews[rewardsData[currentRewardIndex]].isMutilFocus()) {

                try {
                    isGameRunning = false;
                    AssetSoundPlayer.playAsset(context, "wheel_stay.mp3");
                    iFocusViews[rewardsData[currentRewardIndex]].onRunning(false);
                    iFocusViews[rewardsData[currentRewardIndex]].onFocus(true);
                    Glide.with(this)
                            .load(data.getRewardInfoList().get(rewardsData[currentRewardIndex]).getPic())
                            .into(rewardImgViews[currentRewardIndex]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                currentIndex = (currentIndex + iFocusViews.length - 1) % iFocusViews.length;//rollback
            }
        }

    }

    /**
     * count is 5 when this is posted from runMutilGame. onMutilFinished is passed as the dialog's
     * callback.
     */
    final void showMutilReward(int count, MutilPlayRewards rewards) {
        new WheelRewardDialog(getContext(), count, this::onMutilFinished).setMultiReward(rewards, nowType).show();
    }

    /**
     * The timer row comes back only in gold mode when getIsFree() is 1; otherwise it stays as
     * beginMutilPlay left it.
     */
    final void onMutilFinished() {//连抽reward show 后 清除抽奖状态值
        clearAllRewardsStatus();

        mutilImgGroup.setVisibility(GONE);
        if (nowType == BLOCKY_COINS && data.getIsFree() == 1) {
            timerGroup.setVisibility(VISIBLE);
        }

        if (nowType == BLOCKY_COINS)
            onAddLuckyValue(newLuckyValueGold, "gold");
        else
            onAddLuckyValue(newLuckyValueDiamond, "diamond");

        Messenger.getDefault().sendNoMsg("token.refresh.money");
    }

    /**
     * Caps the new value at the upper limit. If the displayed value is higher than the new value,
     * the counter restarts from 0. For example, shown 95 and new 20 shows 0 and counts 20 steps;
     * shown 10 and new 25 counts 15 steps of 35 ms. The icon is updated at once for the final
     * value.
     */
    private void onAddLuckyValue(int luckyValue, String type) {
        if (data == null)
            return;

        int oldValue = stringToInt(textLuckyValue.getText().toString());

        if (luckyValue > data.getLuckyValueUpperLimit())
            luckyValue = data.getLuckyValueUpperLimit();

        if (oldValue > luckyValue) {
            oldValue = 0;
            textLuckyValue.setText("0");
        }

        int increment = luckyValue - oldValue;
        // increment is never negative here, because oldValue was dropped to 0 whenever it exceeded
        // luckyValue. An increment of 0 still clears isClock.
        Runnable runnable = () -> runLuckyValueAnimation(increment, type);

        new Thread(runnable).start();

        setLuckyImage(data.getLuckyValueUpperLimit(), luckyValue, type);
    }

    /**
     * Runs off the UI thread and posts one +1 every 35 ms. isClock is cleared on this thread once
     * the last increment has been queued, not after it has been applied.
     */
    final void runLuckyValueAnimation(int luckyValue, String type) {
        for (int i = 0; i < luckyValue; i++) {
            try {
                Thread.sleep(35);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            post(this::incrementLuckyValueText);
        }
        isClock = false;
        post(() -> onLuckyAnimationEnd(type));
    }

    /**
     * Only increments while the result stays at or below the upper limit, so the display never
     * goes past the cap.
     */
    final void incrementLuckyValueText() {
        if (stringToInt(textLuckyValue.getText().toString())+1 <= data.getLuckyValueUpperLimit())
            textLuckyValue.setText(String.valueOf(stringToInt(textLuckyValue.getText().toString())+1));
    }

    /**
     * After a gold draw while getIsFree() is 1, asks the owner to reload data for the current
     * mode.
     */
    final void onLuckyAnimationEnd(String type) {
        if (type.equals("gold") && data.getIsFree() == 1) {
            refreshListener.onRefresh(nowType);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Clearing isGameRunning ends runSingleGame's loop after its current sleep.
     */
    private void stopGame() {
        isGameRunning = false;
        isTryToStop = false;
    }

    /**
     * The listeners are stored even when data is null. In that case nothing is bound, and both
     * play buttons ignore taps.
     */
    public void setData(TurntableInfo data, String type, RefreshListener refreshListener, StringEventListener playListener) {
        this.data = data;
        this.refreshListener = refreshListener;
        this.playListener = playListener;
        if (data == null)
            return;
        bindData(type);
    }

    /**
     * Needs at least 16 entries in the reward list, since each cell takes the entry at its own
     * index. The lucky value shown is capped at the upper limit.
     */
    private void bindData(String type) {

        if (type.equals("gold"))
            nowType = BLOCKY_COINS;
        else
            nowType = BLOCKY_DIAMONDS;

        if (data.getLuckyValue() > data.getLuckyValueUpperLimit())
            textLuckyValue.setText(String.valueOf(data.getLuckyValueUpperLimit()));
        else
            textLuckyValue.setText(String.valueOf(data.getLuckyValue()));

        // When getIsFree() is 1, the single button shows the free text and a price of 0, and the
        // badges pulse. Any other value shows the single price and hides the badges.
        if (data.getIsFree() == 1) {
            textSinglePlayTime.setText(R.string.wheel_lucky_free_text);
            textSinglePlayPrice.setText("0");
            startFreeAnimation();
        } else {
            textSinglePlayTime.setText(R.string.wheel_lucky_single_play_text);
            textSinglePlayPrice.setText(String.valueOf(data.getSingleQuantity()));
            clearFreeAnimation();
        }

        textMutilPlayPrice.setText(String.valueOf(data.getMultiQuantity()));
        if (nowType == BLOCKY_COINS)
            textLuckyValueTip.setText(App.getContext().getResources().getString(R.string.wheel_lucky_max_value, String.valueOf(data.getLuckyValueUpperLimit()), App.getContext().getResources().getString(R.string.wheel_gold_block)));
        else
            textLuckyValueTip.setText(App.getContext().getResources().getString(R.string.wheel_lucky_max_value, String.valueOf(data.getLuckyValueUpperLimit()), App.getContext().getResources().getString(R.string.wheel_diamond_block)));

        for (int i = 0; i < iFocusViews.length; i++) {
            iFocusViews[i].setReward(data.getRewardInfoList().get(i));
        }

        setFreeTimer(type);
        setBtnImage(type);
        setLuckyImage(data.getLuckyValueUpperLimit(), data.getLuckyValue(), type);

    }

    private void clearGroupImg() {
        Glide.with(this).clear(reward0);
        Glide.with(this).clear(reward1);
        Glide.with(this).clear(reward2);
        Glide.with(this).clear(reward3);
        Glide.with(this).clear(reward4);
    }

    /**
     * With BASIC_ROUND 2 and CACHE_TIMES 6 this is 26. Deceleration starts at step 26 + target and
     * takes six steps to reach 520 ms, which is step 31 + target. The highlight then first meets
     * the target at step 32 + target, exactly two laps plus the target's offset.
     */
    private void setBasicTimes() {
        BASIC_TIMES = BASIC_ROUND * 16 - CACHE_TIMES;//一圈16次，转2圈再减去修正次数
    }

    private void setMutilBasicTimes() {
        BASIC_TIMES = 0;
    }

    private void setMIN_TIMES(int index) {
        MIN_TIMES = BASIC_TIMES + index;
    }

    /**
     * The parameter currentIndex hides the field of the same name. Any target fewer than 6 cells
     * ahead, including targets behind the start, goes the long way round.
     */
    private void setMutilMIN_TIMES(int formerIndex, int currentIndex) {
        int increment = currentIndex - formerIndex;
        if (increment >= 6)
            MIN_TIMES = increment + BASIC_TIMES;
        else
            MIN_TIMES = BASIC_TIMES + (16 - formerIndex + currentIndex);
    }

    /**
     * Gold mode uses one icon set and diamond mode the colorful one. LuckyValueIcons picks the
     * icon from the upper limit and the current value.
     */
    private void setLuckyImage(int upperValue, int currentValue, String type) {
        if (type.equals("gold"))
            Glide.with(this).load(LuckyValueIcons.getLuckyValueIcon(upperValue, currentValue)).into(imgLuckyImage);
        else
            Glide.with(this).load(LuckyValueIcons.getColorfulLuckyValueIcon(upperValue, currentValue)).into(imgLuckyImage);
    }

    /**
     * The countdown is shown only in gold mode with a nonzero getSeconds(). Diamond mode always
     * hides it.
     */
    private void setFreeTimer(String type) {
        if (type.equals("gold")) {
            if (data.getSeconds() != 0) {
                timerGroup.setVisibility(VISIBLE);
                initTimer();

            } else
                timerGroup.setVisibility(INVISIBLE);
        } else
            timerGroup.setVisibility(INVISIBLE);

    }

    private void setBtnImage(String type) {
        if (type.equals("gold")) {
            Glide.with(this).load(R.mipmap.ic_gold).into(btnSinglePlayImg);
            Glide.with(this).load(R.mipmap.ic_gold).into(btnMutilPlayImg);
        } else {
            Glide.with(this).load(R.mipmap.ic_diamond).into(btnSinglePlayImg);
            Glide.with(this).load(R.mipmap.ic_diamond).into(btnMutilPlayImg);
        }
    }

    public int getNowType() {
        return nowType;
    }

    /**
     * Clears the cells recorded in rewardsData by the latest multi draw. Entries never set are 0,
     * so cell 0 is cleared in that case.
     */
    private void clearAllRewardsStatus() {
        for (int i = 0; i < rewardsData.length; i++) {
            iFocusViews[rewardsData[i]].onFocus(false);
            iFocusViews[rewardsData[i]].onRunning(false);
        }
    }

    /**
     * The animation is loaded twice so that each badge has its own instance; the second starts 800
     * ms later, so the two pulse out of step. The third badge is only shown.
     */
    private void startFreeAnimation() {
        imgFreeFlag.setVisibility(View.VISIBLE);
        imgFreeFlag2.setVisibility(View.VISIBLE);

        Animation scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.wheel_free_scale);
        Animation scaleAnimation1 = AnimationUtils.loadAnimation(context, R.anim.wheel_free_scale);
        imgFreeFlag.startAnimation(scaleAnimation);
        scaleAnimation1.setStartOffset(800);
        imgFreeFlag2.startAnimation(scaleAnimation1);

        imgFreeFlag3.setVisibility(View.VISIBLE);
    }

    private void clearFreeAnimation() {
        imgFreeFlag.clearAnimation();
        imgFreeFlag2.clearAnimation();
        imgFreeFlag.setVisibility(View.INVISIBLE);
        imgFreeFlag2.setVisibility(View.INVISIBLE);
        imgFreeFlag3.setVisibility(View.INVISIBLE);
    }

    /**
     * Ends a running single-draw loop, stops the countdown and hides the free badges.
     */
    public void clearAllSrc() {
        stopGame();
        closeTimer();
        clearFreeAnimation();
    }

    /**
     * Text containing a sign, spaces or any other non-digit character yields 0.
     */
    private int stringToInt(String value) {
        if (value.matches("^[0-9]*$")) {
            return Integer.valueOf(value);
        } else
            return 0;
    }


    /**
     * Receives nowType: 0 for gold, 1 for diamond. It is called when the countdown ends and after
     * the lucky value animation of a free gold draw.
     */
    public interface RefreshListener {
        void onRefresh(int type);
    }

}

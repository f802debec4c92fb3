/*
 * Drives the team fragment. The constructor reads the GameMassage and builds a TeamModel and a
 * TeamAdapter that share one member list. It sets up a grid RecyclerView with drag reordering and
 * team labels drawn over it, starts the loading animation and registers Messenger handlers for
 * member count, captain, refresh, shrink and close events. For a captain, a 100 ms timer counts
 * until the first nonzero member count arrives, and the elapsed time is then sent as a bucketed
 * value. onDestroy closes the team stream, unregisters the handlers and stops the timer.
 */
package com.lanlalin.imchat.ui.fragment.team;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.SizeUtil;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.greendao.entity.TeamMember;
import com.lanlalin.imchat.R;
import com.lanlalin.imchat.center.PartyCenter;
import com.lanlalin.imchat.databinding.FragmentTeamBinding;
import com.lanlalin.imchat.ui.dialog.PartyGuideDialog;
import com.lanlalin.imchat.ui.fragment.team.adapter.TeamAdapter;
import com.lanlalin.imchat.ui.fragment.team.helper.SimpleItemTouchHelperCallback;
import com.lanlalin.team.entity.GameMassage;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TeamViewModel extends ViewModel {
    /**
     * Upper bound on grid columns, whatever the team size.
     */
    public static final int MAX_GRID = 6;

    public TeamListLayout teamListLayout = new TeamListLayout();
    public ObservableField<String> teamNumText = new ObservableField<>("");
    public ObservableField<Boolean> isShowLoading = new ObservableField<>(true);
    public ObservableField<Boolean> isCaptain = new ObservableField<>(false);
    /**
     * Latest member count from the messenger; startGame and onDestroy read it.
     */
    private ObservableField<Integer> teamNum = new ObservableField<>(1);
    private ItemTouchHelper itemTouchHelper;
    /**
     * Set once the timing report has been sent, so it goes out at most once.
     */
    private boolean isFirstCreate;
    /**
     * Elapsed milliseconds in steps of 100, added on the UI thread by the timer.
     */
    private long ticks = 0;
    private AnimationDrawable loadingAnim;

    private FragmentTeamBinding binding;
    private Context context;
    private GameMassage gameMassage;

    private TeamModel teamModel;
    private TeamAdapter adapter;

    private Timer timer;

    /**
     * The same list object is handed to both TeamModel and TeamAdapter.
     */
    private List<TeamMember> teamMembers = new ArrayList<>();

    public TeamViewModel(Context context, FragmentTeamBinding binding, GameMassage gameMassage) {
        this.binding = binding;
        this.context = context;
        this.gameMassage = gameMassage;
        // initData creates teamModel and adapter, which the messenger handlers and onDestroy use
        // later.
        initData();
        initMessenger();
        startAnim();
        //如果是创建者需要开始计时创建聊天组
        if (gameMassage != null && gameMassage.isCaptain()) {
            createTeamTimer();
        }
    }

    private void initData() {
        // Without a message the activity is finished and no model, adapter or grid is created.
        if (gameMassage == null) {
            ToastUtils.showLongToast(context, R.string.team_create_failure);
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                ((Activity) context).finish();
            }
            return;
        }
        teamModel = new TeamModel(context, gameMassage, teamMembers);


        isCaptain.set(gameMassage.isCaptain());


        initView();
    }


    private void initView() {
        // Columns per team: memberCount for team type 1, otherwise maxMember / teamCount. For
        // example, 10 / 2 gives 5 columns, and 16 / 2 gives 8, which is capped to 6.
        int max = gameMassage.getTeamType() == 1 ? (int) gameMassage.getMemberCount() : (int) (gameMassage.getMaxMember() / gameMassage.getTeamCount());
        int gridNum = max > MAX_GRID ? MAX_GRID : max;

        initRecyclerViewGroupName(gridNum);
        initRecyclerViewTouch(gridNum);
        showPartyGuiDialog(gridNum);
    }

    /**
     * 初始化recyclerView 分组名字
     */
    private void initRecyclerViewGroupName(int gridNum) {
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtil.sp2px(context, 11));
        textPaint.setColor(0xFF333333);
        textPaint.setStrokeWidth(3);

        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(context.getResources().getColor(com.lanlalin.common.R.color.mainBgColor));
        linePaint.setStrokeWidth(1);

        // Team type 1 is drawn as a single team.
        int teamCount = gameMassage.getTeamType() == 1 ? 1 : gameMassage.getTeamCount();

        binding.rvTeam.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(canvas, parent, state);


                int count = parent.getChildCount();
                // With fewer visible children than teams, count / teamCount would be zero and the
                // modulo below would divide by zero.
                if (count < teamCount) return;

                for (int i = 0; i < count; i++) {
                    // Draws a label on the first child of each block of count / teamCount
                    // children. With 12 children and 2 teams, that is i = 0 and i = 6.
                    if (i % (count / teamCount) == 0) {
                        View view = parent.getChildAt(i);
                        View child = view.findViewById(R.id.ivHead);
                        Rect textRect = new Rect();
                        // Team number is i / (maxMember / teamCount) + 1. With maxMember 12 and 2
                        // teams, i = 6 gives 6 / 6 + 1 = 2.
                        String name = context.getString(R.string.party_team, i / (int) (gameMassage.getMaxMember() / teamCount) + 1);
                        textPaint.getTextBounds(name, 0, name.length(), textRect);
                        // The text starts at the head image's x, with its baseline one text height
                        // plus 7 dp below the item's top.
                        canvas.drawText(name, child.getX(), view.getTop() + textRect.height() + SizeUtil.dp2px(context, 7), textPaint);
                    }
                }

                for (int i = 0; i < count; i++) {
                    // True for the last gridNum children of each block, which is the block's last
                    // row. With 6 per block and gridNum 3, i = 3, 4 and 5 pass (3 + 3 >= 6), so a
                    // 1 dp line is drawn under them.
                    if (gridNum + i >= (i / (count / teamCount) + 1) * (count / teamCount)) {
                        View view = parent.getChildAt(i);
                        float top = view.getBottom() - SizeUtil.dp2px(context, 1);
                        float bottom = view.getBottom();
                        canvas.drawRect(view.getLeft(), top, view.getRight(), bottom, linePaint);
                    }
                }
            }
        });
    }

    /**
     * 初始化recyclerView 触摸事件
     */
    private void initRecyclerViewTouch(int gridNum) {
        // Vibrates for 100 ms, then starts the drag; itemTouchHelper is assigned below, before any
        // user gesture can reach this callback.
        adapter = new TeamAdapter(context, holder -> {
            Vibrator mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (mVibrator != null) {
                mVibrator.vibrate(100);
            }
            itemTouchHelper.startDrag(holder);
        }, teamMembers, gameMassage);

        binding.rvTeam.setHasFixedSize(true);
        binding.rvTeam.setAdapter(adapter);
        binding.rvTeam.setLayoutManager(new GridLayoutManager(context, gridNum));

        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.rvTeam);
    }


    private void startAnim() {
        // The loading view's background must be an AnimationDrawable for this cast.
        loadingAnim = (AnimationDrawable) (binding.ivLoading.getBackground());
        if (!loadingAnim.isRunning()) loadingAnim.start();

    }

    private void stopAnim() {
        if (loadingAnim.isRunning()) loadingAnim.stop();

    }

    private void initMessenger() {
        //监听队伍人数更新
        Messenger.getDefault().register(this, "token.team.member.num.update", Integer.class, num -> {
            //领队第一次收到非零人数时，停止计时并上报创建聊天组的耗时区间
            if (!isFirstCreate &&
                    gameMassage.isCaptain() &&
                    (int) num != 0) {
                stopTimer();
                isFirstCreate = true;
                Messenger.getDefault().send(gameMassage.getRegionId() + ":" + returnTimeSection(ticks), "token.chat.create.group.time");
            }
            // Loading is hidden from the first count of one or more.
            if ((int) num >= 1) {
                isShowLoading.set(false);
                stopAnim();
            }
            teamNum.set(num);
            // Shows the current count against the message's memberCount.
            teamNumText.set(context.getString(R.string.party_fragment_num, num, (int) gameMassage.getMemberCount()));
        });
        //监听自己是否为领队，需要做变化
        Messenger.getDefault().register(this, "token.update.game.massage", GameMassage.class, it -> isCaptain.set(it.isCaptain()));
        //队伍刷新
        Messenger.getDefault().register(this, "token.team.refresh.member", () -> adapter.onRefresh());

        //缩小编辑框
        Messenger.getDefault().register(this, "token.party.shrink.edit.text", () -> binding.cbPartyMember.setChecked(true));

        //关闭房间
        Messenger.getDefault().register(this, "token.party.room.close", () -> {
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                ((Activity) context).finish();
            }
        });
    }

    private void createTeamTimer() {
        //开始计时
        timer = new Timer();
        // Runs with no delay and then every 100 ms; the increment is posted to the UI thread, and
        // context must be an Activity.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                ((Activity) context).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        ticks += 100;
                    }
                });
            }
        }, 0, 100);

    }

    private void stopTimer() {
        if (timer != null) {
            // Nulling the timer makes repeated calls, from the handler and from onDestroy, do
            // nothing.
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 将时间返回一个区间
     * ≤100ms	100
     * ≤200ms	200
     * ≤500ms	500
     * ≤1s	1000
     * ≤2s	2000
     * ≤5s	5000
     * ≤10s	10000
     * ≤20s	20000
     * ≤30s	30000
     * ＞30s	30001
     */
    private int returnTimeSection(long ticks) {
        // ticks is a multiple of 100, so 150 is never seen, but 300 maps to 500, 30000 to 30000
        // and 30100 to 30001.
        if (ticks <= 100) {
            return 100;
        } else if (ticks <= 200) {
            return 200;
        } else if (ticks <= 500) {
            return 500;
        } else if (ticks <= 1000) {
            return 1000;
        } else if (ticks <= 2000) {
            return 2000;
        } else if (ticks <= 5000) {
            return 5000;
        } else if (ticks <= 10000) {
            return 10000;
        } else if (ticks <= 20000) {
            return 20000;
        } else if (ticks <= 30000) {
            return 30000;
        } else {
            return 30001;
        }
    }

    /**
     * 隐藏或显示队伍和队员栏
     */
    private void scrollMemberList(Boolean isCheck) {
        // On expand, the group is made visible first so the slide back to 0 can be seen.
        if (!isCheck) {
            binding.cbPartyMember2.setVisibility(View.GONE);
            binding.llGroup.setVisibility(View.VISIBLE);
        }
        // Checked slides llGroup up by the grid's height; when the animation ends it is hidden and
        // the second checkbox is shown.
        float dy = isCheck ? -binding.rvTeam.getHeight() : 0.0f;
        binding.llGroup.animate().translationY(dy).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isCheck) {
                    binding.cbPartyMember2.setVisibility(View.VISIBLE);
                    binding.llGroup.setVisibility(View.GONE);
                }
            }
        });


        // Setting the state only when it differs stops this and onCheckCommand2 from re-triggering
        // each other without end.
        if (binding.cbPartyMember2.isChecked() != isCheck) binding.cbPartyMember2.setChecked(isCheck);
    }

    public ReplyCommand<Boolean> onCheckCommand = new ReplyCommand<>(this::scrollMemberList);
    public ReplyCommand<Boolean> onCheckCommand2 = new ReplyCommand<>(it -> {
        // Mirrors the second checkbox onto the first, which calls scrollMemberList through
        // onCheckCommand.
        if (binding.cbPartyMember.isChecked() != it) binding.cbPartyMember.setChecked(it);
    });

    public ReplyCommand startGame = new ReplyCommand<>(() -> {
        // A start needs more than one member.
        if (teamNum.get() <= 1) {
            ToastUtils.showShortToast(context, R.string.party_num_too_less);
        } else {
            teamModel.myTeamStartGame();
            Messenger.getDefault().send(gameMassage.getGameType(), "token.chat.click.to.enter.game");
        }
    });

    /**
     * 显示引导
     */
    private void showPartyGuiDialog(int maxMemberCount) {
        // The guide appears once per install, for a created type-2 team; the flag defaults to true
        // and is stored as false after the first showing.
        if (gameMassage.isCreate() &&
                gameMassage.getTeamType() == 2 &&
                SharedUtils.getBoolean(context, "party.guide.is.first.show", true)) {
            PartyGuideDialog guideDialog = new PartyGuideDialog(context, maxMemberCount);
            guideDialog.show();
            SharedUtils.putBoolean(context, "party.guide.is.first.show", false);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Whatever happens on close, the finally block drops managerClient.
            teamModel.managerClient.closeTeamStream();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            teamModel.managerClient = null;
        }

        /*** 如果已是领队，需要手动解散聊天室 ***/
        if (isCaptain.get() && teamNum.get() == 1 && gameMassage != null)
            Messenger.getDefault().send(gameMassage.getChatRoomId(), "token.last.member.exit.chat.room");


        // Handlers are removed after the model is torn down, so no messenger callback fires after
        // this point.
        teamModel.onDestroy();
        Messenger.getDefault().unregister(this);
        stopTimer();
        // Clears the shared team id kept in PartyCenter.
        PartyCenter.newInstance().teamId.set("");
        super.onDestroy();
    }
}

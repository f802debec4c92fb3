/*
 * Hosts the game's full-screen native render view and the loading, invite and result plumbing
 * around it. onCreate checks the saved start info and controller type, sets the engine type, then
 * init builds one stacked layout: the GL surface, a loading backdrop with tip text and a progress
 * bar, a version label, and a hidden party-invite card. Engine callbacks come in through the
 * EchoesHelperListener methods; the ones that touch views post messages to mChildHandler or
 * mHandler rather than changing views directly. Two receivers pass recharge, ad, party and friend
 * results from the rest of the app into the GL view, and finish returns flags plus the experience
 * result to the caller before onDestroy ends the whole process.
 */
package com.lanlalin.blockmango;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlalin.blockmango.entity.ChristmasLevel;
import com.lanlalin.blocky.entity.EnterRealmsResult;
import com.lanlalin.blocky.router.Controller;
import com.lanlalin.blocky.router.ControllerType;
import com.lanlalin.blocky.router.RealmsController;
import com.lanlalin.blocky.utils.GameSharedUtils;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.SizeUtil;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.game.R;
import com.lanlalin.greendao.entity.InviteMessage;
import com.lanlalin.recharge.dialog.list.RechargeShopDialog;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.fmod.FMOD;

/**
 * Launched for a result: finish always sets result code 10001 with the isNextGame, isGoPrepaid and
 * christmas.level.info extras. mHandler must exist before init runs, because onCreateView hands it
 * to the surface view.
 */
public class EchoesActivity extends Activity implements EchoesHelper.EchoesHelperListener {
    private static final String TAG = "EchoesActivity";
    private static final String CHILD_TAG = "ChildThread";
    private EchoesHandler mHandler;
    /**
     * Static handle to the running instance; ChildThread reads it to build its GameResManager, so
     * it must be set before DoMainInit can start that thread.
     */
    public static EchoesActivity s_mainActivity;
    private EchoesGLSurfaceView mGLSurfaceView;
    private FrameLayout mFrameLayout;
    private ProgressBar mProgressBar;
    private LinearLayout mLinearLayout;
    private RelativeLayout mRelativeLayout;
    private View mView;
    private View mBgView;
    private TextView mTextView;
    private TextView mVersionTextView;
    private boolean isNextGame;
    private String mGameId;
    private Timer mTimer;
    private CountDownTimer mInviteTimer;

    EchoesRenderer mRenderer;
    public int m_nTotalFileCount;
    public int m_nCopyedFileCount;
    /**
     * Built with the no-argument Handler constructor during field setup, so it binds to the looper
     * of the thread that constructs the activity. Workers such as ChildThread reach the views by
     * posting here through onEngine2GetServerInfo and onLoadingTips.
     */
    public Handler mChildHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after finish() has begun are dropped, so no view is touched
            // while the activity is closing.
            if (!isFinishing()) {
                Log.i(CHILD_TAG, "Got an incoming message from the main thread - " + (String) msg.obj);
                switch (msg.what) {
                    // Code 16 is sent only by onEngine2GetServerInfo.
                    case 16:
                        RemoveLoadingView();
                        break;
                    // Code 17 is sent only by onLoadingTips; the flag picks between replacing the
                    // bottom tip text and opening the blocking failure dialog.
                    case 17:
                        String tips = msg.getData().getString("tips");
                        boolean showInDialog = msg.getData().getBoolean("showInDialog");
                        if (!showInDialog) {
                            mTextView.setText(tips);
                        } else {
                            showFailedDialogForEngine2(tips);
                        }
                        break;
                    default:
                        break;
                }

            }
        }
    };
    /**
     * Filled in onCreate as Build.MODEL and Build.BRAND joined by a pipe, for example
     * "MODEL|BRAND".
     */
    public String m_PhoneType;
    private TextView tvInvitorName;
    private ImageView ivInvitorHeader;
    private TextView tvGameName;
    private TextView tvCountDown;
    private RelativeLayout mDialog;
    private InviteMessage inviteMessage;
    /**
     * Set only by onCloseGame and read by finish, so it reaches the caller's result.
     */
    private boolean isGoPrepaid = false;
    private BroadcastReceiver gameReceiver;
    private GameFriendChatReceiver gameFriendChatReceiver;
    /**
     * Stays null until the engine calls onExpResult; finish then puts whatever it holds, null
     * included, into the result intent.
     */
    private ChristmasLevel christmasLevel;

    /**
     * Runs on every onCreate, on window focus gain, and whenever the system clears fullscreen, so
     * bars that a swipe brings back hide again. The flags apply only above API 18, because
     * IMMERSIVE_STICKY arrived in API 19; older devices keep their bars.
     */
    public void toggleHideBar() {
        if (null != getWindow() && null != getWindow().getDecorView()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;
                getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toggleHideBar();
        // When a swipe shows the bars, the system clears SYSTEM_UI_FLAG_FULLSCREEN, and this
        // listener re-applies the hidden state.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                toggleHideBar();
            }
        });
        Intent intent = EchoesActivity.this.getIntent();
        // Game start info is read from shared storage rather than from the intent; only the
        // controller type, flavor and base URL come from the extras.
        String enterRealmsResultJson = GameSharedUtils.newInstance().getStartGameInfo();
        ControllerType controllerType = (ControllerType) intent.getSerializableExtra("controllerType");
        // With no start info or no controller type there is nothing to run, so the activity
        // finishes and the process is killed at once, before any view or receiver exists.
        if (enterRealmsResultJson == null || controllerType == null) {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            return;
        }
        String flavor = intent.getStringExtra("flavor");
        String baseUrl = intent.getStringExtra("baseUrl");

        // Defaults to engine 1; only the BLOCK_MAN branch can switch to 2, and only that branch
        // initialises EngineEnv here.
        int engineType = 1;
        switch (controllerType) {
            case BLOCK_MAN:
                Controller realmsController = RealmsController.newInstance(EchoesActivity.this);
                EnterRealmsResult enterRealmsResult = CommonHelper.formatObject(enterRealmsResultJson, EnterRealmsResult.class);
                if (enterRealmsResult != null && enterRealmsResult.getGame() != null) {
                    // Any nonzero isNewEngine selects engine 2, for example isNewEngine 1 gives 2
                    // and 0 gives 1.
                    engineType = enterRealmsResult.getGame().getIsNewEngine() != 0 ? 2 : 1;
                    EngineEnv.getInstance().init(engineType, EchoesActivity.this);
                    // An already initialised controller keeps its existing result, so a relaunch
                    // does not overwrite it.
                    if (!realmsController.isInit()) {
                        realmsController.setEnterRealmsResult(ControllerType.BLOCK_MAN, enterRealmsResult);

                    }
                    mGameId = enterRealmsResult.getGame().getGameId();
                } else {
                    finish();
                    return;
                }
                break;
            default:
                break;
        }

        // This order matters: s_mainActivity and mHandler must be set before init, since init
        // builds the surface view with mHandler.
        s_mainActivity = EchoesActivity.this;
        mHandler = new EchoesHandler(this);
        // A missing flavor extra falls back to "google".
        init(flavor == null ? "google" : flavor, baseUrl);

        EchoesHelper.init(this);

        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        m_PhoneType = android.os.Build.MODEL + "|" + android.os.Build.BRAND;

        initBroadcastReceiver();
    }

    /**
     * The surface view pauses before super.onPause, and the keep-screen-on flag is dropped while
     * the game is in the background.
     */
    @Override
    protected void onPause() {
        mGLSurfaceView.onPause();
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A one-shot timer finishes the activity after 60 seconds in the background, and finish
        // then ends in the process kill in onDestroy. The null check means repeated pauses never
        // stack timers; onResume cancels and clears it.
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    EchoesActivity.this.finish();
                }
            }, 60000L);
        }
    }

    @Override
    protected void onResume() {
        mGLSurfaceView.onResume();
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onGameExit() {
        finish();
    }

    /**
     * Sets the flag before finish so the result intent tells the caller to start the next game.
     */
    @Override
    public void onNextGame() {
        this.isNextGame = true;
        finish();
    }

    @Override
    public void onCloseGame(int tag) {
        if(tag==2){
            this.isGoPrepaid=true;
        }else {
            this.isGoPrepaid=false;
        }
        this.finish();
        this.sendBroadcast(new Intent("com.lanlalin.game.close.game"));
    }

    @Override
    public void onLoadMapComplete() {
        // The recharge button is hidden only when the stored "block.man.is.china" flag is true;
        // the enter-success broadcast is sent either way.
        if (mGLSurfaceView != null && SharedUtils.getBoolean(this,"block.man.is.china")){
            mGLSurfaceView.hideRechargeBtn();
        }
        this.sendBroadcast(new Intent("com.lanlalin.game.enter.game.success"));
    }

    @Override
    public void onEngine2GetServerInfo() {
        Message msg = new Message();
        msg.what = 16;
        mChildHandler.sendMessage(msg);
    }

    @Override
    public void onLoadingTips(String tips, boolean showInDialog) {
        Message msg = new Message();
        msg.what = 17;
        Bundle bundle = new Bundle();
        bundle.putString("tips", tips);
        bundle.putBoolean("showInDialog", showInDialog);
        msg.setData(bundle);
        mChildHandler.sendMessage(msg);
    }

    /**
     * Can run more than once, from the pause timer, engine callbacks or the back stack. Each call
     * tears down the surface, closes the FMOD audio opened in init, and rewrites the result before
     * super.finish.
     */
    public void finish() {
        if (mGLSurfaceView != null) {
            mGLSurfaceView.onDestroy();
        }
        FMOD.close();
        Intent intent = new Intent();
        intent.putExtra("isNextGame", isNextGame);
        intent.putExtra("isGoPrepaid",isGoPrepaid);
        intent.putExtra("christmas.level.info",christmasLevel);
        EchoesActivity.this.setResult(10001, intent);
        super.finish();
    }

    /**
     * The pause timer is cancelled first so it cannot call finish during teardown.
     */
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
        System.gc();

        // Both receivers are unregistered inside try/catch, because unregisterReceiver throws for
        // a receiver that is not registered; the fields are then nulled.
        if (gameFriendChatReceiver != null) {
            try {
                unregisterReceiver(gameFriendChatReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            gameFriendChatReceiver = null;
        }
        if (gameReceiver != null) {
            try {
                unregisterReceiver(gameReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            gameReceiver = null;
        }
        // The process is killed after every teardown step, so no static state such as
        // s_mainActivity, EngineEnv or the GL view instance survives into the next launch.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            toggleHideBar();
        }
    }

    /**
     * Order matters: the renderer is created before onCreateView hands it to the surface, and FMOD
     * opens before the view exists. Children added later draw on top of earlier ones: surface,
     * backdrop, tip text, progress group, version text, then the invite card.
     */
    public void init(String flavor, String baseUrl) {
        ViewGroup.LayoutParams framelayout_params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);

        mFrameLayout = new FrameLayout(this);
        mFrameLayout.setLayoutParams(framelayout_params);
        mRenderer = new EchoesRenderer(this, flavor);
        FMOD.init(this);

        onCreateView(baseUrl);

        mFrameLayout.addView(mGLSurfaceView);

        // The inflated backdrop covers the GL surface while loading; it is hidden later rather
        // than removed, so it can be shown again.
        mBgView = LayoutInflater.from(this).inflate(R.layout.activity_start_mc, null);
        mFrameLayout.addView(mBgView);

        mTextView = new TextView(this);
        mVersionTextView = new TextView(this);

        mLinearLayout = new LinearLayout(this);
        mRelativeLayout = new RelativeLayout(this);
        mView = new View(this);
        mProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        mTextView.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        mTextView.setTextSize(12);
        mTextView.setTextColor(getResources().getColor(R.color.white));
        mTextView.setText(getString(R.string.download_map_successfull));
        mFrameLayout.addView(mTextView);


        mVersionTextView.setText("");


        // mRelativeLayout fills the frame, and its children sit at its bottom edge: a 200-pixel
        // banner behind a black bar that holds the progress bar.
        RelativeLayout.LayoutParams relative_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relative_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mRelativeLayout.setLayoutParams(relative_params);
        mFrameLayout.addView(mRelativeLayout);

        RelativeLayout.LayoutParams view_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 200);

        view_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mView.setLayoutParams(view_params);
        mView.setBackground(getResources().getDrawable(R.drawable.bg_item_little_funding));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 50-pixel left and right margins and 35 pixels above the bottom inset the bar inside the
        // 200-pixel banner.
        params.setMargins(50, 0, 50, 35);//主要是修改左右间距
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mLinearLayout.setLayoutParams(params);
        mLinearLayout.setBackgroundColor(this.getResources().getColor(R.color.black));
        mLinearLayout.setGravity(Gravity.BOTTOM);

        LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 10);
        layout_params.setMargins(2, 2, 2, 2);

        mProgressBar.setLayoutParams(layout_params);
        // The bar is a fixed display that never updates in the shown code; 105 of 110 draws it
        // about 95 percent full.
        mProgressBar.setMax(110);
        mProgressBar.setProgress(105);
        mProgressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.enter_game_progress_bar));

        //Add LinearLayout
        mLinearLayout.addView(mProgressBar);
        //Add RelativeLayout
        mRelativeLayout.addView(mView);
        mRelativeLayout.addView(mLinearLayout);

        mFrameLayout.addView(mVersionTextView);
        //init invite team view
        initInviteView();


        setContentView(mFrameLayout);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Builds the invite card in code as a 200 by 120 dp RelativeLayout placed one tenth of the
     * screen height from the top. Children are laid out only by margins, so overlaps follow from
     * those dp offsets. The card starts GONE, and setInviteMessage shows it.
     */
    private void initInviteView() {
        mDialog = new RelativeLayout(this);
        int height = SizeUtil.getDeviceHeight(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) SizeUtil.dp2px(this, 200), (int) SizeUtil.dp2px(this, 120));
        params.setMargins(0, ((height / 10)), 0, 0);
        mDialog.setLayoutParams(params);
        mDialog.setPadding((int) SizeUtil.dp2px(this, 10), (int) SizeUtil.dp2px(this, 10), (int) SizeUtil.dp2px(this, 10), (int) SizeUtil.dp2px(this, 10));
        mDialog.setBackgroundColor(getResources().getColor(R.color.inviteDialogBg));
        ivInvitorHeader = new ImageView(this);
        RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams((int) SizeUtil.dp2px(this, 40), (int) SizeUtil.dp2px(this, 40));
        ivInvitorHeader.setLayoutParams(headerParams);
        ivInvitorHeader.setBackground(getResources().getDrawable(R.drawable.bg_party_invite_friend_head_shape));
        mDialog.addView(ivInvitorHeader);

        //Invitor Name
        tvInvitorName = new TextView(this);
        RelativeLayout.LayoutParams invitorNameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        invitorNameParams.setMargins((int) SizeUtil.dp2px(this, 45), 0, 0, 0);
        tvInvitorName.setLayoutParams(invitorNameParams);
        tvInvitorName.setTextColor(getResources().getColor(R.color.invitorNameColor));
        // sp2px converts sp to pixels, and setTextSize reads that number as sp again.
        tvInvitorName.setTextSize(SizeUtil.sp2px(this, 4));
        tvInvitorName.setTypeface(Typeface.DEFAULT_BOLD);
        mDialog.addView(tvInvitorName);

        //Game Name
        tvGameName = new TextView(this);
        RelativeLayout.LayoutParams gameNameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        gameNameParams.setMargins((int) SizeUtil.dp2px(this, 45), (int) SizeUtil.dp2px(this, 18), 0, 0);
        tvGameName.setLayoutParams(gameNameParams);
        tvGameName.setTextColor(getResources().getColor(R.color.invitorGameNameColor));
        tvGameName.setTextSize(SizeUtil.sp2px(this, 3));
        tvGameName.setMaxLines(2);
        tvGameName.setEllipsize(TextUtils.TruncateAt.END);
        mDialog.addView(tvGameName);

        //Count Down
        tvCountDown = new TextView(this);
        RelativeLayout.LayoutParams countDownParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        countDownParams.setMargins((int) SizeUtil.dp2px(this, 80), (int) SizeUtil.dp2px(this, 45), 0, 0);
        tvCountDown.setLayoutParams(countDownParams);
        tvCountDown.setTextColor(getResources().getColor(R.color.white));
        tvCountDown.setTextSize(SizeUtil.sp2px(this, 4));
        tvCountDown.setTypeface(Typeface.DEFAULT_BOLD);
        mDialog.addView(tvCountDown);

        //Refuse Button
        ImageView ivRefuse = new ImageView(this);
        RelativeLayout.LayoutParams refuseParams = new RelativeLayout.LayoutParams((int) SizeUtil.dp2px(this, 85), (int) SizeUtil.dp2px(this, 30));
        refuseParams.setMargins(0, (int) SizeUtil.dp2px(this, 70), 0, 0);
        ivRefuse.setLayoutParams(refuseParams);
        ivRefuse.setBackground(getResources().getDrawable(R.mipmap.bg_party_invite_refuse_nor));
        // Refuse hides the card and counts refusals in shared storage. From 0 the count grows to
        // 1, 2, 3; from the fourth refusal on, the stored 3 is above 2, so the guide toast shows
        // and the count stops growing.
        ivRefuse.setOnClickListener(v -> {
            mDialog.setVisibility(View.GONE);
            int count = SharedUtils.getInt(this, "party.invite.refuse.count", 0);
            if (count > 2) {
                ToastUtils.showShortToast(this, R.string.party_refuse_invite_guide);
            } else {
                count++;
                SharedUtils.putInt(this, "party.invite.refuse.count", count);
            }
        });
        mDialog.addView(ivRefuse);

        ImageView ivAccept = new ImageView(this);
        RelativeLayout.LayoutParams acceptParams = new RelativeLayout.LayoutParams((int) SizeUtil.dp2px(this, 85), (int) SizeUtil.dp2px(this, 30));
        acceptParams.setMargins((int) SizeUtil.dp2px(this, 95), (int) SizeUtil.dp2px(this, 70), 0, 0);
        ivAccept.setLayoutParams(acceptParams);
        ivAccept.setBackground(getResources().getDrawable(R.mipmap.bg_party_invite_agree_nor));
        // Accept needs a message whose game version equals the local version for its engine type:
        // isNewEngine 0 compares with the v1 engine version, anything else with v2. A null message
        // or a mismatch shows the same version-different toast and leaves the card up.
        ivAccept.setOnClickListener(v -> {
            if (inviteMessage == null) {
                ToastUtils.showShortToast(this, R.string.party_version_different);
                return;
            }

            long gameVersion = inviteMessage.getIsNewEngine() == 0 ? EngineEnv.getInstance().getV1EngineVersion() : EngineEnv.getInstance().getV2EngineVersion();

            if (inviteMessage.getGameVersion() != gameVersion) {
                ToastUtils.showShortToast(this, R.string.party_version_different);
                return;
            }
            // On a match, the invite is broadcast for the rest of the app to act on, and the card
            // hides.
            Intent intent = new Intent("com.lanlalin.game.show.invite.message.next");
            intent.putExtra("invite.team.message", inviteMessage);
            sendBroadcast(intent);
            mDialog.setVisibility(View.GONE);
        });

        mDialog.addView(ivAccept);

        mFrameLayout.addView(mDialog);
        mDialog.setVisibility(View.GONE);
    }

    /**
     * Must run after initInviteView, since it dereferences mDialog and the card's views. Each call
     * shows the card with the new captain and game, then replaces any running countdown, so an
     * older timer cannot hide a newer invite early.
     */
    public void setInviteMessage(InviteMessage message) {
        mDialog.setVisibility(View.VISIBLE);
        inviteMessage = message;
        Glide.with(this).load(inviteMessage.getCaptainPicUrl()).into(ivInvitorHeader);
        tvInvitorName.setText(inviteMessage.getCaptainName());
        tvGameName.setText(getString(R.string.party_join_game_introduce, inviteMessage.getGameName()));
        if (mInviteTimer != null) {
            mInviteTimer.cancel();
        }
        // A 5-second countdown with 1-second ticks; integer division shows whole seconds, for
        // example 3980 ms left reads "3s". When it ends, the card hides unless the activity is
        // finishing.
        mInviteTimer = new CountDownTimer(5000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCountDown.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                if (!isFinishing() && mDialog != null) {
                    mDialog.setVisibility(View.GONE);
                }

            }
        }.start();

    }

    /**
     * Makes sure the config directory exists before any engine start. Engine 1 posts code 4 with a
     * CopyComplete at once; any other engine type first checks the map resources on a background
     * ChildThread.
     */
    public void DoMainInit() {
        String configPath = EngineEnv.getInstance().getConfigPath();
        File file = new File(configPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        if (EngineEnv.getInstance().getCurrentEngineType() == 1) {
            Message msg = new Message();
            msg.what = 4;
            msg.obj = new EchoesHandler.CopyComplete();
            mHandler.sendMessage(msg);
        } else {
            ChildThread childThread = new ChildThread();
            childThread.start();
        }

    }

    /**
     * Runs off the main thread and reports back only through mHandler or onLoadingTips, never by
     * touching views directly.
     */
    class ChildThread extends Thread {
        void sendPrepareGameResSucess() {
            Message msg = new Message();
            msg.what = 4;
            msg.obj = new EchoesHandler.CopyComplete();
            EchoesActivity.this.mHandler.sendMessage(msg);
        }

        /**
         * Reads the controller's result, so RealmsController must already hold an
         * EnterRealmsResult, as onCreate sets for BLOCK_MAN. Only an exact match between the
         * stored and server resource versions allows the prepare and check; any other value counts
         * as a failure.
         */
        public void run() {
            Controller realmsController = RealmsController.getMe();
            int resVersion = realmsController.getEnterRealmsResult().getResVersion();
            final String gameId = realmsController.getEnterRealmsResult().getGame().getGameId();
            GameResManager resManager = new GameResManager(EchoesActivity.s_mainActivity, gameId);
            int curVersion = resManager.getResVersion(gameId);
            if (curVersion == resVersion) {
                boolean result = resManager.prepareAndCheckGameRes(gameId);
                if (result) {
                    sendPrepareGameResSucess();
                } else {
                    // Both failure paths ask for the failure dialog through code 17, which also
                    // shows the backdrop again.
                    EchoesActivity.this.onLoadingTips(EchoesActivity.this.getResources().getString(R.string.download_map_failed), true);
                }
            } else {
                //提示更新地图
                EchoesActivity.this.onLoadingTips(EchoesActivity.this.getResources().getString(R.string.download_map_failed), true);
            }
        }
    }

    /**
     * The backdrop is only hidden, so addLoadingView or the failure dialog can show it again.
     * Removing mRelativeLayout takes its banner, black bar and progress bar with it.
     */
    public void RemoveLoadingView() {
        mFrameLayout.removeView(mTextView);
        mFrameLayout.removeView(mView);
        mBgView.setVisibility(View.GONE);
        mFrameLayout.removeView(mProgressBar);
        mFrameLayout.removeView(mLinearLayout);
        mFrameLayout.removeView(mRelativeLayout);
        mFrameLayout.removeView(mVersionTextView);
    }

    public void addLoadingView() {
        mBgView.setVisibility(View.VISIBLE);
    }

    /**
     * Called from init after mRenderer exists; the surface view gets both the renderer and the
     * main handler.
     */
    public void onCreateView(String baseUrl) {
        mGLSurfaceView = new EchoesGLSurfaceView(this, baseUrl);
        mGLSurfaceView.setEchoesRenderer(mRenderer);
        mGLSurfaceView.SetMainHandler(mHandler);
    }

    public void SetUpdateTips(String tips) {
        mTextView.setText(tips);
    }

    /**
     * Builds two lines, for example "<local label> 1.2 \n<server label> 1.3", with the labels
     * taken from string resources.
     */
    public void SetVersionText(String local, String server) {
        String versionText = String.format("%s %s \n%s %s",
                getString(R.string.local_version_text),
                local,
                getString(R.string.server_version_text),
                server);
        mVersionTextView.setText(versionText);
    }

    /**
     * Both dialog requests are posted to mHandler (codes 1 and 2) instead of opening UI here, so
     * callers on other threads reach the UI through that handler.
     */
    public void showDialog(String title, String msg) {
        Message message = new Message();
        message.what = 1;
        message.obj = new EchoesHandler.DialogMessage(title, msg);
        mHandler.sendMessage(message);
    }

    public void showEditTextDialog(final String title, final String text, final int size, final int maxSize, final int inputMode, final int inputFlag) {
        Message message = new Message();
        message.what = 2;
        message.obj = new EchoesHandler.EditBoxMessage(title, text, size, maxSize, inputMode, inputFlag);
        mHandler.sendMessage(message);
    }

    /**
     * queueEvent runs the Runnable on the surface view's GL render thread, not on the UI thread.
     */
    public void runOnGLThread(Runnable r) {
        mGLSurfaceView.queueEvent(r);
    }

    /**
     * Only type 1 opens the recharge shop dialog; other types are ignored.
     */
    public void onRecharge(int type) {
        switch (type) {
            case 1:
                new RechargeShopDialog(this).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAppActionTrigger(int action) {

    }

    /**
     * Adds 2 to the type before sending, so type 1 goes out as 3, together with the current game
     * id.
     */
    public void showGameVideoAds(int type) {
        Intent intent = new Intent("com.lanlalin.game.game.show.hippo.ads");
        intent.putExtra("show.hippo.ads.type", type + 2);
        intent.putExtra("show.hippo.ads.game.id", mGameId);
        EchoesActivity.this.sendBroadcast(intent);
    }

    @Override
    public void onExpResult(int status, int expTypeMask, int fragmentPiece, int basicScore, int killedCnt, int totalExp, int lastExp) {
        christmasLevel = new ChristmasLevel(status,expTypeMask,fragmentPiece,basicScore,killedCnt,totalExp,lastExp);
    }

    @Override
    public void onWatchAd(int ads) {
        Intent intent = new Intent("com.lanlalin.game.view.iron.ads");
        intent.putExtra("game.id", mGameId);
        intent.putExtra("game.ads.type", ads);
        EchoesActivity.this.sendBroadcast(intent);
    }

    /**
     * Shows the backdrop again behind the failure dialog, hiding the game surface.
     */
    private void showFailedDialogForEngine2(final String text) {
        mBgView.setVisibility(View.VISIBLE);
        GameFailedDialog gameFailedDialog = new GameFailedDialog(this);
        gameFailedDialog.setText(text).show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Each receiver is registered only while its field is null, so calling this twice never
     * double-registers. Both go through registerAppReceiver, so only this app's broadcasts are
     * delivered.
     */
    private void initBroadcastReceiver() {
        if (gameFriendChatReceiver == null) {
            gameFriendChatReceiver = new GameFriendChatReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.lanlalin.game.enter.game.check.back");
            filter.addAction("com.lanlalin.game.agree.add.friend.back");
            filter.addAction("com.lanlalin.game.agree.add.friend.error.back");
            filter.addAction("com.lanlalin.game.request.add.friend.back");
            filter.addAction("com.lanlalin.game.request.add.friend.error.back");
            filter.addAction("com.lanlalin.game.show.invite.message.game");
            registerAppReceiver(gameFriendChatReceiver, filter);
        }

        if (gameReceiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.lanlalin.game.game.recharge.success");
            filter.addAction("com.lanlalin.game.party.exit.game");
            filter.addAction("com.lanlalin.game.view.iron.ads.success");
            gameReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (TextUtils.isEmpty(action)) {
                        return;
                    }
                    // The recharge and party-exit cases check mGLSurfaceView for null; the ad case
                    // uses the EchoesGLSurfaceView singleton directly.
                    switch (action) {
                        case "com.lanlalin.game.game.recharge.success":
                            if (mGLSurfaceView != null) {
                                mGLSurfaceView.onRechargeResult(1, 1);
                            }
                            break;
                        case "com.lanlalin.game.party.exit.game":
                            if (mGLSurfaceView != null) {
                                mGLSurfaceView.gameExit();
                            }
                            break;
                        case "com.lanlalin.game.view.iron.ads.success":
                            int adType = intent.getIntExtra("game.ads.type", 0);
                            // Result 0 is reported as a successful watch, 1 as an unsuccessful
                            // one, and 2 as an ad close; a missing result extra defaults to 0 and
                            // so counts as success. Other values are ignored.
                            switch (intent.getIntExtra("game.ads.result", 0)) {
                                case 0:
                                    EchoesGLSurfaceView.getInstance().onWatchAdSuccess(true, adType);
                                    break;
                                case 1:
                                    EchoesGLSurfaceView.getInstance().onWatchAdSuccess(false, adType);
                                    break;
                                case 2:
                                    EchoesGLSurfaceView.getInstance().onCloseAd(adType);
                                    break;
                                default:
                                    break;
                            }

                            break;
                        default:
                            break;
                    }

                }
            };

            registerAppReceiver(gameReceiver, filter);
        }

    }

    /**
     * API 33 and up use RECEIVER_NOT_EXPORTED. Older versions need senders to hold the
     * package-scoped permission "<package>.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"; broadcasts
     * without it are not delivered.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    /**
     * Turns each friend broadcast into a numeric result code for the GL view: 1 when not yet
     * friends, 2 when already friends, 3 for agree, 4 for request, 10000 for an agree error and
     * 10001 for a request error. A missing friend id arrives as 0.
     */
    public class GameFriendChatReceiver extends BroadcastReceiver {
        public GameFriendChatReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case "com.lanlalin.game.enter.game.check.back":
                    final long backId = intent.getLongExtra("game.friend.id.back", 0);
                    // The check-back result picks between code 2 and code 1. Each forward casts
                    // the receiving context to Activity to run on its UI thread and skips the call
                    // if the GL view singleton is gone.
                    if (intent.getBooleanExtra("game.is.friend.back", false)) {
                        // 已经是好友,
                        ((Activity) context).runOnUiThread(() -> {
                            if (null != EchoesGLSurfaceView.getInstance()) {
                                EchoesGLSurfaceView.getInstance().onFriendOperationForAppHttpResult(2, backId);
                            }
                        });
                    } else {
                        ((Activity) context).runOnUiThread(() -> {
                            if (null != EchoesGLSurfaceView.getInstance()) {
                                EchoesGLSurfaceView.getInstance().onFriendOperationForAppHttpResult(1, backId);
                            }
                        });
                    }
                    Log.e("EchoesGLSurfaceView", "getFriendDetailNotNull");
                    break;
                case "com.lanlalin.game.agree.add.friend.back":
                    final long agree_id_back = intent.getLongExtra("game.friend.id.back", 0);
                    ((Activity) context).runOnUiThread(() -> {
                        if (null != EchoesGLSurfaceView.getInstance()) {
                            EchoesGLSurfaceView.getInstance().onFriendOperationForAppHttpResult(3, agree_id_back);
                        }
                    });
                    break;
                case "com.lanlalin.game.agree.add.friend.error.back":
                    final long agree_id_error = intent.getLongExtra("game.friend.id.back", 0);
                    ((Activity) context).runOnUiThread(() -> {
                        if (null != EchoesGLSurfaceView.getInstance()) {
                            EchoesGLSurfaceView.getInstance().onFriendOperationForAppHttpResult(10000, agree_id_error);
                        }
                    });
                    break;
                case "com.lanlalin.game.request.add.friend.back":
                    final long id_back = intent.getLongExtra("game.friend.id.back", 0);
                    ((Activity) context).runOnUiThread(() -> {
                        if (null != EchoesGLSurfaceView.getInstance()) {
                            EchoesGLSurfaceView.getInstance().onFriendOperationForAppHttpResult(4, id_back);
                        }
                    });
                    break;
                case "com.lanlalin.game.request.add.friend.error.back":
                    final long id_back_error = intent.getLongExtra("game.friend.id.back", 0);
                    ((Activity) context).runOnUiThread(() -> {
                        if (null != EchoesGLSurfaceView.getInstance()) {
                            EchoesGLSurfaceView.getInstance().onFriendOperationForAppHttpResult(10001, id_back_error);
                        }
                    });
                    break;
                // A non-null invite opens the invite card through setInviteMessage, which restarts
                // the 5-second countdown.
                case "com.lanlalin.game.show.invite.message.game":
                    //InviteMessage
                    InviteMessage message = (InviteMessage) intent.getSerializableExtra("invite.team.message");
                    if (null != message) {
                        setInviteMessage(message);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}

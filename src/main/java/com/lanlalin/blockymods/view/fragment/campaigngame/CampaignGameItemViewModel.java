/*
 * Backs each ordinary game row of the campaign list. The constructor reads the game's status. For
 * status 0 it starts a one-second Timer that lowers countDown and rewrites countDownText, and for
 * other statuses the text shows progress or the result. getBetResultText maps statuses 2 and 3 to
 * win and failure text, and every other status to not-joined text. The three bet commands pass
 * option indexes 0, 1 and 2 to placeBet, which opens the bet dialog for a logged-in user or a
 * login prompt otherwise.
 */
package com.lanlalin.blockymods.view.fragment.campaigngame;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.CampaignGame;
import com.lanlalin.blockymods.entity.CampaignGameRate;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.view.dialog.OneButtonLoginDialog;
import com.lanlalin.blockymods.view.dialog.campaignbet.CampaignBetDialog;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.DateUtils;

import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action0;

public class CampaignGameItemViewModel extends ListItemViewModel {

    /**
     * Time left in milliseconds, lowered by 1000 on each 1000 ms tick; only status-0 games set it,
     * and every other game keeps 0.
     */
    private ObservableField<Long> countDown = new ObservableField<>(0L);
    /**
     * Written once by the constructor and then by the Timer task, which runs on the Timer's own
     * thread rather than the main thread.
     */
    public ObservableField<String> countDownText = new ObservableField<>("");

    public String placeholder = "";
    public ReplyCommand firstBetCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            betOption0();
        }
    });
    public ReplyCommand secondBetCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            betOption1();
        }
    });
    public ReplyCommand thirdBetCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            betOption2();
        }
    });

    /**
     * getGame calls super.getItem, so this override does not recurse; CampaignGameListModel.onBind
     * reads isFirst from the game returned here.
     */
    @Override
    public Object getItem() {
        return getGame();
    }

    public CampaignGameItemViewModel(Context context, CampaignGame item) {
        super(context, item);
        // startCountDown sets countDown first, so for status 0 the first text formats the real
        // time left.
        startCountDown();
        countDownText.set(buildStatusText());
    }

    final void betOption0() {
        placeBet(0);
    }

    final void betOption1() {
        placeBet(1);
    }

    final void betOption2() {
        placeBet(2);
    }

    public CampaignGame getGame() {
        return (CampaignGame) super.getItem();
    }

    /**
     * Status 0 gives the countdown text for countDown, status 1 the in-progress text, and any
     * other value the result text with getResult filled in.
     */
    private String buildStatusText() {
        String text;
        switch (((CampaignGame) item).getStatus()) {
            case 0:
                text = context.getString(R.string.campaign_down_time, DateUtils.DayFormatDuring(countDown.get()));
                break;
            case 1:
                text = context.getString(R.string.campaign_game_proceed);
                break;
            default:
                text = context.getString(R.string.campaign_game_result, ((CampaignGame) item).getResult());
                break;
        }
        return text;
    }

    /**
     * Status 2 is a win and 3 a failure; 4 and every other value, including 0 and 1, fall through
     * to the not-joined text.
     */
    public String getBetResultText() {
        String text;
        switch (((CampaignGame) item).getStatus()) {
            case 2:
                text = context.getString(R.string.campaign_bet_win);
                break;
            case 3:
                text = context.getString(R.string.campaign_bet_failure);
                break;
            case 4:
                text = context.getString(R.string.campaign_bet_not_join);
                break;
            default:
                text = context.getString(R.string.campaign_bet_not_join);
                break;

        }
        return text;
    }

    private void startCountDown() {
        // Only status 0 starts a Timer; for other statuses countDown stays 0 and no thread is
        // created.
        if (((CampaignGame) item).getStatus() == 0) {
            // The Timer is held only in this local and captured by the task, which is the one
            // place it is cancelled.
            Timer timer = new Timer();
            // The int from getTimeLeft is widened to long before the first tick runs.
            countDown.set((long) ((CampaignGame) item).getTimeLeft());
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread every 1000 ms after a first 1000 ms delay. Once
                    // less than a full second is left, value and text stop changing and the next tick
                    // stops the timer: 2500 becomes 1500, then 500, and stays at 500.
                    long currentTime = countDown.get() - 1000;
                    if (currentTime >= 0) {
                        countDown.set(currentTime);
                        countDownText.set(context.getString(R.string.campaign_down_time, DateUtils.DayFormatDuring(currentTime)));
                    } else {
                        timer.cancel();
                    }
                }
            }, 1000, 1000);
        }
    }

    /**
     * position indexes getBetInfo; an index past its end or a null list throws inside the try, so
     * the exception is printed and no dialog opens.
     */
    private void placeBet(int position) {
        if (AccountCenter.newInstance().login.get()) {
            try {
                CampaignGameRate rate = ((CampaignGame) item).getBetInfo().get(position);
                // The dialog gets the game's bet integrals, the chosen rate and the game id.
                new CampaignBetDialog(context).setData(((CampaignGame) item).getBetIntegrals(), rate, ((CampaignGame) item).getGameId()).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            new OneButtonLoginDialog(context)
                    .setTitle(context.getString(R.string.tip))
                    .setDetailsText(R.string.get_rewards_after_login)
                    .setSureButtonText(R.string.account_login)
                    .setListener(new OneButtonLoginDialog.onClickListener() {
                        @Override
                        public void onClick() {
                            goToLogin();
                        }
                    }).show();
        }
    }

    final void goToLogin() {
        // As in the introduce row, this cast needs an Activity context or it throws when the login
        // button is pressed.
        ActivityNavigator.startAccountActivity((Activity) context);
    }
}

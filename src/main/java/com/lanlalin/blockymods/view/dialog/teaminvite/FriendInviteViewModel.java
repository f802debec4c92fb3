/*
 * List item model for one friend in the team invite list. Its invite command starts a ten-second
 * countdown text. Unless the friend's party team matches a team member's team, it then sends a
 * team invite through RongChatUtils and follows it with a success tip and an analytics event. The
 * countdown timer is built once, reused by later invites, and cancelled in onDestroy.
 */
package com.lanlalin.blockymods.view.dialog.teaminvite;

import android.content.Context;
import android.databinding.ObservableField;
import android.os.CountDownTimer;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.greendao.entity.TeamMember;
import com.lanlalin.team.entity.GameMassage;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class FriendInviteViewModel extends ListItemViewModel {

    private GameMassage gameMassage;
    /**
     * Shared with the list model; invite compares each member's team id with the friend's party
     * team id.
     */
    private List<TeamMember> members;
    public ObservableField<String> countdownText = new ObservableField<>("");
    public ReplyCommand inviteCommand = new ReplyCommand<>(InviteAction.create(this));
    private CountDownTimer countDownTimer;

    public FriendInviteViewModel(Context context, Friend item, GameMassage gameMassage, List<TeamMember> members) {
        super(context, item);
        this.gameMassage = gameMassage;
        this.members = members;
    }

    final void invite() {
        // The countdown starts before any check, so it also runs when the invite is refused below.
        startCountdown();
        if (getFriend().getFriendPartyStatus() != null) {
            for (TeamMember member : members) {
                // Any member whose team id equals the friend's party team id stops the invite with
                // a negative tip, and nothing is sent.
                if (member.getTeamId().equals(getFriend().getFriendPartyStatus().getTeamId())) {
                    TipToastUtils.showNegativeTip(context, R.string.party_friend_in_party);
                    return;
                }

            }
            // The boolean argument is true only when the friend's user id equals the current tribe
            // clan id.
            RongChatUtils.sendInviteTeamMessage(context, TribeCenter.newInstance().tribeClanId.get() == getFriend().getUserId(), String.valueOf(getFriend().getUserId()), gameMassage);
            TipToastUtils.showPositiveTip(context, R.string.tribe_invite_success);
            TCAgent.onEvent(context, "click_party_invite");
        } else {
            RongChatUtils.sendInviteTeamMessage(context, TribeCenter.newInstance().tribeClanId.get() == getFriend().getUserId(), String.valueOf(getFriend().getUserId()), gameMassage);
            TipToastUtils.showPositiveTip(context, R.string.tribe_invite_success);
            TCAgent.onEvent(context, "click_party_invite");
        }
    }

    private void startCountdown() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(10000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left, truncated: 9500 ms remaining shows 9s.
                    countdownText.set((millisUntilFinished / 1000) + "s");
                }

                @Override
                public void onFinish() {
                    countdownText.set("");
                }
            };
        }
        // Calling start on an existing timer restarts the full ten seconds, so a repeated invite
        // resets the countdown.
        countDownTimer.start();
    }

    @Override
    public Object getItem() {
        return getFriend();
    }

    public Friend getFriend() {
        return (Friend) super.getItem();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancelling stops further ticks from setting countdownText after destruction; nulling
            // the field lets a later invite build a fresh timer.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}

/*
 * Launches the app's dialogs. A lazily created shared instance tracks at most one loading dialog,
 * so shows and hides pair up. Every other instance method builds a new dialog through its chained
 * setters, shows it and keeps no reference. The static methods need no instance: one parses a JSON
 * member list for the team invite dialog, and two start Activity-based dialogs with their data in
 * intent extras.
 */
package com.lanlalin.blockymods.utils;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlalin.blockymods.entity.ChestOpenBox;
import com.lanlalin.blockymods.entity.LatestVersion;
import com.lanlalin.blockymods.campaign.chest.dialog.ChestOneButtonDialog;
import com.lanlalin.blockymods.campaign.chest.dialog.ChestRuleDialog;
import com.lanlalin.blockymods.campaign.chest.dialog.ChestTwoButtonDialog;
import com.lanlalin.blockymods.campaign.chest.dialog.ChestUpdateVipDialog;
import com.lanlalin.blockymods.interfaces.OnViewClickListener;
import com.lanlalin.blockymods.view.dialog.AdsGameRewardDialog;
import com.lanlalin.blockymods.view.dialog.AppVersionDialog;
import com.lanlalin.blockymods.view.dialog.CampaignOneButtonDialog;
import com.lanlalin.blockymods.view.dialog.CampaignRuleDialog;
import com.lanlalin.blockymods.view.dialog.CampaignTaskRewardDialog;
import com.lanlalin.blockymods.view.dialog.CampaignTwoButtonDialog;
import com.lanlalin.blockymods.view.dialog.CloseAppDialog;
import com.lanlalin.blockymods.view.dialog.DiamondNotEnoughButtonDialog;
import com.lanlalin.blockymods.view.dialog.LoadingDialog;
import com.lanlalin.blockymods.view.dialog.PartyInviteFriendDialog;
import com.lanlalin.blockymods.view.dialog.teaminvite.TeamInviteDialog;
import com.lanlalin.greendao.entity.TeamMember;
import com.lanlalin.team.entity.GameMassage;

import io.rong.imlib.model.Message;

import java.util.List;

public class DialogUtils {

    private static DialogUtils instant = null;
    /**
     * Set by showLoadingDialog and cleared by hideLoadingDialog; while it is set, further show
     * calls do nothing, so loading dialogs never stack.
     */
    private LoadingDialog loadingDialog;

    public static DialogUtils newsInstant() {
        if (instant == null) {
            instant = new DialogUtils();
        }
        return instant;
    }

    public void showLoadingDialog(Context context) {
        // A null context is ignored rather than passed to the dialog.
        if (loadingDialog == null && context != null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        // Cleared even when the dialog was already dismissed elsewhere, so the next show creates a
        // fresh dialog instead of being blocked.
        loadingDialog = null;
    }

    public void showCampaignGetTaskRewardDialog(Context context, int progress) {
        new CampaignTaskRewardDialog(context).setProgress(progress).show();
    }

    public void showCampaignOneButtonDialog(Context context, int messageRes) {
        new CampaignOneButtonDialog(context).setMessageRes(messageRes).show();
    }

    public void showCampaignOneButtonDialog(Context context, String message) {
        new CampaignOneButtonDialog(context).setMessage(message).show();
    }

    public void showCampaignRuleDialog(Context context) {
        new CampaignRuleDialog(context).show();
    }

    public void showCampaignTwoButtonDialog(Context context, String title, CampaignTwoButtonDialog.OnClickListener listener) {
        new CampaignTwoButtonDialog(context).setTitle(title).setListener(listener).show();
    }

    /**
     * Same as the String overload, but takes a string resource id for the title.
     */
    public void showCampaignTwoButtonDialog(Context context, int title, CampaignTwoButtonDialog.OnClickListener listener) {
        new CampaignTwoButtonDialog(context).setTitleRes(title).setListener(listener).show();
    }

    public void showCheckAppVersionDialog(Context context, LatestVersion latestVersion, boolean cancelFocus, boolean isManual) {
        new AppVersionDialog(context, latestVersion, cancelFocus, isManual).show();
    }

    public void showChestOneButtonDialog(Context context, String message) {
        new ChestOneButtonDialog(context, message).show();
    }

    public void showChestRuleDialog(Context context) {
        new ChestRuleDialog(context).show();
    }

    public void showChestTransformDialog(Context context, ChestOpenBox chestOpenBox) {
        new ChestUpdateVipDialog(context, chestOpenBox).show();
    }

    public void showChestTransformDialog(Context context, ChestOpenBox chestOpenBox, OnViewClickListener listener) {
        new ChestUpdateVipDialog(context, chestOpenBox).setClickListener(listener).show();
    }

    public void showChestTwoButtonDialog(Context context, String message, OnViewClickListener listener) {
        new ChestTwoButtonDialog(context, message).setClickListener(listener).show();
    }

    public void showCloseAppDialog(Context context) {
        new CloseAppDialog(context).show();
    }

    /**
     * sureText and title are resource ids; title goes to setMessage, and showVideo is passed to
     * setVideoVisible.
     */
    public void showDiamondNotEnoughButtonDialog(Context context, int sureText, int title, boolean showVideo, DiamondNotEnoughButtonDialog.OnVideoClickListener videoListener, DiamondNotEnoughButtonDialog.OnTwoButtonDialogClickListener listener) {
        new DiamondNotEnoughButtonDialog(context).setSureText(sureText).setMessage(title).setVideoVisible(showVideo).setVideoListener(videoListener).setListener(listener).show();
    }

    public static void showTeamInviteDialog(Context context, GameMassage gameMassage, String members) {
        // members must be a JSON array of TeamMember objects; Gson returns null for a null string
        // and throws on malformed JSON, which reaches the caller.
        List<TeamMember> teamMemberList = new Gson().fromJson(members, new TypeToken<List<TeamMember>>() {}.getType());
        new TeamInviteDialog(context, gameMassage, teamMemberList).show();
    }

    public static void showPartyInviteFriendDialog(Context context, Message message) {
        // A null message is ignored; the Message travels as the "party.invite.friend.message"
        // extra.
        if (message != null) {
            Intent intent = new Intent(context, PartyInviteFriendDialog.class);
            intent.putExtra("party.invite.friend.message", message);
            // Only FLAG_ACTIVITY_CLEAR_TOP is set, which closes activities above an existing
            // instance of this dialog in the task; with no NEW_TASK flag, callers are expected to
            // pass an Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    public static void showAdsGameRewardDialog(Context context, long rewardDiamonds) {
        Intent intent = new Intent(context, AdsGameRewardDialog.class);
        // The reward is sent as a long extra under "game.ad.reward"; the flags match the party
        // invite launch.
        intent.putExtra("game.ad.reward", rewardDiamonds);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}

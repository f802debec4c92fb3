/*
 * Backs the help menu: each of five public ReplyCommand fields, bound from the layout, runs an
 * Action0 that calls back into one package-private method here. Four of those methods turn a fixed
 * run of string resources into question and answer HelpDetailInfo entries, serialize the list to
 * JSON with Gson, and open HelpDetailFragment through TemplateUtils with a title and a Bundle. The
 * fifth shows a HelpContactDialog. The Context given to the constructor is shared by every method
 * for resource lookups, navigation and the dialog.
 */
package com.lanlalin.blockymods.view.fragment.help;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.HelpDetailInfo;
import com.lanlalin.blockymods.view.dialog.HelpContactDialog;
import com.lanlalin.blockymods.view.fragment.helpdetail.HelpDetailFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.TemplateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助界面
 */
public class HelpViewModel extends ViewModel {

    /**
     * The commands are built in field initializers before the constructor body runs; this works
     * because each Action only stores the reference and calls back later, when the command
     * executes.
     */
    public ReplyCommand gameBugCommand = new ReplyCommand(GameBugAction.create(this));
    public ReplyCommand accountBugCommand = new ReplyCommand(AccountBugAction.create(this));
    public ReplyCommand vipBugCommand = new ReplyCommand(VipBugAction.create(this));
    public ReplyCommand tribeBugCommand = new ReplyCommand(TribeBugAction.create(this));
    public ReplyCommand contactCommand = new ReplyCommand(ContactAction.create(this));

    /**
     * Kept for the view model's lifetime and used for getString, for starting the detail screen
     * and as the dialog's context.
     */
    private Context context;

    public HelpViewModel(Context context) {
        this.context = context;
    }

    /**
     * Adds five pairs in order, q1 with a1 through q5 with a5, each built with the question
     * resource first and the answer resource second, so the detail list shows them in that order.
     */
    final void showGameBugHelp() {
        Bundle bundle = new Bundle();
        List<HelpDetailInfo> detailInfos = new ArrayList<>();
        detailInfos.add(new HelpDetailInfo(context.getString(R.string.help_game_bug_q1), context.getString(R.string.help_game_bug_a1)));
        detailInfos.add(new HelpDetailInfo(context.getString(R.string.help_game_bug_q2), context.getString(R.string.help_game_bug_a2)));
        detailInfos.add(new HelpDetailInfo(context.getString(R.string.help_game_bug_q3), context.getString(R.string.help_game_bug_a3)));
        detailInfos.add(new HelpDetailInfo(context.getString(R.string.help_game_bug_q4), context.getString(R.string.help_game_bug_a4)));
        detailInfos.add(new HelpDetailInfo(context.getString(R.string.help_game_bug_q5), context.getString(R.string.help_game_bug_a5)));

        // The list travels as a JSON string under key help.detail.info.des, which
        // HelpDetailFragment reads back with a TypeToken for List<HelpDetailInfo>; renaming the
        // key on only one side breaks the hand-off.
        String json = new Gson().toJson(detailInfos);
        bundle.putString("help.detail.info.des", json);
        TemplateUtils.startTemplate(context, HelpDetailFragment.class, context.getString(R.string.help_game_bug), bundle);
    }

    /**
     * Follows the same steps as showGameBugHelp, with four account entries and the account title.
     */
    final void showAccountBugHelp() {
        Bundle bundle = new Bundle();
        List<HelpDetailInfo> detailInfos = new ArrayList<>();
        detailInfos.add(new HelpDetailInfo(context.getString(R.string.help_account_bug_q1), context.getString(R.string.help_account_bug_a1)));
        detailInfos.add(new HelpDetailInfo(context.getString(R.string.help_account_bug_q2), context.getString(R.string.help_account_bug_a2)));
        detailInfos.add(new HelpDetailInfo(context.getString(R.string.help_account_bug_q3), context.getString(R.string.help_account_bug_a3)));
        detailInfos.add(new HelpDetailInfo(context.getString(R.string.help_account_bug_q4), context.getString(R.string.help_account_bug_a4)));

        String json = new Gson().toJson(detailInfos);
        bundle.putString("help.detail.info.des", json);
        TemplateUtils.startTemplate(context, HelpDetailFragment.class, context.getString(R.string.help_account_bug), bundle);
    }

    /**
     * Follows the same pattern with six entries, the longest list of the four sections.
     */
    final void showVipBugHelp() {
        Bundle bundle = new Bundle();
        List<HelpDetailInfo> detailInfos = new ArrayList<>();
        detailInfos.add(new HelpDetailInfo(context.getString(R.string.help_vip_bug_q1), context.getString(R.string.help_vip_bug_a1)));
        detailInfos.add(new HelpDetailInfo(context.getString(R.string.help_vip_bug_q2), context.getString(R.string.help_vip_bug_a2)));
        detailInfos.add(new HelpDetailInfo(context.getString(R.string.help_vip_bug_q3), context.getString(R.string.help_vip_bug_a3)));
        detailInfos.add(new HelpDetailInfo(context.getString(R.string.help_vip_bug_q4), context.getString(R.string.help_vip_bug_a4)));
        detailInfos.add(new HelpDetailInfo(context.getString(R.string.help_vip_bug_q5), context.getString(R.string.help_vip_bug_a5)));
        detailInfos.add(new HelpDetailInfo(context.getString(R.string.help_vip_bug_q6), context.getString(R.string.help_vip_bug_a6)));

        String json = new Gson().toJson(detailInfos);
        bundle.putString("help.detail.info.des", json);
        TemplateUtils.startTemplate(context, HelpDetailFragment.class, context.getString(R.string.help_vip_bug), bundle);
    }

    /**
     * Follows the same pattern with four tribe entries and the tribe title.
     */
    final void showTribeBugHelp() {
        Bundle bundle = new Bundle();
        List<HelpDetailInfo> detailInfos = new ArrayList<>();
        detailInfos.add(new HelpDetailInfo(context.getString(R.string.help_tribe_bug_q1), context.getString(R.string.help_tribe_bug_a1)));
        detailInfos.add(new HelpDetailInfo(context.getString(R.string.help_tribe_bug_q2), context.getString(R.string.help_tribe_bug_a2)));
        detailInfos.add(new HelpDetailInfo(context.getString(R.string.help_tribe_bug_q3), context.getString(R.string.help_tribe_bug_a3)));
        detailInfos.add(new HelpDetailInfo(context.getString(R.string.help_tribe_bug_q4), context.getString(R.string.help_tribe_bug_a4)));

        String json = new Gson().toJson(detailInfos);
        bundle.putString("help.detail.info.des", json);
        TemplateUtils.startTemplate(context, HelpDetailFragment.class, context.getString(R.string.help_tribe_bug), bundle);
    }

    /**
     * Opens the contact dialog with false as its second argument, while HelpDetailViewModel passes
     * true to the same dialog class.
     */
    final void showContactDialog() {
        HelpContactDialog dialog = new HelpContactDialog(context, false);
        dialog.show();
    }

}

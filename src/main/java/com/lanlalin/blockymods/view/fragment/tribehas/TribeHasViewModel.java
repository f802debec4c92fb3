/*
 * Drives the screen for a user who already belongs to a tribe. It holds bindable tribe fields,
 * passes them to a TribeInfoModel, and exposes ReplyCommands whose small Action adapters call back
 * into package-private methods that open screens, dialogs or chat. Messenger tokens registered in
 * the constructor feed the same methods for dialog, join/exit, kick and create events. Several
 * paths depend on TribeCenter's role and clan id and on AccountCenter's login flag. The one bottom
 * menu dialog is stored in a field: each show replaces it, and dismissDialog acts on the latest.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanlalin.adsoversea.FireBaseUtil;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.view.dialog.BottomDialog;
import com.lanlalin.blockymods.view.dialog.OneButtonNoticeDialog;
import com.lanlalin.blockymods.view.dialog.TribeSettingGuideDialog;
import com.lanlalin.blockymods.view.fragment.friend.FriendListLayout;
import com.lanlalin.blockymods.view.fragment.tribecontribution.TribeContributionFragment;
import com.lanlalin.blockymods.view.fragment.tribecreate.TribeCreateFragment;
import com.lanlalin.blockymods.view.fragment.tribedetail.TribeDetailFragment;
import com.lanlalin.blockymods.view.fragment.tribemembermanage.TribeMemberManage;
import com.lanlalin.blockymods.view.fragment.tribenotice.TribeNoticeFragment;
import com.lanlalin.blockymods.view.fragment.triberank.TribeRankFragment;
import com.lanlalin.blockymods.view.fragment.tribesetting.TribeSettingFragment;
import com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class TribeHasViewModel extends ViewModel {

    /**
     * The string fields start as empty strings rather than null. The same instances go to the
     * loader, so any value it sets on them reaches the bound views.
     */
    public ObservableField<String> tribeIcoUrl = new ObservableField<>("");
    public ObservableField<String> tribeName = new ObservableField<>("");
    public ObservableField<String> tribeSlogan = new ObservableField<>("");
    /**
     * Unlike the string fields, the level has no initial value, so get() returns null until
     * something sets it.
     */
    public ObservableField<Integer> tribeLevel = new ObservableField<>();
    public ObservableField<String> tribeIntroduction = new ObservableField<>("");
    /**
     * Starts as an empty ArrayList; onEditDataClick casts the current value to ArrayList, so any
     * list stored here must be one.
     */
    public ObservableField<List<String>> tribeLabels = new ObservableField<>(new ArrayList<String>());
    public ObservableField<String> tribeLanguage = new ObservableField<>("");
    public TribeMemberListModel memberExistTip;

    private Context context;
    private TribeInfoModel tribeDataLoader;
    public FriendListLayout friendViewModel = new FriendListLayout();
    /**
     * Null until showBottomDialog first runs; replaced by a new dialog on every show.
     */
    private BottomDialog bottomDialog;

    /**
     * The finish paths act only when context is an Activity; with any other Context they do
     * nothing.
     */
    public TribeHasViewModel(Context context) {
        super();

        this.context = context;
        memberExistTip = new TribeMemberListModel(context, R.string.tribe_member_exist, false);

        // Built before loadTribeData, which calls into it, and kept for onDestroy to unregister.
        tribeDataLoader = new TribeInfoModel(context,
                tribeIcoUrl,
                tribeName,
                tribeSlogan,
                tribeLevel,
                tribeIntroduction,
                tribeLabels,
                tribeLanguage);

        registerMessages();
        // May show the setting guide dialog while the view model is still being constructed.
        loadTribeData();
    }

    /**
     * 详情
     */
    public ReplyCommand descriptionCommand = new ReplyCommand<>(DescriptionAction.create(this));

    /**
     * The command fields are initialized before the constructor body sets context; this is
     * harmless because the actions only read context when they fire.
     */
    final void showDescription() {
        TemplateUtils.startTemplate(context, TribalLevelDescriptionFragment.class,
                context.getString(R.string.description));
    }

    /**
     * finish
     */
    public ReplyCommand finishCommand = new ReplyCommand<>(FinishActivityAction.create(this));

    final void finishActivity() {
        // The guard stops a second finish while the Activity is already finishing, for example on
        // a double tap.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }

    /**
     * more operation
     */
    public ReplyCommand moreCommand = new ReplyCommand<>(ClanMoreClickAction.create(this));

    /**
     * Builds a fresh menu, then logs "clan_more_click" to the analytics agent.
     */
    final void onClanMoreClick() {
        showBottomDialog();

        //Statistical Data Embedded
        TCAgent.onEvent(context, "clan_more_click");
    }

    /**
     * open the tribe details view
     */
    public ReplyCommand detailCommand = new ReplyCommand<>(OpenTribeDetailAction.create(this));

    final void openTribeDetail() {
        Bundle bundle = new Bundle();
        // The clan id is read from TribeCenter at click time and passed to the detail screen under
        // "tribe.clan.id".
        bundle.putLong("tribe.clan.id", TribeCenter.newInstance().tribeClanId.get());

        TemplateUtils.startTemplate(context, TribeDetailFragment.class,
                context.getString(R.string.tribe_detail), bundle);
    }

    /**
     * Donate
     */
    public ReplyCommand donateCommand = new ReplyCommand<>(DonateAction.create(this));

    /**
     * open the donate view
     */
    final void openDonate() {
        // The extra argument here is an icon resource, not a string as in openRank.
        TemplateUtils.startTemplate(context, TribeContributionFragment.class,
                context.getString(R.string.tribe_donate), R.mipmap.ic_big_question_mark);
    }

    /**
     * task
     */
    public ReplyCommand taskCommand = new ReplyCommand<>(TaskAction.create(this));

    final void openTask() {
        TemplateUtils.startTemplate(context, TribeTaskFragment.class,
                context.getString(R.string.tribe_task_title),
                R.mipmap.ic_big_question_mark);
    }

    /**
     * utils
     */
    public ReplyCommand utilsCommand = new ReplyCommand<>(UtilsAction.create(this));

    /**
     * open the utils view
     */
    final void openUtils() {
        // Unlike the other entries, the shop is opened through ActivityNavigator, not a template
        // fragment.
        ActivityNavigator.startTribeShop(context);
    }

    /**
     * Tribe Ranking list
     */
    public ReplyCommand rankCommand = new ReplyCommand<>(RankAction.create(this));

    final void openRank() {
        TemplateUtils.startTemplate(context, TribeRankFragment.class, context.getString(R.string.tribe_ranking));
    }

    /**
     * notice
     */
    public ReplyCommand noticeCommand = new ReplyCommand<>(NoticeAction.create(this));

    final void openNotice() {
        // Role values 20 and 1 get the editable notice screen, whose extra argument is the finish
        // label; every other role sees a read-only dialog.
        if(TribeCenter.newInstance().tribeRole.get() == 20 || TribeCenter.newInstance().tribeRole.get() == 1){
            //存在权限编辑信息
            TemplateUtils.startTemplate(context, TribeNoticeFragment.class,
                    context.getString(R.string.tribe_notice_title),
                    context.getString(R.string.finish));
        }else{
            // The notice text comes from the "tribe.notice.content" preference; TextUtils.isEmpty
            // is true for null as well as "", so a missing value shows as "".
            new OneButtonNoticeDialog(context).setTitle(context.getString(R.string.tribe_notice_title))
                    .setSureButtonText(context.getString(R.string.close))
                    .setDetails(TextUtils.isEmpty(SharedUtils.getString(context, "tribe.notice.content"))? "": SharedUtils.getString(context, "tribe.notice.content"))
                    .show();
        }
    }

    /**
     * Tribe chat room
     */
    public ReplyCommand chatCommand = new ReplyCommand<>(ChatAction.create(this));

    final void openChat() {
        // Runs in this order: the group user info provider is set up, the clan chat opens, then
        // "clan_enter_chat" is logged.
        RongChatUtils.initGroupUserInfoProvider();

        RongChatUtils.startClanChat(context);

        //Statistical Data Embedded
        TCAgent.onEvent(context, "clan_enter_chat");
    }

    /**
     * Asks the loader for the notice, runs the one-time guide check, and logs "enter_clan".
     */
    private void loadTribeData() {
        if (tribeDataLoader != null) {
            tribeDataLoader.loadNotice();
        }
        showSettingGuide();

        FireBaseUtil.logEvent(context, "enter_clan");
    }

    /**
     * Each token maps to one adapter, so a message runs the matching view model method.
     */
    private void registerMessages() {
        Messenger.getDefault().register(this, "token.open.tribe.setting.dialog",
                MoreDialogAction.create(this));

        Messenger.getDefault().register(this, "token.close.tribe.setting.dialog",
                DismissDialogAction.create(this));

        // Registered with Boolean.class, so JoinOrExitAction receives a Boolean payload.
        Messenger.getDefault().register(this, "token.tribe.join.or.exit",
                Boolean.class, JoinOrExitAction.create(this));

        Messenger.getDefault().register(this, "token.tribe.exit.or.kick",
                CloseActivityAction.create(this));

        // A successful create re-runs the guide check, which shows the guide only if its
        // preference is still true.
        Messenger.getDefault().register(this, "token.create.tribe.success",
                SettingGuideAction.create(this));
    }

    final void showMoreDialog() {
        showBottomDialog();
        // Passes true where showSettingGuide passes false, and does not check or clear the
        // "is_tribe_setting_guide" preference.
        new TribeSettingGuideDialog(context, true).show();
    }

    final void dismissDialog() {
        // Only the most recently shown menu can be reached here.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    /**
     * true runs the guide check; false finishes the Activity the same way closeActivity does.
     */
    void onJoinOrExit(Boolean isJoin) {
        if (isJoin) {
            showSettingGuide();
        } else {
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                ((Activity) context).finish();//close activity
            }
        }
    }

    final void closeActivity() {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();//close activity
        }
    }

    private void showBottomDialog() {
        // A new dialog each time. With role 20 the items are settings, edit data, member manage
        // and cancel; any other role gets the last three.
        bottomDialog = new BottomDialog(context);

        // settings entry only for role 20
        if (TribeCenter.newInstance().tribeRole.get() == 20) {
            bottomDialog.addMenuItem(context.getString(R.string.tribe_setting), SettingMenuListener.create(this));
        }

        bottomDialog.addMenuItem(context.getString(R.string.tribe_data_edit), EditDataMenuListener.create(this))
                .addMenuItem(context.getString(R.string.tribe_member_manage), MemberManageMenuListener.create(this))
                .addMenuItem(context.getString(R.string.cancel), CancelMenuListener.create());

        bottomDialog.show();
    }

    final void onSettingClick(BottomDialog dialog) {
        //Statistical Data Embedded
        TCAgent.onEvent(context, "clan_setup_time");
        TemplateUtils.startTemplate(context, TribeSettingFragment.class,
                context.getString(R.string.tribe_setting));
        // The menu is cancelled after the target screen starts.
        dialog.cancel();
    }

    /**
     * Opens the create screen with "tribe.is.create" set to false and passes the current icon,
     * name, introduction and labels.
     */
    final void onEditDataClick(BottomDialog dialog) {
        Bundle bundle = new Bundle();

        bundle.putBoolean("tribe.is.create", false);
        bundle.putString("tribe.ico.url", tribeIcoUrl.get());
        bundle.putString("tribe.name", tribeName.get());
        bundle.putString("tribe.introduction", tribeIntroduction.get());
        // A ClassCastException is thrown here if tribeLabels holds a List that is not an
        // ArrayList.
        bundle.putStringArrayList("tribe.labels", (ArrayList<String>) tribeLabels.get());

        TemplateUtils.startTemplate(context, TribeCreateFragment.class,
                context.getString(R.string.tribe_edit_data), bundle);
        dialog.cancel();
    }

    void onMemberManageClick(BottomDialog dialog) {
        TemplateUtils.startTemplate(context, TribeMemberManage.class,
                context.getString(R.string.tribe_member_manage), R.mipmap.ic_add_friend);
        dialog.cancel();
    }

    /**
     * Shows the guide only for a logged-in user with a nonzero clan id and role 20. The preference
     * defaults to true, so the first qualifying call shows the guide and stores false, and later
     * calls skip it.
     */
    final void showSettingGuide() {
        if (AccountCenter.newInstance().login.get() &&
                TribeCenter.newInstance().tribeClanId.get() != 0L &&
                TribeCenter.newInstance().tribeRole.get() == 20) {
            if (SharedUtils.getBoolean(context, "is_tribe_setting_guide", true)) {
                new TribeSettingGuideDialog(context, false).show();
                SharedUtils.putBoolean(context, "is_tribe_setting_guide", false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // tribeDataLoader is always set by the constructor, so no null check is needed here.
        tribeDataLoader.unregisterMessenger();
    }
}

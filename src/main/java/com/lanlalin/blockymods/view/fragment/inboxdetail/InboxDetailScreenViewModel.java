/*
 * Drives the mail detail screen. The constructor sets the button label and attachment rows from
 * the mail's status, and starts a game lookup for mails with extra data. The four commands route
 * taps through the Action0 adapters to receiveAttachment, deleteMail, playGame and joinGroup. The
 * status field is the one value the attachment rows observe: a successful claim sets it to 2, and
 * the main button turns into delete. Mail changes go through InboxRepository, which refreshes the
 * inbox list over Messenger.
 */
package com.lanlalin.blockymods.view.fragment.inboxdetail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.Attachment;
import com.lanlalin.blockymods.entity.GroupInfo;
import com.lanlalin.blockymods.entity.MailInfo;
import com.lanlalin.blockymods.utils.GroupManager;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.view.dialog.EnterMiniGameDialog;
import com.lanlalin.blockymods.view.dialog.CampaignIntegralRewardDialog;
import com.lanlalin.blockymods.view.fragment.gamedetail.GameDetailModel;
import com.lanlalin.blockymods.view.fragment.inbox.InboxRepository;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout;
import com.lanlalin.blockymods.web.GroupRequests;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.GroupUtilsProxy;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.PermissionUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.greendao.entity.Game;

import java.util.ArrayList;
import java.util.List;

public class InboxDetailScreenViewModel extends ViewModel {
    /**
     * Used for dialogs and toasts, and cast to Activity in playGame and in deleteMails with finish
     * set, so those paths need an Activity.
     */
    private Context context;
    public MailInfo mailInfo;
    //当前邮件状态，2表示附件已领取
    private ObservableField<Integer> status = new ObservableField<>();
    public AttachmentListModel attachmentListModel;
    public RecommendGameListLayout recommendModel = new RecommendGameListLayout();
    /**
     * Label of the main button: delete when attachments are absent or claimed, otherwise the claim
     * label.
     */
    public ObservableField<String> buttonText = new ObservableField<>();
    /**
     * False only while a claim request is pending; each of that request's three callbacks sets it
     * back to true.
     */
    public ObservableField<Boolean> buttonEnabled = new ObservableField<>(true);
    //当邮件携带游戏,记录游戏具体信息
    private Game game;

    //点击领取附件按钮，无可领取附件时删除邮件
    public ReplyCommand receiveCommand = new ReplyCommand(ReceiveAttachmentAction.create(this));

    //点击删除按钮
    public ReplyCommand deleteCommand = new ReplyCommand(DeleteMailAction.create(this));

    //点击开始游戏按钮
    public ReplyCommand playCommand = new ReplyCommand(PlayGameAction.create(this));

    //点击加入群聊按钮
    public ReplyCommand joinGroupCommand = new ReplyCommand(JoinGroupAction.create(this));

    private InboxRepository inboxRepository;

    /**
     * mailInfo must not be null, because the status, attachments, extra and type are all read
     * during construction.
     */
    public InboxDetailScreenViewModel(Context context, MailInfo mailInfo) {
        this.context = context;
        this.mailInfo = mailInfo;

        // Must come before initAttachments, which may call deleteMails. Reversing these lines
        // would throw a NullPointerException.
        inboxRepository = new InboxRepository();

        initAttachments();

        //邮件带有extra且类型不为3时，向后台请求该游戏的具体信息
        if (mailInfo.getExtra() != null && mailInfo.getType() != 3) {
            // The lookup is asynchronous; until it returns, game is null and playGame does
            // nothing.
            loadGame();
        }
    }

    /**
     * 初始化附件信息
     *
     */
    private void initAttachments() {
        // Example: a mail with no attachments and status 1 gets the delete label and a
        // status-change request. A mail with two attachments and status 1 gets the claim label.
        // Status 2 gives the delete label in both cases.
        status.set(mailInfo.getStatus());
        if (mailInfo.getAttachment() == null || mailInfo.getAttachment().size() == 0) {
            attachmentListModel = new AttachmentListModel(context, R.string.no_data, new ArrayList<Attachment>(), status);
            buttonText.set(context.getString(R.string.delete));
            // Unboxes status, and only a mail not yet at status 2 is reported. deleteMails with
            // code 2 shows no toast and never finishes, even though finish is true, since both
            // need code 3. It only refreshes the inbox list and shows a tip on failure.
            if (status.get() != 2) {
                //直接请求服务器改变邮件状态
                inboxRepository.deleteMails(context, 2, new Long[]{mailInfo.getId()}, true);
            }
        } else {
            // The mail's own attachment list is handed to the rows by reference.
            attachmentListModel = new AttachmentListModel(context, R.string.no_data, mailInfo.getAttachment(), status);
            if (status.get() != 2) {
                buttonText.set(context.getString(R.string.sign_in_get));
            } else {
                buttonText.set(context.getString(R.string.delete));
            }
        }
    }
    ///////////////////
    /// 领取附件
    ///////////////////
    final void receiveAttachment() {
        //邮件附件不为空且未被领取时才可以点领取
        if (mailInfo.getAttachment() != null && mailInfo.getAttachment().size() != 0 && status.get() != 2) {
            //领取附件
            buttonEnabled.set(false);

            // The claim goes through fetchMailDetail with the mail id. The returned String is not
            // read; only success matters.
            inboxRepository.fetchMailDetail(context, mailInfo.getId(), new OnResponseListener<String>() {
                @Override
                public void onSuccess(String s) {
                    buttonEnabled.set(true);
                    //接收到的附件弹出提示框
                    showAttachmentDialog();
                    // Setting the shared status to 2 updates every row. A later tap on the same
                    // button then falls through to deleteMail instead of claiming again.
                    status.set(2);
                    buttonText.set(context.getString(R.string.delete));
                    Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.inbox");//刷新邮件列表
                    // Asks listeners on the money token to reload the balance after the claim.
                    Messenger.getDefault().sendNoMsg("token.refresh.money");//领取附件成功后刷新余额
                }

                @Override
                public void onError(int code, String message) {
                    //错误码10表示附件已被领取
                    buttonEnabled.set(true);
                    // Code 10 moves the screen to the claimed state without the reward dialog.
                    // Every onError also refreshes the inbox list.
                    if (code == 10) {
                        TipToastUtils.showNegativeLongTip(context, R.string.email_attachment_has_received);
                        status.set(2);
                        buttonText.set(context.getString(R.string.delete));
                    } else {
                        TipToastUtils.showNegativeLongTip(context, R.string.email_attachment_received_failed);
                    }
                    Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.inbox");//刷新邮件列表
                }

                @Override
                public void onServerError(int code) {
                    // Server errors leave the status and label unchanged and send no list refresh,
                    // so another tap retries the claim.
                    buttonEnabled.set(true);
                    TipToastUtils.showNegativeLongTip(context, R.string.email_attachment_received_failed);
                }
            });
        } else {
            // Reached when there is nothing to claim or status is already 2, so the same button
            // deletes the mail.
            deleteMail();
        }
    }

    /////////////////
    /// 删除邮件
    ////////////////
    final void deleteMail() {
        // Operation 3 with finish true: on success the deleted toast shows and the Activity closes
        // unless it is already finishing.
        inboxRepository.deleteMails(context, 3, new Long[]{mailInfo.getId()}, true);
    }

    /**
     * 接收到的附件弹出提示框
     *
     */
    private void showAttachmentDialog() {
        List<Attachment> list = mailInfo.getAttachment();
        List<String> urls = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // No dialog without attachments. urls and names stay index-aligned with list; for example,
        // two attachments give addRewards(2, [icon0, icon1], [name0, name1]).
        if (list != null && list.size() != 0) {
            for (Attachment attachment : list) {
                urls.add(attachment.getIcon());
                names.add(attachment.getName());
            }
            new CampaignIntegralRewardDialog(context)
                    .addRewards(list.size(), urls, names)
                    .show();
        }
    }

    ////////////////////
    /// 组队邮件
    ////////////////////

    /**
     * 向后台请求游戏具体信息
     *
     */
    private void loadGame() {
        // The extra's game type keys the lookup; the constructor's check guarantees getExtra is
        // not null here.
        String gameType = mailInfo.getExtra().getGameType();
        new GameDetailModel(context).loadGame(gameType, new OnResponseListener<Game>() {
            @Override
            public void onSuccess(Game result) {
                // Stored for playGame. Until this runs, or if the lookup fails, game stays null.
                game = result;
                //数据请求完毕后关闭正在加载的对话框
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
            }

            @Override
            public void onError(int code, String message) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                //数据请求失败,关闭加载框
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                //数据请求失败,关闭加载框
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
            }
        });
    }

    /**
     * 点击开始游戏按钮,进入游戏
     *
     */
    final void playGame() {
        // Both storage permissions are checked together with request code 1001. The flow continues
        // only if the check call returns true.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Throws ClassCastException unless the screen was built with an Activity context.
        Activity activity = (Activity) context;
        //请求完权限后,检查游戏是否完整加载
        if (PermissionUtils.checkAndApplyfPermissionActivity(activity, permissions, 1001)) {
            //获取游戏信息后再允许进入游戏
            if (game == null) {
                // Taps before loadGame succeeds, or after it failed, do nothing.
                return;
            }
            //当游客权限为0时,若未登录提示用户登入后再进行操作
            if (game.getVisitorEnter() == 0 && !AccountCenter.newInstance().login.get()) {
                // A game with visitorEnter 0 needs a login. Logged-out users get the login dialog,
                // and the game is not opened.
                ActivityNavigator.startLoginDialog(activity, context.getString(R.string.play_game_after_login));
            } else {
                // The inviter id from the mail's extra goes to the dialog with the loaded game.
                EnterMiniGameDialog enterGameDialog = new EnterMiniGameDialog(context, mailInfo.getExtra().getGameType(), game, mailInfo.getExtra().getInviterId());
                enterGameDialog.show();
                // Called after show, on the dialog that is already visible.
                enterGameDialog.loadGameInfo();
            }
        }
    }

    ///////////////////
    /// 加入群聊
    ///////////////////

    /**
     * 点击“加入群聊”按钮
     *
     */
    final void joinGroup() {
        // getStringExtra must hold a decimal group id. Long.valueOf throws NumberFormatException
        // for any other string, including null.
        GroupRequests.loadGroupDetail(context, Long.valueOf(mailInfo.getStringExtra()), new OnResponseListener<GroupInfo>() {
            @Override
            public void onSuccess(GroupInfo result) {
                //群组信息获取成功后，更新本地群组数据
                GroupManager.getInstance(context).updateGroupSnapshot(result);

                // Local group data is updated before the chat opens, so the chat starts from the
                // fetched group details.
                GroupManager.getInstance(context).updateMemberCount(result);

                //在打开群聊前先更新缓存中的群信息
                if (result.getGroupPic() == null) {
                    // A missing group picture is passed as an empty string rather than null.
                    RongChatUtils.refreshGroupInfo(result.getGroupId(), result.getGroupName(), "");
                } else {
                    RongChatUtils.refreshGroupInfo(result.getGroupId(), result.getGroupName(), result.getGroupPic());
                }
                // Member pictures are cached under the group id before the refresh message asks
                // views to redraw the group avatar.
                GroupUtilsProxy.getInstance().storeUrls(result.getGroupId(), GroupManager.getInstance(context).collectMemberPics(result));
                //发送消息通知，刷新群头像
                Messenger.getDefault().sendNoMsg("token.refresh.group.pic");
                //请求成功后才能开启群聊窗口
                RongChatUtils.openGroupChat(context, String.valueOf(result.getGroupId()), result.getGroupName(), false, result.getGroupMembers().size());
            }

            @Override
            public void onError(int code, String message) {
                // Shows only the numeric code through connect_error_code; the server's message
                // text is not displayed.
                TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

}

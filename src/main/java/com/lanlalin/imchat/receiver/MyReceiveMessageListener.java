/*
 * Reacts to every incoming IM message by dispatching on its object name. Text messages may trigger
 * a sound and vibration alert. Contact notifications are mapped from their operation string to a
 * numeric type, which selects a broadcast on a Messenger token. Team invites are forwarded only
 * when several preference and version checks pass, and group notifications in group conversations
 * trigger a group info refresh. The time field is the only state kept between calls; it limits
 * alerts to one per second across all message kinds.
 */
package com.lanlalin.imchat.receiver;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.greendao.database.FriendDbManager;
import com.lanlalin.imchat.center.PartyCenter;
import com.lanlalin.imchat.entity.CampaignRedPointPush;
import com.lanlalin.imchat.message.entity.InviteTeamMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ContactNotificationMessage;

public class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

    private final static String RC_CONTACTNTF ="RC:ContactNtf";
    private final static String RC_TXTMSG ="RC:TxtMsg";
    private final static String APP_TEAM ="app:team";
    private final static String NOTIFY_GROUP ="RC:GrpNtf";
    /**
     * These are operation values carried inside RC:ContactNtf content, not message object names.
     */
    private final static String REQUEST_INTO_CLAN = "RequestIntoClan";
    private final static String AGREE_INTO_CLAN = "AgreeIntoClan";
    private final static String REMOVE_FROM_CLAN = "RemoveFromClan";
    private final static String DELETE_FRIEND = "Delete";
    private final static String TASK_FINISHED = "taskFinished";
    private final static String INTEGRAL_REWARD = "integralReward";
    private final static String BET_UPDATE_RESULT = "betUpdateResult";



    /**
     * Time in milliseconds of the last alert. It starts at 0, so the first call to songOrShake
     * passes the one-second throttle.
     */
    private long time;

    @Override
    public boolean onReceived(Message message, int i) {
        try {
            switch (message.getObjectName()) {
                case RC_TXTMSG:
                    // A stored true flag under the sender's target id suppresses the alert; with
                    // no stored value the default of false lets it play.
                    if (!SharedUtils.getBoolean(BaseApplication.getContext(), message.getTargetId(), false)){
                        songOrShake();
                    }
                    break;
                case RC_CONTACTNTF:
                    ContactNotificationMessage contactNotificationMessage = (ContactNotificationMessage) message.getContent();
                    int type = 0;
                    // Mapping happens in two steps, from operation string to type code and then
                    // from code to action; an unknown operation gets -1, which matches no case
                    // below and is ignored.
                    switch (contactNotificationMessage.getOperation()) {
                        case "Request":
                            type = 0;
                            break;
                        case "AcceptResponse":
                            type = 1;
                            break;
                        case DELETE_FRIEND:
                            type = 2;
                            break;
                        case AGREE_INTO_CLAN:
                            type = 3;
                            break;
                        case REMOVE_FROM_CLAN:
                            type = 4;
                            break;
                        case REQUEST_INTO_CLAN:
                            type = 5;
                            break;
                        case TASK_FINISHED:
                            type = 6;
                            break;
                        case INTEGRAL_REWARD:
                            type = 7;
                            break;
                        case BET_UPDATE_RESULT:
                            type = 8;
                            break;
                        default:
                            type = -1;
                            break;
                    }

                    switch (type) {
                        // The stored unread count is incremented, saved, read back and broadcast;
                        // for example, a stored 3 becomes 4, and 4 is sent.
                        case 0:
                            //刷新列表
                            Messenger.getDefault().send(contactNotificationMessage.getMessage(), "token.chat.new.friend.list");
                            //保存消息条数
                            SharedUtils.putInt(BaseApplication.getContext(), "unread.system.count",
                                    (SharedUtils.getInt(BaseApplication.getContext(), "unread.system.count") + 1));
                            Messenger.getDefault().send(SharedUtils.getInt(BaseApplication.getContext(),
                                    "unread.system.count"), "token.chat.new.friend");
                            songOrShake();
                            break;
                        case 1:
                            //刷新好友列表
                            Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.friend.list");
                            break;
                        case 2:
                            // The message text must be a numeric friend id; anything else throws
                            // NumberFormatException, which the outer catch logs, so the refresh
                            // below is skipped.
                            FriendDbManager.getInstance().deleteById(Long.parseLong(contactNotificationMessage.getMessage()));
                            //刷新好友列表
                            Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.friend.list");
                            break;
                        case 3:
                            //标示集团是否同意我加入
                            Messenger.getDefault().send(true, "token.tribe.join.or.exit");
                            break;
                        case 4:
                            //集团通知
                            Messenger.getDefault().sendNoMsg("token.tribe.exit.or.kick");
                            break;
                        case 5:
                            //请求加入集团通知
                            Messenger.getDefault().sendNoMsg("token.tribe.request.join");
                            break;
                        case 6:
                            // Cases 6, 7 and 8 share one token and differ only in the first
                            // constructor argument: 1, 2 and 3 for task finished, integral reward
                            // and bet result.
                            Messenger.getDefault().send(new CampaignRedPointPush(1, 1),"token.campaign.red.point");
                            break;
                        case 7:
                            Messenger.getDefault().send(new CampaignRedPointPush(2, 1),"token.campaign.red.point");
                            break;
                        case 8:
                            Messenger.getDefault().send(new CampaignRedPointPush(3, 1),"token.campaign.red.point");
                            break;
                    }
                    break;
                case APP_TEAM:
                    InviteTeamMessage inviteTeamMessage = (InviteTeamMessage) message.getContent();
                    // The invite is forwarded only if invites are enabled (default true), its team
                    // id differs from PartyCenter's current team id, and its game version equals
                    // V1 when isNewEngine is 0, otherwise V2; for example, isNewEngine 1 with a
                    // game version equal to V2 passes.
                    if (SharedUtils.getBoolean(BaseApplication.getContext(), "is_receiver_party_invite", true) && !PartyCenter.newInstance().teamId.get().equals(inviteTeamMessage.getTeamId())
                            && (inviteTeamMessage.getGameVersion() == ((inviteTeamMessage.getIsNewEngine()==0)?EngineEnv.getInstance().getV1EngineVersion():EngineEnv.getInstance().getV2EngineVersion()))) {
                        //通知弹出派对邀请信息
                        Messenger.getDefault().send(message, "token.party.invite.friend");
                    }
                    break;
                case NOTIFY_GROUP:
                    // Only group conversations trigger a refresh; the target id is the value
                    // broadcast.
                    if(message.getConversationType() == Conversation.ConversationType.GROUP){
                        Messenger.getDefault().send(message.getTargetId(),"token.refresh.group.info");
                    }
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return true;
    }
    
    /**
     * Alerts are throttled to once per 1000 ms; with the last alert at 5000, a call at 5800 is
     * skipped and a call at 6001 plays. The timestamp updates even when sound and shake are both
     * off.
     */
    private void songOrShake() {
        // 声音和震动判断
        long currentTime = System.currentTimeMillis();
        if (currentTime - time > 1000) {
            time = currentTime;
            //判断有没有声音
            if (SharedUtils.getBoolean(BaseApplication.getContext(), "is_sound", true)) {
                // Sound is on by default when no preference is stored; the default notification
                // tone is used.
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone rt = RingtoneManager.getRingtone(BaseApplication.getContext(), uri);
                if (!rt.isPlaying()) {
                    rt.play();
                }
            }

            //判断有没有震动
            if (SharedUtils.getBoolean(BaseApplication.getContext(), "is_shake", true)) {
                // Vibrates for 500 ms, and only on devices that report having a vibrator; shake is
                // also on by default.
                Vibrator vibrator = (Vibrator) BaseApplication.getContext().getSystemService(BaseApplication.getContext().VIBRATOR_SERVICE);
                if (vibrator.hasVibrator()) {
                    vibrator.vibrate(500);
                }
            }
        }
    }
}

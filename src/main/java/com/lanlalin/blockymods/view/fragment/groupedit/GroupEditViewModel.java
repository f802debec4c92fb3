/*
 * Holds the state and actions for three modes chosen by editType: 0 edits the group name, 1 edits
 * the group notice, and 2 only shows the notice and three owner names. Text-change commands feed
 * onNameInput and onNoticeInput, which enforce a length limit and enable the save button only when
 * the text differs from the starting value. Accepted text is copied into a pending buffer. The
 * save commands send that buffer through GroupRequests and, on success, show a tip, broadcast a
 * Messenger refresh token and finish the hosting activity. initEditType runs in the constructor
 * and creates the buffer that the chosen mode uses.
 */
package com.lanlalin.blockymods.view.fragment.groupedit;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.GroupInfo;
import com.lanlalin.blockymods.entity.GroupInfoParam;
import com.lanlalin.blockymods.utils.GroupManager;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.web.GroupRequests;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class GroupEditViewModel extends ViewModel {
    /**
     * Starting notice, empty when the group has none; typing text equal to it disables the publish
     * button.
     */
    public String originalNotice;
    public ObservableField<Integer> editType = new ObservableField<>();
    public ObservableField<Boolean> nameButtonEnabled = new ObservableField<>();
    public ReplyCommand<String> nameChangeCommand = new ReplyCommand<>(NameChangeAction.create(this));
    public ReplyCommand saveNameCommand = new ReplyCommand<>(SaveNameAction.create(this));
    public ObservableField<String> nameText = new ObservableField<>();
    public ObservableField<String> noticeText = new ObservableField<>();
    public ObservableField<Boolean> noticeButtonEnabled = new ObservableField<>();
    public ReplyCommand<String> noticeChangeCommand = new ReplyCommand<>(NoticeChangeAction.create(this));
    public ReplyCommand saveNoticeCommand = new ReplyCommand<>(SaveNoticeAction.create(this));
    public ObservableField<Integer> noticeLength = new ObservableField<>(0);
    public ObservableField<String> ownerName0 = new ObservableField<>();
    public ObservableField<String> ownerName1 = new ObservableField<>();
    public ObservableField<String> ownerName2 = new ObservableField<>();
    /**
     * Used for tips and cast to Activity to close the screen after a successful save, so it must
     * be an Activity.
     */
    private Context activityContext;
    private GroupInfoParam groupInfoParam;
    /**
     * Starting name in mode 0; typing it back, or clearing the field, disables the change button.
     */
    private String originalName;
    /**
     * Created only in mode 0 by initEditType; holds the last accepted name, which saveName and its
     * success callback read.
     */
    private StringBuilder pendingName;
    /**
     * Created only in mode 1; holds the last accepted notice, which saveNotice sends and
     * broadcasts.
     */
    private StringBuilder pendingNotice;

    public GroupEditViewModel(Context context, GroupInfoParam groupInfoParam, int editType, List<String> ownerList) {
        this.activityContext = context;
        this.groupInfoParam = groupInfoParam;
        initEditType(editType);

        // When given, the list must hold at least three names, which are read by index into the
        // three owner fields.
        if (ownerList != null) {
            ownerName0.set(ownerList.get(0));
            ownerName1.set(ownerList.get(1));
            ownerName2.set(ownerList.get(2));
        }

        // Seeds the counter from the notice that initEditType just set; a null or empty notice
        // leaves it at 0.
        if (noticeText != null) {

            if (noticeText.get() != null) {
                if (noticeText.get().length() > 0) {
                    noticeLength.set(noticeText.get().length());
                }
            }
        }
    }

    final void onNameInput(String text) {
        validateName(text);
    }

    final void onNoticeInput(String text) {
        validateNotice(text);
    }

    /**
     * Does nothing unless the screen is in name mode.
     */
    private void validateName(String newName) {
        if (editType.get() == 0) {
            // Past 20 as measured by CommonHelper.countString, the tip is shown and the field is
            // reset to the input minus its last character. The pending buffer keeps its previous
            // value.
            if (CommonHelper.countString(newName) > 20) {
                TipToastUtils.showNegativeTip(activityContext, R.string.group_name_max_length);
                nameText.set(newName.substring(0,newName.length() -1 ));
                return;
            }
            // An empty or unchanged name disables the button; any other name enables it and
            // replaces the buffer contents.
            if (TextUtils.isEmpty(newName) || newName.equals(originalName)) {
                nameButtonEnabled.set(false);
                notifyPropertyChanged(R.id.btn_change);
            } else {
                nameButtonEnabled.set(true);
                notifyPropertyChanged(R.id.btn_change);
                // Clearing and appending reuses the same builder, so later reads always see the
                // latest accepted text.
                pendingName.delete(0, pendingName.length());
                pendingName.append(newName);
            }
        }
    }

    /**
     * Same flow as validateName for mode 1, with a 1000 limit and no empty check, so clearing a
     * non-empty notice still enables publishing.
     */
    private void validateNotice(String newNotice) {
        if (editType.get() == 1) {
            if(CommonHelper.countString(newNotice) > 1000){
                TipToastUtils.showNegativeTip(activityContext,R.string.group_notice_max_length);
                noticeText.set(newNotice.substring(0,newNotice.length() -1 ));
            } else if (newNotice.equals(originalNotice)) {
                noticeButtonEnabled.set(false);
                notifyPropertyChanged(R.id.btn_publish);
            } else {
                noticeButtonEnabled.set(true);
                notifyPropertyChanged(R.id.btn_publish);
                pendingNotice.delete(0, pendingNotice.length());
                pendingNotice.append(newNotice);
            }
        }
    }

    /**
     * The 20 limit is checked again before sending; an over-long name only shows the tip and sends
     * nothing, although groupInfoParam already holds it.
     */
    final void saveName() {
        TCAgent.onEvent(activityContext, "group_modifyname_click");
        groupInfoParam.setGroupName(pendingName.toString());
        if (CommonHelper.countString(pendingName.toString()) > 20) {
            TipToastUtils.showNegativeTip(activityContext, R.string.group_name_max_length);
        }else {
            GroupRequests.updateGroupInfo(activityContext, groupInfoParam, new OnResponseListener() {

                @Override
                public void onSuccess(Object result) {
                    handleSaveNameSuccess((GroupInfo)result);
                }

                public void handleSaveNameSuccess(GroupInfo groupInfo){
                    //Send token to refresh group name
                    Messenger.getDefault().send(pendingName.toString(), "token.refresh.group.name");
                    // A null or empty picture is passed to the chat refresh as an empty string.
                    if (TextUtils.isEmpty(groupInfo.getGroupPic())) {
                        RongChatUtils.refreshGroupInfo(groupInfo.getGroupId(), groupInfo.getGroupName(), "");
                    } else {
                        RongChatUtils.refreshGroupInfo(groupInfo.getGroupId(), groupInfo.getGroupName(), groupInfo.getGroupPic());
                    }

                    // Updates the locally kept group copy before the activity closes.
                    GroupManager.getInstance(activityContext).updateGroupSnapshot(groupInfo);
                    TipToastUtils.showPositiveLongTip(activityContext, activityContext.getString(R.string.group_change_name_success_content));
                    TCAgent.onEvent(activityContext, "group_modifyname_success");
                    ((Activity) activityContext).finish();
                }

                @Override
                public void onError(int code, String error) {
                    // The failure tip includes the numeric code in its formatted message.
                    Context group = activityContext;
                    TipToastUtils.showNegativeTip(group, group.getString(R.string.connect_error_code, code));
                }

                @Override
                public void onServerError(int code) {
                    // GROUP_NAME_ERROR
                    if (code == 4) {
                        TipToastUtils.showNegativeTip(activityContext, activityContext.getString(R.string.group_name_error_tip));
                    }   else {
                        // Any other server code is turned into a message by HttpUtils.
                        TipToastUtils.showNegativeTip(activityContext, HttpUtils.getHttpErrorMsg(activityContext, code));
                    }
                }
            });
        }
    }

    /**
     * Sends a fresh parameter carrying only id, picture, notice and inviter, so no group name is
     * set in this request; the full groupInfoParam still receives the new notice.
     */
    final void saveNotice() {
        groupInfoParam.setGroupNotice(pendingNotice.toString());
        GroupInfoParam newInfoParam = new GroupInfoParam();
        newInfoParam.setGroupId(groupInfoParam.getGroupId());
        newInfoParam.setGroupPic(groupInfoParam.getGroupPic());
        newInfoParam.setGroupNotice(groupInfoParam.getGroupNotice());
        newInfoParam.setInviterId(groupInfoParam.getInviterId());

        TCAgent.onEvent(activityContext, "group_ann_click_lord");

        GroupRequests.updateGroupInfo(activityContext, newInfoParam, new OnResponseListener() {

            @Override
            public void onSuccess(Object result) {
                handleSaveNoticeSuccess((GroupInfo)result);
            }

            public void handleSaveNoticeSuccess(GroupInfo groupInfo){
                TipToastUtils.showPositiveLongTip(activityContext, activityContext.getString(R.string.group_change_notice_success_tip));
                //Send token to refresh group notice state
                Messenger.getDefault().send(pendingNotice.toString(), "token.refresh.group.notice.state");
                TCAgent.onEvent(activityContext, "group_ann_suc_lord");
                ((Activity) activityContext).finish();
            }

            @Override
            public void onError(int code, String error) {
                Context group = activityContext;
                TipToastUtils.showNegativeTip(group, group.getString(R.string.connect_error_code, code));
            }

            // Server codes are handled as in saveName, including the name error tip for code 4.
            @Override
            public void onServerError(int code) {
                // GROUP_NAME_ERROR
                if (code == 4) {
                    TipToastUtils.showNegativeTip(activityContext, activityContext.getString(R.string.group_name_error_tip));
                }   else {
                    TipToastUtils.showNegativeTip(activityContext, HttpUtils.getHttpErrorMsg(activityContext, code));
                }
            }
        });
    }

    /**
     * Mode 0 records the starting name. Mode 1 records the starting notice, mapping null to an
     * empty string so that an empty input counts as unchanged. Mode 2 only shows the notice, and
     * other values prepare nothing.
     */
    private void initEditType(int editType) {
        this.editType.set(editType);
        switch (this.editType.get()) {
            case 0:
                pendingName = new StringBuilder();
                originalName = groupInfoParam.getGroupName();
                break;
            case 1:
                pendingNotice = new StringBuilder();
                if (groupInfoParam.getGroupNotice() == null) {
                    originalNotice = "";
                    noticeText.set("");
                } else {
                    originalNotice = groupInfoParam.getGroupNotice();
                    noticeText.set(groupInfoParam.getGroupNotice());
                }
                break;
            case 2:
                noticeText.set(groupInfoParam.getGroupNotice());
                break;
            default:
                break;
        }
    }
}

/*
 * Caches per-group data in memory in one shared instance: member counts, a name and picture
 * snapshot per group id, and user names keyed by user id. Three request methods fetch the same
 * group info through GroupRequests and differ in what they do with it. loadGroupInfo fills the
 * caches and pushes names and members to RongChatUtils, checkIsMember only reports whether the
 * logged-in account is in the group, and refreshGroupInfo rewrites the caches and broadcasts
 * refresh tokens through Messenger. The getters read only the caches, so a group id yields nothing
 * useful until an update or load has run for it. Requests pass the context field, which only
 * setContext assigns, so it has to be set first.
 */
package com.lanlalin.blockymods.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ConversationClickStateHolder;
import com.lanlalin.blockymods.entity.GroupInfo;
import com.lanlalin.blockymods.entity.GroupMember;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.web.GroupRequests;
import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.GroupUtilsProxy;
import com.lanlalin.common.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupManager {
    /**
     * Maps group id to member list size; an absent id makes getMemberCount return 0, so
     * hasMemberCount is how to tell an empty group from one not yet loaded.
     */
    private Map<Long, Integer> groupMemberCounts = new HashMap<>();
    /**
     * Maps group id to name and picture; getJoinState treats a key here as the group being cached.
     */
    private Map<Long, GroupSnapshot> groupSnapshots = new HashMap<>();

    /**
     * Maps user id to display name, filled from every member list seen across all groups, with the
     * latest name winning.
     */
    private Map<Long, String> userNames = new HashMap<>();

    private Context context;

    /**
     * Set to true at construction when the account is in a tribe, and changed after that only
     * through setTribeMode; getJoinState reads it.
     */
    private boolean tribeMode;

    private long currentUserId;

    //禁止实例化
    private GroupManager(Context context) {
        // The context argument is not stored; tribeMode reflects the tribe state at the moment the
        // single instance is built.
        if (isInTribe()) {
            tribeMode = true;
        }
    }

    private static volatile GroupManager instance;

    /**
     * Double-checked locking on the volatile field builds the instance once; later calls ignore
     * the context they pass.
     */
    public static GroupManager getInstance(Context context) {
        if (instance == null) {
            synchronized (GroupManager.class) {
                if (instance == null) {
                    instance = new GroupManager(context);
                }
            }
        }

        return instance;
    }

    /**
     * 更新Group成员数量
     *
     * @param info 群聊信息
     */
    public void updateMemberCount(GroupInfo info) {
        // Both branches leave the id mapped to the current member list size.
        if (groupMemberCounts.keySet().contains(info.getGroupId())) {
            groupMemberCounts.remove(info.getGroupId());
            groupMemberCounts.put(info.getGroupId(), info.getGroupMembers().size());
        } else {
            groupMemberCounts.put(info.getGroupId(), info.getGroupMembers().size());
        }
    }

    /**
     * 获取由groupId指定的Group的成员数量
     *
     * @param groupId 群聊
     * @return 群成员数量
     */
    public int getMemberCount(long groupId) {
        int nCount = 0;
        if (groupMemberCounts.get(groupId) != null) {
            nCount = groupMemberCounts.get(groupId);
        }

        return nCount;
    }

    /**
     * 移除缓存的群人数
     *
     * @param groupId 群ID
     */
    public void removeMemberCount(long groupId) {
        if (groupMemberCounts.keySet().contains(groupId)) {
            groupMemberCounts.remove(groupId);
        }
    }

    /**
     * 更新群信息
     *
     * @param info 群聊信息
     */
    public void updateGroupSnapshot(GroupInfo info) {
        // The stored name is the result of StringUtils.truncateWithSuffix with limit 20 and a
        // "..." suffix, while loadGroupInfo stores the full name, so the snapshot name depends on
        // which path wrote it last.
        if (groupSnapshots.keySet().contains(info.getGroupId())) {
            groupSnapshots.remove(info.getGroupId());
            groupSnapshots.put(info.getGroupId(), new GroupSnapshot(StringUtils.truncateWithSuffix(20, info.getGroupName(), "..."),
                    info.getGroupPic()));
        } else {
            groupSnapshots.put(info.getGroupId(), new GroupSnapshot(StringUtils.truncateWithSuffix(20, info.getGroupName(), "..."),
                    info.getGroupPic()));
        }

        // Each member's name also goes into the user name cache, replacing any earlier name for
        // that user id.
        for (GroupMember member : info.getGroupMembers()) {
            putUserName(member.getUserId(), member.getUserName());
        }
    }

    /**
     * 获取群聊的名称
     *
     * @param groupId 群聊Id
     * @return 群聊名称
     */
    public String getGroupName(long groupId) {
        // The id must already have a snapshot: get returns null for an unknown id, and calling
        // getName on that throws NullPointerException.
        return groupSnapshots.get(groupId).getName();
    }

    /**
     * 获取群聊Pic
     *
     * @param groupId 群聊Id
     * @return 群聊Pic
     */
    public String getGroupPic(long groupId) {
        // Same precondition as getGroupName: the id must have a snapshot.
        return groupSnapshots.get(groupId).getPic();
    }

    /**
     * 判断账号用户的加入状态
     *
     * @param groupTag 群聊标识
     * @return 0：公会或当前会话匹配 1：已缓存该群信息 2：未缓存该群信息
     */
    public int getJoinState(String groupTag) {
        int joinState;

        // Three cases give 0: in a tribe and the tag equals the tribe clan id; outside a tribe and
        // the tag equals currentUserId; or outside a tribe while tribeMode is still true, whatever
        // the tag. With clan id 0, currentUserId 42 and tribeMode false, tag "42" gives 0, and tag
        // "7" gives 1 if group 7 has a snapshot and 2 if not.
        if ((isInTribe() && String.valueOf(TribeCenter.newInstance().tribeClanId.get()).equals(groupTag))
                || (!isInTribe() && String.valueOf(currentUserId).equals(groupTag))
                || (!isInTribe() && tribeMode)) {
            joinState = 0;
        } else if (!groupSnapshots.keySet().contains(Long.valueOf(groupTag))) {
            joinState = 2;
        } else {
            joinState = 1;
        }

        return joinState;
    }

    /**
     * 加载群聊信息
     *
     * @param groupId 群聊Id
     */
    public void loadGroupInfo(long groupId) {
        // No callback reaches the caller; results surface only through the caches, RongChatUtils
        // and the Messenger tokens sent below.
        GroupRequests.loadGroupInfo(context, groupId, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                GroupInfo info = (GroupInfo) o;

                handleGroupInfo(info);
            }

            public void handleGroupInfo(GroupInfo info) {
                // A response with no member list is ignored, and every cache stays as it was.
                if (info.getGroupMembers() == null) {
                    return;
                }

                // A null picture is stored and sent to RongChatUtils as an empty string; the
                // snapshot keeps the full name, while RongChatUtils gets the truncated one.
                if (info.getGroupPic() == null) {
                    groupSnapshots.put(info.getGroupId(), new GroupSnapshot(info.getGroupName(), ""));
                    GroupUtilsProxy.getInstance().storeUrls(info.getGroupId(), collectMemberPics(info));
                    GroupUtilsProxy.getInstance().setOfficial(info.getGroupId(), info.getOfficialGroup() == 1);
                    RongChatUtils.refreshGroupInfo(info.getGroupId(),
                            StringUtils.truncateWithSuffix(20, info.getGroupName(), "..."), "");
                } else {
                    groupSnapshots.put(info.getGroupId(), new GroupSnapshot(info.getGroupName(), info.getGroupPic()));
                    GroupUtilsProxy.getInstance().storeUrls(info.getGroupId(), collectMemberPics(info));
                    GroupUtilsProxy.getInstance().setOfficial(info.getGroupId(), info.getOfficialGroup() == 1);
                    RongChatUtils.refreshGroupInfo(info.getGroupId(),
                            StringUtils.truncateWithSuffix(20, info.getGroupName(), "..."), info.getGroupPic());
                }

                // Counts are updated after the snapshot, and then listeners on the name and number
                // tokens are notified.
                updateMemberCount(info);

                Messenger.getDefault().send(info.getGroupName(), "token.refresh.group.name");
                Messenger.getDefault().send(info.getGroupMembers().size(), "token.refresh.group.num");

                for (GroupMember member : info.getGroupMembers()) {
                    putUserName(member.getUserId(), member.getUserName());
                    RongChatUtils.refreshGroupUserInfo(info.getGroupId(), member.getUserId(), member.getUserName());
                }
            }

            @Override
            public void onError(int code, String message) {
                // Code 8102 shows the group_no_exist_tip text and sets the click state holder to
                // 1; any other code shows the generic error text with the code filled in.
                if (code == 8102) {
                    TipToastUtils.showNegativeTip(BaseApplication.getContext(), BaseApplication.getContext().getString(R.string.group_no_exist_tip));
                    ConversationClickStateHolder.getInstance().setState(1);
                } else {
                    TipToastUtils.showNegativeTip(BaseApplication.getContext(), BaseApplication.getContext().getString(R.string.connect_error_code, code));
                }
            }

            @Override
            public void onServerError(int statusCode) {
                TipToastUtils.showNegativeTip(BaseApplication.getContext(), HttpUtils.getHttpErrorMsg(BaseApplication.getContext(), statusCode));
            }
        });
    }

    public interface MemberCheckCallback {
        /**
         * 成员是否存在回调
         * @param result 结果
         */
        void onResult(boolean result);
    }

    /**
     * 检测是否是群成员
     *
     * @param groupId 群聊id
     */
    public void checkIsMember(long groupId, final MemberCheckCallback callback) {
        // Only a successful response that has a member list reaches the callback; error paths and
        // a missing member list show a tip and never call it.
        GroupRequests.loadGroupInfo(context, groupId, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                GroupInfo info = (GroupInfo) o;

                handleGroupInfo(info);
            }

            public void handleGroupInfo(GroupInfo info) {
                if (info.getGroupMembers() == null) {
                    TipToastUtils.showNegativeTip(BaseApplication.getContext(), BaseApplication.getContext().getString(R.string.group_no_exist_tip));
                    ConversationClickStateHolder.getInstance().setState(1);
                    return;
                }

                for (GroupMember member : info.getGroupMembers()) {
                    // Membership is matched on the logged-in account's user id from AccountCenter,
                    // not on currentUserId.
                    if (member.getUserId() == AccountCenter.newInstance().userId.get().longValue()) {
                        callback.onResult(true);
                        return;
                    }
                }

                // A non-member result also drops the group's snapshot, so unless a tribe case
                // returns 0 first, getJoinState then reports 2 for it.
                if (groupSnapshots.keySet().contains(info.getGroupId())) {
                    groupSnapshots.remove(info.getGroupId());
                }

                callback.onResult(false);
            }

            @Override
            public void onError(int code, String message) {
                if (code == 8102) {
                    TipToastUtils.showNegativeTip(BaseApplication.getContext(), BaseApplication.getContext().getString(R.string.group_no_exist_tip));
                    ConversationClickStateHolder.getInstance().setState(1);
                }else{
                    TipToastUtils.showNegativeTip(BaseApplication.getContext(), BaseApplication.getContext().getString(R.string.connect_error_code, code));
                }
            }

            @Override
            public void onServerError(int statusCode) {
                TipToastUtils.showNegativeTip(BaseApplication.getContext(), HttpUtils.getHttpErrorMsg(BaseApplication.getContext(), statusCode));
            }
        });
    }

    /**
     * 强制Refresh群聊信息
     *
     * @param groupId 群聊号
     */
    public void refreshGroupInfo(long groupId) {
        GroupRequests.loadGroupInfo(context, groupId, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                GroupInfo info = (GroupInfo) o;

                handleGroupInfo(info);
            }

            public void handleGroupInfo(GroupInfo info) {
                // The caches are rewritten first, so listeners reacting to the tokens below read
                // the new name, picture and count.
                updateGroupSnapshot(info);
                updateMemberCount(info);

                if (info.getGroupPic() == null) {
                    // RongChatUtils gets the full name here, and a null picture is sent as an
                    // empty string.
                    RongChatUtils.refreshGroupInfo(info.getGroupId(), info.getGroupName(), "");
                } else {
                    RongChatUtils.refreshGroupInfo(info.getGroupId(), info.getGroupName(), info.getGroupPic());
                }

                GroupUtilsProxy.getInstance().storeUrls(info.getGroupId(), collectMemberPics(info));
                Messenger.getDefault().sendNoMsg("token.refresh.group.pic");
                Messenger.getDefault().send(info.getGroupMembers().size(), "token.refresh.group.num");
                // The broadcast name is the truncated form, whereas RongChatUtils above received
                // the full one.
                Messenger.getDefault().send(StringUtils.truncateWithSuffix(20, info.getGroupName(), "..."), "token.refresh.group.name");
            }

            @Override
            public void onError(int code, String message) {
                if (code == 8102) {
                    TipToastUtils.showNegativeTip(BaseApplication.getContext(), BaseApplication.getContext().getString(R.string.group_no_exist_tip));
                    ConversationClickStateHolder.getInstance().setState(1);
                }else{
                    TipToastUtils.showNegativeTip(BaseApplication.getContext(), BaseApplication.getContext().getString(R.string.connect_error_code, code));
                }
            }

            @Override
            public void onServerError(int statusCode) {
                TipToastUtils.showNegativeTip(BaseApplication.getContext(), HttpUtils.getHttpErrorMsg(BaseApplication.getContext(), statusCode));
            }
        });
    }

    private void putUserName(long userId, String userName) {
        // Either branch ends with userId mapped to userName, null names included.
        if (userNames.keySet().contains(userId)) {
            userNames.remove(userId);
            userNames.put(userId, userName);
        } else {
            userNames.put(userId, userName);
        }
    }

    public String getUserName(long userId) {
        // Returns null for a user id whose name was never cached.
        return userNames.get(userId);
    }

    public List<String> collectMemberPics(GroupInfo info) {
        List<String> memberPics = new ArrayList<>();
        // One entry per member in list order, null pictures included.
        for (GroupMember member : info.getGroupMembers()) {
            memberPics.add(member.getPic());
        }
        return memberPics;
    }

    /**
     * Swaps the first member whose id string equals userId with the element at index 0, changing
     * the given list in place and returning it, so [A, B, C] with C's id becomes [C, B, A]. A null
     * or empty list, an empty userId or no match leaves the list unchanged.
     */
    public List<GroupMember> moveUserToTop(List<GroupMember> users, String userId) {
        if (users != null && users.size() > 0 && !TextUtils.isEmpty(userId)) {
            GroupMember first = users.get(0);
            for (GroupMember user : users) {
                if (String.valueOf(user.getUserId()).equals(userId)) {
                    int i = users.indexOf(user);
                    users.set(0, user);
                    users.set(i, first);
                    break;
                }
            }
        }
        return users;
    }

    public boolean isInTribe() {
        // A clan id of 0 means not in a tribe, and the value is read fresh on each call.
        return TribeCenter.newInstance().tribeClanId.get() != 0;
    }

    public boolean hasMemberCount(long groupId) {
        return groupMemberCounts.keySet().contains(groupId);
    }

    public void setTribeMode(boolean tribeMode) {
        this.tribeMode = tribeMode;
    }

    public void setCurrentUserId(long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public long getCurrentUserId() {
        return currentUserId;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private class GroupSnapshot {
        private String name;
        private String pic;

        public GroupSnapshot(String name, String pic) {
            this.name = name;
            this.pic = pic;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}

/*
 * Carries a group edit: the group id, its new name, picture and notice, and an inviter id. It
 * implements Serializable, so it can be passed whole through Java serialization.
 */
package com.lanlalin.blockymods.entity;

import java.io.Serializable;

/**
 * The body of a group edit: the group's new name, picture and notice.
 */
public class GroupInfoParam implements Serializable {

    /**
     * Fixed at 1; if the fields change in a way that breaks older serialized data, this value
     * needs to change with them.
     */
    private static final long serialVersionUID = 1L;

    private long groupId;
    private String groupName;
    private String groupPic;
    private String groupNotice;
    /**
     * A boxed Long, unlike groupId, so it can stay null when no inviter is given.
     */
    private Long inviterId;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupPic() {
        return groupPic;
    }

    public void setGroupPic(String groupPic) {
        this.groupPic = groupPic;
    }

    public String getGroupNotice() {
        return groupNotice;
    }

    public void setGroupNotice(String groupNotice) {
        this.groupNotice = groupNotice;
    }

    public Long getInviterId() {
        return inviterId;
    }

    public void setInviterId(Long inviterId) {
        this.inviterId = inviterId;
    }
}

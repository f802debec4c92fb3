/*
 * Carries a group invitation: the group id, the inviter and the ids of the members to invite. Only
 * the inviter can be read back.
 */
package com.lanlalin.blockymods.entity;

import java.util.List;

/**
 * The body of a group invitation.
 */
public class GroupInviteParam {

    private long groupId;
    /**
     * Boxed, so it stays null until an inviter is set.
     */
    private Long inviterId;
    private List<Long> memberIds;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public Long getInviterId() {
        return inviterId;
    }

    public void setInviterId(Long inviterId) {
        this.inviterId = inviterId;
    }

    public void setMemberIds(List<Long> memberIds) {
        this.memberIds = memberIds;
    }
}

/*
 * Carries the removal of members from a group: the group id and name, the acting inviter id, and
 * the ids to remove. Only the inviter id has a getter.
 */
package com.lanlalin.blockymods.entity;

import java.util.List;

/**
 * The body of removing members from a group.
 */
public class GroupRemoveParam {

    private long groupId;
    private String groupName;
    /**
     * A boxed Long, so it stays null until it is set.
     */
    private Long inviterId;
    private List<Long> memberIds;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

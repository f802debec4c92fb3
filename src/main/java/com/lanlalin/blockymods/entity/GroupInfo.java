/*
 * Holds a chat group's details and its member list as read-only data. ownerId is text while
 * groupId and each member's userId are longs, so comparing the owner with a member needs a
 * conversion.
 */
package com.lanlalin.blockymods.entity;

import java.util.List;

/**
 * A chat group with its members, as the group detail call answers it.
 */
public class GroupInfo {

    private long groupId;
    private String groupName;
    private String groupNotice;
    private String groupPic;
    private int officialGroup;
    private String ownerId;
    private String releaseTime;
    /**
     * Can be null when the list was never filled, since no constructor or setter here sets it.
     */
    private List<GroupMember> groupMembers;

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupNotice() {
        return groupNotice;
    }

    public String getGroupPic() {
        return groupPic;
    }

    public int getOfficialGroup() {
        return officialGroup;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public List<GroupMember> getGroupMembers() {
        return groupMembers;
    }
}

/*
 * Wraps the list of team members whose positions were changed, so it can be passed around as one
 * value.
 */
package com.lanlalin.imchat.entity;

import com.lanlalin.greendao.entity.TeamMember;
import java.util.List;

/**
 * The team members whose places the captain changed.
 */
public class PartyModifyPositionInfo {

    private List<TeamMember> modifyPositionMemberList;

    /**
     * The list is stored as given, not copied, so later changes by the caller show through the
     * getter.
     */
    public PartyModifyPositionInfo(List<TeamMember> modifyPositionMemberList) {
        this.modifyPositionMemberList = modifyPositionMemberList;
    }

    public PartyModifyPositionInfo() {
    }

    public List<TeamMember> getModifyPositionMemberList() {
        return modifyPositionMemberList;
    }
}

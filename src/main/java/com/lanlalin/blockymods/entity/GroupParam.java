package com.lanlalin.blockymods.entity;

import java.util.List;

/**
 * The body of a group creation: the members, and the price paid for it.
 */
public class GroupParam {

    private Long userId;
    private List<Long> memberIds;
    private Integer cost;
    private Integer currency;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setMemberIds(List<Long> memberIds) {
        this.memberIds = memberIds;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public void setCurrency(Integer currency) {
        this.currency = currency;
    }
}

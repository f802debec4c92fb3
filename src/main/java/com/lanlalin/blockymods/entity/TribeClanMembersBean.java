package com.lanlalin.blockymods.entity;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;

/**
 * A leader (chief or elder) of a tribe; role 20 chief, 10 elder, 0 member.
 */
public class TribeClanMembersBean {

    private long userId;
    private String nickName;
    private String headPic;
    private int role;
    private int color;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getStringRole() {
        return App.getContext().getString(role == 20 ? R.string.tribe_chief : R.string.tribe_elder);
    }
}

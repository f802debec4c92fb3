/*
 * Read-only holder of one tribe leader, with a helper that turns the role into display text from
 * the app's string resources.
 */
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

    public String getHeadPic() {
        return headPic;
    }

    public int getRole() {
        return role;
    }

    public int getColor() {
        return color;
    }

    /**
     * Only role 20 gives the chief text; any other value, including 0, gives the elder text. The
     * call reads App.getContext(), so the app context must already exist.
     */
    public String getStringRole() {
        return App.getContext().getString(role == 20 ? R.string.tribe_chief : R.string.tribe_elder);
    }
}

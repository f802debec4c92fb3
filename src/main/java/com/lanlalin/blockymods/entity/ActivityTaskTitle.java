package com.lanlalin.blockymods.entity;

import android.databinding.BaseObservable;

/**
 * A tab (title) of the activity task dialog. enable is false for the selected tab; position and
 * last are set by the list.
 */
public class ActivityTaskTitle extends BaseObservable {

    private String titleName;
    private String titleType;
    private String content;
    private String dateDesc;
    private String pic;
    private int status;
    private int position;
    private boolean enable;
    private boolean last;

    public String getTitleName() {
        return titleName;
    }

    public String getTitleType() {
        return titleType;
    }

    public String getContent() {
        return content;
    }

    public String getDateDesc() {
        return dateDesc;
    }

    public String getPic() {
        return pic;
    }

    public int getStatus() {
        return status;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    /**
     * A divider follows every tab but the last.
     */
    public boolean isShowDivider() {
        return !last;
    }
}

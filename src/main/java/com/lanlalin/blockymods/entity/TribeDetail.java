/*
 * Describes one tribe as received: id, size counts, text details, experience, head picture, level,
 * name, members, tags and a free-verify flag. Beyond the plain accessors, it offers derived views:
 * experience as text, the name with newlines flattened, and the member counts as "current/max"
 * strings. TribeCenter.updateDetailInfo reads the name, head, level, free-verify flag, experience
 * and counts from it.
 */
package com.lanlalin.blockymods.entity;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;

import java.util.List;

public class TribeDetail {

    private int clanId;
    private int currentCount;
    private String details;
    private long experience;
    private String headPic;
    private int level;
    private int maxCount;
    private String name;
    private List<TribeClanMembersBean> clanMembers;
    private List<String> tags;
    private int freeVerify;

    /**
     * The stored clanId is an int, and the getter widens it to long. setClanId still takes an int.
     */
    public long getClanId() {
        return clanId;
    }

    public void setClanId(int clanId) {
        this.clanId = clanId;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * Returns the experience as text, so 1500 gives "1500". getLongExperience gives the raw long
     * value instead.
     */
    public String getExperience() {
        return String.valueOf(experience);
    }
    public long getLongExperience() {
        return experience;
    }

    public void setExperience(long experience) {
        this.experience = experience;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Replaces every newline with a space and writes the result back into the field, so later
     * reads and toString see the flattened name. The name must be non-null here, since contains is
     * called on it directly.
     */
    public String getName() {
        if (name.contains("\n")) {
            name = name.replaceAll("\n", " ");
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TribeClanMembersBean> getClanMembers() {
        return clanMembers;
    }

    public void setClanMembers(List<TribeClanMembersBean> clanMembers) {
        this.clanMembers = clanMembers;
    }

    public List<String> getTags() { return tags; }

    public void setTags(List<String> tags) { this.tags = tags; }

    public int getFreeVerify() {
        return freeVerify;
    }

    public void setFreeVerify(int freeVerify) {
        this.freeVerify = freeVerify;
    }

    /**
     * Fills the member-count resource with currentCount and maxCount, in that order, through the
     * app-wide context.
     */
    public String getCurrentPeopleTotalCount() {
        return App.getContext().getString(R.string.tribe_member_list_count, currentCount, maxCount);
    }

    /**
     * Plain "current/max" text without resources: 12 and 50 give "12/50".
     */
    public String getCurrentTotalCount() {
        return currentCount + "/" + maxCount;
    }

    @Override
    public String toString() {
        return "TribeDetail{" +
                "clanId=" + clanId +
                ", currentCount=" + currentCount +
                ", details='" + details + '\'' +
                ", experience=" + experience +
                ", headPic='" + headPic + '\'' +
                ", level=" + level +
                ", maxCount=" + maxCount +
                ", name='" + name + '\'' +
                ", clanMembers=" + clanMembers +
                ", tags=" + tags +
                '}';
    }
}

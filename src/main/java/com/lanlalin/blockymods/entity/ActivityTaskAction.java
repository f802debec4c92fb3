/*
 * Holds one task action with its counters, status and rewards, or, through the second constructor,
 * a display-only header made of content, date text and picture. Only setCompleteQuantity and
 * setStatus call notifyChange, so bound views refresh on those two changes alone.
 * getCompleteQuantity and getProgressText both report the target quantity once status is positive.
 * getTopType picks a header layout from which of dateDesc, pic and content are filled.
 */
package com.lanlalin.blockymods.entity;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import java.util.List;

public class ActivityTaskAction extends BaseObservable {
    private String actionFlag;
    private int actionFrequency;
    private int actionId;
    private String actionName;
    private int completeQuantity;
    private int isShowComplete;
    private int isSingleCumulative;
    private int quantity;
    private int status;
    private List<ActivityTaskActionReward> actionRewards;
    private String content;
    private String dateDesc;
    private String pic;
    private boolean isFirst;

    public ActivityTaskAction(){}

    /**
     * Leaves every task counter at 0, so getProgressText gives "0/0" for these header items.
     */
    public ActivityTaskAction(String content, String dateDesc, String pic, boolean isFirst){
        this.content = content;
        this.dateDesc = dateDesc;
        this.pic = pic;
        this.isFirst = isFirst;
    }

    public String getActionFlag() {
        return actionFlag;
    }

    public void setActionFlag(String actionFlag) {
        this.actionFlag = actionFlag;
    }

    public int getActionFrequency() {
        return actionFrequency;
    }

    public void setActionFrequency(int actionFrequency) {
        this.actionFrequency = actionFrequency;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    /**
     * Once status is positive, progress shows as complete; for example, status 1, quantity 5 and
     * completeQuantity 3 give 5.
     */
    public int getCompleteQuantity() {
        return status > 0 ? quantity : completeQuantity;
    }

    public void setCompleteQuantity(int completeQuantity) {
        this.completeQuantity = completeQuantity;
        // notifyChange refreshes all bindings on this object, which covers getCompleteQuantity and
        // getProgressText, both derived from this field.
        notifyChange();
    }

    public int getIsShowComplete() {
        return isShowComplete;
    }

    public void setIsShowComplete(int isShowComplete) {
        this.isShowComplete = isShowComplete;
    }

    public int getIsSingleCumulative() {
        return isSingleCumulative;
    }

    public void setIsSingleCumulative(int isSingleCumulative) {
        this.isSingleCumulative = isSingleCumulative;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Does not notify, so views showing progress keep the old total until completeQuantity or
     * status changes.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyChange();
    }

    public List<ActivityTaskActionReward> getActionRewards() {
        return actionRewards;
    }

    public void setActionRewards(List<ActivityTaskActionReward> actionRewards) {
        this.actionRewards = actionRewards;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDateDesc() {
        return dateDesc;
    }

    public void setDateDesc(String dateDesc) {
        this.dateDesc = dateDesc;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    //顶部显示类型 1：有日期；2：仅图片；3：图片+内容；0：无日期无图片
    public int getTopType(){
        // A date wins over the picture checks; for example, dateDesc "x" with pic set still gives
        // 1.
        if(!TextUtils.isEmpty(dateDesc)){
            return 1;
        }else{
            if(!TextUtils.isEmpty(pic)){
                // Content matters only when a picture is present; content with no picture and no
                // date gives 0.
                if(!TextUtils.isEmpty(content)){
                    return 3;
                }else{
                    return 2;
                }
            }else{
                return 0;
            }
        }
    }

    public String getProgressText() {
        // Follows the same rule as getCompleteQuantity: status 0, completeQuantity 2 and quantity
        // 5 give "2/5", and status 1 gives "5/5".
        String completeText = String.valueOf(status > 0 ? quantity : completeQuantity);
        return completeText + "/" + quantity;
    }
}

/*
 * Keeps the current user's tribe state as a single shared object whose ObservableField members
 * data-binding layouts can bind to. newInstance creates the object on first call, and later calls
 * return the same one. logout resets every field to zero or empty. updateBaseInfo and
 * updateDetailInfo fill fields from a name/level set or a TribeDetail, and golds come separately
 * through TribeInfoModel.loadGolds.
 */
package com.lanlalin.blockymods.entity;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.tribehas.TribeInfoModel;

public class TribeCenter extends BaseObservable{
    /**
     * Every field starts at 0, 0L or an empty string, never null, so bindings can read them before
     * any update.
     */
    public ObservableField<Integer> tribeRole = new ObservableField<Integer>(0);
    public ObservableField<Long> tribeClanId = new ObservableField<Long>(0L);
    public ObservableField<Long> tribeGolds = new ObservableField<Long>(0L);
    public ObservableField<String> tribeName = new ObservableField<String>("");
    public ObservableField<String> tribeHead = new ObservableField<String>("");
    public ObservableField<Integer> tribeLevel = new ObservableField<Integer>(0);
    public ObservableField<Integer> verification = new ObservableField<Integer>(0);
    public ObservableField<Long> experience = new ObservableField<Long>(0L);
    public ObservableField<Integer> currentCount = new ObservableField<Integer>(0);
    public ObservableField<Integer> maxCount = new ObservableField<Integer>(0);

    /**
     * The shared object returned by newInstance. logout, updateBaseInfo and updateDetailInfo write
     * through it rather than this, so newInstance must have run first or the field is still null.
     */
    private static TribeCenter instance;

    public static TribeCenter newInstance() {
        if (instance == null) {
            instance = new TribeCenter();
        }
        return instance;
    }

    /**
     * Resets all ten observable fields to zero or an empty string, and each set notifies its bound
     * views separately.
     */
    public void logout() {
        instance.setTribeClanId(0);
        instance.setTribeRole(0);
        instance.setTribeGolds(0);
        instance.setTribeName("");
        instance.setTribeHead("");
        instance.setTribeLevel(0);
        instance.setVerification(0);
        instance.setExperience(0);
        instance.setCurrentCount(0);
        instance.setMaxCount(0);
    }

    /**
     * Sets name, head, level and verification, then asks TribeInfoModel.loadGolds to fetch golds,
     * so tribeGolds is updated by that call, not here.
     */
    public void updateBaseInfo(Context context, String name, String headPic, int level, int verification) {
        instance.setTribeName(name);
        instance.setTribeHead(headPic);
        instance.setTribeLevel(level);
        instance.setVerification(verification);
        updateTribeGolds(context);
    }

    /**
     * Fills name, head, level, verification, experience and member counts from tribeDetail. Role,
     * clan id and golds keep their earlier values. The name comes through TribeDetail.getName, so
     * its newlines arrive as spaces.
     */
    public void updateDetailInfo(TribeDetail tribeDetail) {
        instance.setTribeName(tribeDetail.getName());
        instance.setTribeHead(tribeDetail.getHeadPic());
        instance.setTribeLevel(tribeDetail.getLevel());
        instance.setVerification(tribeDetail.getFreeVerify());
        instance.setExperience(tribeDetail.getLongExperience());
        instance.setCurrentCount(tribeDetail.getCurrentCount());
        instance.setMaxCount(tribeDetail.getMaxCount());
    }


    public void updateTribeGolds(Context context) {
        TribeInfoModel.loadGolds(context);
    }


    public void setTribeRole(int role) {
        tribeRole.set(role);
    }

    public void setTribeClanId(long clanId) {
        tribeClanId.set(clanId);
    }

    public void setTribeGolds(long golds) {
        tribeGolds.set(golds);
    }

    public void setTribeName(String name) {
        tribeName.set(name);
    }

    public void setTribeLevel(int level) {
        tribeLevel.set(level);
    }

    /**
     * Appends the tribe tab label in parentheses to the name. With name "Foo", the result is
     * "Foo(" plus the resource text plus ")".
     */
    public String getTribeNameText() {
        return tribeName.get()+ "(" + App.getContext().getString(R.string.tribe_tab_name)+")" ;
    }

    public void setTribeHead(String headUrl) {
        tribeHead.set(headUrl);
    }

    public void setVerification(int verification) {
        this.verification.set(verification);
    }

    public void setExperience(long experience) {
        this.experience.set(experience);
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount.set(currentCount);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount.set(maxCount);
    }

    /**
     * Static and independent of the instance: getCurrentTotalCount(3, 20) returns "3/20".
     */
    public static String getCurrentTotalCount(int currentCount, int maxCount) {
        return  currentCount + "/" + maxCount;
    }


}

/*
 * Holds a reward result as two state objects, before and now, each with a picture address, a
 * retainDays count and a vip value, plus a top-level picture address, an int needTransform and a
 * list of decoration pictures. The outer class has plain getters and setters. Each nested bean
 * adds getStringRetainDay, which formats its own retainDays through the app's string resources.
 */
package com.lanlalin.blockymods.campaign.christmas.entity;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;

import java.util.List;

public class ChristmasGetReward {

    private BeforeBean before;
    /**
     * An int rather than a boolean, and no range is checked here.
     */
    private int needTransform;
    private NowBean now;
    private String picUrl;
    /**
     * Null until set; the getter hands back the stored list itself, so changes made through it
     * reach this object.
     */
    private List<String> decorationPicList;

    public BeforeBean getBefore() {
        return before;
    }

    public void setBefore(BeforeBean before) {
        this.before = before;
    }

    public int getNeedTransform() {
        return needTransform;
    }

    public void setNeedTransform(int needTransform) {
        this.needTransform = needTransform;
    }

    public NowBean getNow() {
        return now;
    }

    public void setNow(NowBean now) {
        this.now = now;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public List<String> getDecorationPicList() {
        return decorationPicList;
    }

    public void setDecorationPicList(List<String> decorationPicList) {
        this.decorationPicList = decorationPicList;
    }

    /**
     * BeforeBean and NowBean have identical fields and methods but are separate types, so one
     * cannot be assigned where the other is expected.
     */
    public static class BeforeBean {

        private String picUrl;
        private int retainDays;
        private int vip;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getRetainDays() {
            return retainDays;
        }

        public void setRetainDays(int retainDays) {
            this.retainDays = retainDays;
        }

        /**
         * Formats retainDays as the argument to christmas_vip_day through App.getContext(); for
         * example, retainDays 7 puts 7 into that string.
         */
        public String getStringRetainDay() {
            return App.getContext().getString(R.string.christmas_vip_day,retainDays);
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }

    public static class NowBean {

        private String picUrl;
        private int retainDays;
        private int vip;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getRetainDays() {
            return retainDays;
        }

        public void setRetainDays(int retainDays) {
            this.retainDays = retainDays;
        }

        /**
         * Does the same formatting as BeforeBean.getStringRetainDay, but on this bean's own
         * retainDays.
         */
        public String getStringRetainDay() {
            return App.getContext().getString(R.string.christmas_vip_day,retainDays);
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }
}

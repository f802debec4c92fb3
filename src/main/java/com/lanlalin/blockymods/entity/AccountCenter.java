/*
 * Keeps the signed-in user's profile in one shared AccountCenter made of ObservableFields, so
 * bound views update when any field is set. updateAccount copies a User into it, saves it through
 * putAccountInfo as Gson JSON in LocalDataCache, and then passes the User to GameAccountCenter.
 * logout resets the fields and clears the chat, cache, friend database and game account.
 * getAccountInfo asks LocalDataCache and GameAccountCenter to load their stored data.
 */
package com.lanlalin.blockymods.entity;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.LocalDataCache;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.gameblocky.entity.GameAccountCenter;
import com.lanlalin.greendao.database.FriendDbManager;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.greendao.entity.User;

public class AccountCenter extends BaseObservable {
    /**
     * Every static method reaches this through newInstance(); setInstance replaces it as a whole.
     */
    private static AccountCenter instance = null;

    public ObservableField<Long> userId = new ObservableField<>(0L);//用户id
    public ObservableField<String> token = new ObservableField<>("");//用户token
    /**
     * These defaults read App.getContext() when the object is built, so the app context must exist
     * before the first newInstance().
     */
    public ObservableField<String> nickName = new ObservableField<>(App.getContext().getResources().getString(R.string.more_fragment_visitor));//昵称
    public ObservableField<String> picUrl = new ObservableField<>("");//头像
    public ObservableField<Integer> sex = new ObservableField<>(0);//性别
    public ObservableField<String> detail = new ObservableField<>(App.getContext().getResources().getString(R.string.more_fragment_details, App.getContext().getResources().getString(R.string.more_fragment_no_details)));//个人说明详情
    public ObservableField<String> birthday = new ObservableField<>("");//生日
    public ObservableField<Boolean> login = new ObservableField<>(false);//登录状态
    public ObservableField<String> telephone = new ObservableField<>("");//手机
    public ObservableField<String> email = new ObservableField<>("");//邮箱
    public ObservableField<Long> diamonds = new ObservableField<>(0L);//钻石数量
    public ObservableField<Long> golds = new ObservableField<>(0L);//金币数量
    public ObservableField<String> expireDate = new ObservableField<>();//VIP过期时间
    public ObservableField<Integer> vip = new ObservableField<>(0);//VIP等级
    public ObservableField<Boolean> hasPassword = new ObservableField<>(false);
    public ObservableField<Boolean> hasBinding = new ObservableField<>(false);//是否绑定授权

    /**
     * The first call builds the object with the field defaults, and later calls return that same
     * object.
     */
    public static AccountCenter newInstance() {
        if (instance == null) {
            instance = new AccountCenter();
        }
        return instance;
    }

    public static void setInstance(AccountCenter center) {
        instance = center;
    }

    /**
     * Writes JSON only while login is true; otherwise it saves null. It reads instance directly,
     * which is safe only because newInstance() has just made sure it exists.
     */
    public static synchronized void putAccountInfo() {
        if (newInstance().login.get()) {
            Gson gson = new Gson();
            LocalDataCache.getInstance().saveAccountInfo(gson.toJson(instance));
        } else {
            LocalDataCache.getInstance().saveAccountInfo(null);
        }
    }

    /**
     * Returns nothing; it only triggers the loads in LocalDataCache and GameAccountCenter.
     */
    public static void getAccountInfo() {
        LocalDataCache.getInstance().loadAccountInfo();
        GameAccountCenter.getAccountInfo();
    }

    /**
     * userId, token and hasBinding are written back with their current values because User does
     * not supply them here. login is then forced true before putAccountInfo runs, so the saved
     * JSON holds the new profile.
     */
    public static void updateAccount(User user) {
        AccountCenter center = newInstance();
        center.setUserId(newInstance().userId.get());
        center.setToken(newInstance().token.get());
        center.setHasBinding(newInstance().hasBinding.get());
        center.setNickName(user.getNickName());
        center.setDetail(user.getDetails());
        center.setSex(user.getSex());
        center.setPicUrl(user.getPicUrl());
        center.setBirthday(user.getBirthday());
        center.setLogin(true);
        center.setTelephone(user.getTelephone());
        center.setEmail(user.getEmail());
        center.setDiamonds(user.getDiamonds());
        center.setGolds(user.getGolds());
        center.setExpireDate(user.getExpireDate());
        center.setVip(user.getVip());
        center.setHasPassword(user.getHasPassword());
        putAccountInfo();
        GameAccountCenter.updateAccount(user);
    }

    /**
     * Clears the chat first, while the user id still keys its stored token, then resets every field
     * and clears the cache, friend DB and game account, in that order.
     */
    public static void logout() {
        AccountCenter center = newInstance();
        RongChatUtils.clearPrefsAndLogout();
        center.setNickName(App.getContext().getResources().getString(R.string.more_fragment_visitor));
        center.setUserId(0L);
        center.setToken("");
        center.setDetail("");
        center.setSex(0);
        center.setPicUrl("");
        center.setBirthday("");
        center.setLogin(false);
        center.setTelephone("");
        center.setEmail("");
        center.setDiamonds(0L);
        center.setGolds(0L);
        center.setExpireDate("");
        center.setVip(0);
        center.setHasPassword(false);
        center.setHasBinding(false);
        // Unlike the logged-out branch of putAccountInfo, which saves null, logout saves an empty
        // string.
        LocalDataCache.getInstance().saveAccountInfo("");
        FriendDbManager.getInstance().clearAll();
        GameAccountCenter.logout();
    }

    /**
     * Reads the static instance rather than this, takes the tribe values from TribeCenter, and
     * passes fixed constants for every other constructor argument.
     */
    public Friend getMyInfo() {

        return new Friend(instance.userId.get(), instance.nickName.get(), instance.detail.get(), null, instance.nickName.get(), instance.picUrl.get(),
                0, instance.expireDate.get(), instance.vip.get(), instance.sex.get(), true
                , TribeCenter.newInstance().tribeClanId.get(), TribeCenter.newInstance().getTribeNameText()
                , TribeCenter.newInstance().tribeRole.get(), false, "", 0, "", "", null, null);
    }

    public void setLogin(boolean login) {
        this.login.set(login);
    }

    public void setUserId(long userId) {
        this.userId.set(userId);
    }

    public void setToken(String token) {
        this.token.set(token);
    }

    public void setNickName(String nickName) {
        this.nickName.set(nickName);
    }

    public void setPicUrl(String picUrl) {
        this.picUrl.set(picUrl);
    }

    public void setSex(int sex) {
        this.sex.set(sex);
    }

    public void setDetail(String detail) {
        this.detail.set(detail);
    }

    public void setBirthday(String birthday) {
        this.birthday.set(birthday);
    }

    public void setTelephone(String telephone) {
        this.telephone.set(telephone);
    }

    public void setEmail(String email) {
        this.email.set(email);
    }

    public void setDiamonds(long diamonds) {
        this.diamonds.set(diamonds);
    }

    public void setGolds(long golds) {
        this.golds.set(golds);
    }

    public void setExpireDate(String expireDate) {
        this.expireDate.set(expireDate);
    }

    public void setVip(int vip) {
        this.vip.set(vip);
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword.set(hasPassword);
    }

    public void setHasBinding(boolean hasBinding) {
        this.hasBinding.set(hasBinding);
    }

    /**
     * Prefixes the argument; for example, "123" gives "ID:123".
     */
    public String getStingID(String id) {
        return "ID:" + id;
    }

    /**
     * True when birthday and picUrl are both non-empty, and detail is non-empty or a per-user flag
     * is set. The flag is a SharedUtils boolean whose key is userId followed by the suffix, so
     * userId 42 reads "42friend.match.is.perfect.data".
     */
    public boolean isPerfectUserInfo() {
        return !TextUtils.isEmpty(birthday.get()) && !TextUtils.isEmpty(picUrl.get()) && (!TextUtils.isEmpty(detail.get()) || SharedUtils.getBoolean(App.getContext(), newInstance().userId.get() + "friend.match.is.perfect.data", false));
    }
}

/*
 * Stores account, visitor, product, first top-up, chest and friend data as JSON strings through
 * SharedUtils, using the context held by a lazily created singleton. The load methods parse the
 * stored text and install the result in the AccountCenter and VisitorCenter singletons. The list
 * getters return the parsed list. Saving and loading are separate calls, so a load sees only what
 * the latest save wrote.
 */
package com.lanlalin.blockymods.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ChestIntegralReward;
import com.lanlalin.blockymods.entity.FirstTopUp;
import com.lanlalin.blockymods.entity.ProductEntity;
import com.lanlalin.blockymods.entity.VisitorCenter;
import com.lanlalin.common.utils.SharedUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据缓存，数据以 JSON 形式保存在 SharedUtils 中
 * 添加数据需要主动调用
 */
public class LocalDataCache {
    private static LocalDataCache instance = null;
    private Context context;

    private LocalDataCache(Context context) {
        this.context = context;
    }

    public static LocalDataCache getInstance() {
        if(instance == null) {
            // The context from App.getContext() is captured on first use and kept for the life of
            // the singleton.
            instance = new LocalDataCache(App.getContext());
        }
        return instance;
    }

    /**
     * 获取用户信息
     */
    public void loadAccountInfo(){
        String info = SharedUtils.getString(context, "account", "account.info", null);

        if(info != null) {
            try {
                Gson gson = new Gson();

                Type type = new TypeToken<AccountCenter>(){}.getType();
                AccountCenter accountCenter = gson.fromJson(info, type);
                // Missing or unparseable text falls back to AccountCenter.newInstance(), so every
                // path ends in either setInstance or newInstance.
                AccountCenter.setInstance(accountCenter);
            } catch (Exception e) {
                e.printStackTrace();
                AccountCenter.newInstance();
            }
        } else {
            AccountCenter.newInstance();
        }
    }

    /**
     * 用户信息
     * 更新时调用
     */
    public void saveAccountInfo(String infoStr) {
        // The string is stored as given; malformed JSON is only caught on the next
        // loadAccountInfo, which then falls back.
        SharedUtils.putString(context, "account", "account.info", infoStr);
    }

    /**
     * 设置游客信息
     */
    public void loadVisitorInfo(){
        String visitorInfo = SharedUtils.getString(context, "account", "visitor.info", null);

        if(visitorInfo != null) {
            try {
                Gson gson = new Gson();

                Type type = new TypeToken<VisitorCenter>(){}.getType();
                VisitorCenter manager = gson.fromJson(visitorInfo, type);

                VisitorCenter.setInstance(manager);
            } catch (Exception e) {
                // Unlike the account path, a missing or unparseable visitor record leaves
                // VisitorCenter holding null.
                VisitorCenter.setInstance(null);
                e.printStackTrace();
            }
        } else {
            VisitorCenter.setInstance(null);
        }
    }

    /**
     * 保存游客信息
     */
    public void saveVisitorInfo(String infoStr) {
        SharedUtils.putString(context, "account", "visitor.info", infoStr);
    }

    /**
     * 保存商品
     */
    public void saveProductList(List<ProductEntity> productEntities){
        // A null list is written as the JSON text null, which getProductList then parses back to
        // null instead of an empty list.
        String json = new Gson().toJson(productEntities);
        SharedUtils.putString(context, "backup.product.info", json);
    }

    /**
     * 获取商品
     */
    public List<ProductEntity> getProductList(){
        String info = SharedUtils.getString(context, "backup.product.info", null);

        List<ProductEntity> entities;

        if(info != null) {
            try {
                Gson gson = new Gson();

                Type type = new TypeToken<List<ProductEntity>>(){}.getType();
                entities = gson.fromJson(info, type);
            } catch (Exception e) {
                // Missing or unparseable data yields a new empty list.
                entities = new ArrayList<>();
            }
        } else {
            entities = new ArrayList<>();
        }
        return entities;
    }

    /**
     * 保存首次充值信息
     */
    public void saveFirstTopUp(FirstTopUp firstTopUp){
        String json = new Gson().toJson(firstTopUp);
        SharedUtils.putString(context, "first.top.up.info", json);
    }


    public void saveChestStatus(List<ChestIntegralReward> data) {
        String info = new Gson().toJson(data);
        SharedUtils.putString(context, "chest.status.info", info);
    }

    public List<ChestIntegralReward> getChestStatus() {

        String str = SharedUtils.getString(context, "chest.status.info", null);

        List<ChestIntegralReward> chestIntegralRewards;

        if (str != null) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<List<ChestIntegralReward>>(){}.getType();
                // Same fallback as getProductList, including a null result after a null list was
                // saved.
                chestIntegralRewards = gson.fromJson(str, type);
            } catch(Exception e) {
                chestIntegralRewards = new ArrayList<>();
            }
        } else {
            chestIntegralRewards = new ArrayList<>();
        }

        return chestIntegralRewards;

    }

    public void saveFriendInfo(String targetId, String userInfo) {
        // The key is the current user's id followed directly by the target id in the friend group:
        // user id 42 and target "7" give "427".
        String key = String.valueOf(AccountCenter.newInstance().userId.get()) + targetId;
        SharedUtils.putString(context, "friend", key, userInfo);
    }

    public String getFriendInfo(String targetUserId) {
        String key = String.valueOf(AccountCenter.newInstance().userId.get()) + targetUserId;
        // Returns an empty string when nothing is stored for the pair.
        return SharedUtils.getString(context, "friend", key, "");
    }
}

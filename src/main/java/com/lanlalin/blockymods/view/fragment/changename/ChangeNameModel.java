/*
 * Two uses share this class. Built with a nickname, loadData sends it to
 * AccountApi.modifyNickName. Built empty, loadFreeStatus asks whether a nickname change is free
 * and writes the answer into the caller's observable fields.
 */
package com.lanlalin.blockymods.view.fragment.changename;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.entity.ModifyNameFreeResponse;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.common.base.model.IDefaultModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.User;

public class ChangeNameModel implements IDefaultModel<User> {

    private String nickName;

    public ChangeNameModel(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Leaves nickName null, so this constructor fits only loadFreeStatus.
     */
    public ChangeNameModel() {
    }

    @Override
    public void loadData(Context context, OnResponseListener<User> listener) {
        AccountApi.modifyNickName(context, nickName, listener);
    }
    public void loadFreeStatus(Context context, ObservableField<ModifyNameFreeResponse> freeResponse, ObservableField<Boolean>isFree ) {
        AccountApi.checkModifyNameFree(context, new OnResponseListener<ModifyNameFreeResponse>() {
            @Override
            public void onSuccess(ModifyNameFreeResponse result) {
                // Both fields are set together on success. On either kind of error neither
                // changes, so isFree keeps its earlier value and freeResponse may stay null.
                freeResponse.set(result);
                isFree.set(result.isFree());
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onServerError(int code) {
            }
        });
    }
}

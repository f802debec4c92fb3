/*
 * Wraps one User and sends it to AccountApi.updateUserDetails when loadData runs. The caller's
 * listener is passed through unchanged, so the caller handles success and errors.
 */
package com.lanlalin.blockymods.view.fragment.changedetail;

import android.content.Context;

import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.common.base.model.IDefaultModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.User;

public class ChangeDetailModel implements IDefaultModel<User> {

    private User user;

    public ChangeDetailModel(User user) {
        this.user = user;
    }

    @Override
    public void loadData(Context context, OnResponseListener<User> listener) {
        AccountApi.updateUserDetails(context, user, listener);
    }
}

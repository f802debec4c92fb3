/*
 * Wraps a ChangePasswordForm as a loadable model, where loadData hands the stored form and the
 * caller's listener straight to AccountApi.changePassword. No checks happen here; the view model
 * validates the form before building this request.
 */
package com.lanlalin.blockymods.view.fragment.changepassword;

import android.content.Context;

import com.lanlalin.blockymods.entity.ChangePasswordForm;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.common.base.model.IDefaultModel;
import com.lanlalin.common.base.web.OnResponseListener;

public class ChangePasswordRequest implements IDefaultModel {
    /**
     * Held by reference, so any edit to the form before loadData runs is what gets sent.
     */
    private ChangePasswordForm form;

    public ChangePasswordRequest(ChangePasswordForm form) {
        this.form = form;
    }

    @Override
    public void loadData(Context context, OnResponseListener listener) {
        AccountApi.changePassword(context, form, listener);
    }

}

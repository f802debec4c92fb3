/*
 * Thin forwarder to AccountApi with no logic of its own; results come back only through the given
 * OnResponseListener, not a return value.
 */
package com.lanlalin.blockymods.view.fragment.bindphone;

import android.content.Context;

import com.lanlalin.blockymods.entity.PhoneBindForm;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.common.base.model.IModel;
import com.lanlalin.common.base.web.OnResponseListener;

public class BindPhoneModel implements IModel{


    /**
     * 提交绑定
     * @param context
     * @param phoneBindForm
     * @param requestMethod
     * @param onResponseListener
     */
    public void submitBindForm(Context context, PhoneBindForm phoneBindForm,String requestMethod,OnResponseListener onResponseListener){
        // AccountApi.bindPhone takes the request method before the form, unlike this method's
        // parameter order.
        AccountApi.bindPhone(context,requestMethod,phoneBindForm,onResponseListener);
    }


    /**
     * 请求验证码
     * @param context
     * @param phone
     * @param requestMethod
     * @param onResponseListener
     */
    public void requestVerifyCode(Context context, String phone,String requestMethod,OnResponseListener onResponseListener){
        // Here the phone comes before the request method, the reverse of the bind call.
        AccountApi.sendVerifyCode(context,phone,requestMethod,onResponseListener);
    }
}

/*
 * Keeps one PhoneBindForm that the layout's text-change commands fill with the phone and code, and
 * runs the two server calls against it. sendCodeCommand requests a verification code for the
 * current phone, and bindCommand submits the whole form. Both calls use a new BindPhoneModel with
 * method "phone.bind" and turn server error codes into tip messages. A successful bind stores the
 * phone in AccountCenter, persists it and finishes the hosting activity, so the context must be an
 * Activity.
 */
package com.lanlalin.blockymods.view.fragment.bindphone;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.PhoneBindForm;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.HttpUtils;
import com.tendcloud.tenddata.TCAgent;

public class BindPhoneViewModel extends ViewModel {

    private Context context;//上下文
    /**
     * Written by the change commands and read when a code is sent or the form is submitted.
     */
    private PhoneBindForm phoneBindForm; //绑定信息的实体

    public BindPhoneViewModel(Context context) {
        this.context = context;
        // Starts empty, so the phone and code stay null until their change commands fire.
        this.phoneBindForm = new PhoneBindForm();
    }

    /**
     * 发送验证码事件
     */
    public ReplyCommand sendCodeCommand = new ReplyCommand<>(() -> sendVerifyCode());

    /**
     * 提交绑定的事件
     */
    public ReplyCommand bindCommand = new ReplyCommand<>(() -> bindPhone());


    /**
     * 手机号码改变的事件
     */
    public ReplyCommand<String> phoneChangedCommand = new ReplyCommand<>(phone -> setPhone(phone));

    /**
     * 验证码改变事件
     */
    public ReplyCommand<String> verifyCodeChangedCommand = new ReplyCommand<>(verifyCode -> setVerifyCode(verifyCode));

    /**
     * 是否正在加载标志
     */
    public ObservableField<Boolean> isLoading = new ObservableField<>(false);

    //设置手机号码
    final void setPhone(String phone){
        phoneBindForm.setPhone(phone);
    }

    //设置验证码
    final void setVerifyCode(String verifyCode){
        phoneBindForm.setVerifyCode(verifyCode);
    }

    //发送验证码
    final void sendVerifyCode(){
        // Only null is rejected, which covers a phone field that never changed; a cleared field
        // reporting an empty string is still sent.
        if (phoneBindForm.getPhone() == null){
            TipToastUtils.showNegativeTip(context,R.string.bind_phone_phone_hint);
            return;
        }

        // Set before the request, and each of the three callbacks clears it.
        isLoading.set(true);

        //请求验证码
        new BindPhoneModel().requestVerifyCode(context, phoneBindForm.getPhone(), "phone.bind", new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                isLoading.set(false);
                TipToastUtils.showPositiveTip(context,R.string.bind_phone_code_send_success);    //验证码发送成功
            }

            @Override
            public void onError(int errorCode, String message) {
                isLoading.set(false);
                // For example, 103 shows the already-bound tip; an unlisted code such as 500 is
                // formatted into connect_error_code as a number.
                switch (errorCode){
                    case 103:TipToastUtils.showNegativeTip(context,R.string.bind_phone_phone_has_been_bind);break;//手机号码已经被绑定
                    case 104:TipToastUtils.showNegativeTip(context,R.string.bind_phone_no_bind_phone);break;//当前用户并未绑定手机
                    case 105:TipToastUtils.showNegativeTip(context,R.string.bind_phone_send_code_failed);break;//发送验证码失败
                    case 106:TipToastUtils.showNegativeTip(context,R.string.bind_phone_user_has_bind);break;//当前用户已绑定手机号码
                    default:TipToastUtils.showNegativeTip(context,context.getString(R.string.connect_error_code,errorCode));break;
                }
            }

            @Override
            public void onServerError(int statusCode) {
                isLoading.set(false);
                // The HTTP status is turned into text by HttpUtils, not by this class.
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context,statusCode));
            }
        });
    }

    //绑定手机号码
    final void bindPhone() {
        //提交绑定
        new BindPhoneModel().submitBindForm(context, phoneBindForm, "phone.bind", new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // The form's phone is read after the server accepts it, so edits made while the
                // request was pending are what get stored.
                TipToastUtils.showPositiveTip(context,R.string.bind_phone_bind_success);//绑定成功
                TCAgent.onEvent(context, "more_moi_suc");//记录绑定手机成功
                AccountCenter.newInstance().telephone.set(phoneBindForm.getPhone());
                // Persists the updated account info before the activity closes.
                AccountCenter.putAccountInfo();
                ((Activity)context).finish();
            }

            @Override
            public void onError(int errorCode, String message) {
                switch (errorCode){
                    case 102:TipToastUtils.showNegativeTip(context,R.string.account_not_exist);break; //该帐号不存在
                    case 103:TipToastUtils.showNegativeTip(context,R.string.bind_phone_phone_has_been_bind);break;//绑定的手机号码已经被绑定
                    case 104:TipToastUtils.showNegativeTip(context,R.string.bind_phone_no_bind_phone);break;//当前用户并未绑定手机号码
                    case 105:TipToastUtils.showNegativeTip(context,R.string.bind_phone_send_code_failed);break;//发送验证码失败
                    case 106:TipToastUtils.showNegativeTip(context,R.string.bind_phone_user_has_bind);break;//当前用户已经绑定手机号码
                    // Code 107, a wrong verification code, is handled only on this submit path.
                    case 107:TipToastUtils.showNegativeTip(context,R.string.bind_phone_code_error);break;                                                    //验证码错误
                    default:TipToastUtils.showNegativeTip(context,context.getString(R.string.connect_error_code,errorCode));break;
                }
            }

            @Override
            public void onServerError(int statusCode) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context,statusCode));
            }
        });

    }

}

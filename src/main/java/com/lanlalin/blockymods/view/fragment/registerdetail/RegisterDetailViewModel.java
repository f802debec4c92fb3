/*
 * Backs the registration-detail form. Binding commands collect the nickname and sex into a new
 * User, and submit validates them, optionally uploads the cropped avatar, then registers the
 * account remotely. Control runs submit, then uploadAvatarAndRegister when the fragment holds a
 * picture, then registerAccount, with the upload's URL stored on the shared user before
 * registration. A successful registration saves credentials, updates AccountCenter, broadcasts
 * messenger tokens and finishes the host activity.
 */
package com.lanlalin.blockymods.view.fragment.registerdetail;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.User;
import com.tendcloud.tenddata.TCAgent;

public class RegisterDetailViewModel extends ViewModel {

    private Context context;
    private User user;
    private RegisterDetailFragment fragment;
    /**
     * 0 means no choice yet and blocks submit; selectSex sets 1 for male and 2 for female,
     * mirroring the user's sex.
     */
    private int selectedSex = 0;

    public ObservableField<Boolean> isLoading = new ObservableField<>(false);
    /**
     * Each command wraps a small action class from this package that forwards to a package-private
     * method here.
     */
    public ReplyCommand avatarClickCommand = new ReplyCommand<>(ChooseAvatarAction.create(this));
    public ReplyCommand submitCommand = new ReplyCommand<>(SubmitAction.create(this));
    public ReplyCommand<String> nickNameCommand = new ReplyCommand<>(NickNameChangeAction.create(this));
    public ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> sexCommand = new ReplyCommand<>(SexChangeAction.create(this));

    public RegisterDetailViewModel(Context context, RegisterDetailFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        user = new User();
        // The context must be an Activity: it is cast here and again when a successful
        // registration finishes it.
        CommonHelper.requestWriteStorage((Activity) this.context);
    }

    final void pickAvatar() {
        fragment.chooseAvatar();
    }

    void setNickName(String nickName) {
        user.setNickName(nickName);
    }

    void onSexChecked(RadioGroupBindingAdapters.CheckedDataWrapper checkedDataWrapper) {
        selectSex(checkedDataWrapper.getCheckedId());
    }

    private void selectSex(int checkedId) {
        // Ids other than the two radio buttons fall through, leaving both the user and selectedSex
        // unchanged.
        switch (checkedId) {
            case R.id.rbMale:
                user.setSex(1);
                selectedSex = 1;
                break;
            case R.id.rbFemale:
                user.setSex(2);
                selectedSex = 2;
                break;
        }
    }

    final void submit() {
        // Checks run in order and stop at the first failure: a nickname of "abcde" passes the null
        // check but fails the length check, so sex is never examined.
        if (user.getNickName() == null) {
            TipToastUtils.showNegativeTip(context, R.string.account_nick_name_empty);
        } else if (user.getNickName().length() < 6) {
            TipToastUtils.showNegativeTip(context, R.string.account_nickname_less_6);
        } else if (selectedSex == 0) {
            TipToastUtils.showNegativeTip(context, R.string.account_sex_empty);
        } else if (fragment.getPicPath() != null) {
            uploadAvatarAndRegister();
        } else {
            registerAccount();
        }
    }

    private void uploadAvatarAndRegister() {
        isLoading.set(true);
        new RegisterModel().uploadAvatar(context, fragment.getPicFile(), fragment.getPicPath(), new OnResponseListener<String>() {
            @Override
            public void onSuccess(String picUrl) {
                onUploadSuccess(picUrl);
            }

            public void onUploadSuccess(String picUrl) {
                // The URL is stored before registerAccount so the same user object carries it to
                // the server; isLoading stays true until registration answers.
                user.setPicUrl(picUrl);
                registerAccount();
                TipToastUtils.showPositiveTip(context, "uploadSuccess");
                TCAgent.onEvent(context, "more_head_suc");
            }

            @Override
            public void onError(int code, String error) {
                // An upload failure ends the flow here, so registration is not attempted.
                TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
                isLoading.set(false);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
                isLoading.set(false);
            }

        });

    }

    private void registerAccount() {
        new RegisterModel().registerRemote(context, user, new OnResponseListener<User>() {
            @Override
            public void onSuccess(User userInfo) {
                onRegisterSuccess(userInfo);
            }

            public void onRegisterSuccess(User userInfo) {
                isLoading.set(false);
                // The returned user takes the token currently held by AccountCenter before it
                // becomes the current account.
                userInfo.setAccessToken(AccountCenter.newInstance().token.get());
                // Account number and password are kept through SharedUtils under these keys.
                SharedUtils.putString(context, "save.account.num", userInfo.getAccount());
                SharedUtils.putString(context, "save.password", userInfo.getPassword());
                TCAgent.onEvent(context, "useroage_suc");
                TipToastUtils.showPositiveTip(context, R.string.account_register_success);
                AccountCenter.updateAccount(userInfo);
                // Success is broadcast to messenger listeners before the activity finishes.
                Messenger.getDefault().send(2, "token.login.register.success");
                Messenger.getDefault().send(1, "token.register.success");
                ((Activity)context).finish();
            }

            @Override
            public void onError(int code, String error) {
                isLoading.set(false);
                // Codes 1003, 102 and 1001 map to specific tips, and 1001 also closes the hosting
                // activity; any other code shows the generic error with its number.
                switch (code) {
                    case 1003:
                        TipToastUtils.showNegativeTip(context, R.string.account_nickname_exist);
                        break;
                    case 102:
                        TipToastUtils.showNegativeTip(context, R.string.account_not_exist);
                        break;
                    case 1001:
                        TipToastUtils.showNegativeTip(context, R.string.account_not_exist);
                        if (fragment != null) {
                            fragment.getActivity().finish();
                        }
                        break;
                    default:
                        TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
                        break;
                }

                TCAgent.onEvent(context, "useroage_failed", error);
            }

            @Override
            public void onServerError(int code) {
                isLoading.set(false);
                // Server errors get their message from HttpUtils by code, unlike onError, which
                // formats the code into a connect-error string.
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                TCAgent.onEvent(context, "useroage_failed", String.valueOf(code));
            }
        });

    }

}

/*
 * Wraps the account API calls for registration and avatar upload, and generates random account
 * names. It also holds a standalone, dialog-driven registration flow with its own validation and
 * messenger broadcasts. register checks the nickname length by build flavor and the user's sex,
 * then calls AccountApi.register; on success it updates AccountCenter, saves credentials,
 * broadcasts several tokens and cancels the dialog. generateAccountName joins random names from
 * AssetConfigUtils and appends two lowercase letters, capping the base before the suffix.
 */
package com.lanlalin.blockymods.view.fragment.registerdetail;

import android.app.Dialog;
import android.content.Context;

import com.lanlalin.blockymods.FlavorConfig;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.AssetConfigUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.common.base.model.IModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.User;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;

public class RegisterModel implements IModel {

    /**
     * Thin pass-through used by RegisterDetailViewModel, which does its own validation and result
     * handling.
     */
    void registerRemote(Context context, final User user, OnResponseListener<User> listener) {
        AccountApi.register(context, user, listener);
    }

    /**
     *  检查数据上传至服务器
     */
    public void register(final Context context, final User user, final Dialog dialog) {
        // Only a null nickname counts as empty here; an empty string goes on to the length checks.
        if (user.getNickName() == null) {
            TipToastUtils.showNegativeTip(context, R.string.account_nick_name_empty);
            TCAgent.onEvent(context, "buildwin_click_confirm", "nickname empty");
        } else {
            // China builds require a countString result from 4 to 16 inclusive; other builds only
            // require at least 6, with no upper bound.
            if (FlavorConfig.isChinaBuild) {
                if (CommonHelper.countString(user.getNickName()) < 4) {
                    TipToastUtils.showNegativeTip(context, R.string.account_nickname_less_4);
                    TCAgent.onEvent(context, "buildwin_click_confirm", "less than 6 bit");
                    return;
                } else if (CommonHelper.countString(user.getNickName()) > 16) {
                    TipToastUtils.showNegativeTip(context, R.string.account_nickname_most_16);
                    TCAgent.onEvent(context, "buildwin_click_confirm", "more than 16 bit");
                    return;
                }
            } else {
                if (CommonHelper.countString(user.getNickName()) < 6) {
                    TipToastUtils.showNegativeTip(context, R.string.account_nickname_less_6);
                    TCAgent.onEvent(context, "buildwin_click_confirm", "less than 6 bit");
                    return;
                }
            }

            // Sex 0 is treated as unselected and blocks the request.
            if (user.getSex() == 0) {
                TipToastUtils.showNegativeTip(context, R.string.account_sex_empty);
                TCAgent.onEvent(context, "buildwin_click_confirm", "choose gender");
            } else {
                AccountApi.register(context, user, new OnResponseListener<User>() {
                    @Override
                    public void onSuccess(User userInfo) {
                        onRegisterSuccess(userInfo);
                    }

                    public void onRegisterSuccess(User userInfo) {
                        TipToastUtils.showPositiveTip(context, R.string.account_register_success);
                        AccountCenter.updateAccount(userInfo);
                        // Unlike the view model, this saves the user id turned into a string as
                        // the account number.
                        SharedUtils.putString(context, "save.account.num", userInfo.getUserId() + "");
                        SharedUtils.putString(context, "save.password", userInfo.getPassword());
                        Messenger.getDefault().send(1, "token.register.success");
                        Messenger.getDefault().send(user.getSex(), "token.register.detail.sex");
                        Messenger.getDefault().send(2, "token.login.register.success");
                        Messenger.getDefault().sendNoMsg("token.close.new.icon.register");
                        Messenger.getDefault().sendNoMsg("token.refresh.decoration.type");
                        TCAgent.onEvent(context, "buildwin_buildsuc");
                        TCAgent.onEvent(context, "buildwin_click_confirm", "success");
                        // The dialog is cancelled only on success; every error path leaves it open
                        // so the user can correct the input.
                        dialog.cancel();
                    }

                    @Override
                    public void onError(int code, String error) {
                        switch (code) {
                            case 1003:
                                TipToastUtils.showNegativeTip(context, R.string.account_nickname_exist);
                                TCAgent.onEvent(context, "buildwin_click_confirm", "Nickname already exists");
                                break;
                            case 102:
                                TipToastUtils.showNegativeTip(context, R.string.account_not_exist);
                                TCAgent.onEvent(context, "buildwin_click_confirm", "User does not exist");
                                break;
                            case 1001:
                                TipToastUtils.showNegativeTip(context, R.string.account_not_exist);
                                TCAgent.onEvent(context, "buildwin_click_confirm", "User does not exist");
                                break;
                            default:
                                TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
                                TCAgent.onEvent(context, "buildwin_click_confirm", "unknown");
                                break;
                        }
                    }

                    @Override
                    public void onServerError(int code) {
                        TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                        TCAgent.onEvent(context, "buildwin_click_confirm", "onServerError");
                    }
                });
            }
        }
    }

    public void uploadAvatar(Context context, File file, String path, OnResponseListener<String> listener) {
        AccountApi.uploadAvatar(context, file, path, listener);
    }

    public String generateAccountName() {
        String name = buildNameBase();
        // Bases of 14 or more characters are cut to 13, so such results are 15 characters; e.g. a
        // 16-character base becomes 13 characters plus two letters, 15 in all.
        if (name.length() >= 14) {
            name = name.substring(0, 13);
            name += this.randomLetters();
        } else {
            name += this.randomLetters();
        }
        return name;
    }
    private String buildNameBase() {
        String name = AssetConfigUtils.getRandomSecondName();
        // Only second names under 8 characters get a prefix, and only when the prefix has at least
        // 2 characters and the two names total at most 15; e.g. "ab" and "cdef" give "ab_cdef".
        if (name.length() < 8) {
            String prefix = pickShortName();
            if (prefix.length() > 1 && (prefix.length() + name.length()) <= 15) {
                name = prefix + "_" + name;
            }
        }
        return name;
    }

    private String pickShortName() {
        String name = AssetConfigUtils.getRandomFirstName();
        if (name.length() > 8) {
            // Draws again until a first name of at most 8 characters comes back, recursing once
            // per rejected draw.
            return pickShortName();
        }
        return name;
    }

    private String randomLetters() {
        String letters = "";
        for (int i = 0; i < 2; ++i) {
            // Math.random() * 26 lies in [0, 26), so adding 97 and truncating gives codes 97 to
            // 122, 'a' to 'z'; e.g. 0.5 gives 13 + 97 = 110, 'n'.
            char letter = (char) ((Math.random() * 26) + 97);
            letters += letter;
        }
        return letters;
    }
}

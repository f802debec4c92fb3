/*
 * Selects login and save-or-modify texts from string resources, choosing by a flag or by whether a
 * name is empty; both methods are static, share no state and read the context returned by
 * App.getContext().
 */
package com.lanlalin.blockymods.utils;

import android.text.TextUtils;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;

/**
 * <p/> 获取资源文本
 */

public class TextResourceUtils  {
    /**
     * 返回登录登录标题
     * @param userName
     * @return
     */
    public static String getLoginTipText(String userName){
        // A null or empty userName gives the generic tip; otherwise the name becomes the format
        // argument.
        return TextUtils.isEmpty(userName) ? App.getContext().getString(R.string.start_activity_login_tip) : App.getContext().getString(R.string.start_activity_login_tip2, userName);
    }

    /**
     * 军团创建保存和修改按钮文本
     * @param isCreate
     * @return
     */
    public static String getSaveOrModifyText(boolean isCreate){
        return isCreate ?  App.getContext().getString(R.string.save)  : App.getContext().getString(R.string.tribe_create_modify);
    }

}

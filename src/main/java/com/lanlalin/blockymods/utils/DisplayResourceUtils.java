/*
 * Turns account state, status codes and type numbers into the strings, colors and drawables that
 * screens show. Every method is static and no field is kept, and most of them resolve resources
 * through the context returned by App.getContext(). Many build a resource from a prefix plus a
 * value and hand both, with the resource type, to CommonHelper.getResourcesById at run time;
 * others use fixed R constants. The only shared state read is the AccountCenter VIP level,
 * nickname, expiry date and diamond count, read fresh on each call. Unknown codes drop to a
 * default branch, which may give a fallback resource, an empty string, -1 or null, so callers must
 * handle those.
 */
package com.lanlalin.blockymods.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.CampaignTask;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.greendao.entity.GamePayInfo;
import com.lanlalin.greendao.entity.GameWarmUpResponse;

/**
 * Stateless holder of static lookups; because several methods pass resource names as strings
 * rather than R constants, renaming a resource such as ic_gold or item_sign_in_diamond is not
 * caught by the compiler, so search this class before renaming any drawable, mipmap or string.
 */
public class DisplayResourceUtils {

    public static String getBalanceText() {
        // Converts whatever the diamonds holder currently returns to its decimal string, so the
        // text reflects the account at the moment of the call and is not cached.
        return String.valueOf(AccountCenter.newInstance().diamonds.get());
    }

    public static String getVipTitle() {
        String vipText;
        // A VIP level of 0 selects the plain title, which is formatted with the nickname only; any
        // other level, including negative or unknown ones, goes to the branch that also shows a
        // tier label and expiry date.
        if (AccountCenter.newInstance().vip.get() == 0) {
            vipText = App.getContext().getString(R.string.vip_title_text, AccountCenter.newInstance().nickName.get());
        } else {
            // Starts at "VIP" so that a nonzero level outside 1 to 3 still gets a label; for
            // example level 5 passes every check below and is shown as "VIP".
            String vipDisplay = "VIP";
            if (AccountCenter.newInstance().vip.get() == 1) {
                vipDisplay = "VIP";
            } else if (AccountCenter.newInstance().vip.get() == 2) {
                vipDisplay = "VIP+";
            } else if (AccountCenter.newInstance().vip.get() == 3) {
                vipDisplay = "MVP";
            }
            // The format string receives three arguments in this order: nickname, tier label, then
            // expiry date; changing the placeholders in vip_title_has_vip_text must keep that
            // order.
            vipText = App.getContext().getString(R.string.vip_title_has_vip_text, AccountCenter.newInstance().nickName.get(), vipDisplay, AccountCenter.newInstance().expireDate.get());
        }
        return vipText;
    }

    /**
     * vip 图标
     * @param iconName
     * @return
     */
    public static Drawable getVipIcon(String iconName) {
        // Resolves with the prefix "ic_vip_" and resource type "drawable", while getVipLevelIcon
        // below uses the same prefix with type "mipmap", so the two methods read from different
        // resource folders even for the same suffix.
        return ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_vip_", iconName, "drawable"));
    }

    /**
     * vip 图标
     * @param vipLvl
     * @return
     */
    public static Drawable getVipLevelIcon(int vipLvl) {
        String imageName = "none";
        // Levels 0 to 3 map to the suffixes none, vip, vip_up and mvp; any other level keeps the
        // initial "none", so an out-of-range level shows the same icon as level 0.
        switch (vipLvl) {
            case 0:
                imageName = "none";
                break;
            case 1:
                imageName = "vip";
                break;
            case 2:
                imageName = "vip_up";
                break;
            case 3:
                imageName = "mvp";
                break;
        }
        return ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_vip_", imageName, "mipmap"));
    }

    /**
     * vip文字描述
     * @param key
     * @return
     */
    public static String getVipString(String key) {
        // The key is combined with the "vip_" prefix and looked up as a string resource, so a new
        // key needs a matching string resource with that prefix.
        return App.getContext().getString(CommonHelper.getResourcesById(App.getContext(), "vip_", key, "string"));
    }

    /**
     * vip付款月数
     * @param month
     * @return
     */
    public static String getVipPayMonth(int month) {
        // The month count is passed as the single format argument of vip_pay_month.
        String vipPayText = App.getContext().getString(R.string.vip_pay_month, month);
        return vipPayText;
    }

    /**
     * vip付款按钮
     * @param ownLevel
     * @param buyItemLevel
     * @return
     */
    public static String getVipPayActionText(int ownLevel, int buyItemLevel) {
        String text = "";
        // Compares the owned level with the level being bought: owning 0 and buying 1 gives the
        // open text, owning 1 and buying 2 gives the upgrade text, and owning 2 while buying 2 or
        // 1 gives the renew text, since equal or lower purchases both fall to the else branch.
        if (ownLevel < buyItemLevel) {
            if (ownLevel == 0) {
                text = App.getContext().getString(R.string.vip_pay_open_vip);
            } else {
                text = App.getContext().getString(R.string.vip_pay_upgrade_vip);
            }
        } else {
            text = App.getContext().getString(R.string.vip_pay_renew_vip);
        }

        return text;
    }

    /**
     * 设置图标
     * @param iconName
     * @return
     */
    public static Drawable getIconByName(String iconName) {
        // Passes an empty prefix, so iconName must be the complete mipmap name rather than a
        // suffix.
        return ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "", iconName, "mipmap"));
    }

    /**
     * 获取收件匣图标
     * @param type
     * @return
     */
    public static Drawable getInboxMailIcon(int type) {
        // The numeric type becomes the name suffix as written, so type 3 looks up ic_inbox_mail_
        // plus "3".
        return ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_inbox_mail_", String.valueOf(type), "mipmap"));
    }

    /**
     * 根据名称获取图标
     * @return
     */
    public static Drawable getIconDrawable(String name) {
        Drawable itemDrawable;
        itemDrawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", name, "mipmap"));
        return itemDrawable;
    }

    /**
     * 获取礼物图片
     * @return
     */
    public static Drawable getSignInItemIcon(int type) {
        Drawable itemDrawable;
        String iconName = "gold";
        // Only type 1 selects the diamond image; types 0, 2 and every unlisted type keep "gold".
        switch (type) {
            case 0:
                iconName = "gold";
                break;
            case 1:
                iconName = "diamond";
                break;
            case 2:
                iconName = "gold";
                break;
        }
        itemDrawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "item_sign_in_", iconName, "mipmap"));
        return itemDrawable;
    }

    public static String getSignInText(boolean isSignIn) {
        // A true flag looks up the "get" suffix and false looks up "has_get", both under the
        // "sign_in_" prefix in string resources.
        String text = App.getContext().getString(CommonHelper.getResourcesById(App.getContext(), "sign_in_", isSignIn ? "get" : "has_get", "string"));
        return text;
    }

    /**
     * 返回好友在线状态
     * @param userStatus
     * @return
     */
    public static String getFriendStatusText(int userStatus, String signature) {
        // Starts from the signature so that it can be kept: 30 and every unlisted code give the
        // offline text, 10 gives the online text, and 20 or 15 keep the signature, falling back to
        // the gaming text only when the signature is null or empty.
        String signHinText = signature;
        if (userStatus == 30) {
            signHinText = App.getContext().getString(R.string.friend_status_offline);
        } else if (userStatus == 10) {
            signHinText = App.getContext().getString(R.string.friend_status_online);
        } else if (userStatus == 20 || userStatus == 15) {
            if (TextUtils.isEmpty(signHinText)) {
                signHinText = App.getContext().getString(R.string.friend_status_gaming);
            }
        } else {
            signHinText = App.getContext().getString(R.string.friend_status_offline);
        }
        return signHinText;
    }

    /**
     * 返回好友在线状态
     * @param userStatus
     * @return
     */
    public static String getFriendStatusLabel(int userStatus) {
        // Unlike getFriendStatusText, only code 10 yields the online label here; 20, 15 and all
        // other codes give the offline label.
        String signLabelText = "";
        if (userStatus == 30) {
            signLabelText = App.getContext().getString(R.string.friend_status_offline);
        } else if (userStatus == 10) {
            signLabelText = App.getContext().getString(R.string.friend_status_online);
        } else {
            signLabelText = App.getContext().getString(R.string.friend_status_offline);
        }
        return signLabelText;
    }

    /**
     * 返回好友在线状态颜色
     * @param userStatus
     * @return
     */
    public static int getFriendStatusColor(int userStatus) {
        // The initial value is a color resource id, but every branch below overwrites it with a
        // resolved color, so the return is always a color int ready for setTextColor, never a
        // resource id.
        int colorRes = R.color.friendStatusOfflineColor;
        if (userStatus == 30) {
            colorRes = ContextCompat.getColor(App.getContext(), R.color.friendStatusOfflineColor);
        } else if (userStatus == 10) {
            colorRes = ContextCompat.getColor(App.getContext(), R.color.friendStatusOnlineColor);
        } else if (userStatus == 20) {
            colorRes = ContextCompat.getColor(App.getContext(), R.color.friendStatusGamingColor);
        } else {
            colorRes = ContextCompat.getColor(App.getContext(), R.color.friendStatusOfflineColor);
        }
        return colorRes;
    }

    /**
     * 折扣图片
     * @param discount
     * @return
     */
    public static Drawable getDiscountIcon(int discount) {
        Drawable discountIcon = null;
        // Discount codes 9 to 12 map to the suffixes "10" to "40", so code 11 loads
        // ic_discount_30; every other code returns null.
        switch (discount) {
            case 9:
                discountIcon = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_discount_", "10", "mipmap"));
                break;
            case 10:
                discountIcon = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_discount_", "20", "mipmap"));
                break;
            case 11:
                discountIcon = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_discount_", "30", "mipmap"));
                break;
            case 12:
                discountIcon = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_discount_", "40", "mipmap"));
                break;
        }
        return discountIcon;
    }

    /**
     * 返回队伍按钮图片
     * @param response
     * @return
     */
    public static Drawable getTeamButtonIcon(GameWarmUpResponse response) {
        Drawable drawable;
        // The checks run left to right and stop at the first true one, so a null response or null
        // author info never reaches getIsTeam(); only an isTeam value of 2 selects the author list
        // button, and everything else shows the add-friend button.
        if (response == null || response.getAuthorInfo() == null || response.getAuthorInfo().getIsTeam() != 2) {
            drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", "add_friend_btn", "mipmap"));
        } else {
            drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", "author_list_btn", "mipmap"));
        }
        return drawable;
    }

    /**
     * 付费界面vip状态文字描述
     * @return
     */
    public static String getPayVipStatusText(){
        // Any nonzero VIP level, not only 1 to 3, counts as VIP for this text.
        if(AccountCenter.newInstance().vip.get() == 0){
           return App.getContext().getString(R.string.pay_no_vip);
        }else{
            return App.getContext().getString(R.string.pay_is_vip);
        }
    }

    /**
     * 获取军团等级图标
     * @param level
     * @return
     */
    public static Drawable getTribeLevelIcon(int level) {
        // The level number is appended as written, so each level needs its own ic_tribe_level_
        // mipmap.
        return ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_tribe_level_", String.valueOf(level), "mipmap"));
    }

    /**
     * 军团职位背景颜色
     * @param role
     * @return
     */
    public static int getTribeRoleBgColor(int role) {
        int drawable;
        // Only role 20 gets the chief color; every other role, including unknown ones, gets the
        // elder color. getTribeRoleBgDrawable applies the same split.
        if (role == 20) {
            drawable =ContextCompat.getColor(App.getContext(), R.color.tribeChiefBg);
        } else {
            drawable = ContextCompat.getColor(App.getContext(), R.color.tribeElderBg);
        }
        return drawable;
    }

    /**
     * 军团职位背景图片
     * @param role
     * @return
     */
    public static Drawable getTribeRoleBgDrawable(int role) {
        Drawable drawable;
        if (role == 20) {
            drawable = ContextCompat.getDrawable(App.getContext(), R.drawable.bg_user_info_chief);
        } else {
            drawable = ContextCompat.getDrawable(App.getContext(), R.drawable.bg_user_info_elder);
        }
        return drawable;
    }

    /**
     * 获取系统消息文本描述
     * @param messageType
     * @param message
     * @return
     */
    public static String getTribeRoleMessage(int messageType, String message) {
        String messContent = "";
        // Types 0 and 5 show the message passed in; types 1 to 4, 6 and 7 replace it with a fixed
        // string, and any other type returns an empty string.
        switch (messageType) {
            case 0:
            case 5:
                messContent = message;
                break;
            case 1:
                messContent = App.getContext().getString(R.string.tribe_become_elder);
                break;
            case 2:
                messContent = App.getContext().getString(R.string.tribe_become_chief);
                break;
            case 3:
                messContent = App.getContext().getString(R.string.tribe_removed);
                break;
            case 4:
                messContent = App.getContext().getString(R.string.tribe_removed_myself);
                break;
            case 6:
                messContent = App.getContext().getString(R.string.tribe_select_member);
                break;
            case 7:
                messContent = App.getContext().getString(R.string.tribe_dissolve);
                break;
        }

        return messContent;
    }

    /**
     * 获取军团任务等级图标
     * @param level
     * @return
     */
    public static Drawable getTribeTaskLevelIcon(int level) {
        Drawable drawable = null;
        // Levels 1 and 2 show currency icons, while 5 and 6 share tribe_task_level_c even though
        // getTribeTaskText gives them different texts; unlisted levels fall back to the gold icon
        // rather than null.
        switch (level) {
            case 0:
                drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", "tribe_task_level_total", "mipmap"));
                break;
            case 1:
                drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", "diamond", "mipmap"));
                break;
            case 2:
                drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", "gold", "mipmap"));
                break;
            case 3:
                drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", "tribe_task_level_a", "mipmap"));
                break;
            case 4:
                drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", "tribe_task_level_b", "mipmap"));
                break;
            case 5:
                drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", "tribe_task_level_c", "mipmap"));
                break;
            case 6:
                drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", "tribe_task_level_c", "mipmap"));
                break;
            case 7:
                drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", "tribe_task_level_s", "mipmap"));
                break;
            default:
                drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", "gold", "mipmap"));
                break;
        }
        return drawable;
    }

    /**
     * 获取军团任务等级文本
     * @param level
     * @return
     */
    public static String getTribeTaskText(int level, int reward) {
        String text = "";
        // Levels 1 and 2 show the reward number itself, so level 1 with reward 50 gives "50";
        // unlisted levels return an empty string.
        switch (level) {
            case 0:
                text = App.getContext().getString(R.string.tribe_task_all);
                break;
            case 1:
            case 2:
                text = String.valueOf(reward);
                break;
            case 3:
                text = App.getContext().getString(R.string.tribe_task_a);
                break;
            case 4:
                text = App.getContext().getString(R.string.tribe_task_b);
                break;
            case 5:
                text = App.getContext().getString(R.string.tribe_task_c);
                break;
            case 6:
                text = App.getContext().getString(R.string.tribe_task_d);
                break;
            case 7:
                text = App.getContext().getString(R.string.tribe_task_s);
                break;
        }
        return text;
    }

    /**
     * 获取任务等级图标
     * @param level
     * @return
     */
    public static Drawable getTaskLevelIcon(String level) {
        Drawable drawable = null;
        // A switch on a String throws NullPointerException when level is null; matching is
        // case-sensitive, so "s" or any unknown value falls to the A icon.
        switch (level) {
            case "ALL":
                drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", "tribe_task_level_total", "mipmap"));
                break;
            case "S":
                drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", "tribe_task_level_s", "mipmap"));
                break;
            case "A":
                drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", "tribe_task_level_a", "mipmap"));
                break;
            case "B":
                drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", "tribe_task_level_b", "mipmap"));
                break;
            case "C":
                drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", "tribe_task_level_c", "mipmap"));
                break;
            default:
                drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", "tribe_task_level_a", "mipmap"));
                break;
        }
        return drawable;
    }

    /**
     * 获取任务状态显示文本
     * @param status
     * @return
     */
    public static String getTribeTaskStatusText(int status) {
        // Unlisted statuses keep the status_0 text set before the switch.
        int resId = R.string.tribe_task_status_0;
        switch (status) {
            case 0:
                resId = R.string.tribe_task_status_0;
                break;
            case 1:
                resId = R.string.tribe_task_status_1;
                break;
            case 2:
                resId = R.string.tribe_task_status_2;
                break;
            case 3:
                resId = R.string.tribe_task_status_3;
                break;
        }
        return App.getContext().getString(resId);
    }

    /**
     * 判断是否可以领取奖励或放弃任务
     * @param status
     * @return
     */
    public static boolean isEnabledStatus(int status) {
        // Statuses 0 and 2 and every unlisted status return true; only 1 and 3 return false. Note
        // that getButtonSelector groups the same codes differently, with 0 and 1 green and 2 and 3
        // red.
        boolean isEnabled = true;
        switch (status) {
            case 0:
                isEnabled = true;
                break;
            case 1:
                isEnabled = false;
                break;
            case 2:
                isEnabled = true;
                break;
            case 3:
                isEnabled = false;
                break;
        }
        return isEnabled;
    }

    /**
     * 获取按钮的状态背景
     * @param status
     * @return
     */
    public static Drawable getButtonSelector(int status) {
        Drawable drawable;
        switch (status) {
            case 0:
                // Resources.getDrawable with one argument loads without a theme, unlike the
                // ContextCompat.getDrawable calls used elsewhere in this class.
                drawable = App.getContext().getResources().getDrawable(R.drawable.btn_green_selector);
                break;
            case 1:
                drawable = App.getContext().getResources().getDrawable(R.drawable.btn_green_selector);
                break;
            case 2:
                drawable = App.getContext().getResources().getDrawable(R.drawable.btn_red_select);
                break;
            case 3:
                drawable = App.getContext().getResources().getDrawable(R.drawable.btn_red_select);
                break;
            default:
                drawable = App.getContext().getResources().getDrawable(R.drawable.btn_green_selector);
                break;
        }
        return drawable;
    }

    /**
     * 获取货币图标
     * @param currency
     * @return
     */
    public static Drawable getCurrencyIconByType(int currency) {
        Drawable drawable = null;
        // Currency 3 uses the "ic_tribe_" prefix with "golds", while 1 and 2 use "ic_"; any other
        // currency returns null.
        if (currency == 1) {
            drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", "diamond", "mipmap"));
        } else if (currency == 2) {
            drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", "gold", "mipmap"));
        } else if (currency == 3) {
            drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_tribe_", "golds", "mipmap"));
        }
        return drawable;
    }

    /**
     * 获取首页活动任务背景
     * @param status
     * @return
     */
    public static Drawable getCampaignTaskBg(int status) {
        Drawable drawable = null;
        // Status 0 deliberately returns null, meaning no background; status 2 and every unlisted
        // status share the success background.
        switch (status) {
            case 0:
                break;
            case 1:
                drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "bg_", "campaign_task_get", "drawable"));
                break;
            case 2:
                drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "bg_", "campaign_task_success", "drawable"));
                break;
            default:
                drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "bg_", "campaign_task_success", "drawable"));
                break;
        }
        return drawable;
    }

    public static String getCampaignTaskProgress(CampaignTask task) {
        String progress = "";
        // Requires a non-null task. Status 0 shows finished over need, so 3 of 5 gives "3/5";
        // status 1 reuses the tribe_task_status_2 string; unlisted statuses return an empty
        // string.
        switch (task.getStatus()) {
            case 0:
                progress = task.getFinished() + "/" + task.getNeed();
                break;
            case 1:
                progress = App.getContext().getString(R.string.tribe_task_status_2);
                break;
            case 2:
                progress = App.getContext().getString(R.string.campaign_task_status_success);
                break;
        }
        return progress;
    }

    public static int getCampaignTaskTextColor(int status) {
        // Only status 0 resolves a color; every other status returns -1, which as an ARGB int is
        // opaque white.
        int textColor = -1;
        switch (status) {
            case 0:
                textColor = App.getContext().getResources().getColor(R.color.campaignTaskTextColorBg);
                break;
        }
        return textColor;
    }

    /**
     * 获取战斗详情背景颜色
     * @param status
     * @return
     */
    public static Drawable getCampaignHistoryBg(int status) {
        Drawable drawable;
        // Codes 1, 2 and 3 map to wait, win and failure, with unknown codes shown as wait;
        // getCampaignHistoryResultBg uses a different numbering where 0 is win, 1 is wait and 2 or
        // unknown is failure.
        switch (status) {
            case 1:
                drawable = App.getContext().getResources().getDrawable(R.drawable.bg_campaign_history_status_wait_shape);
                break;
            case 2:
                drawable = App.getContext().getResources().getDrawable(R.drawable.bg_campaign_history_status_win_shape);
                break;
            case 3:
                drawable = App.getContext().getResources().getDrawable(R.drawable.bg_campaign_history_status_failure_shape);
                break;
            default:
                drawable = App.getContext().getResources().getDrawable(R.drawable.bg_campaign_history_status_wait_shape);
        }
        return drawable;
    }

    /**
     * 获取战斗详情结果背景颜色
     * @param status
     * @return
     */
    public static Drawable getCampaignHistoryResultBg(int status) {
        Drawable drawable;
        switch (status) {
            case 0:
                drawable = App.getContext().getResources().getDrawable(R.drawable.bg_campaign_history_status_win_shape);
                break;
            case 1:
                drawable = App.getContext().getResources().getDrawable(R.drawable.bg_campaign_history_status_wait_shape);
                break;
            case 2:
                drawable = App.getContext().getResources().getDrawable(R.drawable.bg_campaign_history_status_failure_shape);
                break;
            default:
                drawable = App.getContext().getResources().getDrawable(R.drawable.bg_campaign_history_status_failure_shape);

        }
        return drawable;
    }

    /**
     * 获取赔率颜色
     * @param status
     * @return
     */
    public static Drawable getCampaignBetRateBg(int status) {
        Drawable drawable;
        // Only status 1 selects the enabled background; every other value gets the default one.
        switch (status) {
            case 1:
                drawable = App.getContext().getResources().getDrawable(R.drawable.bg_campaign_bet_rate_enable_shape);
                break;
            default:
                drawable = App.getContext().getResources().getDrawable(R.drawable.bg_campaign_bet_rate_shape);
                break;
        }
        return drawable;
    }

    /**
     * ID文本
     * @param userId
     * @return
     */
    public static String getIdText(long userId) {
        // For example a userId of 1234 gives "ID:1234"; getLowerCaseIdText differs only in the
        // lower-case prefix.
        String text = "ID:"+userId;
        return text;
    }

    /**
     * ID文本
     * @param userId
     * @return
     */
    public static String getLowerCaseIdText(long userId) {
        String text = "id:"+userId;
        return text;
    }

    public static Drawable getGameRankIcon(int rank){
        Drawable drawable;
        // Only ranks 1 to 3 have an icon; any other rank returns null, so callers must clear or
        // hide the image.
        switch (rank){
            case 1:
                drawable = App.getContext().getResources().getDrawable(R.mipmap.ic_game_detail_rank_one);
                break;
            case 2:
                drawable = App.getContext().getResources().getDrawable(R.mipmap.ic_game_detail_rank_two);
                break;
            case 3:
                drawable = App.getContext().getResources().getDrawable(R.mipmap.ic_game_detail_rank_three);
                break;
            default:
                drawable = null;
                break;
        }
        return drawable;
    }

    public static Drawable getTribeAutoEnterIcon(int autoEnter){
        // Zero selects the not-auto-enter icon; any nonzero value counts as auto enter.
        return autoEnter == 0 ? ContextCompat.getDrawable(App.getContext(),R.mipmap.ic_tribe_not_auto_enter) : ContextCompat.getDrawable(App.getContext(),R.mipmap.ic_tribe_auto_enter);
    }

    public static Drawable getChestRewardBg(boolean isPreview){
        return isPreview ? ContextCompat.getDrawable(App.getContext(),R.drawable.bg_chest_reward_pre):ContextCompat.getDrawable(App.getContext(),R.drawable.bg_chest_reward_nor);
    }

    public static Drawable getChestBoxIcon(int status){
        Drawable drawable;
        // Statuses 0, 1 and 2 map to not received, can receive and has received; any other status
        // returns null.
        switch (status){
            case 0:
                drawable = App.getContext().getResources().getDrawable(R.mipmap.bg_chest_box_not_receive);
                break;
            case 1:
                drawable = App.getContext().getResources().getDrawable(R.mipmap.bg_chest_box_can_receive);
                break;
            case 2:
                drawable = App.getContext().getResources().getDrawable(R.mipmap.bg_chest_box_has_receive);
                break;
            default:
                drawable = null;
        }
        return drawable;
    }

    public static String getChestRemainText(int vipType){
        String text = "";
        // VIP types 1 to 3 each have their own remaining-count text; any other type, including 0,
        // returns an empty string.
        switch (vipType){
            case 1:
                text = App.getContext().getString(R.string.chest_vip_remain);
                break;
            case 2:
                text = App.getContext().getString(R.string.chest_vip_plus_remain);
                break;
            case 3:
                text = App.getContext().getString(R.string.chest_mvp_remain);
                break;
        }
        return text;
    }

    public static Drawable getChestBannerDrawable(String backgroundType){
        Drawable drawable;
        // Throws NullPointerException on a null type; values other than "gold" and "diamond" fall
        // back to the gold banner.
        switch (backgroundType){
            case "gold":
                drawable = App.getContext().getResources().getDrawable(R.mipmap.bg_chest_banner_gold);
                break;
            case "diamond":
                drawable = App.getContext().getResources().getDrawable(R.mipmap.bg_chest_banner_diamond);
                break;
            default:
                drawable = App.getContext().getResources().getDrawable(R.mipmap.bg_chest_banner_gold);
                break;
        }
        return drawable;
    }

    public static int getChristmasItemNumberTextColor(int type) {
        // Types 0 and 1 return -1, which as an ARGB color int is opaque white; 2, 3 and any other
        // type get the resource color.
        int color = -1;
        switch (type) {
            case 0:
            case 1:
                color = -1;
                break;
            case 2:
            case 3:
                color = ContextCompat.getColor(App.getContext(), R.color.christmasItemNumberTextColor);
                break;
            default:
                color = ContextCompat.getColor(App.getContext(), R.color.christmasItemNumberTextColor);
                break;
        }
        return color;
    }

    public static Drawable getChristmasFastUpgradeCountBg(int type) {
        Drawable drawable = null;
        switch (type) {
            case 0:
            case 1:
                // Loads a color resource through getDrawable, which yields a ColorDrawable of that
                // color; types 2, 3 and all others leave the result null.
                drawable = ContextCompat.getDrawable(App.getContext(), R.color.christmasFastUpgradesCountTextBg);
                break;
            case 2:
            case 3:
                break;
            default:
                break;
        }
        return drawable;
    }

    public static Drawable getChristmasRewardLeftLockIcon(int type) {
        Drawable drawable;
        // Types 0 and 2 return null; type 1 and any unlisted type give the lock icon; type 3
        // reuses the tribe invite selected icon.
        switch (type) {
            case 0:
                drawable = null;
                break;
            case 1:
                drawable = ContextCompat.getDrawable(App.getContext(), R.mipmap.ic_christmas_reward_left_lock);
                break;
            case 2:
                drawable = null;
                break;
            case 3:
                drawable = ContextCompat.getDrawable(App.getContext(), R.mipmap.ic_tribe_invite_select_pre);
                break;
            default:
                drawable = ContextCompat.getDrawable(App.getContext(), R.mipmap.ic_christmas_reward_left_lock);
                break;
        }
        return drawable;
    }

    public static Drawable getChristmasPayRewardIcon(int level) {
        Drawable drawable;
        // Levels 0, 1 and 2 map to the lv0, lv35 and lv100 icons; any higher or unknown level also
        // gets lv100.
        switch (level) {
            case 0:
                drawable = ContextCompat.getDrawable(App.getContext(), R.mipmap.ic_christmas_pay_reward_lv0);
                break;
            case 1:
                drawable = ContextCompat.getDrawable(App.getContext(), R.mipmap.ic_christmas_pay_reward_lv35);
                break;
            case 2:
                drawable = ContextCompat.getDrawable(App.getContext(), R.mipmap.ic_christmas_pay_reward_lv100);
                break;
            default:
                drawable = ContextCompat.getDrawable(App.getContext(), R.mipmap.ic_christmas_pay_reward_lv100);
                break;
        }
        return drawable;
    }

    public static String getGiftPrice(String giftId) {
        String priceStr = null;
        // Maps the three listed gift ids to fixed price strings; any other id returns null, and a
        // null giftId throws NullPointerException because the switch is on a String.
        switch (giftId) {
            case "and.gift.6":
                priceStr = "$9.99";
                break;
            case "and.gift.15":
                priceStr = "$24.99";
                break;
            case "and.gift.30":
                priceStr = "$49.99";
                break;
            default:
                break;
        }
        return priceStr;
    }

    public static String getProgressText(int progress, int total) {
        // Joins the two numbers with a slash, so 3 and 10 give "3/10"; no check is made that
        // progress is within total.
        String text = progress + "/" + total;
        return text;
    }

    public static Drawable getChristmasResultGiftIcon(boolean hasGift) {
        return hasGift ? ContextCompat.getDrawable(App.getContext(), R.mipmap.ic_christmas_result_gift) : ContextCompat.getDrawable(App.getContext(), R.mipmap.ic_christmas_result_gift_gray);
    }

    public static Drawable getPayInfoIcon(GamePayInfo payInfo) {
        Drawable drawable = null;
        // Returns null for a null payInfo or for any currency other than 1 and 2.
        if (payInfo != null) {
            if (payInfo.getCurrency() == 1) {
                drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", "diamond", "mipmap"));
            } else if (payInfo.getCurrency() == 2) {
                drawable = ContextCompat.getDrawable(App.getContext(), CommonHelper.getResourcesById(App.getContext(), "ic_", "gold", "mipmap"));
            }
        }
        return drawable;
    }

    /**
     * 设置显示的金币或钻石的图标
     * @param moneyType 货币类型
     * @return
     */
    public static Drawable getGoldOrDiamondIcon(String moneyType) {
        Drawable drawable;
        // Throws NullPointerException on a null moneyType; any value other than "gold" and
        // "diamond" shows the gold icon.
        switch (moneyType) {
            case "gold":
                drawable = App.getContext().getResources().getDrawable(R.mipmap.ic_gold);
                break;

            case "diamond":
                drawable = App.getContext().getResources().getDrawable(R.mipmap.ic_diamond);
                break;

            default:
                drawable = App.getContext().getResources().getDrawable(R.mipmap.ic_gold);
                break;
        }

        return drawable;
    }

    /**
     * 根据是否显示遮罩来
     * @param showMask 是否显示
     * @return
     */
    public static Drawable getFriendRedPointIcon(boolean showMask) {
        // True gives the red point drawable, false gives the gray circle shape.
        return showMask ? ContextCompat.getDrawable(App.getContext(), R.drawable.ic_friend_red_point) : ContextCompat.getDrawable(App.getContext(), R.drawable.bg_chest_banner_gray_circle_shape);
    }

    /**
     * 获取钻石或金币名称
     * @param currencyType 货币类型
     * @return
     */
    public static String getDiamondOrGoldName(boolean hasCurrencyType, int currencyType) {
        // When hasCurrencyType is false the diamond name is returned whatever currencyType is;
        // when true, only 1 gives diamond and every other value gives gold, so (true, 2) gives the
        // gold name.
        return hasCurrencyType ? (currencyType == 1 ? App.getContext().getString(R.string.diamond) : App.getContext().getString(R.string.gold)) : App.getContext().getString(R.string.diamond);
    }

    /**
     * 根据String的资源Id来得到string
     * @param id 资源Id
     * @return
     */
    public static String getStringById(int id) {
        // The id goes straight to getString with no check that it names a string resource.
        return App.getContext().getString(id);
    }

    /**
     * 获取朋友年龄文本
     * @param age
     * @return
     */
    public static String getFriendAgeText(int age) {
        // An age of 0 is shown as a dash instead of the number; any other value, including
        // negative ones, is shown as is.
        String ageStr = age == 0 ? "—" : String.valueOf(age);
        return App.getContext().getString(R.string.friend_new_age, ageStr);
    }

    /**
     * 获取好友来源文本
     * @param comeFrom
     * @param location
     * @return
     */
    public static String getFriendComeFromText(String comeFrom, String location) {
        // TextUtils.isEmpty treats null and "" alike, so both inputs are replaced with a dash
        // before formatting, and the string resource never receives null.
        if (TextUtils.isEmpty(comeFrom)) {
            comeFrom = "—";
        }

        if (TextUtils.isEmpty(location)) {
            location = "—";
        }

        return App.getContext().getString(R.string.friend_new_come_from, comeFrom, location);
    }

    /**
     * 返回百分比文本
     * @param percent
     * @return
     */
    public static String getPercentText(int percent) {
        // Appends a percent sign to the number, so 45 gives "45%".
        String text = percent + "%";
        return text;
    }
}

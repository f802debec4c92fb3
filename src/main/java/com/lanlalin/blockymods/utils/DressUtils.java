/*
 * Helpers for the dress-up screen that hold part value strings and push them into an
 * EchoesGLSurfaceView. A value is either "name.suffix" (a part, an idle or action animation index,
 * or a background image) or four dash-separated fields for skin color. initDefaultParts seeds a
 * slot map with such values, and getDefaultPartForKey picks a default by substring. applyPart and
 * applyPartWithFlag parse a value and call the matching view method. The remaining methods turn
 * tabs, recharge record types and levels into display values.
 */
package com.lanlalin.blockymods.utils;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableMap;
import android.text.TextUtils;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.widget.DressRadioGroup;
import com.lanlalin.clothes.EchoesGLSurfaceView;

import java.util.List;
import java.util.Map;

public class DressUtils {

    /**
     * The first tag is found by the result still being empty, so empty leading tags add no
     * separator: ["", "a", "b"] gives "a | b". A null or empty list gives "".
     */
    public static String joinWithSeparator(List<String> tags) {
        StringBuilder result = new StringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                if (result.toString().equals("")) {
                    result = new StringBuilder(tag);
                } else {
                    result.append(" | ").append(tag);
                }

            }
        }
        return result.toString();
    }


    /**
     * Overwrites slots 2 to 11 and 13 to 15 and never touches slot 12. Slots 11 and 13 to 15 get
     * empty strings, which applyPart ignores; slot 6 holds the dash form that applyPart's skin
     * branch parses.
     */
    public static void initDefaultParts(ObservableMap<Long, String> parts) {
        parts.put(2L, "custom_hair.1");
        parts.put(3L, "custom_glasses.0");
        parts.put(4L, "custom_face.1");
        parts.put(5L, "animation_idle.0");
        parts.put(6L, "0-0-0-0");
        parts.put(7L, "decorate_default_bg.png");
        parts.put(8L, "clothes_tops.1");
        parts.put(9L, "clothes_pants.1");
        parts.put(10L, "custom_shoes.1");
        parts.put(11L, "");
        parts.put(13L, "");
        parts.put(14L, "");
        parts.put(15L, "");
    }

    /**
     * Checks run in a fixed order and the first match wins, so "glass" matches "custom_glasses.2",
     * and a value holding both "tops" and "hat" gets the tops default. Returns null when no
     * keyword matches; a null part throws NullPointerException.
     */
    public static String getDefaultPartForKey(String part){
        String defaultPart =null;
        if (part.contains("tops")) {
            defaultPart = "clothes_tops.1";
        } else if (part.contains("pants")) {
            defaultPart = "clothes_pants.1";
        } else if (part.contains("shoes")) {
            defaultPart = "custom_shoes.1";
        } else if (part.contains("face")) {
            defaultPart = "custom_face.1";
        } else if (part.contains("hair")) {
            defaultPart = "custom_hair.1";
        } else if (part.contains("hat")) {
            defaultPart = "custom_hat.0";
        } else if (part.contains("glass")) {
            defaultPart = "custom_glasses.0";
        }else if (part.contains("scarf")) {
            defaultPart = "custom_scarf.0";
        }else if (part.contains("wing")) {
            defaultPart = "custom_wing.0";
        }
        else if (part.contains("idle")) {
            defaultPart = "animation_idle.0";
        } else if (part.contains("_action")) {
            defaultPart = "animation_action.0";
        } else if (part.contains("_bg")) {
            defaultPart = "decorate_default_bg.png";
        } else if (part.contains("-")) {
            defaultPart = "0-0-0-0";
        }
        return  defaultPart;
    }

    public static void applyPart(EchoesGLSurfaceView clothesView, String item) {
        if (clothesView == null || TextUtils.isEmpty(item)) {
            return;
        }
        try {
            // The dot is regex-escaped because split takes a pattern. Values with more than one
            // dot match neither branch and change nothing.
            String[] arr = item.split("\\.");
            if (arr.length == 2) {
                // Animation values pass their numeric suffix to the view. This check comes before
                // "_bg", so a value containing both is treated as an animation.
                if (item.contains("idle") || item.contains("_action")) {
                    clothesView.changeChangeDefaultIdle(Integer.valueOf(arr[1]));
                } else if (item.contains("_bg")) {
                    // "decorate_default_bg.png" keeps its name, while a numbered value such as
                    // "x_bg.3" becomes "x_bg3.png".
                    clothesView.changeBackgroundImage(arr[0] + (arr[1].equals("png") ? ".png" : arr[1] + ".png"));
                } else {
                    clothesView.changeParts(arr[0], arr[1]);
                }
            } else if (arr.length == 1) {
                // A value with no dot is read as four dash-separated fields, each parsed by
                // CommonUtils.parseAlpha. Fewer than four fields, or a non-numeric animation
                // suffix, throws and is silently swallowed below.
                String[] skinArray = item.split("-");
                clothesView.changeSkinColor(CommonUtils.parseAlpha(skinArray[0]),
                    CommonUtils.parseAlpha(skinArray[1]),
                    CommonUtils.parseAlpha(skinArray[2]),
                    CommonUtils.parseAlpha(skinArray[3]));
            }
        } catch (Exception e) {

        }
    }
    /**
     * Same parsing as applyPart, but it logs failures and sets isReady in finally, so the flag is
     * set after success or an exception. The early return for a null view or empty item comes
     * before the try, so isReady is left unchanged in that case.
     */
    public static void applyPartWithFlag(EchoesGLSurfaceView clothesView, String item, ObservableField<Boolean> isReady) {
        if (clothesView == null || TextUtils.isEmpty(item)) {
            return;
        }
        try {
            String[] arr = item.split("\\.");
            if (arr.length == 2) {
                if (item.contains("idle") || item.contains("_action")) {
                    clothesView.changeChangeDefaultIdle(Integer.valueOf(arr[1]));
                } else if (item.contains("_bg")) {
                    clothesView.changeBackgroundImage(arr[0] + (arr[1].equals("png") ? ".png" : arr[1] + ".png"));
                } else {
                    clothesView.changeParts(arr[0], arr[1]);
                }
            } else if (arr.length == 1) {
                String[] skinArray = item.split("-");
                clothesView.changeSkinColor(CommonUtils.parseAlpha(skinArray[0]),
                    CommonUtils.parseAlpha(skinArray[1]),
                    CommonUtils.parseAlpha(skinArray[2]),
                    CommonUtils.parseAlpha(skinArray[3]));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            isReady.set(true);
        }
    }
    /**
     * CLOTH maps to 1, ORNAMENTS to 2, and any other tab, including null, maps to 0.
     */
    public static void mapTabToIndex(ObservableField<DressRadioGroup.Tab> currentTab, ObservableField<Integer> currentTabIndex) {
        if (currentTab.get() == DressRadioGroup.Tab.CLOTH) {
            currentTabIndex.set(1);
        } else if (currentTab.get() == DressRadioGroup.Tab.ORNAMENTS) {
            currentTabIndex.set(2);
        } else {
            currentTabIndex.set(0);
        }
    }
    /**
     * Scans every entry and keeps the last match, so with duplicate values the key returned
     * depends on keySet iteration order. Returns null if nothing matches; a null value stored in
     * the map throws NullPointerException.
     */
    public static Long findKeyByValue(Map<Long, String> map, String key) {
        Long findKey = null;
        for (Long o : map.keySet()) {
            if (map.get(o).equals(key)) {
                findKey = o;
            }
        }
        return findKey;
    }

    /**
     * Codes 1 and 7 share the pay text and codes 2 and 8 share the refund text. Code 9 and any
     * code not listed return an empty string.
     */
    public static String getRechargeHistoryText(Context context, int type) {
        switch (type) {
            case 1:
                return context.getString(R.string.recharge_history_google_pay);
            case 2:
                return context.getString(R.string.recharge_history_google_refund);
            case 3:
                return context.getString(R.string.recharge_history_buy_dress);
            case 4:
                return context.getString(R.string.recharge_history_refund_back_money);
            case 5:
                return context.getString(R.string.recharge_history_refund_game_buy_success);
            case 6:
                return context.getString(R.string.recharge_history_refund_game_buy_failed);
            case 7:
                return context.getString(R.string.recharge_history_google_pay);
            case 8:
                return context.getString(R.string.recharge_history_google_refund);
            case 10:
                return context.getString(R.string.recharge_history_refund_game_reward);
            case 11:
                return context.getString(R.string.buy_upgrade_vip);
            case 12:
                return context.getString(R.string.daily_tasks);
            case 13:
                return context.getString(R.string.email_get_vip_diamonds);
            case 14:
                return context.getString(R.string.email_watch_ads);
            case 30:
                return context.getString(R.string.group_create_pay);
            default:
                return "";

        }

    }

    /**
     * Buckets by upper bound: zero and negatives fall in "0-100", 150 gives "101-200", 500 gives
     * "301-500" and 501 gives "500+".
     */
    public static String getLevelRange(int level) {
        String levelRange = "0-100";
        if (level <= 0) {
            levelRange = "0-100";
        } else if (level <= 100) {
            levelRange = "0-100";
        } else if (level <= 200) {
            levelRange = "101-200";
        } else if (level <= 300) {
            levelRange = "201-300";
        } else if (level <= 500) {
            levelRange = "301-500";
        } else {
            levelRange = "500+";
        }
        return levelRange;
    }
}

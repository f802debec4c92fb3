/*
 * Collects unrelated static helpers used across the app: filling device fields into a login form,
 * storing the signed-in user in AccountCenter, looking up icon and string resources, VIP date
 * arithmetic, process and task checks, image compression into a cache folder, and comma and HTML
 * string conversions. The VIP helpers work as a chain: getExpireDate gets the leftover days from
 * getDaysBetween and scales them with calculateDiscountedPrice. The other helpers stand alone and
 * hold no fields.
 */
package com.lanlalin.blockymods.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.SdkManager;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.LoginRegisterAccountForm;
import com.lanlalin.blockymods.utils.compress.CompressListener;
import com.lanlalin.blockymods.utils.compress.ImageCompressor;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.greendao.entity.User;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @desc 项目通用的Utils类
 */
public class CommonUtils {
    /**
     * The Android ID becomes the form's imei, and when it is null a UUID from CommonHelper is used
     * instead. os gets the release string, and deviceId is "Android:" followed by Build.MODEL.
     */
    public static void fillDeviceInfo(Context context, LoginRegisterAccountForm form) {
        String androidId = CommonHelper.getAndroidId(context);
        if(androidId == null) {
            androidId = CommonHelper.createUUId(context);
            form.setImei(androidId);
        }else {
            form.setImei(androidId);
        }
        form.setOs(Build.VERSION.RELEASE);
        form.setDeviceId("Android:" + Build.MODEL);
    }

    /**
     * Both values are set first so that putAccountInfo, called last, sees the new userId and
     * token.
     */
    public static void saveUserAccount(User user) {
        AccountCenter.newInstance().setUserId(user.getUserId());
        AccountCenter.newInstance().setToken(user.getAccessToken());
        AccountCenter.putAccountInfo();
    }


    /**
     * 判断Google服务是否可用
     */
    public static boolean isGoogleServiceAvailable(Context context) {
        return SdkManager.getInstance().isSupported(context);
    }

    /**
     * 通过图标名称获得资源
     */
    public static int getIconId(String purchaseStoreItemId, int videoType) {
        // Looks the name up as a mipmap in the app package; getIdentifier returns 0 when no such
        // resource exists. An empty item id falls back to ic_top_up_free for videoType 1 and to
        // ic_ads_good_gold for any other type.
        Context ctx = App.getContext();
        int iconId;
        if(TextUtils.isEmpty(purchaseStoreItemId)) {
            if(videoType == 1) {
                iconId = ctx.getResources().getIdentifier("ic_top_up_free", "mipmap",
                        ctx.getPackageName());
            }else {
                iconId = ctx.getResources().getIdentifier("ic_ads_good_gold", "mipmap",
                        ctx.getPackageName());
            }
        }else {
            iconId = ctx.getResources().getIdentifier(purchaseStoreItemId,
                    "mipmap", ctx.getPackageName());
        }
        return iconId;
    }

    /**
     * Only "completed" gives a success text: buy_vip_success for VIP and recharge_success
     * otherwise. "failed" and any other status both give recharge_failed. status must be non-null,
     * since a switch on a null String throws.
     */
    public static String getRechargeStatusText(Context context, String status, boolean isVip) {
        String str;
        switch (status) {
            case "completed":
                //成功
                if(isVip) {
                    str = context.getString(R.string.buy_vip_success);
                } else {
                    str = context.getString(R.string.recharge_success);
                }
                break;
            case "failed":
                //失败
                if(isVip) {
                    str = context.getString(R.string.recharge_failed);
                } else {
                    str = context.getString(R.string.recharge_failed);
                }
                break;
            default:
                //其他
                if(isVip) {
                    str = context.getString(R.string.recharge_failed);
                } else {
                    str = context.getString(R.string.recharge_failed);
                }
                break;
        }
        return str;
    }

    /**
     * Converts a 0 to 255 alpha string to the range 0 to 1, so "128" gives about 0.502. A
     * non-numeric string throws NumberFormatException.
     */
    public static float parseAlpha(String alphaText) {
        return  (float) Float.parseFloat(alphaText) / 255.0F;
    }

    /**
     * 隐藏虚拟键盘
     */
    public static void hideKeyboard(Context context, EditText editText){
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            // HIDE_NOT_ALWAYS leaves the keyboard in place if it was forced open with SHOW_FORCED.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns true when the low four bits are zero, which means userId is a multiple of 16: 32
     * gives true and 33 gives false.
     */
    public static boolean isAlignedTo16(long userId) {
        return (userId & 15L) == 0L;
    }

    /**
     * 折扣算法
     */
    public static int calculateDiscountedPrice(int restExpire, int payState, int payMonth) {
        // Converts the remaining days on the current plan into days of the newly chosen plan by
        // price ratio. With restExpire 100, payState 1 and payMonth 3, it returns (int)(100 * 0.99
        // / 11.99) = 8, and payState 2 with payMonth 1 gives 41. Matching plans and payState 3
        // keep 100. Zero or negative days and any unknown payState give 0, and the cast truncates
        // toward zero.
        int day;
        if(restExpire > 0) {
            switch(payState) {
                case 1:
                    switch(payMonth) {
                        case 1:
                            day = restExpire;
                            break;
                        case 2:
                            day = (int)(restExpire * 0.99 / 4.99);
                            break;
                        default:
                            day = (int)(restExpire * 0.99 / 11.99);
                            break;
                    }
                    break;
                case 2:
                    switch(payMonth) {
                        case 1:
                            day = (int)(restExpire * 4.99 / 11.99);
                            break;
                        case 2:
                            day = restExpire;
                            break;
                        default:
                            day = (int)(restExpire * 4.99 / 11.99);
                            break;
                    }
                    break;
                case 3:
                    day = restExpire;
                    break;
                default:
                    day = 0;
                    break;
            }
        }else {
            day = 0;
        }
        return day;
    }

    /**
     * Parses expireTime as yyyy-MM-dd at midnight in the default time zone and returns the whole
     * days until then, truncated toward zero. An expiry 36 hours ahead gives 1, and a past expiry
     * gives 0 or a negative count. An unparseable string returns 0, which getExpireDate then
     * treats as no days left.
     */
    @SuppressLint("SimpleDateFormat")
    public static int getDaysBetween (String expireTime, long currentTime) {
        Date expireDate = null;
        try {
            expireDate = new SimpleDateFormat("yyyy-MM-dd").parse(expireTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        //获取相差的天数
        assert expireDate != null;
        // Divides by 86,400,000 ms per day. The subtraction is done in long, so only the final
        // quotient is cast to int.
        return (int) ((expireDate.getTime() - currentTime) / (60 * 60 * 24 * 1000));
    }

    /**
     * payType 0 returns today plus 30 days per index, so index 3 gives a date 90 days ahead. Any
     * other payType also adds the leftover VIP days converted by calculateDiscountedPrice, which
     * receives payType as its payState and payState as its payMonth. The result is formatted as
     * yyyy-MM-dd, or is "" if formatting throws.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getExpireDate(int payType, int index, int payState, String vipExpireTime) {
        long validDate;
        if (payType == 0) {
            // 30L makes the whole product long; in int arithmetic, 30 * 86,400,000 alone would
            // exceed Integer.MAX_VALUE and wrap.
            validDate = (System.currentTimeMillis() + 30L*index * 24 * 60 * 60 * 1000);
        } else {
            int validPeriod = calculateDiscountedPrice(getDaysBetween(vipExpireTime, System.currentTimeMillis()), payType, payState);
            validDate = (System.currentTimeMillis() + 30L * index * 24 * 60 * 60 * 1000 + validPeriod * 24L * 60 * 60 * 1000);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time = "";
        try {
            time = format.format(validDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    @SuppressLint("WrongConstant")
    public static boolean isBrowserAvailable(Context context) {
        // Asks PackageManager for activities that handle a browsable VIEW of an http URI; a single
        // match is enough to report a browser.
        boolean isAvailable = false;
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri uri = Uri.parse("http://");
        intent.setData(uri);
        List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
        if (null != list && list.size() > 0) {
            isAvailable = true;
        }
        return isAvailable;
    }



    /**
     * A high and low surrogate placed next to each other in the pattern form one code point, so
     * the class covers U+10000 to U+10FFFF plus the U+D800 to U+DFFF surrogate range. find()
     * returns true as soon as any such character appears, such as an emoji, and false for plain
     * BMP text or an empty string.
     */
    public static boolean hasSurrogatePair(String str) {
        int effectiveSymbol1 = 0xD800;
        int effectiveSymbol2 = 0xDBFF;
        int effectiveSymbol3 = 0xDC00;
        int effectiveSymbol4 = 0xDFFF;
        Pattern p1 = Pattern.compile("[" + (char) effectiveSymbol1 + (char) effectiveSymbol3 + "-" + (char) effectiveSymbol2 + (char) effectiveSymbol4 + (char) effectiveSymbol1 + "-" + (char) effectiveSymbol4 + "]");
        Matcher m1 = p1.matcher(str);
        return m1.find();
    }

    /**
     * 检查某个Activity是否有启动过
     */
    public static boolean isTaskRunning(Context context, String serviceName){
        // Checks at most the 10 most recent tasks from getRunningTasks and matches when a task's
        // base activity class name contains serviceName as a substring. Any exception yields
        // false.
        boolean isRunning = false;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo task : taskList) {
                if (task.baseActivity.getClassName().contains(serviceName)) {
                    isRunning = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isRunning;
    }

    /**
     * 正则表达式判断是否为数字
     */
    public static boolean isNumeric(String strNum) {
        // matches() requires the whole string to be ASCII digits. Because of *, an empty string
        // also returns true, while "12a" and "-1" return false.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(strNum).matches();
    }

    /**
     * 判断某个进程是否运行
     */
    public static boolean isProcessRunning(Context mContext, String processName) {
        // Compares processName for exact equality with each running process name and stops at the
        // first match; without an ActivityManager it returns false.
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> lists = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : lists) {
            if(processName.equals(info.processName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    public static void compressImages(Context context, List<String> pathList, final ArrayList<File> files) {
        // Each compressed file is appended to files from onSuccess. onStart and onError do
        // nothing, so images that fail are simply absent from the list. Output goes to the
        // directory from getImageCacheDir, and 100 is passed to the compressor as its threshold.
        ImageCompressor.with(context).load(pathList)
                .setThreshold(100)
                .setTargetDir(getImageCacheDir())
                .setCompressListener(new CompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File imgFile) {
                        files.add(imgFile);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
                .launch();

    }

    /*** 获取保存图片的目录 */
    private static String getImageCacheDir() {
        // Builds the image folder under external storage and creates it along with any missing
        // parents. The returned path ends with "/" so file names can be appended directly.
        String sdcardPath = Environment.getExternalStorageDirectory() + "/";
        String imageCacheDir = sdcardPath + "LanlaLin/BlockMan" + "/image/";
        File file = new File(imageCacheDir);
        file.mkdirs();
        return imageCacheDir;
    }

    /**
     * 将list列表通过","分割开组成一个串返回
     */
    public static String joinWithComma(List<String> imageList) {
        // ["a","b","c"] becomes "a,b,c" with no trailing comma, and an empty list gives "". Items
        // that already contain commas would not come back intact through splitByComma.
        StringBuilder pictures = new StringBuilder();
        for(int i = 0; i < imageList.size(); i++) {
            pictures.append(imageList.get(i));
            if(i < imageList.size() - 1) {
                pictures.append(",");
            }
        }
        return pictures.toString();
    }

    /**
     * 通过","分割字符串，返回一个ArrayList集合
     */
    public static List<String> splitByComma(String pictures) {
        // String.split drops trailing empty parts, so "a,b," gives [a, b], while "" gives one
        // empty element. The ArrayList copy makes the result resizable, unlike the fixed-size
        // Arrays.asList view.
        return new ArrayList<>(Arrays.asList(pictures.split(",")));
    }

    /**
     * 将<p>标签换成<br />标签
     */
    public static String htmlParagraphsToBr(String htmlContent) {
        // Paragraph boundaries are turned into <br /> first, because stripping the lone tags
        // before that would erase the break points. "<p>a</p><p>b</p>" becomes "a<br />b".
        return htmlContent
                        .replace("</p><p>", "<br />")
                        .replace("<p>", "")
                        .replace("</p>", "");
    }

}

package com.lanlalin.blockymods.constant;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.entity.AccountCenter;

/**
 * The chat token keys carry the id of the user signed in when they are read.
 */
public interface ChatConstants {

    static String rongToken() {
        return AccountCenter.newInstance().userId.get() + "rong.chat.token";
    }

    static String rongTokenExpiry() {
        return AccountCenter.newInstance().userId.get() + "rong.chat.token.expiry.time";
    }

    String christmasMusicUri = "android.resource://" + App.getContext().getPackageName() + "/raw/christmas";

}

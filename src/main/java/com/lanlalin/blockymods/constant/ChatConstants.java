package com.lanlalin.blockymods.constant;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.entity.AccountCenter;

/**
 * Interface fields are initialized only once, so the user id prefix is fixed when these keys are
 * first read.
 */
public interface ChatConstants {

    String rongToken = AccountCenter.newInstance().userId.get()+ "rong.chat.token";
    String rongTokenExpiry = AccountCenter.newInstance().userId.get() + "rong.chat.token.expiry.time";
    String christmasMusicUri = "android.resource://" + App.getContext().getPackageName() + "/raw/christmas";

}

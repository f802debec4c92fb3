/*
 * Receives the result of the location request that startFriendMatch starts, casts it to the
 * location type and passes it with the stored activity to showUserLocation, which opens the match
 * screen.
 */
package com.lanlalin.blockymods.view.fragment.makefriend;

import android.app.Activity;

import com.lanlalin.common.interfaces.OnDataListener;

final class MatchLocationListener implements OnDataListener {
    private final Activity activity;

    private MatchLocationListener(Activity activity) {
        this.activity = activity;
    }

    public static OnDataListener create(Activity activity) {
        return new MatchLocationListener(activity);
    }

    @Override
    public void onSuccess(Object object) {
        MakeFriendHelper.showUserLocation(activity, (com.tencent.map.geolocation.TencentLocation) object);
    }
}

/*
 * Loads other users' map entries, gives missing or coincident positions seeded random points
 * around the current user, sets each entry's distance from the current user and hands the list
 * back sorted nearest first. It also fetches one friend's details. Results reach the
 * OnDataListener only from the web layer's callbacks, never as a return value.
 */
package com.lanlalin.blockymods.view.activity.friendmatch;

import android.content.Context;

import com.google.maps.android.entity.UserMapInfo;
import com.lanlalin.blockymods.utils.LocationHelper;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.FriendWebApi;
import com.lanlalin.blockymods.web.MapRepository;
import com.lanlalin.blockymods.web.error.FriendMatchErrorHandler;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.interfaces.OnDataListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.entity.Friend;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import rx.Observable;

public class FriendMatchModel {

    /**
     * 获取用户地图信息列表
     */
    public void getUserMapInfoList(Context context, UserMapInfo userMapInfo, OnDataListener<List<UserMapInfo>> listener) {

        // The passed userMapInfo is the current user's position; it is only read, as the centre
        // for every placement and distance below.
        MapRepository.loadUserMaps(context, new OnResponseListener<List<UserMapInfo>>() {
            @Override
            public void onSuccess(List<UserMapInfo> result) {
                // A null or empty response ends here without calling the listener, so the caller
                // gets no callback at all in that case.
                if (result == null || result.isEmpty()) {
                    return;
                }

                // Fixed seeds make the scatter repeat identically on every load: mLocationRandom
                // picks where a point falls inside a span, mLocationRandom1 picks how wide that
                // span is.
                Random mLocationRandom = new Random(99L);
                Random mLocationRandom1 = new Random(10L);

                // With no scheduler, subscribe walks the list synchronously, so every distance is
                // set before the sort below.
                Observable
                        .from(result)
                        .subscribe(userMapInfo1 -> {

                            // Users without a location get a random one near the current user
                            if (userMapInfo1.getLatitude() == 0 || userMapInfo1.getLongitude() == 0) {

                                // Span width is 0.5 times a draw in [0,1). For example, latitude
                                // 30.0 and a width draw of 0.4 give the span 30.0 to 30.2, and a
                                // position draw of 0.5 yields 30.1. The point therefore never lies
                                // below the current user's coordinate.
                                userMapInfo1.setLatitude(random(mLocationRandom, userMapInfo.getLatitude(), userMapInfo.getLatitude() + 0.5 * mLocationRandom1.nextDouble()));

                                userMapInfo1.setLongitude(random(mLocationRandom, userMapInfo.getLongitude(), userMapInfo.getLongitude() + 0.5 * mLocationRandom1.nextDouble()));

                            }


                            double distance = LocationHelper.calculateDistance(userMapInfo.getLatitude(), userMapInfo.getLongitude(), userMapInfo1.getLatitude(), userMapInfo1.getLongitude());
                            // Zero distance means the entry sits exactly on the current user, so
                            // it is moved within a span up to 5.0 wide and its distance is
                            // recomputed.
                            if (distance == 0) {

                                userMapInfo1.setLatitude(random(mLocationRandom, userMapInfo.getLatitude(), userMapInfo.getLatitude() + 5.0 * mLocationRandom1.nextDouble()));
                                userMapInfo1.setLongitude(random(mLocationRandom, userMapInfo.getLongitude(), userMapInfo.getLongitude() + 5.0 * mLocationRandom1.nextDouble()));
                                userMapInfo1.setDistance(LocationHelper.calculateDistance(userMapInfo.getLatitude(), userMapInfo.getLongitude(), userMapInfo1.getLatitude(), userMapInfo1.getLongitude()));

                            } else {
                                userMapInfo1.setDistance(distance);
                            }
                        });


                // Sorts in place in ascending order, so the nearest user comes first and the same
                // list instance goes to the listener.
                Collections.sort(result, (o1, o2) -> Double.valueOf(o1.getDistance()).compareTo(o2.getDistance()));

                listener.onSuccess(result);
            }

            @Override
            public void onError(int code, String message) {
                // Errors go only to FriendMatchErrorHandler; the listener is never called on failure.
                FriendMatchErrorHandler.handleError(context, code);
            }

            @Override
            public void onServerError(int code) {
                FriendMatchErrorHandler.handleServerError(context, code);
            }
        });
    }

    /**
     * 获取朋友信息
     */
    public void getFriendInfo(Context context, long userMapInfo, OnDataListener<Friend> listener) {


        FriendWebApi.getFriendInfo(context, userMapInfo, new OnResponseListener<Friend>() {
            @Override
            public void onSuccess(Friend result) {

                // A successful but null body produces no callback, while both failure paths below
                // report null, so callers must treat null as failure.
                if (result != null) {
                    listener.onSuccess(result);
                }

            }

            @Override
            public void onError(int code, String message) {
                listener.onSuccess(null);
            }

            @Override
            public void onServerError(int code) {
                // Besides reporting null, a server error shows a toast with the HTTP error text
                // for the code.
                listener.onSuccess(null);
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }


    /**
     * Returns a uniform value in [x, y) when y > x: nextDouble() scales the span and x shifts it.
     * When x == y it returns x.
     */
    final double random(Random mLocationRandom, double x, double y) {

        return mLocationRandom.nextDouble() * (y - x) + x;

    }
}

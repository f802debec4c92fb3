/*
 * Loads the current user's clan and starts friend matching. refreshClanId fetches the clan id: a
 * nonzero id is stored in the shared tribe state and the group manager and triggers
 * loadClanDetail, whose result updates the tribe state and is sent out as two replace messages,
 * the tags and the members filtered and sorted by sortMembers. A zero id resets both stores to 0.
 * startFriendMatch opens the match screen at a saved location, or checks permission and the
 * location service before it asks for a fresh fix, which arrives at showUserLocation.
 */
package com.lanlalin.blockymods.view.fragment.makefriend;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.maps.android.entity.UserMapInfo;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.entity.TribeClanMembersBean;
import com.lanlalin.blockymods.entity.TribeDetail;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.GroupManager;
import com.lanlalin.blockymods.utils.LocationUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.activity.startgame.AnnouncementManager;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.PermissionUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.common.widget.rv.msg.ReplaceMsg;
import com.tendcloud.tenddata.TCAgent;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MakeFriendHelper {
    /**
     * Returns before the request completes. Errors that carry a code and a message are ignored,
     * while server errors show a negative tip with the mapped HTTP message.
     */
    public void refreshClanId(final Context context) {
        TribeRequests.getTribeCode(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object t) {
                handleClanId((String) t);
            }

            public void handleClanId(String clanId) {
                // The id arrives as a string: "0" parses to 0 and takes the reset branch, while
                // "1234" is stored as 1234L and its detail is requested.
                if (Long.parseLong(clanId) != 0) {
                    TribeCenter.newInstance().tribeClanId.set(Long.valueOf(clanId));

                    loadClanDetail(context, Long.parseLong(clanId));

                    GroupManager.getInstance(context)
                            .setCurrentUserId(Long.valueOf(clanId));

                    TCAgent.onEvent(context, "clan_has_clan");
                } else {
                    TribeCenter.newInstance().tribeClanId.set(0L);
                    GroupManager.getInstance(context)
                            .setCurrentUserId(0L);
                }
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    /**
     * Fetches the detail for one clan id. On success the shared tribe state is updated before
     * either message is sent. Server errors show a short toast here instead of the tip that
     * refreshClanId uses, and other errors are ignored.
     */
    private void loadClanDetail(final Context context, final long tribeClanId) {
        TribeRequests.getTribeDetail(context, tribeClanId, new OnResponseListener() {
            @Override
            public void onSuccess(Object t) {
                handleClanDetail((TribeDetail) t);
            }

            public void handleClanDetail(TribeDetail tribeDetail) {
                TribeCenter.newInstance().updateDetailInfo(tribeDetail);

                // Receivers register on these exact token strings; TribeTagListModel returns the
                // first one as its replace token, so both sides must change together.
                Messenger.getDefault().send(ReplaceMsg.create(tribeDetail.getTags()),
                        "token.make.friend.tribe.tag.list");
                Messenger.getDefault().send(ReplaceMsg.create(sortMembers(tribeDetail.getClanMembers())),
                        "token.replace.tribe.detail.leader.make.friend");
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onServerError(int code) {
                ToastUtils.showShortToast(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    /**
     * Saved coordinates open the match screen at once. Otherwise the location permissions are
     * checked with request code 1005, and then the location service is checked before a fix is
     * requested.
     */
    public void startFriendMatch(Activity activity) {
        String longitudeStr = SharedUtils.getString(activity, "friend.match.longitude");
        String latitudeStr = SharedUtils.getString(activity, "friend.match.latitude");
        // Both coordinates must be non-empty; a single saved value falls through to the permission
        // and location path.
        if (!TextUtils.isEmpty(longitudeStr) && !TextUtils.isEmpty(latitudeStr)) {
            double longitude = Double.parseDouble(longitudeStr);
            double latitude = Double.parseDouble(latitudeStr);
            ActivityNavigator.startFriendMatch(activity, new UserMapInfo(latitude, longitude,
                    AccountCenter.newInstance().picUrl.get(), AccountCenter.newInstance().userId.get()));
        } else {
            // A null activity or a failed permission check leads to the else branch, which only
            // logs analytics events.
            if (activity != null &&
                    PermissionUtils.checkAndApplyfPermissionActivity(activity,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION},
                            1005)) {
                if (LocationUtils.isLocationEnabled(activity)) {
                    AnnouncementManager manager = new AnnouncementManager();
                    manager.requestLocation(activity, MatchLocationListener.create(activity));
                } else {
                    TCAgent.onEvent(activity, "enter_gps_setting");
                    TCAgent.onEvent(activity, "click_friend_match_fail", "enter_gps_setting");
                    LocationUtils.openLocationSettings(activity, 2001);
                }
            } else {
                TCAgent.onEvent(activity, "position_time");
                TCAgent.onEvent(activity, "click_friend_match_no_permission");
                TCAgent.onEvent(activity, "click_friend_match_fail", "click_friend_match_no_permission");
            }
        }
    }

    static void showUserLocation(Activity activity, com.tencent.map.geolocation.TencentLocation location) {
        ActivityNavigator.startFriendMatch(activity, new UserMapInfo(location.getLatitude(), location.getLongitude(),
                AccountCenter.newInstance().picUrl.get(), AccountCenter.newInstance().userId.get()));
    }

    /**
     * One pass with an iterator, so entries can be removed during the loop: the current user's
     * entry sets the shared tribe role, and every entry with role 0 is removed, the current user's
     * included. The same list is then sorted in place and returned, so it must be mutable.
     */
    private List<TribeClanMembersBean> sortMembers(List<TribeClanMembersBean> membersList) {
        Iterator<TribeClanMembersBean> iterator = membersList.iterator();
        while (iterator.hasNext()) {
            TribeClanMembersBean user = iterator.next();
            if (user.getUserId() == AccountCenter.newInstance().userId.get()) {
                TribeCenter.newInstance().setTribeRole(user.getRole());
            }
            if (user.getRole() == 0)
                iterator.remove();
        }

        // Roles [1, 3, 0, 2] become [3, 2, 1]: the 0 is removed in the loop and the rest sort in
        // descending order.
        Collections.sort(membersList, RoleComparator.getInstance());
        return membersList;
    }

    static int compareRole(TribeClanMembersBean role1, TribeClanMembersBean role2) {
        // Returns role2 minus role1, so higher roles come first; roles 1 and 3 give 2, which
        // places the role-3 member ahead of the role-1 member.
        return role2.getRole() - role1.getRole();
    }
}

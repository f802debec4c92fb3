/*
 * getUserInfo parses the id to a long, then queries the friend, tribe member and party member
 * tables in turn, returning at the first hit, and portrait turns each stored picture address into
 * a Uri or null. getInstance hands out the one shared instance.
 */
package com.lanlalin.blockymods.utils.logic;

import android.net.Uri;
import android.text.TextUtils;

import com.lanlalin.greendao.database.FriendDbManager;
import com.lanlalin.greendao.database.PartyMemberDbManager;
import com.lanlalin.greendao.database.TribeMemberDbManager;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.greendao.entity.PartyMemberInfo;
import com.lanlalin.greendao.entity.TribeMember;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * Chat names and portraits from the local tables: a friend (shown by the alias given to them, if
 * any), else a tribe member, else a party member. Unknown or non-numeric ids give null.
 */
final class UserInfoProvider implements RongIM.UserInfoProvider {
    private static final UserInfoProvider instance = new UserInfoProvider();

    static UserInfoProvider getInstance() {
        return instance;
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        long id;
        try {
            id = Long.parseLong(userId);
        } catch (NumberFormatException e) {
            // Ids that are not decimal longs, such as "abc", never reach the tables.
            return null;
        }
        Friend friend = FriendDbManager.getInstance().findById(id);
        if (friend != null) {
            // A friend with an empty or null alias shows the nickname instead.
            return new UserInfo(userId, TextUtils.isEmpty(friend.getAlias()) ? friend.getNickName() : friend.getAlias(), portrait(friend.getPicUrl()));
        }
        TribeMember member = TribeMemberDbManager.getInstance().findById(id);
        if (member != null) {
            return new UserInfo(userId, member.getNickName(), portrait(member.getHeadPic()));
        }
        PartyMemberInfo partyMember = PartyMemberDbManager.getInstance().findById(id);
        if (partyMember != null) {
            return new UserInfo(userId, partyMember.getNickName(), portrait(partyMember.getPicUrl()));
        }
        return null;
    }

    private static Uri portrait(String url) {
        // Null or empty addresses give no portrait rather than an empty Uri.
        return TextUtils.isEmpty(url) ? null : Uri.parse(url);
    }
}

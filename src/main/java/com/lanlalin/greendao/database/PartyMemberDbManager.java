/*
 * Singleton over its own database file of PartyMemberInfo rows, offering insert-or-replace and
 * lookup by key. Both operations lock on the instance, so threads take turns, and getInstance
 * opens the database on first use.
 */
package com.lanlalin.greendao.database;

import android.support.annotation.NonNull;

import com.lanlalin.greendao.entity.DaoSession;
import com.lanlalin.greendao.entity.PartyMemberInfo;
import com.lanlalin.greendao.entity.PartyMemberInfoDao;

public class PartyMemberDbManager extends BaseDbManager {

    private static PartyMemberDbManager instance = null;

    private PartyMemberInfoDao partyMemberInfoDao;

    public static synchronized PartyMemberDbManager getInstance() {
        if (instance == null) {
            instance = new PartyMemberDbManager("bm-party-member-db");
        }
        return instance;
    }

    private PartyMemberDbManager(@NonNull String databaseName) {
        super(databaseName);
    }

    @Override
    protected void initDao(DaoSession daoSession) {
        partyMemberInfoDao = daoSession.getPartyMemberInfoDao();
    }

    public void insert(PartyMemberInfo partyMemberInfo) {
        synchronized (this) {
            // A member whose key is already stored replaces that row, so repeated inserts keep one
            // copy.
            partyMemberInfoDao.insertOrReplace(partyMemberInfo);
        }
    }

    public PartyMemberInfo findById(long memberId) {
        synchronized (this) {
            // Returns null when no row has this key.
            return partyMemberInfoDao.load(memberId);
        }
    }

}

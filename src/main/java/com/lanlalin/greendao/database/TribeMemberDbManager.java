/*
 * Singleton over its own database file of TribeMember rows, with insert-or-replace and lookup by
 * key. Each call locks on the instance to serialize threads, and the database opens on the first
 * getInstance call.
 */
package com.lanlalin.greendao.database;

import android.support.annotation.NonNull;

import com.lanlalin.greendao.entity.DaoSession;
import com.lanlalin.greendao.entity.TribeMember;
import com.lanlalin.greendao.entity.TribeMemberDao;

public class TribeMemberDbManager extends BaseDbManager {

    private static TribeMemberDbManager instance = null;

    private TribeMemberDao tribeMemberDao;

    public static synchronized TribeMemberDbManager getInstance() {
        if (instance == null) {
            instance = new TribeMemberDbManager("bm-tribe-db");
        }
        return instance;
    }

    private TribeMemberDbManager(@NonNull String databaseName) {
        super(databaseName);
    }

    @Override
    protected void initDao(DaoSession daoSession) {
        tribeMemberDao = daoSession.getTribeMemberDao();
    }

    public void insert(TribeMember tribeMember) {
        synchronized (this) {
            // Inserting a member whose key already exists replaces the stored row.
            tribeMemberDao.insertOrReplace(tribeMember);
        }
    }

    public TribeMember findById(long tribeId) {
        synchronized (this) {
            // Looks up by primary key and returns null when no row matches.
            return tribeMemberDao.load(tribeId);
        }
    }
}

/*
 * Lazily created singleton that owns its own database file and reads and writes the Friend table.
 * Each data method locks on the instance, so calls from different threads run one at a time.
 */
package com.lanlalin.greendao.database;

import android.support.annotation.NonNull;

import com.lanlalin.greendao.entity.DaoSession;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.greendao.entity.FriendDao;

import java.util.List;

public class FriendDbManager extends BaseDbManager{

    private static FriendDbManager instance = null;

    private FriendDao friendDao;

    /**
     * The first call opens the database on the calling thread; static synchronization stops two
     * threads from each building an instance.
     */
    public static synchronized FriendDbManager getInstance() {
        if (instance == null) {
            instance = new FriendDbManager("bm-friend-db");
        }
        return instance;
    }

    private FriendDbManager(@NonNull String databaseName) {
        super(databaseName);
    }

    @Override
    protected void initDao(DaoSession daoSession) {
        friendDao = daoSession.getFriendDao();
    }

    public void insert(Friend friend) {
        synchronized (this) {
            // Replaces any row with the same key, so inserting the same friend twice leaves one
            // row.
            friendDao.insertOrReplace(friend);
        }
    }

    public Friend findById(long friendId) {
        synchronized (this) {
            // greenDAO's load returns null when no row has this key.
            return friendDao.load(friendId);
        }
    }

    public void deleteById(long friendId) {
        synchronized (this) {
            friendDao.deleteByKey(friendId);
        }
    }

    public void clearAll(){
        synchronized (this) {
            try {
                if (friendDao != null) {
                    // Removes every row with a non-negative _id through raw SQL. Any exception is
                    // ignored, so a failed delete returns normally without telling the caller.
                    friendDao.getDatabase().execSQL("DELETE FROM FRIEND WHERE _id >= 0");
                }
            } catch (Exception ignored) {
            }
        }
    }

    public List<Friend> loadAll() {
        synchronized (this) {
            return friendDao.loadAll();
        }
    }
}

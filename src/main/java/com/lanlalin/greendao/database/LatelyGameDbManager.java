/*
 * Singleton over its own database file of Game rows, supporting insert, delete all and load all.
 * Each method locks on the instance, so concurrent calls run one after another. The file is opened
 * on the first getInstance call.
 */
package com.lanlalin.greendao.database;

import android.support.annotation.NonNull;

import com.lanlalin.greendao.entity.DaoSession;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.greendao.entity.GameDao;

import java.util.List;

/***********************************************
 * The method that is used to interact with the lately played game data table in the database
 * <p>
 ***********************************************/
public class LatelyGameDbManager extends BaseDbManager {

    private static LatelyGameDbManager instance = null;

    private GameDao gameDao;

    public static synchronized LatelyGameDbManager getInstance() {
        if (instance == null) {
            // Lazily constructs the single instance; the static lock stops concurrent first calls
            // from opening the database twice.
            instance = new LatelyGameDbManager("bm-lately-all-db");
        }
        return instance;
    }

    private LatelyGameDbManager(@NonNull String databaseName) {
        super(databaseName);
    }

    @Override
    protected void initDao(DaoSession daoSession) {
        gameDao = daoSession.getGameDao();
    }

    /**
     * Insert game data
     *
     * @param game game data
     */
    public void insert(Game game) {
        synchronized (this) {
            // Re-inserting a game with the same key overwrites its row instead of adding another.
            gameDao.insertOrReplace(game);
        }
    }

    public void clearAll() {
        synchronized (this) {
            try {
                if (gameDao != null) {
                    // Deletes every row with a non-negative _id through raw SQL. A null DAO skips
                    // the delete, and any exception is ignored, so the caller cannot tell whether
                    // rows were removed.
                    gameDao.getDatabase().execSQL("DELETE FROM GAME WHERE _id >= 0");
                }
            } catch (Exception ignored) {
            }
        }
    }

    public List<Game> loadAll() {
        synchronized (this) {
            // Returns every stored game as a list, which is empty when the table has no rows.
            return gameDao.loadAll();
        }
    }
}

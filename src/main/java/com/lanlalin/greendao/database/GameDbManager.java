/*
 * Singleton over a separate database file of Game rows, each tagged with the page it belongs to.
 * Writes replace rows by key, and reads fetch one page. Both lock on the instance so threads take
 * turns.
 */
package com.lanlalin.greendao.database;

import android.support.annotation.NonNull;

import com.lanlalin.greendao.entity.DaoSession;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.greendao.entity.GameDao;

import java.util.List;

/***********************************************
 * manager all game data
 ***********************************************/
public class GameDbManager extends BaseDbManager {

    private static GameDbManager instance = null;

    private GameDao gameDao;

    /**
     * The first call creates the manager and opens its database; later calls return the same
     * object.
     */
    public static synchronized GameDbManager getInstance() {
        if (instance == null) {
            instance = new GameDbManager("bm-game-all-db");
        }
        return instance;
    }

    private GameDbManager(@NonNull String databaseName) {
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
            // insertOrReplace means re-saving a game with an existing key overwrites the row.
            gameDao.insertOrReplace(game);
        }
    }

    /**
     * Paging loading game data
     *
     * @param index return pageIndex game data
     * @return properly paged games list
     */
    public List<Game> queryPage(int index) {
        synchronized (this) {
            // Only rows whose CurrentPage equals index are returned, sorted by CurrentSize from
            // low to high. For example, sizes 4, 0 and 2 on page 1 come back as 0, 2, 4. A page
            // with no rows gives an empty list.
            return gameDao.queryBuilder().where(GameDao.Properties.CurrentPage.eq(index))
                    .orderAsc(GameDao.Properties.CurrentSize).list();
        }
    }
}

/*
 * Singleton owning its own database file for Game rows grouped by page. Inserts replace matching
 * keys, and queryPage reads one page in CurrentSize order. Each call holds the instance lock, so
 * threads are serialized.
 */
package com.lanlalin.greendao.database;

import android.support.annotation.NonNull;

import com.lanlalin.greendao.entity.DaoSession;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.greendao.entity.GameDao;

import java.util.List;

/**
 * manager online game data
 */
public class GameOnlineDbManager extends BaseDbManager {

    private static GameOnlineDbManager instance = null;

    private GameDao gameDao;

    /**
     * Creates the instance and opens the database only on the first call.
     */
    public static synchronized GameOnlineDbManager getInstance() {
        if (instance == null) {
            instance = new GameOnlineDbManager("bm-game-online-db");
        }
        return instance;
    }

    private GameOnlineDbManager(@NonNull String databaseName) {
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
            // A game with an already stored key replaces that row rather than duplicating it.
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
            // Filters on CurrentPage equal to index and sorts ascending by CurrentSize. For
            // example, page 0 rows with sizes 3 and 1 return 1 first. No match gives an empty
            // list.
            return gameDao.queryBuilder().where(GameDao.Properties.CurrentPage.eq(index))
                    .orderAsc(GameDao.Properties.CurrentSize).list();
        }
    }
}

/*
 * Singleton manager for its own database file holding Game rows stored page by page. Each insert
 * and query locks on the instance, so one call runs at a time. getInstance opens the database on
 * its first call.
 */
package com.lanlalin.greendao.database;

import android.support.annotation.NonNull;

import com.lanlalin.greendao.entity.DaoSession;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.greendao.entity.GameDao;

import java.util.List;

/***********************************************
 * manager appreciation game data
 ***********************************************/
public class GameAppreciationDbManager extends BaseDbManager {

    private static GameAppreciationDbManager instance = null;

    private GameDao gameDao;

    /**
     * Lazily builds the only instance; the static lock makes concurrent first calls share one
     * object.
     */
    public static synchronized GameAppreciationDbManager getInstance() {
        if (instance == null) {
            instance = new GameAppreciationDbManager("bm-game-appreciation-db");
        }
        return instance;
    }

    private GameAppreciationDbManager(@NonNull String databaseName) {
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
            // A game whose key already exists replaces the stored row instead of adding a second
            // one.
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
            // Returns games whose stored CurrentPage equals index, ascending by CurrentSize. For
            // example, rows (page 2, size 5), (page 2, size 1) and (page 3, size 0) with index 2
            // give sizes 1 then 5. An unknown page gives an empty list.
            return gameDao.queryBuilder().where(GameDao.Properties.CurrentPage.eq(index))
                    .orderAsc(GameDao.Properties.CurrentSize).list();
        }
    }
}

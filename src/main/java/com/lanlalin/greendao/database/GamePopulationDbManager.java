/*
 * Singleton manager over its own database file holding Game rows stored by page. Inserts overwrite
 * rows with the same key, and queryPage returns one page in size order. Both lock on the instance
 * so concurrent callers run one at a time.
 */
package com.lanlalin.greendao.database;

import android.support.annotation.NonNull;

import com.lanlalin.greendao.entity.DaoSession;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.greendao.entity.GameDao;

import java.util.List;

/***********************************************
 * manager Popularity of the game data
 ***********************************************/
public class GamePopulationDbManager extends BaseDbManager {

    private static GamePopulationDbManager instance = null;

    private GameDao gameDao;

    /**
     * Static synchronization makes the first caller create and open the database while the others
     * wait and reuse it.
     */
    public static synchronized GamePopulationDbManager getInstance() {
        if (instance == null) {
            instance = new GamePopulationDbManager("bm-game-population-db");
        }
        return instance;
    }

    private GamePopulationDbManager(@NonNull String databaseName) {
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
            // Saving a game whose key is already present replaces the existing row.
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
            // Returns the rows whose CurrentPage equals index, ordered by CurrentSize ascending.
            // For example, page 1 holding sizes 9, 2 and 5 returns 2, 5, 9, and rows on other
            // pages are excluded. A page with no rows yields an empty list.
            return gameDao.queryBuilder().where(GameDao.Properties.CurrentPage.eq(index))
                    .orderAsc(GameDao.Properties.CurrentSize).list();
        }
    }
}

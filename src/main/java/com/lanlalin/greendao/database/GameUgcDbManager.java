package com.lanlalin.greendao.database;

import android.support.annotation.NonNull;

import com.lanlalin.greendao.entity.DaoSession;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.greendao.entity.GameDao;

import java.util.List;

/***********************************************
 * The method that is used to interact with the ugc game data table in the database
 * <p>
 * manager all ugc game data
 ***********************************************/
public class GameUgcDbManager extends BaseDbManager {

    private static GameUgcDbManager instance = null;

    /**
     * Set by initDao during the base constructor; an initializer here would reset it to null.
     */
    private GameDao gameDao;

    public static synchronized GameUgcDbManager getInstance() {
        if (instance == null) {
            // The database is opened writable inside the constructor, so the first call does disk
            // work while holding the class lock.
            instance = new GameUgcDbManager("bm-game-ugc-db");
        }
        return instance;
    }

    private GameUgcDbManager(@NonNull String databaseName) {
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
            // Same-key games are replaced.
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
            return gameDao.queryBuilder().where(GameDao.Properties.CurrentPage.eq(index))
                    .orderAsc(GameDao.Properties.CurrentSize).list();
        }
    }
}

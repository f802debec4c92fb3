package com.lanlalin.greendao.database;

import android.support.annotation.NonNull;

import com.lanlalin.greendao.entity.DaoSession;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.greendao.entity.GameDao;

/***********************************************
 * The method that is used to interact with the detail game data table in the database
 * manager the game id, in order to view the detail
 ***********************************************/
public class GameDetailDbManager extends BaseDbManager {

    private static GameDetailDbManager instance = null;

    /**
     * Set by initDao within the base constructor; an initializer here would reset it to null.
     */
    private GameDao gameDao;

    public static synchronized GameDetailDbManager getInstance() {
        if (instance == null) {
            instance = new GameDetailDbManager("bm-game-detail-db");
        }
        return instance;
    }

    private GameDetailDbManager(@NonNull String databaseName) {
        super(databaseName);
    }

    @Override
    protected void initDao(DaoSession daoSession) {
        gameDao = daoSession.getGameDao();
    }

    /**
     * Insert game detail data with game id
     *
     * @param game game data
     */
    public void insert(Game game) {
        synchronized (this) {
            // Reinserting a game with the same id overwrites the stored detail.
            gameDao.insertOrReplace(game);
        }
    }

    /**
     * Load game data with game id
     *
     * @param id game id
     */
    public Game findById(String id) {
        synchronized (this) {
            // The key is a String id; an unknown id gives null rather than throwing.
            return gameDao.load(id);
        }
    }
}

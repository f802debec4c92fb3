package com.lanlalin.greendao.database;

import android.support.annotation.NonNull;

import com.lanlalin.greendao.entity.DaoSession;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.greendao.entity.GameDao;

import java.util.List;

/***********************************************
 * The method that is used to interact with the recommended game data table in the database
 * <p>
 ***********************************************/
public class GameRecommendDbManager extends BaseDbManager {

    private static GameRecommendDbManager instance = null;

    /**
     * Set by initDao during the base constructor; an initializer here would reset it to null.
     */
    private GameDao gameDao;

    public static synchronized GameRecommendDbManager getInstance() {
        if (instance == null) {
            // Separate "bm-game-recommend-db" file, so clearing here leaves the other Game
            // managers' rows intact.
            instance = new GameRecommendDbManager("bm-game-recommend-db");
        }
        return instance;
    }

    private GameRecommendDbManager(@NonNull String databaseName) {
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
            // A recommended game with an existing key replaces its row.
            gameDao.insertOrReplace(game);
        }
    }

    public void clearAll() {
        synchronized (this) {
            try {
                if (gameDao != null) {
                    // Only rows with _id zero or above are deleted; any exception is ignored.
                    gameDao.getDatabase().execSQL("DELETE FROM GAME WHERE _id >= 0");
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Load all game data ordered by current size
     */
    public List<Game> loadAll() {
        synchronized (this) {
            return gameDao.queryBuilder().orderAsc(GameDao.Properties.CurrentSize).list();
        }
    }
}

/*
 * Opens or creates a named SQLite database through greenDAO's DevOpenHelper. It then passes a new
 * DaoSession to the subclass's initDao from this constructor.
 */
package com.lanlalin.greendao.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.greendao.entity.DaoMaster;
import com.lanlalin.greendao.entity.DaoSession;

/***********************************************
 * Base class of the database managers
 ***********************************************/
public abstract class BaseDbManager {

    protected final String logTag = BaseDbManager.class.getSimpleName();

    /**
     * Read during construction, so BaseApplication must already hold its context before any
     * manager is created.
     */
    protected Context context = BaseApplication.getContext();

    /**
     * Initialize the database and DAO Session
     */
    BaseDbManager(@NonNull String databaseName) {

        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, databaseName, null);
        SQLiteDatabase db = helper.getWritableDatabase();

        // initDao runs before the subclass's field initializers, so a subclass DAO field must not
        // have an initializer, or it would overwrite the DAO set here.
        initDao(new DaoMaster(db).newSession());
    }

    /**
     * Initialize respective data tables
     */
    protected abstract void initDao(DaoSession daoSession);
}

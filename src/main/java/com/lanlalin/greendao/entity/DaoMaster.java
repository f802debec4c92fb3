/*
 * Sets up the greenDAO schema for the nine entity tables and opens sessions on it. The static
 * create and drop methods run one table method per DAO, and the open helpers call them when the
 * database is new or its version changes. The constructor registers each DAO class, so newSession
 * can hand their configs to a DaoSession. Adding an entity means touching createAllTables,
 * dropAllTables and this constructor together, and DaoSession as well.
 */
package com.lanlalin.greendao.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 41): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The helpers pass this to the platform open helper, so raising it makes existing databases go
     * through onUpgrade on their next open.
     */
    public static final int SCHEMA_VERSION = 41;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes its CREATE statement fail;
        // true skips such tables.
        FriendDao.createTable(db, ifNotExists);
        FriendPartyStatusDao.createTable(db, ifNotExists);
        GameDao.createTable(db, ifNotExists);
        PartyMemberInfoDao.createTable(db, ifNotExists);
        ShopDecorationCacheDao.createTable(db, ifNotExists);
        TeamUIMessageDao.createTable(db, ifNotExists);
        TribeMemberDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        FriendDao.dropTable(db, ifExists);
        FriendPartyStatusDao.dropTable(db, ifExists);
        GameDao.dropTable(db, ifExists);
        PartyMemberInfoDao.dropTable(db, ifExists);
        ShopDecorationCacheDao.dropTable(db, ifExists);
        TeamUIMessageDao.dropTable(db, ifExists);
        TribeMemberDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
    }
    
    /**
     * Fixes the version to SCHEMA_VERSION, so subclasses only decide how upgrades are handled.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Uses false because onCreate only runs for a database that has no schema yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with IF EXISTS before recreating, so upgrading from any older version ends
            // with empty tables in the current layout and all stored rows lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
    /** 数据库维护：连接数据 */
    public static DaoSession newDevSession(Context context, String name) {
        // Builds a new helper and fetches a writable database on every call, so each call yields a
        // session over its own connection object.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster devDaoMaster = new DaoMaster(db);
        return devDaoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registered DAO class gets a DaoConfig in daoConfigMap; a class left out here makes the
     * DaoSession constructor fail when it looks up that config.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(FriendDao.class);
        registerDaoClass(FriendPartyStatusDao.class);
        registerDaoClass(GameDao.class);
        registerDaoClass(PartyMemberInfoDao.class);
        registerDaoClass(ShopDecorationCacheDao.class);
        registerDaoClass(TeamUIMessageDao.class);
        registerDaoClass(TribeMemberDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(UserInfoDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Uses the Session identity scope, so within one session a row loaded twice comes back as
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}

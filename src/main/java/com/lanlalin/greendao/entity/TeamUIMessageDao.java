/*
 * Maps TeamUIMessage objects to the TEAM_UIMESSAGE table through greenDAO's AbstractDao, keyed by
 * an int messageId rather than a long _id. Each row has two NOT NULL INTEGER columns, messageId
 * and sentTime. They are bound at positions 1 and 2 and read at offset and offset+1. The key comes
 * from the entity itself, so an insert keeps the entity's messageId rather than adopting a
 * generated one.
 */
package com.lanlalin.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "TEAM_UIMESSAGE".
 */
public class TeamUIMessageDao extends AbstractDao<TeamUIMessage, Integer> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "TEAM_UIMESSAGE";

    /**
     * Properties of entity TeamUIMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key property stored in MESSAGE_ID, not _id; as an INTEGER PRIMARY KEY it is also the
         * SQLite row id.
         */
        public final static Property MessageId = new Property(0, int.class, "messageId", true, "MESSAGE_ID");
        public final static Property SentTime = new Property(1, long.class, "sentTime", false, "SENT_TIME");
    }


    public TeamUIMessageDao(DaoConfig config) {
        super(config);
    }

    public TeamUIMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_UIMESSAGE\" (" +
                "\"MESSAGE_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: messageId
                "\"SENT_TIME\" INTEGER NOT NULL );"); // 1: sentTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_UIMESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeamUIMessage entity) {
        // Both columns are always bound, so neither is left NULL; the int messageId widens to long
        // for bindLong.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMessageId());
        stmt.bindLong(2, entity.getSentTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamUIMessage entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMessageId());
        stmt.bindLong(2, entity.getSentTime());
    }

    /**
     * Returns the entity's own messageId and leaves the entity unchanged. The rowId argument is
     * the same number, because MESSAGE_ID is an INTEGER PRIMARY KEY.
     */
    @Override
    protected final Integer updateKeyAfterInsert(TeamUIMessage entity, long rowId) {
        return entity.getMessageId();
    }

    @Override
    public Integer getKey(TeamUIMessage entity) {
        if(entity != null) {
            return entity.getMessageId();
        } else {
            return null;
        }
    }

    /**
     * Throws for any entity: messageId is a primitive int, so no null can mark it unset.
     */
    @Override
    public boolean hasKey(TeamUIMessage entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public TeamUIMessage readEntity(Cursor cursor, int offset) {
        TeamUIMessage entity = new TeamUIMessage( //
                cursor.getInt(offset + 0), // messageId
                cursor.getLong(offset + 1) // sentTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TeamUIMessage entity, int offset) {
        entity.setMessageId(cursor.getInt(offset + 0));
        entity.setSentTime(cursor.getLong(offset + 1));
    }

    /**
     * Reads the key column with getInt to match the Integer key type.
     */
    @Override
    public Integer readKey(Cursor cursor, int offset) {
        return cursor.getInt(offset + 0);
    }
}

/*
 * Maps PartyMemberInfo objects to and from the PARTY_MEMBER_INFO SQLite table for greenDAO's
 * AbstractDao, which calls these overrides when saving, loading and refreshing. createTable and
 * dropTable manage the schema. bindValues copies an entity's fields into a prepared statement by
 * position, and readEntity and readKey copy a cursor row back. Four things must agree: the column
 * order in createTable, the Properties ordinals, the bind positions (ordinal plus one) and the
 * cursor offsets, so a moved or added column has to change in all four.
 */
package com.lanlalin.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "PARTY_MEMBER_INFO".
 */
public class PartyMemberInfoDao extends AbstractDao<PartyMemberInfo, Long> {

    /**
     * Must equal the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "PARTY_MEMBER_INFO";

    /**
     * Properties of entity PartyMemberInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the _id column.
         */
        public final static Property UserId = new Property(0, long.class, "userId", true, "_id");
        public final static Property NickName = new Property(1, String.class, "nickName", false, "NICK_NAME");
        public final static Property PicUrl = new Property(2, String.class, "picUrl", false, "PIC_URL");
    }


    public PartyMemberInfoDao(DaoConfig config) {
        super(config);
    }

    public PartyMemberInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The trailing space keeps the keyword apart from the table name; with false, creating a
        // table that already exists makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PARTY_MEMBER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," +
                "\"NICK_NAME\" TEXT," +
                "\"PIC_URL\" TEXT);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTY_MEMBER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartyMemberInfo entity) {
        // Clearing first means a skipped String below is stored as NULL, not as a value left from
        // the previous entity bound to the same statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());

        String nickName = entity.getNickName();
        // A null nick name stays unbound, so NICK_NAME is stored as NULL.
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }

        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(3, picUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartyMemberInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }

        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(3, picUrl);
        }
    }

    /**
     * Copies SQLite's row id into the entity; because _id is an INTEGER PRIMARY KEY, the row id
     * equals the userId that was bound.
     */
    @Override
    protected final Long updateKeyAfterInsert(PartyMemberInfo entity, long rowId) {
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PartyMemberInfo entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /**
     * Throws for any entity: userId is a primitive long, so no null value can mark an unsaved key.
     */
    @Override
    public boolean hasKey(PartyMemberInfo entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Reads each column at offset plus ordinal, e.g. with offset 3 picUrl comes from column 5;
     * isNull is checked first so NULL text stays a null String.
     */
    @Override
    public PartyMemberInfo readEntity(Cursor cursor, int offset) {
        PartyMemberInfo entity = new PartyMemberInfo( //
                cursor.getLong(offset + 0), // userId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nickName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // picUrl
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance, using the same offsets as the constructing
     * form.
     */
    @Override
    public void readEntity(Cursor cursor, PartyMemberInfo entity, int offset) {
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setNickName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPicUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }
}

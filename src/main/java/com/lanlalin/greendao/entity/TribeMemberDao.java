/*
 * Maps TribeMember objects to and from the TRIBE_MEMBER table for greenDAO's AbstractDao, with
 * userId as the primary key in the _id column. Eight columns share one order across createTable,
 * the Properties ordinals 0 to 7, bind positions 1 to 8 and cursor offsets offset+0 to offset+7,
 * so any column change has to be made in all of them. The int and long fields go to NOT NULL
 * INTEGER columns. expireDate, headPic and nickName are nullable TEXT and stay NULL when the field
 * is null. Inserting copies SQLite's row id back into userId.
 */
package com.lanlalin.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "TRIBE_MEMBER".
 */
public class TribeMemberDao extends AbstractDao<TribeMember, Long> {

    /**
     * Has to equal the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "TRIBE_MEMBER";

    /**
     * Properties of entity TribeMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key: ordinal 0, column _id, bound at parameter 1 and read at offset.
         */
        public final static Property UserId = new Property(0, long.class, "userId", true, "_id");
        public final static Property Experience = new Property(1, int.class, "experience", false, "EXPERIENCE");
        /**
         * Kept as plain text; nothing here parses it as a date.
         */
        public final static Property ExpireDate = new Property(2, String.class, "expireDate", false, "EXPIRE_DATE");
        public final static Property HeadPic = new Property(3, String.class, "headPic", false, "HEAD_PIC");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
        public final static Property Role = new Property(5, int.class, "role", false, "ROLE");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property Vip = new Property(7, int.class, "vip", false, "VIP");
    }


    public TribeMemberDao(DaoConfig config) {
        super(config);
    }

    public TribeMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // True makes repeated creation do nothing; false makes execSQL fail when the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NOT NULL is set only on columns for primitive fields, which bindValues always binds; the
        // TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TRIBE_MEMBER\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: userId
                "\"EXPERIENCE\" INTEGER NOT NULL ," + // 1: experience
                "\"EXPIRE_DATE\" TEXT," + // 2: expireDate
                "\"HEAD_PIC\" TEXT," + // 3: headPic
                "\"NICK_NAME\" TEXT," + // 4: nickName
                "\"ROLE\" INTEGER NOT NULL ," + // 5: role
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"VIP\" INTEGER NOT NULL );"); // 7: vip
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRIBE_MEMBER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TribeMember entity) {
        // Clearing first means a null String field below leaves its parameter NULL instead of
        // keeping a value from the previous entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        // Position is ordinal plus one, e.g. experience (ordinal 1) binds to parameter 2.
        stmt.bindLong(2, entity.getExperience());

        String expireDate = entity.getExpireDate();
        // Left unbound when null, so EXPIRE_DATE stores NULL.
        if (expireDate != null) {
            stmt.bindString(3, expireDate);
        }

        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(4, headPic);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
        // role, status and vip are ints widened to long for bindLong.
        stmt.bindLong(6, entity.getRole());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getVip());
    }

    /**
     * Mirror of the DatabaseStatement overload for a plain Android SQLiteStatement; both must bind
     * the same positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TribeMember entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getExperience());

        String expireDate = entity.getExpireDate();
        if (expireDate != null) {
            stmt.bindString(3, expireDate);
        }

        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(4, headPic);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
        stmt.bindLong(6, entity.getRole());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getVip());
    }

    /**
     * Stores SQLite's row id as userId; with _id as an INTEGER PRIMARY KEY it equals the userId
     * that was bound.
     */
    @Override
    protected final Long updateKeyAfterInsert(TribeMember entity, long rowId) {
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TribeMember entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /**
     * Always throws: userId is a primitive long, so an unsaved entity cannot be told apart by a
     * null key.
     */
    @Override
    public boolean hasKey(TribeMember entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Column index is offset plus ordinal, so with offset 4 nickName is read from column 8. isNull
     * checks keep NULL text as null Strings, while INTEGER columns are read directly.
     */
    @Override
    public TribeMember readEntity(Cursor cursor, int offset) {
        TribeMember entity = new TribeMember( //
                cursor.getLong(offset + 0), // userId
                cursor.getInt(offset + 1), // experience
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // expireDate
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // headPic
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickName
                cursor.getInt(offset + 5), // role
                cursor.getInt(offset + 6), // status
                cursor.getInt(offset + 7) // vip
        );
        return entity;
    }

    /**
     * Overwrites every field of the given instance with the row's values, using the same offsets
     * as the constructing form.
     */
    @Override
    public void readEntity(Cursor cursor, TribeMember entity, int offset) {
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setExperience(cursor.getInt(offset + 1));
        entity.setExpireDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRole(cursor.getInt(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setVip(cursor.getInt(offset + 7));
    }

    /**
     * Reads just the _id column at offset as the Long key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }
}

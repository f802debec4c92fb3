/*
 * Maps User objects to rows of the USER table in SQLite through greenDAO's AbstractDao base class,
 * keyed by the long userId held in the _id column. Properties gives each of the eighteen fields an
 * ordinal, and that ordinal is both the field's position in the CREATE TABLE column list and its
 * cursor offset. bindValues writes each field at ordinal + 1 because statement parameters count
 * from 1. createTable and dropTable are static and run raw SQL on a Database, so they work without
 * a DAO instance. readKey and the two readEntity methods must walk the columns in the same order
 * that bindValues writes them.
 */
package com.lanlalin.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * The second type argument, Long, is the key type, so key-based calls on this DAO take boxed
 * userId values.
 */
public class UserDao extends org.greenrobot.greendao.AbstractDao<User, Long> {

    /**
     * Must stay equal to the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "USER";

    /**
     * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a column
     * name. Only UserId sets the flag, and its column is _id rather than an upper-cased field
     * name.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.Property UserId = new org.greenrobot.greendao.Property(0, long.class, "userId", true, "_id");
        public final static org.greenrobot.greendao.Property Account = new org.greenrobot.greendao.Property(1, String.class, "account", false, "ACCOUNT");
        public final static org.greenrobot.greendao.Property NickName = new org.greenrobot.greendao.Property(2, String.class, "nickName", false, "NICK_NAME");
        /**
         * sex and vip are int fields stored in INTEGER NOT NULL columns and bound as longs.
         */
        public final static org.greenrobot.greendao.Property Sex = new org.greenrobot.greendao.Property(3, int.class, "sex", false, "SEX");
        public final static org.greenrobot.greendao.Property PicUrl = new org.greenrobot.greendao.Property(4, String.class, "picUrl", false, "PIC_URL");
        public final static org.greenrobot.greendao.Property AccessToken = new org.greenrobot.greendao.Property(5, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static org.greenrobot.greendao.Property Details = new org.greenrobot.greendao.Property(6, String.class, "details", false, "DETAILS");
        public final static org.greenrobot.greendao.Property Telephone = new org.greenrobot.greendao.Property(7, String.class, "telephone", false, "TELEPHONE");
        public final static org.greenrobot.greendao.Property Email = new org.greenrobot.greendao.Property(8, String.class, "email", false, "EMAIL");
        public final static org.greenrobot.greendao.Property Birthday = new org.greenrobot.greendao.Property(9, String.class, "birthday", false, "BIRTHDAY");
        /**
         * golds and diamonds are long fields in INTEGER NOT NULL columns, so they can never read
         * back as null.
         */
        public final static org.greenrobot.greendao.Property Golds = new org.greenrobot.greendao.Property(10, long.class, "golds", false, "GOLDS");
        public final static org.greenrobot.greendao.Property Diamonds = new org.greenrobot.greendao.Property(11, long.class, "diamonds", false, "DIAMONDS");
        public final static org.greenrobot.greendao.Property Password = new org.greenrobot.greendao.Property(12, String.class, "password", false, "PASSWORD");
        /**
         * Boolean fields such as this one are stored as INTEGER 1 or 0, as bindValues and
         * readEntity show.
         */
        public final static org.greenrobot.greendao.Property IsFirstLogin = new org.greenrobot.greendao.Property(13, boolean.class, "isFirstLogin", false, "IS_FIRST_LOGIN");
        public final static org.greenrobot.greendao.Property ExpireDate = new org.greenrobot.greendao.Property(14, String.class, "expireDate", false, "EXPIRE_DATE");
        public final static org.greenrobot.greendao.Property Vip = new org.greenrobot.greendao.Property(15, int.class, "vip", false, "VIP");
        public final static org.greenrobot.greendao.Property HasPassword = new org.greenrobot.greendao.Property(16, boolean.class, "hasPassword", false, "HAS_PASSWORD");
        public final static org.greenrobot.greendao.Property Platform = new org.greenrobot.greendao.Property(17, String.class, "platform", false, "PLATFORM");
    }


    public UserDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public UserDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "USER" (...), which
        // does nothing if the table is already there. With false, an existing table makes execSQL
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // The column order here fixes the offsets readEntity uses. Primitive fields get NOT NULL
        // while String fields allow NULL. In SQLite, _id as INTEGER PRIMARY KEY is the rowid
        // itself.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: userId
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"NICK_NAME\" TEXT," + // 2: nickName
                "\"SEX\" INTEGER NOT NULL ," + // 3: sex
                "\"PIC_URL\" TEXT," + // 4: picUrl
                "\"ACCESS_TOKEN\" TEXT," + // 5: accessToken
                "\"DETAILS\" TEXT," + // 6: details
                "\"TELEPHONE\" TEXT," + // 7: telephone
                "\"EMAIL\" TEXT," + // 8: email
                "\"BIRTHDAY\" TEXT," + // 9: birthday
                "\"GOLDS\" INTEGER NOT NULL ," + // 10: golds
                "\"DIAMONDS\" INTEGER NOT NULL ," + // 11: diamonds
                "\"PASSWORD\" TEXT," + // 12: password
                "\"IS_FIRST_LOGIN\" INTEGER NOT NULL ," + // 13: isFirstLogin
                "\"EXPIRE_DATE\" TEXT," + // 14: expireDate
                "\"VIP\" INTEGER NOT NULL ," + // 15: vip
                "\"HAS_PASSWORD\" INTEGER NOT NULL ," + // 16: hasPassword
                "\"PLATFORM\" TEXT);"); // 17: platform
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS "USER", which does nothing on a missing table.
        // With false, a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, User entity) {
        // clearBindings sets every parameter to NULL. A null String field below is skipped rather
        // than bound, so it is written as NULL instead of keeping a value from an earlier row on a
        // reused statement.
        stmt.clearBindings();
 
        // The parameter index is the Property ordinal plus one: userId has ordinal 0 and goes to
        // parameter 1, and platform has ordinal 17 and goes to parameter 18.
        stmt.bindLong(1, entity.getUserId());
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
        // Primitive fields are bound with no null check, because their getters return primitives
        // and their columns are NOT NULL.
        stmt.bindLong(4, entity.getSex());
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(5, picUrl);
        }
 
        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(6, accessToken);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(7, details);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(8, telephone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(9, email);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(10, birthday);
        }
        // golds and diamonds go to parameters 11 and 12, matching ordinals 10 and 11.
        stmt.bindLong(11, entity.getGolds());
        stmt.bindLong(12, entity.getDiamonds());
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(13, password);
        }
        // The boolean is turned into 1L or 0L to fit the INTEGER column, and readEntity maps it
        // back with getShort != 0.
        stmt.bindLong(14, entity.getIsFirstLogin() ? 1L: 0L);
 
        String expireDate = entity.getExpireDate();
        if (expireDate != null) {
            stmt.bindString(15, expireDate);
        }
        stmt.bindLong(16, entity.getVip());
        stmt.bindLong(17, entity.getHasPassword() ? 1L: 0L);
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(18, platform);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement. Any
     * column added, removed or reordered must be changed in both methods and in createTable.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getUserId());
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
        stmt.bindLong(4, entity.getSex());
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(5, picUrl);
        }
 
        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(6, accessToken);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(7, details);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(8, telephone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(9, email);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(10, birthday);
        }
        stmt.bindLong(11, entity.getGolds());
        stmt.bindLong(12, entity.getDiamonds());
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(13, password);
        }
        stmt.bindLong(14, entity.getIsFirstLogin() ? 1L: 0L);
 
        String expireDate = entity.getExpireDate();
        if (expireDate != null) {
            stmt.bindString(15, expireDate);
        }
        stmt.bindLong(16, entity.getVip());
        stmt.bindLong(17, entity.getHasPassword() ? 1L: 0L);
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(18, platform);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, hence offset + 0. getLong is called
        // without an isNull check because _id is NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Builds a new User from the eighteen columns that start at offset, which is the index of
        // this entity's first column in the cursor row. Nullable TEXT columns become null through
        // isNull, while the NOT NULL integer columns are read directly. For example, with offset
        // 0, the account comes from column 1.
        User entity = new User( //
            cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
            cursor.getInt(offset + 3), // sex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // picUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // accessToken
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // details
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // telephone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // email
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // birthday
            cursor.getLong(offset + 10), // golds
            cursor.getLong(offset + 11), // diamonds
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // password
            cursor.getShort(offset + 13) != 0, // isFirstLogin
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // expireDate
            cursor.getInt(offset + 15), // vip
            cursor.getShort(offset + 16) != 0, // hasPassword
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // platform
        );
        // The returned User carries the stored userId, so it matches the row's key.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills an existing User in place, using the same column mapping as the
        // constructor-based readEntity, so both methods must be changed together.
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSex(cursor.getInt(offset + 3));
        entity.setPicUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAccessToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDetails(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTelephone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEmail(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBirthday(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGolds(cursor.getLong(offset + 10));
        entity.setDiamonds(cursor.getLong(offset + 11));
        entity.setPassword(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // getShort(...) != 0 turns a stored 1 back into true and 0 into false, and any other
        // nonzero value also reads as true.
        entity.setIsFirstLogin(cursor.getShort(offset + 13) != 0);
        entity.setExpireDate(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVip(cursor.getInt(offset + 15));
        entity.setHasPassword(cursor.getShort(offset + 16) != 0);
        // platform is the last column, at offset + 17, so this entity spans eighteen columns of
        // the cursor.
        entity.setPlatform(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // The new rowid is copied into userId because _id is declared INTEGER PRIMARY KEY, which
        // SQLite makes the rowid. For example, an insert that gets rowId 42 leaves getUserId()
        // equal to 42 and returns 42.
        entity.setUserId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(User entity) {
        // A null entity gives a null key instead of throwing. Otherwise the primitive userId is
        // boxed to Long.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(User entity) {
        // Every call to hasKey on this DAO throws. userId is a primitive long, so a User has no
        // null key state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that User rows may be updated in place.
        return true;
    }
    
}

/*
 * Maps Friend objects to rows of the FRIEND table and back. Properties fixes each field's
 * position; createTable builds columns in that same order, bindValues writes fields to statement
 * slots at position plus one, and readEntity reads cursor columns at offset plus position. The
 * party status and game career data are not stored as columns of their own but as JSON text,
 * produced and parsed by two converters held by this DAO. The key is the userId, kept in the _id
 * column, and rows can be updated in place. Changing a field means changing Properties, the CREATE
 * statement, both bindValues overloads and both readEntity methods in step.
 */
package com.lanlalin.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanlalin.greendao.converter.FriendPartyStatusConverter;
import com.lanlalin.greendao.converter.UserGameCareerTotalDataConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FRIEND".
*/
public class FriendDao extends AbstractDao<Friend, Long> {

    public static final String TABLENAME = "FRIEND";

    /**
     * Properties of entity Friend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number is the column position; userId is the primary key and maps to the _id
         * column.
         */
        public final static Property UserId = new Property(0, long.class, "userId", true, "_id");
        public final static Property Alias = new Property(1, String.class, "alias", false, "ALIAS");
        public final static Property Details = new Property(2, String.class, "details", false, "DETAILS");
        public final static Property GameId = new Property(3, String.class, "gameId", false, "GAME_ID");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
        public final static Property PicUrl = new Property(5, String.class, "picUrl", false, "PIC_URL");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property ExpireDate = new Property(7, String.class, "expireDate", false, "EXPIRE_DATE");
        public final static Property Vip = new Property(8, int.class, "vip", false, "VIP");
        public final static Property Sex = new Property(9, int.class, "sex", false, "SEX");
        public final static Property Friend = new Property(10, boolean.class, "friend", false, "FRIEND");
        public final static Property ClanId = new Property(11, long.class, "clanId", false, "CLAN_ID");
        public final static Property ClanName = new Property(12, String.class, "clanName", false, "CLAN_NAME");
        public final static Property Role = new Property(13, int.class, "role", false, "ROLE");
        public final static Property IsSearchById = new Property(14, boolean.class, "isSearchById", false, "IS_SEARCH_BY_ID");
        public final static Property GameName = new Property(15, String.class, "gameName", false, "GAME_NAME");
        public final static Property Age = new Property(16, int.class, "age", false, "AGE");
        public final static Property Language = new Property(17, String.class, "language", false, "LANGUAGE");
        public final static Property Country = new Property(18, String.class, "country", false, "COUNTRY");
        /**
         * Declared as String because the object is kept as JSON text in this column.
         */
        public final static Property FriendPartyStatus = new Property(19, String.class, "friendPartyStatus", false, "FRIEND_PARTY_STATUS");
        public final static Property UserGameDataResponse = new Property(20, String.class, "userGameDataResponse", false, "USER_GAME_DATA_RESPONSE");
    }

    /**
     * One converter per JSON column, shared by all reads and writes through this DAO.
     */
    private final FriendPartyStatusConverter friendPartyStatusConverter = new FriendPartyStatusConverter();
    private final UserGameCareerTotalDataConverter userGameDataResponseConverter = new UserGameCareerTotalDataConverter();

    public FriendDao(DaoConfig config) {
        super(config);
    }
    
    public FriendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The empty string when ifNotExists is false leaves a plain CREATE TABLE, which fails if
        // FRIEND already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns while String and JSON fields may be NULL; the
        // column order here must match the Properties positions.
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: userId
                "\"ALIAS\" TEXT," + // 1: alias
                "\"DETAILS\" TEXT," + // 2: details
                "\"GAME_ID\" TEXT," + // 3: gameId
                "\"NICK_NAME\" TEXT," + // 4: nickName
                "\"PIC_URL\" TEXT," + // 5: picUrl
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"EXPIRE_DATE\" TEXT," + // 7: expireDate
                "\"VIP\" INTEGER NOT NULL ," + // 8: vip
                "\"SEX\" INTEGER NOT NULL ," + // 9: sex
                "\"FRIEND\" INTEGER NOT NULL ," + // 10: friend
                "\"CLAN_ID\" INTEGER NOT NULL ," + // 11: clanId
                "\"CLAN_NAME\" TEXT," + // 12: clanName
                "\"ROLE\" INTEGER NOT NULL ," + // 13: role
                "\"IS_SEARCH_BY_ID\" INTEGER NOT NULL ," + // 14: isSearchById
                "\"GAME_NAME\" TEXT," + // 15: gameName
                "\"AGE\" INTEGER NOT NULL ," + // 16: age
                "\"LANGUAGE\" TEXT," + // 17: language
                "\"COUNTRY\" TEXT," + // 18: country
                "\"FRIEND_PARTY_STATUS\" TEXT," + // 19: friendPartyStatus
                "\"USER_GAME_DATA_RESPONSE\" TEXT);"); // 20: userGameDataResponse
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS the statement fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Friend entity) {
        // Statements are reused across entities; clearing first makes every null field below stay
        // unbound, which SQLite stores as NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // Slot numbers start at 1, so each slot is the property position plus one; userId at
        // position 0 goes to slot 1.
        stmt.bindLong(1, entity.getUserId());
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(2, alias);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(3, details);
        }
 
        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(4, gameId);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(6, picUrl);
        }
        stmt.bindLong(7, entity.getStatus());
 
        String expireDate = entity.getExpireDate();
        if (expireDate != null) {
            stmt.bindString(8, expireDate);
        }
        stmt.bindLong(9, entity.getVip());
        stmt.bindLong(10, entity.getSex());
        // Booleans are stored as 1 or 0 in an INTEGER column.
        stmt.bindLong(11, entity.getFriend() ? 1L: 0L);
        stmt.bindLong(12, entity.getClanId());
 
        String clanName = entity.getClanName();
        if (clanName != null) {
            stmt.bindString(13, clanName);
        }
        stmt.bindLong(14, entity.getRole());
        stmt.bindLong(15, entity.getIsSearchById() ? 1L: 0L);
 
        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(16, gameName);
        }
        stmt.bindLong(17, entity.getAge());
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(18, language);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(19, country);
        }
 
        FriendPartyStatus friendPartyStatus = entity.getFriendPartyStatus();
        if (friendPartyStatus != null) {
            // The object is turned into JSON text before binding; a null object leaves the slot
            // NULL.
            stmt.bindString(20, friendPartyStatusConverter.toJson(friendPartyStatus));
        }
 
        UserGameCareerTotalData userGameDataResponse = entity.getUserGameDataResponse();
        if (userGameDataResponse != null) {
            stmt.bindString(21, userGameDataResponseConverter.toJson(userGameDataResponse));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for the platform statement type; the two
     * must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Friend entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getUserId());
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(2, alias);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(3, details);
        }
 
        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(4, gameId);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(6, picUrl);
        }
        stmt.bindLong(7, entity.getStatus());
 
        String expireDate = entity.getExpireDate();
        if (expireDate != null) {
            stmt.bindString(8, expireDate);
        }
        stmt.bindLong(9, entity.getVip());
        stmt.bindLong(10, entity.getSex());
        // true binds 1 and false binds 0, matching the nonzero test used when reading.
        stmt.bindLong(11, entity.getFriend() ? 1L: 0L);
        stmt.bindLong(12, entity.getClanId());
 
        String clanName = entity.getClanName();
        if (clanName != null) {
            stmt.bindString(13, clanName);
        }
        stmt.bindLong(14, entity.getRole());
        stmt.bindLong(15, entity.getIsSearchById() ? 1L: 0L);
 
        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(16, gameName);
        }
        stmt.bindLong(17, entity.getAge());
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(18, language);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(19, country);
        }
 
        FriendPartyStatus friendPartyStatus = entity.getFriendPartyStatus();
        if (friendPartyStatus != null) {
            stmt.bindString(20, friendPartyStatusConverter.toJson(friendPartyStatus));
        }
 
        UserGameCareerTotalData userGameDataResponse = entity.getUserGameDataResponse();
        if (userGameDataResponse != null) {
            // Slot 21 is the last column, userGameDataResponse at position 20.
            stmt.bindString(21, userGameDataResponseConverter.toJson(userGameDataResponse));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is always the first column of this entity, read at offset plus 0.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public Friend readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 0, userId is
        // column 0 and friendPartyStatus column 19. Primitive fields are read without a NULL
        // check, which the NOT NULL columns allow.
        Friend entity = new Friend(
            cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // alias
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // details
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gameId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // picUrl
            cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // expireDate
            cursor.getInt(offset + 8), // vip
            cursor.getInt(offset + 9), // sex
            cursor.getShort(offset + 10) != 0, // friend
            cursor.getLong(offset + 11), // clanId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // clanName
            cursor.getInt(offset + 13), // role
            cursor.getShort(offset + 14) != 0, // isSearchById
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // gameName
            cursor.getInt(offset + 16), // age
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // language
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // country
            cursor.isNull(offset + 19) ? null : friendPartyStatusConverter.parseEntity(cursor.getString(offset + 19)), // friendPartyStatus
            cursor.isNull(offset + 20) ? null : userGameDataResponseConverter.parseEntity(cursor.getString(offset + 20)) // userGameDataResponse
        );
        // Returns a new object on each call; any identity-scope caching happens in the caller.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Friend entity, int offset) {
        // Overwrites every field of an existing object from the row, using the same column
        // positions and null handling as the constructor-based read.
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setAlias(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDetails(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGameId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPicUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setExpireDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVip(cursor.getInt(offset + 8));
        entity.setSex(cursor.getInt(offset + 9));
        // Any nonzero value reads as true, so a stored 1 gives true and 0 gives false.
        entity.setFriend(cursor.getShort(offset + 10) != 0);
        entity.setClanId(cursor.getLong(offset + 11));
        entity.setClanName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRole(cursor.getInt(offset + 13));
        entity.setIsSearchById(cursor.getShort(offset + 14) != 0);
        entity.setGameName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAge(cursor.getInt(offset + 16));
        entity.setLanguage(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCountry(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // A NULL column stays null; otherwise the JSON text is parsed back into an object by the
        // same converter that wrote it.
        entity.setFriendPartyStatus(cursor.isNull(offset + 19) ? null : friendPartyStatusConverter.parseEntity(cursor.getString(offset + 19)));
        entity.setUserGameDataResponse(cursor.isNull(offset + 20) ? null : userGameDataResponseConverter.parseEntity(cursor.getString(offset + 20)));
     }
    
    /**
     * Because _id is an INTEGER PRIMARY KEY, SQLite's row id is that same value; inserting a
     * Friend with userId 42 returns row id 42 and sets userId to 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(Friend entity, long rowId) {
        entity.setUserId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Friend entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Friend entity) {
        // Every call throws; the key is a primitive long, which always holds a value.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls write existing FRIEND rows in place.
        return true;
    }
    
}

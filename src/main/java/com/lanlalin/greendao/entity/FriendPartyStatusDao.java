/*
 * Maps FriendPartyStatus objects to the keyless FRIEND_PARTY_STATUS table through greenDAO's
 * AbstractDao. The same twelve-column order is used by the CREATE TABLE text, the 1-based
 * statement bind indexes, the 0-based cursor offsets in both readEntity methods and the Properties
 * ordinals, so a column change must update all of them together. The key type is Void, and the key
 * methods report no key.
 */
package com.lanlalin.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class FriendPartyStatusDao extends AbstractDao<FriendPartyStatus, Void> {

    public static final String TABLENAME = "FRIEND_PARTY_STATUS";

    public FriendPartyStatusDao(DaoConfig config) {
        super(config);
    }

    public FriendPartyStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes "CREATE TABLE IF NOT EXISTS ...", so
        // calling it against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND_PARTY_STATUS\" (" +
                "\"CAPTAIN_ID\" INTEGER NOT NULL ," +
                "\"CHAT_GROUP_ID\" TEXT," +
                "\"CUR\" INTEGER NOT NULL ," +
                "\"MAX\" INTEGER NOT NULL ," +
                "\"ENGINE_VERSION\" INTEGER NOT NULL ," +
                "\"GAME_ID\" TEXT," +
                "\"PSID\" TEXT," +
                "\"TEAM_COUNT\" INTEGER NOT NULL ," +
                "\"TEAM_ID\" TEXT," +
                "\"TEAM_MEMBER_COUNT\" INTEGER NOT NULL ," +
                "\"TITLE\" TEXT," +
                "\"TEAM_TYPE\" INTEGER NOT NULL );");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND_PARTY_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendPartyStatus entity) {
        // Clearing first matters because the statement may be reused: a String field that is null
        // is not bound, so it must fall back to NULL and not keep the previous entity's value. For
        // example, a null title leaves parameter 11 unbound, and TITLE is stored as NULL.
        stmt.clearBindings();
        // Bind index n receives cursor column offset + n - 1 on read, so CAPTAIN_ID is bind 1 and
        // cursor offset + 0.
        stmt.bindLong(1, entity.getCaptainId());

        String chatGroupId = entity.getChatGroupId();
        if (chatGroupId != null) {
            stmt.bindString(2, chatGroupId);
        }
        stmt.bindLong(3, entity.getCur());
        stmt.bindLong(4, entity.getMax());
        stmt.bindLong(5, entity.getEngineVersion());

        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(6, gameId);
        }

        String psid = entity.getPsid();
        if (psid != null) {
            stmt.bindString(7, psid);
        }
        stmt.bindLong(8, entity.getTeamCount());

        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(9, teamId);
        }
        stmt.bindLong(10, entity.getTeamMemberCount());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }
        stmt.bindLong(12, entity.getTeamType());
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement, and the two
     * must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendPartyStatus entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCaptainId());

        String chatGroupId = entity.getChatGroupId();
        if (chatGroupId != null) {
            stmt.bindString(2, chatGroupId);
        }
        stmt.bindLong(3, entity.getCur());
        stmt.bindLong(4, entity.getMax());
        stmt.bindLong(5, entity.getEngineVersion());

        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(6, gameId);
        }

        String psid = entity.getPsid();
        if (psid != null) {
            stmt.bindString(7, psid);
        }
        stmt.bindLong(8, entity.getTeamCount());

        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(9, teamId);
        }
        stmt.bindLong(10, entity.getTeamMemberCount());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }
        stmt.bindLong(12, entity.getTeamType());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The entity has no key column, so no key is read.
        return null;
    }

    @Override
    public FriendPartyStatus readEntity(Cursor cursor, int offset) {
        // The offset is added because the entity's columns may not start at column 0 of the
        // cursor. Only the TEXT columns are checked with isNull, because the INTEGER columns are
        // NOT NULL.
        FriendPartyStatus entity = new FriendPartyStatus(
                cursor.getInt(offset + 0), // captainId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // chatGroupId
                cursor.getInt(offset + 2), // cur
                cursor.getInt(offset + 3), // max
                cursor.getInt(offset + 4), // engineVersion
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // gameId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // psid
                cursor.getInt(offset + 7), // teamCount
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // teamId
                cursor.getInt(offset + 9), // teamMemberCount
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // title
                cursor.getInt(offset + 11) // teamType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FriendPartyStatus entity, int offset) {
        // Overwrites every field of the given instance, including any null strings, so no value
        // from a previous row survives.
        entity.setCaptainId(cursor.getInt(offset + 0));
        entity.setChatGroupId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCur(cursor.getInt(offset + 2));
        entity.setMax(cursor.getInt(offset + 3));
        entity.setEngineVersion(cursor.getInt(offset + 4));
        entity.setGameId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPsid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTeamCount(cursor.getInt(offset + 7));
        entity.setTeamId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTeamMemberCount(cursor.getInt(offset + 9));
        entity.setTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTeamType(cursor.getInt(offset + 11));
    }

    @Override
    protected final Void updateKeyAfterInsert(FriendPartyStatus entity, long rowId) {
        // There is no key field, so the row id from the insert is not stored anywhere.
        return null;
    }

    @Override
    public Void getKey(FriendPartyStatus entity) {
        return null;
    }

    @Override
    public boolean hasKey(FriendPartyStatus entity) {
        // Reports every entity as having no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO write changes back for this entity; the setters make it mutable.
        return true;
    }

    /**
     * Each Property's ordinal matches the cursor offset and the CREATE TABLE position, and the
     * false flag marks it as not a primary key. These are used to build queries on the named
     * columns.
     */
    public static class Properties {

        public static final Property CaptainId = new Property(0, int.class, "captainId", false, "CAPTAIN_ID");
        public static final Property ChatGroupId = new Property(1, String.class, "chatGroupId", false, "CHAT_GROUP_ID");
        public static final Property Cur = new Property(2, int.class, "cur", false, "CUR");
        public static final Property Max = new Property(3, int.class, "max", false, "MAX");
        public static final Property EngineVersion = new Property(4, int.class, "engineVersion", false, "ENGINE_VERSION");
        public static final Property GameId = new Property(5, String.class, "gameId", false, "GAME_ID");
        public static final Property Psid = new Property(6, String.class, "psid", false, "PSID");
        public static final Property TeamCount = new Property(7, int.class, "teamCount", false, "TEAM_COUNT");
        public static final Property TeamId = new Property(8, String.class, "teamId", false, "TEAM_ID");
        public static final Property TeamMemberCount = new Property(9, int.class, "teamMemberCount", false, "TEAM_MEMBER_COUNT");
        public static final Property Title = new Property(10, String.class, "title", false, "TITLE");
        public static final Property TeamType = new Property(11, int.class, "teamType", false, "TEAM_TYPE");
    }

}

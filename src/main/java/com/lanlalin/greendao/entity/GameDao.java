/*
 * Maps Game objects to and from rows of the GAME SQLite table and defines that table's schema. The
 * Properties ordinals, the column list in createTable, the bind indices in bindValues and the
 * cursor offsets in readEntity all describe the same 27 columns in the same order, so they must
 * change together. The text gameId column is the primary key. Lists and nested objects are turned
 * into text by the converter fields on write and parsed back on read. A null reference is stored
 * as SQL NULL and reads back as null. Each primitive column is NOT NULL and is always bound.
 */
package com.lanlalin.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanlalin.greendao.converter.AuthorInfoConverter;
import com.lanlalin.greendao.converter.BannerEntityListConverter;
import com.lanlalin.greendao.converter.GamePayInfoConverter;
import com.lanlalin.greendao.converter.GameWarmUpResponseConverter;
import com.lanlalin.greendao.converter.RealPlayGameListConverter;
import com.lanlalin.greendao.converter.StringListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class GameDao extends AbstractDao<Game, String> {

    /**
     * The name must match the quoted "GAME" literal in createTable and dropTable; renaming one
     * without the others points the code at two different tables.
     */
    public static final String TABLENAME = "GAME";
    /**
     * There is one converter per converted column. Both bindValues overloads and both readEntity
     * methods use the same instance for a given column, so what is written and what is parsed stay
     * paired. bannerPic and gameTypes each have their own StringListConverter instance, even
     * though their types are the same.
     */
    private final StringListConverter bannerPicConverter = new StringListConverter();
    private final BannerEntityListConverter gameBannerVideoInfosConverter = new BannerEntityListConverter();
    private final StringListConverter gameTypesConverter = new StringListConverter();
    private final GamePayInfoConverter gamePayInfoConverter = new GamePayInfoConverter();
    private final GameWarmUpResponseConverter warmUpResponseConverter = new GameWarmUpResponseConverter();
    private final AuthorInfoConverter authorInfoConverter = new AuthorInfoConverter();
    private final RealPlayGameListConverter realPlayGameListConverter = new RealPlayGameListConverter();
    /**
     * Each ordinal is the column's position in the table and its cursor offset relative to the row
     * start. The statement bind index is always ordinal + 1 because statement parameters are
     * 1-based. For example, PraiseNumber has ordinal 8, is read at offset + 8 and is bound at
     * index 9. Only GameId passes true as its primary-key flag.
     */
    public static class Properties {
        public final static Property GameId = new Property(0, String.class, "gameId", true, "GAME_ID");
        public final static Property GameTitle = new Property(1, String.class, "gameTitle", false, "GAME_TITLE");
        public final static Property GameName = new Property(2, String.class, "gameName", false, "GAME_NAME");
        public final static Property GameCoverPic = new Property(3, String.class, "gameCoverPic", false, "GAME_COVER_PIC");
        public final static Property BannerPic = new Property(4, String.class, "bannerPic", false, "BANNER_PIC");
        public final static Property GameBannerVideoInfos = new Property(5, String.class, "gameBannerVideoInfos", false, "GAME_BANNER_VIDEO_INFOS");
        public final static Property GameDetail = new Property(6, String.class, "gameDetail", false, "GAME_DETAIL");
        public final static Property GameTypes = new Property(7, String.class, "gameTypes", false, "GAME_TYPES");
        public final static Property PraiseNumber = new Property(8, int.class, "praiseNumber", false, "PRAISE_NUMBER");
        /**
         * The field is a boolean but the column is an INTEGER. It is written as 1 or 0 and read
         * back as a nonzero test.
         */
        public final static Property Appreciate = new Property(9, boolean.class, "appreciate", false, "APPRECIATE");
        public final static Property OnlineNumber = new Property(10, int.class, "onlineNumber", false, "ONLINE_NUMBER");
        public final static Property GameMode = new Property(11, int.class, "gameMode", false, "GAME_MODE");
        public final static Property VisitorEnter = new Property(12, int.class, "visitorEnter", false, "VISITOR_ENTER");
        public final static Property Version = new Property(13, int.class, "version", false, "VERSION");
        public final static Property IsRankOnline = new Property(14, int.class, "isRankOnline", false, "IS_RANK_ONLINE");
        public final static Property IsShopOnline = new Property(15, int.class, "isShopOnline", false, "IS_SHOP_ONLINE");
        public final static Property IsOpenParty = new Property(16, int.class, "isOpenParty", false, "IS_OPEN_PARTY");
        public final static Property IsPay = new Property(17, int.class, "isPay", false, "IS_PAY");
        public final static Property TurntableStatus = new Property(18, int.class, "turntableStatus", false, "TURNTABLE_STATUS");
        public final static Property IsNewEngine = new Property(19, int.class, "isNewEngine", false, "IS_NEW_ENGINE");
        public final static Property CurrentPage = new Property(20, int.class, "currentPage", false, "CURRENT_PAGE");
        public final static Property CurrentSize = new Property(21, int.class, "currentSize", false, "CURRENT_SIZE");
        /**
         * This is the only long-typed column. It is bound with bindLong and read with getLong, so
         * no value is narrowed to int.
         */
        public final static Property ResVersion = new Property(22, long.class, "resVersion", false, "RES_VERSION");
        public final static Property GamePayInfo = new Property(23, String.class, "gamePayInfo", false, "GAME_PAY_INFO");
        public final static Property WarmUpResponse = new Property(24, String.class, "warmUpResponse", false, "WARM_UP_RESPONSE");
        public final static Property AuthorInfo = new Property(25, String.class, "authorInfo", false, "AUTHOR_INFO");
        public final static Property RealPlayGameList = new Property(26, String.class, "realPlayGameList", false, "REAL_PLAY_GAME_LIST");
    }

    public GameDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * This overload also passes the DaoSession to the base class. The single-argument constructor
     * passes only the config.
     */
    public GameDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Adding IF NOT EXISTS lets createTable run against a database that already has GAME
        // without raising an error. Without it, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Object-valued and string columns are nullable TEXT. Every primitive field maps to an
        // INTEGER NOT NULL column, which matches bindValues binding those fields unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"GAME\" (" +
                "\"GAME_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: gameId
                "\"GAME_TITLE\" TEXT," + // 1: gameTitle
                "\"GAME_NAME\" TEXT," + // 2: gameName
                "\"GAME_COVER_PIC\" TEXT," + // 3: gameCoverPic
                "\"BANNER_PIC\" TEXT," + // 4: bannerPic
                "\"GAME_BANNER_VIDEO_INFOS\" TEXT," + // 5: gameBannerVideoInfos
                "\"GAME_DETAIL\" TEXT," + // 6: gameDetail
                "\"GAME_TYPES\" TEXT," + // 7: gameTypes
                "\"PRAISE_NUMBER\" INTEGER NOT NULL ," + // 8: praiseNumber
                "\"APPRECIATE\" INTEGER NOT NULL ," + // 9: appreciate
                "\"ONLINE_NUMBER\" INTEGER NOT NULL ," + // 10: onlineNumber
                "\"GAME_MODE\" INTEGER NOT NULL ," + // 11: gameMode
                "\"VISITOR_ENTER\" INTEGER NOT NULL ," + // 12: visitorEnter
                "\"VERSION\" INTEGER NOT NULL ," + // 13: version
                "\"IS_RANK_ONLINE\" INTEGER NOT NULL ," + // 14: isRankOnline
                "\"IS_SHOP_ONLINE\" INTEGER NOT NULL ," + // 15: isShopOnline
                "\"IS_OPEN_PARTY\" INTEGER NOT NULL ," + // 16: isOpenParty
                "\"IS_PAY\" INTEGER NOT NULL ," + // 17: isPay
                "\"TURNTABLE_STATUS\" INTEGER NOT NULL ," + // 18: turntableStatus
                "\"IS_NEW_ENGINE\" INTEGER NOT NULL ," + // 19: isNewEngine
                "\"CURRENT_PAGE\" INTEGER NOT NULL ," + // 20: currentPage
                "\"CURRENT_SIZE\" INTEGER NOT NULL ," + // 21: currentSize
                "\"RES_VERSION\" INTEGER NOT NULL ," + // 22: resVersion
                "\"GAME_PAY_INFO\" TEXT," + // 23: gamePayInfo
                "\"WARM_UP_RESPONSE\" TEXT," + // 24: warmUpResponse
                "\"AUTHOR_INFO\" TEXT," + // 25: authorInfo
                "\"REAL_PLAY_GAME_LIST\" TEXT);"); // 26: realPlayGameList
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Game entity) {
        // The statement can be reused across entities. Nullable columns are skipped below when
        // their value is null, and clearing first makes those skipped slots bind as NULL instead
        // of keeping the previous entity's value.
        stmt.clearBindings();
 
        String gameId = entity.getGameId();
        // A null gameId leaves index 1 as NULL, which the PRIMARY KEY NOT NULL constraint on
        // GAME_ID rejects when the row is written.
        if (gameId != null) {
            stmt.bindString(1, gameId);
        }
 
        String gameTitle = entity.getGameTitle();
        if (gameTitle != null) {
            stmt.bindString(2, gameTitle);
        }
 
        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(3, gameName);
        }
 
        String gameCoverPic = entity.getGameCoverPic();
        if (gameCoverPic != null) {
            stmt.bindString(4, gameCoverPic);
        }
 
        // A null list is stored as SQL NULL, while an empty list still goes through toJson. The
        // two cases therefore stay distinct in the table.
        List<String> bannerPic = entity.getBannerPic();
        if (bannerPic != null) {
            stmt.bindString(5, bannerPicConverter.toJson(bannerPic));
        }
 
        List<BannerEntity> gameBannerVideoInfos = entity.getGameBannerVideoInfos();
        if (gameBannerVideoInfos != null) {
            stmt.bindString(6, gameBannerVideoInfosConverter.toJson(gameBannerVideoInfos));
        }
 
        String gameDetail = entity.getGameDetail();
        if (gameDetail != null) {
            stmt.bindString(7, gameDetail);
        }
 
        List<String> gameTypes = entity.getGameTypes();
        if (gameTypes != null) {
            stmt.bindString(8, gameTypesConverter.toJson(gameTypes));
        }
        // Primitive columns have no null case and are always bound. Each int getter value is
        // widened to long for bindLong.
        stmt.bindLong(9, entity.getPraiseNumber());
        // true is stored as 1L and false as 0L. readEntity reverses this with getShort(...) != 0.
        stmt.bindLong(10, entity.getAppreciate() ? 1L: 0L);
        stmt.bindLong(11, entity.getOnlineNumber());
        stmt.bindLong(12, entity.getGameMode());
        stmt.bindLong(13, entity.getVisitorEnter());
        stmt.bindLong(14, entity.getVersion());
        stmt.bindLong(15, entity.getIsRankOnline());
        stmt.bindLong(16, entity.getIsShopOnline());
        stmt.bindLong(17, entity.getIsOpenParty());
        stmt.bindLong(18, entity.getIsPay());
        stmt.bindLong(19, entity.getTurntableStatus());
        stmt.bindLong(20, entity.getIsNewEngine());
        stmt.bindLong(21, entity.getCurrentPage());
        stmt.bindLong(22, entity.getCurrentSize());
        // resVersion is already a long, so it is bound without any cast.
        stmt.bindLong(23, entity.getResVersion());
 
        // Nested objects follow the same rule as the lists above. Null becomes SQL NULL; otherwise
        // the object's converter output is stored as text.
        GamePayInfo gamePayInfo = entity.getGamePayInfo();
        if (gamePayInfo != null) {
            stmt.bindString(24, gamePayInfoConverter.toJson(gamePayInfo));
        }
 
        GameWarmUpResponse warmUpResponse = entity.getWarmUpResponse();
        if (warmUpResponse != null) {
            stmt.bindString(25, warmUpResponseConverter.toJson(warmUpResponse));
        }
 
        AuthorInfo authorInfo = entity.getAuthorInfo();
        if (authorInfo != null) {
            stmt.bindString(26, authorInfoConverter.toJson(authorInfo));
        }
 
        List<RealPlayGame> realPlayGameList = entity.getRealPlayGameList();
        if (realPlayGameList != null) {
            stmt.bindString(27, realPlayGameListConverter.toJson(realPlayGameList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Game entity) {
        // Clearing prevents a value bound for an earlier entity from lingering in a column whose
        // value is null for this one.
        stmt.clearBindings();
 
        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(1, gameId);
        }
 
        String gameTitle = entity.getGameTitle();
        if (gameTitle != null) {
            stmt.bindString(2, gameTitle);
        }
 
        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(3, gameName);
        }
 
        String gameCoverPic = entity.getGameCoverPic();
        if (gameCoverPic != null) {
            stmt.bindString(4, gameCoverPic);
        }
 
        List<String> bannerPic = entity.getBannerPic();
        if (bannerPic != null) {
            stmt.bindString(5, bannerPicConverter.toJson(bannerPic));
        }
 
        List<BannerEntity> gameBannerVideoInfos = entity.getGameBannerVideoInfos();
        if (gameBannerVideoInfos != null) {
            stmt.bindString(6, gameBannerVideoInfosConverter.toJson(gameBannerVideoInfos));
        }
 
        String gameDetail = entity.getGameDetail();
        if (gameDetail != null) {
            stmt.bindString(7, gameDetail);
        }
 
        List<String> gameTypes = entity.getGameTypes();
        if (gameTypes != null) {
            stmt.bindString(8, gameTypesConverter.toJson(gameTypes));
        }
        stmt.bindLong(9, entity.getPraiseNumber());
        stmt.bindLong(10, entity.getAppreciate() ? 1L: 0L);
        stmt.bindLong(11, entity.getOnlineNumber());
        stmt.bindLong(12, entity.getGameMode());
        stmt.bindLong(13, entity.getVisitorEnter());
        stmt.bindLong(14, entity.getVersion());
        stmt.bindLong(15, entity.getIsRankOnline());
        stmt.bindLong(16, entity.getIsShopOnline());
        stmt.bindLong(17, entity.getIsOpenParty());
        stmt.bindLong(18, entity.getIsPay());
        stmt.bindLong(19, entity.getTurntableStatus());
        stmt.bindLong(20, entity.getIsNewEngine());
        stmt.bindLong(21, entity.getCurrentPage());
        stmt.bindLong(22, entity.getCurrentSize());
        stmt.bindLong(23, entity.getResVersion());
 
        GamePayInfo gamePayInfo = entity.getGamePayInfo();
        if (gamePayInfo != null) {
            stmt.bindString(24, gamePayInfoConverter.toJson(gamePayInfo));
        }
 
        GameWarmUpResponse warmUpResponse = entity.getWarmUpResponse();
        if (warmUpResponse != null) {
            stmt.bindString(25, warmUpResponseConverter.toJson(warmUpResponse));
        }
 
        AuthorInfo authorInfo = entity.getAuthorInfo();
        if (authorInfo != null) {
            stmt.bindString(26, authorInfoConverter.toJson(authorInfo));
        }
 
        List<RealPlayGame> realPlayGameList = entity.getRealPlayGameList();
        if (realPlayGameList != null) {
            stmt.bindString(27, realPlayGameListConverter.toJson(realPlayGameList));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Game readEntity(Cursor cursor, int offset) {
        // The Game constructor receives values in column order, so its parameter order must match
        // the table. Each TEXT column is checked with isNull before parsing, so parseEntity only
        // ever receives a non-null string. INTEGER columns are read directly because they are NOT
        // NULL. offset is where this entity's columns begin in the cursor row. With offset 0,
        // gameId comes from column 0 and realPlayGameList from column 26; with offset 5, they come
        // from columns 5 and 31.
        Game entity = new Game(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // gameId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gameTitle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gameName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gameCoverPic
            cursor.isNull(offset + 4) ? null : bannerPicConverter.parseEntity(cursor.getString(offset + 4)), // bannerPic
            cursor.isNull(offset + 5) ? null : gameBannerVideoInfosConverter.parseEntity(cursor.getString(offset + 5)), // gameBannerVideoInfos
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gameDetail
            cursor.isNull(offset + 7) ? null : gameTypesConverter.parseEntity(cursor.getString(offset + 7)), // gameTypes
            cursor.getInt(offset + 8), // praiseNumber
            cursor.getShort(offset + 9) != 0, // appreciate
            cursor.getInt(offset + 10), // onlineNumber
            cursor.getInt(offset + 11), // gameMode
            cursor.getInt(offset + 12), // visitorEnter
            cursor.getInt(offset + 13), // version
            cursor.getInt(offset + 14), // isRankOnline
            cursor.getInt(offset + 15), // isShopOnline
            cursor.getInt(offset + 16), // isOpenParty
            cursor.getInt(offset + 17), // isPay
            cursor.getInt(offset + 18), // turntableStatus
            cursor.getInt(offset + 19), // isNewEngine
            cursor.getInt(offset + 20), // currentPage
            cursor.getInt(offset + 21), // currentSize
            cursor.getLong(offset + 22), // resVersion
            cursor.isNull(offset + 23) ? null : gamePayInfoConverter.parseEntity(cursor.getString(offset + 23)), // gamePayInfo
            cursor.isNull(offset + 24) ? null : warmUpResponseConverter.parseEntity(cursor.getString(offset + 24)), // warmUpResponse
            cursor.isNull(offset + 25) ? null : authorInfoConverter.parseEntity(cursor.getString(offset + 25)), // authorInfo
            cursor.isNull(offset + 26) ? null : realPlayGameListConverter.parseEntity(cursor.getString(offset + 26)) // realPlayGameList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Game entity, int offset) {
        entity.setGameId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGameTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGameName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGameCoverPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBannerPic(cursor.isNull(offset + 4) ? null : bannerPicConverter.parseEntity(cursor.getString(offset + 4)));
        entity.setGameBannerVideoInfos(cursor.isNull(offset + 5) ? null : gameBannerVideoInfosConverter.parseEntity(cursor.getString(offset + 5)));
        entity.setGameDetail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGameTypes(cursor.isNull(offset + 7) ? null : gameTypesConverter.parseEntity(cursor.getString(offset + 7)));
        entity.setPraiseNumber(cursor.getInt(offset + 8));
        // Any nonzero stored value, not only 1, reads back as true.
        entity.setAppreciate(cursor.getShort(offset + 9) != 0);
        entity.setOnlineNumber(cursor.getInt(offset + 10));
        entity.setGameMode(cursor.getInt(offset + 11));
        entity.setVisitorEnter(cursor.getInt(offset + 12));
        entity.setVersion(cursor.getInt(offset + 13));
        entity.setIsRankOnline(cursor.getInt(offset + 14));
        entity.setIsShopOnline(cursor.getInt(offset + 15));
        entity.setIsOpenParty(cursor.getInt(offset + 16));
        entity.setIsPay(cursor.getInt(offset + 17));
        entity.setTurntableStatus(cursor.getInt(offset + 18));
        entity.setIsNewEngine(cursor.getInt(offset + 19));
        entity.setCurrentPage(cursor.getInt(offset + 20));
        entity.setCurrentSize(cursor.getInt(offset + 21));
        entity.setResVersion(cursor.getLong(offset + 22));
        // The null check keeps a NULL column as a null reference instead of passing null to the
        // converter's parseEntity.
        entity.setGamePayInfo(cursor.isNull(offset + 23) ? null : gamePayInfoConverter.parseEntity(cursor.getString(offset + 23)));
        entity.setWarmUpResponse(cursor.isNull(offset + 24) ? null : warmUpResponseConverter.parseEntity(cursor.getString(offset + 24)));
        entity.setAuthorInfo(cursor.isNull(offset + 25) ? null : authorInfoConverter.parseEntity(cursor.getString(offset + 25)));
        entity.setRealPlayGameList(cursor.isNull(offset + 26) ? null : realPlayGameListConverter.parseEntity(cursor.getString(offset + 26)));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Game entity, long rowId) {
        return entity.getGameId();
    }
    
    @Override
    public String getKey(Game entity) {
        if(entity != null) {
            return entity.getGameId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Game entity) {
        return entity.getGameId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

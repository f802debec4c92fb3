/*
 * Builds the DAO objects for one session from the configs that DaoMaster registered. For each
 * entity the constructor clones the shared config, sets up its identity scope with the requested
 * type, wraps it in a DAO bound to this session, and registers that DAO under its entity class.
 * The cloned configs belong to this session alone, so cached entities never leak between sessions,
 * and clear empties those caches for every entity at once. The getters hand out the same DAO
 * instances for the session's lifetime.
 */
package com.lanlalin.greendao.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of all entities for one session.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs; each holds the identity scope of its table.
     */
    private final DaoConfig friendDaoConfig;
    private final DaoConfig friendPartyStatusDaoConfig;
    private final DaoConfig gameDaoConfig;
    private final DaoConfig partyMemberInfoDaoConfig;
    private final DaoConfig shopDecorationCacheDaoConfig;
    private final DaoConfig teamUIMessageDaoConfig;
    private final DaoConfig tribeMemberDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig userInfoDaoConfig;

    /**
     * Created once in the constructor; every getter returns one of these same instances.
     */
    private final FriendDao friendDao;
    private final FriendPartyStatusDao friendPartyStatusDao;
    private final GameDao gameDao;
    private final PartyMemberInfoDao partyMemberInfoDao;
    private final ShopDecorationCacheDao shopDecorationCacheDao;
    private final TeamUIMessageDao teamUIMessageDao;
    private final TribeMemberDao tribeMemberDao;
    private final UserDao userDao;
    private final UserInfoDao userInfoDao;

    /**
     * daoConfigMap must contain every DAO class used below, since a missing entry gives null and
     * the clone call then throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the scope out of the master's shared config, so
        // two sessions never see each other's cached entities.
        friendDaoConfig = daoConfigMap.get(FriendDao.class).clone();
        friendDaoConfig.initIdentityScope(type);

        friendPartyStatusDaoConfig = daoConfigMap.get(FriendPartyStatusDao.class).clone();
        friendPartyStatusDaoConfig.initIdentityScope(type);

        gameDaoConfig = daoConfigMap.get(GameDao.class).clone();
        gameDaoConfig.initIdentityScope(type);

        partyMemberInfoDaoConfig = daoConfigMap.get(PartyMemberInfoDao.class).clone();
        partyMemberInfoDaoConfig.initIdentityScope(type);

        shopDecorationCacheDaoConfig = daoConfigMap.get(ShopDecorationCacheDao.class).clone();
        shopDecorationCacheDaoConfig.initIdentityScope(type);

        teamUIMessageDaoConfig = daoConfigMap.get(TeamUIMessageDao.class).clone();
        teamUIMessageDaoConfig.initIdentityScope(type);

        tribeMemberDaoConfig = daoConfigMap.get(TribeMemberDao.class).clone();
        tribeMemberDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs have their scopes, since each DAO keeps the config
        // it was given.
        friendDao = new FriendDao(friendDaoConfig, this);
        friendPartyStatusDao = new FriendPartyStatusDao(friendPartyStatusDaoConfig, this);
        gameDao = new GameDao(gameDaoConfig, this);
        partyMemberInfoDao = new PartyMemberInfoDao(partyMemberInfoDaoConfig, this);
        shopDecorationCacheDao = new ShopDecorationCacheDao(shopDecorationCacheDaoConfig, this);
        teamUIMessageDao = new TeamUIMessageDao(teamUIMessageDaoConfig, this);
        tribeMemberDao = new TribeMemberDao(tribeMemberDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);

        // Maps each entity class to its DAO, which lets the session's generic insert, load and
        // delete calls find the right DAO from an entity's class.
        registerDao(Friend.class, friendDao);
        registerDao(FriendPartyStatus.class, friendPartyStatusDao);
        registerDao(Game.class, gameDao);
        registerDao(PartyMemberInfo.class, partyMemberInfoDao);
        registerDao(ShopDecorationCache.class, shopDecorationCacheDao);
        registerDao(TeamUIMessage.class, teamUIMessageDao);
        registerDao(TribeMember.class, tribeMemberDao);
        registerDao(User.class, userDao);
        registerDao(UserInfo.class, userInfoDao);
    }
    
    /**
     * Drops the cached entities of every table; later loads read fresh objects from the database
     * instead of returning earlier instances.
     */
    public void clear() {
        friendDaoConfig.clearIdentityScope();
        friendPartyStatusDaoConfig.clearIdentityScope();
        gameDaoConfig.clearIdentityScope();
        partyMemberInfoDaoConfig.clearIdentityScope();
        shopDecorationCacheDaoConfig.clearIdentityScope();
        teamUIMessageDaoConfig.clearIdentityScope();
        tribeMemberDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
    }

    public FriendDao getFriendDao() {
        return friendDao;
    }

    public FriendPartyStatusDao getFriendPartyStatusDao() {
        return friendPartyStatusDao;
    }

    public GameDao getGameDao() {
        return gameDao;
    }

    public PartyMemberInfoDao getPartyMemberInfoDao() {
        return partyMemberInfoDao;
    }

    public ShopDecorationCacheDao getShopDecorationCacheDao() {
        return shopDecorationCacheDao;
    }

    public TeamUIMessageDao getTeamUIMessageDao() {
        return teamUIMessageDao;
    }

    public TribeMemberDao getTribeMemberDao() {
        return tribeMemberDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

}

/*
 * Singleton over its own database file caching ShopDecorationCache rows. Callers insert entries
 * and read them back grouped by menu type. Each method locks on the instance, so concurrent access
 * is serialized.
 */
package com.lanlalin.greendao.database;

import android.support.annotation.NonNull;

import com.lanlalin.greendao.entity.DaoSession;
import com.lanlalin.greendao.entity.ShopDecorationCache;
import com.lanlalin.greendao.entity.ShopDecorationCacheDao;

import java.util.List;

public class ShopDecorationDbManager extends BaseDbManager {
    private static ShopDecorationDbManager instance = null;

    private ShopDecorationCacheDao shopDecorationCacheDao;

    /**
     * The first call creates the manager and opens the database; later calls reuse it.
     */
    public static synchronized ShopDecorationDbManager getInstance() {
        if (instance == null) {
            instance = new ShopDecorationDbManager("shop-decoration-db");
        }
        return instance;
    }

    private ShopDecorationDbManager(@NonNull String databaseName) {
        super(databaseName);
    }

    @Override
    protected void initDao(DaoSession daoSession) {
        shopDecorationCacheDao = daoSession.getShopDecorationCacheDao();
    }

    public void insert(ShopDecorationCache entity) {
        synchronized (this) {
            // Entries with an existing key overwrite the stored row.
            shopDecorationCacheDao.insertOrReplace(entity);
        }
    }

    public List<ShopDecorationCache> queryByMenuType(long menuType){
        synchronized (this){
            // Keeps rows whose MenuType equals menuType and sorts them descending by IsNew, then
            // OrderField, then Id, so each later key only breaks ties. For example, two rows with
            // equal IsNew and OrderField 3 and 7 list 7 first, and higher IsNew values always come
            // before lower ones. No match gives an empty list.
            return shopDecorationCacheDao.queryBuilder()
                    .where(ShopDecorationCacheDao.Properties.MenuType.eq(menuType))
                    .orderDesc(ShopDecorationCacheDao.Properties.IsNew)
                    .orderDesc(ShopDecorationCacheDao.Properties.OrderField)
                    .orderDesc(ShopDecorationCacheDao.Properties.Id)
                    .list();
        }
    }

}

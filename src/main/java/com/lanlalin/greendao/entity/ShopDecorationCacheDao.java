/*
 * Stores ShopDecorationCache objects in the SHOP_DECORATION_CACHE SQLite table through greenDAO's
 * AbstractDao, which invokes these overrides when inserting, updating and loading rows. Sixteen
 * columns keep one fixed order: Properties ordinals 0 to 15, bind positions 1 to 16 and cursor
 * offsets offset+0 to offset+15 all name the same column. Primitive fields map to NOT NULL INTEGER
 * columns, with the boolean stored as 0 or 1. The four String fields map to nullable TEXT columns
 * and are left unbound when null. The id column doubles as the SQLite row id.
 */
package com.lanlalin.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "SHOP_DECORATION_CACHE".
 */
public class ShopDecorationCacheDao extends AbstractDao<ShopDecorationCache, Long> {

    /**
     * Has to match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "SHOP_DECORATION_CACHE";

    /**
     * Properties of entity ShopDecorationCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary key property; readKey and updateKeyAfterInsert both work on its _id
         * column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Currency = new Property(1, int.class, "currency", false, "CURRENCY");
        public final static Property Details = new Property(2, String.class, "details", false, "DETAILS");
        public final static Property Expire = new Property(3, int.class, "expire", false, "EXPIRE");
        public final static Property IconUrl = new Property(4, String.class, "iconUrl", false, "ICON_URL");
        public final static Property IsNew = new Property(5, int.class, "isNew", false, "IS_NEW");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property Price = new Property(7, long.class, "price", false, "PRICE");
        public final static Property Quantity = new Property(8, int.class, "quantity", false, "QUANTITY");
        public final static Property ResourceId = new Property(9, String.class, "resourceId", false, "RESOURCE_ID");
        public final static Property Sex = new Property(10, int.class, "sex", false, "SEX");
        public final static Property TypeId = new Property(11, long.class, "typeId", false, "TYPE_ID");
        public final static Property HasPurchase = new Property(12, int.class, "hasPurchase", false, "HAS_PURCHASE");
        /**
         * Declared boolean but kept in an INTEGER column: it is written as 1 or 0, and any nonzero
         * value reads back as true.
         */
        public final static Property IsBuySuccess = new Property(13, boolean.class, "isBuySuccess", false, "IS_BUY_SUCCESS");
        public final static Property MenuType = new Property(14, int.class, "menuType", false, "MENU_TYPE");
        public final static Property OrderField = new Property(15, int.class, "orderField", false, "ORDER_FIELD");
    }


    public ShopDecorationCacheDao(DaoConfig config) {
        super(config);
    }

    public ShopDecorationCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Passing true makes the statement do nothing when the table exists; passing false makes
        // execSQL fail in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This column order fixes the cursor layout that readEntity depends on. NOT NULL columns
        // match primitive fields, which are always bound, and the TEXT columns match String fields
        // that may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_DECORATION_CACHE\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CURRENCY\" INTEGER NOT NULL ," + // 1: currency
                "\"DETAILS\" TEXT," + // 2: details
                "\"EXPIRE\" INTEGER NOT NULL ," + // 3: expire
                "\"ICON_URL\" TEXT," + // 4: iconUrl
                "\"IS_NEW\" INTEGER NOT NULL ," + // 5: isNew
                "\"NAME\" TEXT," + // 6: name
                "\"PRICE\" INTEGER NOT NULL ," + // 7: price
                "\"QUANTITY\" INTEGER NOT NULL ," + // 8: quantity
                "\"RESOURCE_ID\" TEXT," + // 9: resourceId
                "\"SEX\" INTEGER NOT NULL ," + // 10: sex
                "\"TYPE_ID\" INTEGER NOT NULL ," + // 11: typeId
                "\"HAS_PURCHASE\" INTEGER NOT NULL ," + // 12: hasPurchase
                "\"IS_BUY_SUCCESS\" INTEGER NOT NULL ," + // 13: isBuySuccess
                "\"MENU_TYPE\" INTEGER NOT NULL ," + // 14: menuType
                "\"ORDER_FIELD\" INTEGER NOT NULL );"); // 15: orderField
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_DECORATION_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopDecorationCache entity) {
        // Resets all sixteen parameters, so a String field skipped below is stored as NULL instead
        // of a value from an earlier entity bound to this statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        // Positions are ordinal plus one: currency has ordinal 1 and goes to parameter 2. int
        // getters widen to long for bindLong.
        stmt.bindLong(2, entity.getCurrency());

        String details = entity.getDetails();
        // Unbound when null, leaving DETAILS as NULL.
        if (details != null) {
            stmt.bindString(3, details);
        }
        stmt.bindLong(4, entity.getExpire());

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(5, iconUrl);
        }
        stmt.bindLong(6, entity.getIsNew());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
        stmt.bindLong(8, entity.getPrice());
        stmt.bindLong(9, entity.getQuantity());

        String resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindString(10, resourceId);
        }
        stmt.bindLong(11, entity.getSex());
        stmt.bindLong(12, entity.getTypeId());
        stmt.bindLong(13, entity.getHasPurchase());
        // true is stored as 1 and false as 0.
        stmt.bindLong(14, entity.getIsBuySuccess() ? 1L: 0L);
        stmt.bindLong(15, entity.getMenuType());
        stmt.bindLong(16, entity.getOrderField());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a plain Android SQLiteStatement;
     * greenDAO may use either, so the two must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopDecorationCache entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getCurrency());

        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(3, details);
        }
        stmt.bindLong(4, entity.getExpire());

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(5, iconUrl);
        }
        stmt.bindLong(6, entity.getIsNew());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
        stmt.bindLong(8, entity.getPrice());
        stmt.bindLong(9, entity.getQuantity());

        String resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindString(10, resourceId);
        }
        stmt.bindLong(11, entity.getSex());
        stmt.bindLong(12, entity.getTypeId());
        stmt.bindLong(13, entity.getHasPurchase());
        stmt.bindLong(14, entity.getIsBuySuccess() ? 1L: 0L);
        stmt.bindLong(15, entity.getMenuType());
        stmt.bindLong(16, entity.getOrderField());
    }

    /**
     * Writes the row id returned by SQLite back into the entity. Since _id is an INTEGER PRIMARY
     * KEY, that row id is the same number as the id that was bound.
     */
    @Override
    protected final Long updateKeyAfterInsert(ShopDecorationCache entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShopDecorationCache entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Throws for any entity: id is a primitive long, so it cannot be null to mark an unsaved
     * entity.
     */
    @Override
    public boolean hasKey(ShopDecorationCache entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Reads each column at offset plus its ordinal, so with offset 2 the name field comes from
     * column 8. Text columns are tested with isNull first so NULL becomes a null String.
     */
    @Override
    public ShopDecorationCache readEntity(Cursor cursor, int offset) {
        ShopDecorationCache entity = new ShopDecorationCache( //
                cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // currency
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // details
                cursor.getInt(offset + 3), // expire
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // iconUrl
                cursor.getInt(offset + 5), // isNew
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
                cursor.getLong(offset + 7), // price
                cursor.getInt(offset + 8), // quantity
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // resourceId
                cursor.getInt(offset + 10), // sex
                cursor.getLong(offset + 11), // typeId
                cursor.getInt(offset + 12), // hasPurchase
                cursor.getShort(offset + 13) != 0, // isBuySuccess
                cursor.getInt(offset + 14), // menuType
                cursor.getInt(offset + 15) // orderField
        );
        return entity;
    }

    /**
     * Refills an existing instance field by field with the same mapping as the constructing
     * readEntity, overwriting every value.
     */
    @Override
    public void readEntity(Cursor cursor, ShopDecorationCache entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setCurrency(cursor.getInt(offset + 1));
        entity.setDetails(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExpire(cursor.getInt(offset + 3));
        entity.setIconUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsNew(cursor.getInt(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPrice(cursor.getLong(offset + 7));
        entity.setQuantity(cursor.getInt(offset + 8));
        entity.setResourceId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSex(cursor.getInt(offset + 10));
        entity.setTypeId(cursor.getLong(offset + 11));
        entity.setHasPurchase(cursor.getInt(offset + 12));
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setIsBuySuccess(cursor.getShort(offset + 13) != 0);
        entity.setMenuType(cursor.getInt(offset + 14));
        entity.setOrderField(cursor.getInt(offset + 15));
    }

    /**
     * Reads only the key column at offset, without building an entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }
}

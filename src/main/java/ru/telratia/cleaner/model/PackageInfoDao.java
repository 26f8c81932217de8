/*
 * greenDAO mapping between PackageInfo and the PACKAGE_INFO table. The table has two TEXT columns,
 * PKG and APP_NAME, at column indexes 0 and 1. Writes bind pkg and appName to statement slots 1
 * and 2. Reads either build a new PackageInfo or refill an existing one from the cursor, starting
 * at the given offset. The entity key is the pkg string itself, not a row id, so a new row needs
 * pkg set before it is inserted. DaoMaster calls createTable and dropTable to build and clear the
 * schema.
 */
package ru.telratia.cleaner.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PACKAGE_INFO": the exceptions list, keyed by package.
 */
public class PackageInfoDao extends AbstractDao<PackageInfo, String> {

    public static final String TABLENAME = "PACKAGE_INFO";

    /**
     * Properties of entity PackageInfo.
     */
    public static class Properties {
        /**
         * Ordinal 0 and primary key. The property ordinals, the column order in createTable and
         * the cursor offsets below all have to agree: PKG first, APP_NAME second.
         */
        public final static Property Pkg = new Property(0, String.class, "pkg", true, "PKG");
        public final static Property AppName = new Property(1, String.class, "appName", false, "APP_NAME");
    }

    public PackageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is instead of the CREATE
        // statement failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PACKAGE_INFO\" (" +
                "\"PKG\" TEXT PRIMARY KEY NOT NULL ," + // 0: pkg
                "\"APP_NAME\" TEXT);"); // 1: appName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table throws an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PACKAGE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PackageInfo entity) {
        // A null field is skipped rather than bound. Clearing first makes that slot bind as SQL
        // NULL instead of keeping the previous entity's value on a reused statement.
        stmt.clearBindings();
        if (entity.pkg != null) {
            // Statement slots count from 1 and cursor columns from 0, so slot 1 here is column
            // offset plus 0 in the read methods.
            stmt.bindString(1, entity.pkg);
        }
        if (entity.appName != null) {
            stmt.bindString(2, entity.appName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PackageInfo entity) {
        // Same binding as the DatabaseStatement version, for a raw SQLiteStatement.
        stmt.clearBindings();
        if (entity.pkg != null) {
            stmt.bindString(1, entity.pkg);
        }
        if (entity.appName != null) {
            stmt.bindString(2, entity.appName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets the key be read when this table's columns start further into a row. A
        // null PKG column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public PackageInfo readEntity(Cursor cursor, int offset) {
        // Both columns are read null-safely: a NULL APP_NAME becomes a null appName rather than an
        // error.
        return new PackageInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkg
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // appName
        );
    }

    @Override
    public void readEntity(Cursor cursor, PackageInfo entity, int offset) {
        // Refills an existing entity in place, column by column, at the same offsets as the
        // constructor path above.
        entity.pkg = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.appName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    protected final String updateKeyAfterInsert(PackageInfo entity, long rowId) {
        // The SQLite row id is not used. The key stays the pkg already on the entity.
        return entity.pkg;
    }

    @Override
    public String getKey(PackageInfo entity) {
        // A null entity gives a null key instead of an exception.
        return entity != null ? entity.pkg : null;
    }

    @Override
    public boolean hasKey(PackageInfo entity) {
        // An entity whose pkg is null counts as having no key.
        return entity.pkg != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows rows to be updated as well as inserted and deleted.
        return true;
    }
}

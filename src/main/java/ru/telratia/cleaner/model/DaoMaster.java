/*
 * greenDAO root object for the database holding the PACKAGE_INFO table. The constructor wraps a
 * SQLiteDatabase and registers PackageInfoDao. That registration puts the DAO's config into
 * daoConfigMap, which newSession passes to each DaoSession. createAllTables and dropAllTables
 * delegate to PackageInfoDao's static table methods. DevOpenHelper uses these two methods: it
 * creates the tables for a new database, and on a version change it drops them and creates them
 * again, so rows stored under the old schema do not survive.
 */
package ru.telratia.cleaner.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's database: creates its tables and opens sessions on it.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The same number goes to AbstractDaoMaster and to DevOpenHelper. Raising it makes an existing
     * database go through onUpgrade when it is next opened.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        PackageInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        PackageInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        // DaoSession's constructor looks this config up by PackageInfoDao.class. Without this
        // registration that lookup finds nothing.
        registerDaoClass(PackageInfoDao.class);
    }

    public DaoSession newSession() {
        // The default Session identity scope lets a session return the same cached PackageInfo
        // object for the same key.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because onCreate only runs for a database that has no tables
            // yet.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // ifExists is true, so a missing table does not make the drop fail before the table is
            // created again.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}

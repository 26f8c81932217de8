/*
 * Builds the DAO that a greenDAO session uses for PackageInfo. The constructor copies the
 * PackageInfoDao config registered by DaoMaster and sets the requested identity scope on the copy.
 * It then builds the DAO on that config and registers it for the PackageInfo entity class.
 */
package ru.telratia.cleaner.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAO of the exceptions table for one database.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig packageInfoDaoConfig;

    private final PackageInfoDao packageInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so the identity scope set on the next line belongs to this session
        // only. Sessions opened with different scope types therefore do not share one cache
        // through the master's map.
        packageInfoDaoConfig = daoConfigMap.get(PackageInfoDao.class).clone();
        packageInfoDaoConfig.initIdentityScope(type);

        packageInfoDao = new PackageInfoDao(packageInfoDaoConfig, this);

        registerDao(PackageInfo.class, packageInfoDao);
    }

    public PackageInfoDao getPackageInfoDao() {
        return packageInfoDao;
    }
}

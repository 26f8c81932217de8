/*
 * Checks the database store of package exceptions, which is keyed by package name. insertOrReplace
 * overwrites a row that has the same key, rows are read back through a separate session on the
 * same "sf.db" file, and a delete by key removes only that row.
 */
package ru.telratia.cleaner.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageInfoDaoTest {

    /**
     * Each call opens a new helper, database and session, so the later reads go through a session
     * other than the one that wrote.
     */
    private PackageInfoDao openDao() {
        // Opened as app.di.SessionFactory opens it.
        return new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "sf.db", null)
                .getWritableDatabase()).newSession().getPackageInfoDao();
    }

    @Test
    public void storesFindsAndDeletesExceptionsByPackage() {
        PackageInfoDao dao = openDao();
        dao.insertOrReplace(new PackageInfo("com.example.mail", "Mail"));
        dao.insertOrReplace(new PackageInfo("com.example.maps", "Maps"));
        // A second row for the same package replaces the first one.
        dao.insertOrReplace(new PackageInfo("com.example.mail", "Mail 2"));

        PackageInfoDao reopened = openDao();
        assertEquals(2, reopened.loadAll().size());
        assertEquals("Mail 2", reopened.load("com.example.mail").appName);
        // The row is matched with a null app name, so this check relies on PackageInfo equality
        // ignoring appName.
        assertTrue(reopened.loadAll().contains(new PackageInfo("com.example.maps", null)));

        // Only the package name is given, and that is enough to delete the mail row while the maps
        // row stays.
        reopened.delete(new PackageInfo("com.example.mail", null));
        assertNull(openDao().load("com.example.mail"));
        assertEquals(1, openDao().loadAll().size());
    }
}

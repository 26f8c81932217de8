/*
 * Opens the app's database and returns a DAO session bound to it. The SFApp comes from the shared
 * app provider, and since AppComponent caches this provider the database is opened once and the
 * session reused.
 */
package app.di;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.DaoMaster;
import ru.telratia.cleaner.model.DaoSession;

public final class SessionFactory implements Provider {
    public final AppModule module;
    public final Provider<SFApp> appProvider;

    public SessionFactory(AppModule module, Provider<SFApp> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public Object get() {
        SFApp app = this.appProvider.get();
        // getWritableDatabase opens or creates the file sf.db on disk, so the first get of this
        // provider does I/O; the null argument selects the default cursor factory.
        SQLiteDatabase writableDatabase = new DaoMaster.DevOpenHelper(app, "sf.db", null).getWritableDatabase();
        DaoSession session = new DaoMaster(writableDatabase).newSession();
        Preconditions.checkNotNull(session);
        return session;
    }
}

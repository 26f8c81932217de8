package app.di;

import app.measure.task.CacheMeasureCache;
import f.a.a_2;
import ru.telratia.cleaner.app.SFApp;

public final class SessionStoreFactory implements a_2 {
    public final AppModule module;
    public final a_2<SFApp> appProvider;

    public SessionStoreFactory(AppModule module, a_2<SFApp> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public Object get() {
        SFApp app = this.appProvider.get();
        // Builds a new CacheMeasureCache per call; its constructor takes no arguments.
        CacheMeasureCache cache = new CacheMeasureCache();
        d.c.d.y.f_2.f(cache);
        return cache;
    }
}

package app.di;

import app.measure.task.PreferencesStore;
import f.a.a_2;
import ru.telratia.cleaner.app.SFApp;

public final class QueryFactory implements a_2 {
    public final AppModule module;
    public final a_2<SFApp> appProvider;

    public QueryFactory(AppModule module, a_2<SFApp> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public Object get() {
        SFApp app = this.appProvider.get();
        // Builds a new PreferencesStore per call; its constructor takes nothing from the app.
        PreferencesStore store = new PreferencesStore();
        d.c.d.y.f_2.f(store);
        return store;
    }
}

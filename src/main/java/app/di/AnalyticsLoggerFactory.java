package app.di;

import android.content.Context;

import app.ads.manager.AdController;
import app.measure.task.PreferencesStore;
import f.a.a_2;

/**
 * Builds an ad controller from the context and the preferences store; every get() call creates a
 * new one.
 */
public final class AnalyticsLoggerFactory implements a_2 {
    public final AppModule module;
    public final a_2<Context> contextProvider;
    public final a_2<PreferencesStore> storeProvider;

    public AnalyticsLoggerFactory(AppModule module, a_2<Context> contextProvider, a_2<PreferencesStore> storeProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        PreferencesStore store = this.storeProvider.get();
        AdController controller = new AdController(context, store);
        d.c.d.y.f_2.f(controller);
        return controller;
    }
}

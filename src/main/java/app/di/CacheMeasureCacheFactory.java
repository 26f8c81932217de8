/*
 * Dagger provider for CacheMeasureCache. It holds the AppModule and a provider of the SFApp
 * application. Each get() requests the app from that provider, then builds a new cache and returns
 * it after a null check.
 */
package app.di;

import app.measure.task.CacheMeasureCache;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.telratia.cleaner.app.SFApp;

public final class CacheMeasureCacheFactory implements Provider {
    public final AppModule module;
    public final Provider<SFApp> appProvider;

    public CacheMeasureCacheFactory(AppModule module, Provider<SFApp> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public Object get() {
        SFApp app = this.appProvider.get();
        // Builds a new CacheMeasureCache per call; its constructor takes no arguments.
        CacheMeasureCache cache = new CacheMeasureCache();
        // Dagger's checkNotNull throws a NullPointerException for null and otherwise lets the new
        // cache through.
        Preconditions.checkNotNull(cache);
        return cache;
    }
}

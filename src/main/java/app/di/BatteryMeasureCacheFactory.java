/*
 * Dagger provider for BatteryMeasureCache. It keeps its AppModule, and get() constructs the cache
 * itself, without going through the module.
 */
package app.di;

import app.measure.task.BatteryMeasureCache;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BatteryMeasureCacheFactory implements Provider {
    public final AppModule module;

    public BatteryMeasureCacheFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Builds a new BatteryMeasureCache on every call.
        BatteryMeasureCache cache = new BatteryMeasureCache();
        // checkNotNull throws a NullPointerException only for null. The cache is returned
        // unchanged.
        Preconditions.checkNotNull(cache);
        return cache;
    }
}

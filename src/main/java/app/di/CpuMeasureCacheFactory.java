/*
 * Dagger provider for CpuMeasureCache. It keeps its AppModule, and get() builds the cache
 * directly, without going through the module.
 */
package app.di;

import app.measure.task.CpuMeasureCache;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CpuMeasureCacheFactory implements Provider {
    public final AppModule module;

    public CpuMeasureCacheFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Builds a new CpuMeasureCache on every call, without module state.
        CpuMeasureCache cache = new CpuMeasureCache();
        // checkNotNull throws a NullPointerException only for null. The cache is returned as is.
        Preconditions.checkNotNull(cache);
        return cache;
    }
}

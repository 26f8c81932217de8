package app.di;

import app.measure.task.BatteryMeasureCache;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaoFactory implements Provider {
    public final AppModule module;

    public DaoFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Despite the factory name, builds a new BatteryMeasureCache on every call.
        BatteryMeasureCache cache = new BatteryMeasureCache();
        Preconditions.checkNotNull(cache);
        return cache;
    }
}

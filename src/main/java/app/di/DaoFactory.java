package app.di;

import app.measure.task.BatteryMeasureCache;
import f.a.a_2;

public final class DaoFactory implements a_2 {
    public final AppModule module;

    public DaoFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Despite the factory name, builds a new BatteryMeasureCache on every call.
        BatteryMeasureCache cache = new BatteryMeasureCache();
        d.c.d.y.f_2.f(cache);
        return cache;
    }
}

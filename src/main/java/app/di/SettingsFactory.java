package app.di;

import app.measure.task.CpuMeasureCache;
import f.a.a_2;

public final class SettingsFactory implements a_2 {
    public final AppModule module;

    public SettingsFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Builds a new CpuMeasureCache on every call, without module state.
        CpuMeasureCache cache = new CpuMeasureCache();
        d.c.d.y.f_2.f(cache);
        return cache;
    }
}

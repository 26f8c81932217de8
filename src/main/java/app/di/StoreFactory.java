package app.di;

import app.measure.task.RamMonitor;
import f.a.a_2;

public final class StoreFactory implements a_2 {
    public final AppModule module;

    public StoreFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Builds a new RamMonitor on every call.
        RamMonitor monitor = new RamMonitor();
        d.c.d.y.f_2.f(monitor);
        return monitor;
    }
}

package app.di;

import app.measure.task.CleanNotifier;
import f.a.a_2;

public final class CacheFactory implements a_2 {
    public final AppModule module;

    public CacheFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Builds a new CleanNotifier on every call; no module state is read.
        CleanNotifier notifier = new CleanNotifier();
        d.c.d.y.f_2.f(notifier);
        return notifier;
    }
}

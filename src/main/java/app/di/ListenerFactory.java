package app.di;

import app.measure.task.InterstitialAdStore;
import f.a.a_2;

public final class ListenerFactory implements a_2 {
    public final AppModule module;

    public ListenerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Every call returns a new InterstitialAdStore; no module state is read.
        InterstitialAdStore store = new InterstitialAdStore();
        d.c.d.y.f_2.f(store);
        return store;
    }
}

/*
 * Supplies InterstitialAdStore objects to the component; each get constructs a new one, and
 * AppComponent's DoubleCheck wrapper turns that into one shared store.
 */
package app.di;

import app.measure.task.InterstitialAdStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InterstitialAdStoreFactory implements Provider {
    public final AppModule module;

    public InterstitialAdStoreFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        InterstitialAdStore store = new InterstitialAdStore();
        Preconditions.checkNotNull(store);
        return store;
    }
}

/*
 * Dagger provider for PreferencesStore. It holds the AppModule and an SFApp provider. Each get()
 * asks for the app, then constructs a new store and returns it after a null check.
 */
package app.di;

import app.measure.task.PreferencesStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.telratia.cleaner.app.SFApp;

public final class PreferencesStoreFactory implements Provider {
    public final AppModule module;
    public final Provider<SFApp> appProvider;

    public PreferencesStoreFactory(AppModule module, Provider<SFApp> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public Object get() {
        SFApp app = this.appProvider.get();
        // Builds a new PreferencesStore per call; its constructor takes nothing from the app.
        PreferencesStore store = new PreferencesStore();
        // Dagger's checkNotNull throws a NullPointerException for null and otherwise returns the
        // store unchanged.
        Preconditions.checkNotNull(store);
        return store;
    }
}

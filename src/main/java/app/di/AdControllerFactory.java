/*
 * Dagger provider that combines two other providers into an ad controller. Each get() pulls a
 * Context and a PreferencesStore and constructs an AdManager from them. It returns the new
 * controller after a null check. The module field is stored but get() does not read it.
 */
package app.di;

import android.content.Context;

import app.ads.manager.AdController;
import app.ads.manager.AdManager;
import app.measure.task.PreferencesStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds an ad controller from the context and the preferences store; every get() call creates a
 * new one.
 */
public final class AdControllerFactory implements Provider {
    public final AppModule module;
    public final Provider<Context> contextProvider;
    public final Provider<PreferencesStore> storeProvider;

    public AdControllerFactory(AppModule module, Provider<Context> contextProvider, Provider<PreferencesStore> storeProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        // Both dependencies are requested from their providers on every call, so whether they are
        // shared objects depends on those providers.
        Context context = this.contextProvider.get();
        PreferencesStore store = this.storeProvider.get();
        AdController controller = new AdManager(context, store);
        // Dagger's checkNotNull throws a NullPointerException for null and otherwise lets the
        // value through.
        Preconditions.checkNotNull(controller);
        return controller;
    }
}

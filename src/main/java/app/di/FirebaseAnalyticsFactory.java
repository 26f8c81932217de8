/*
 * Supplies the FirebaseAnalytics instance for the context returned by the injected provider, which
 * in AppComponent is the cached application context from ContextFactory.
 */
package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirebaseAnalyticsFactory implements Provider {
    public final AppModule module;
    public final Provider<Context> contextProvider;

    public FirebaseAnalyticsFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // Resolving the context here rather than in the constructor keeps context creation lazy
        // until analytics is first requested.
        Context context = this.contextProvider.get();
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Preconditions.checkNotNull(instance);
        return instance;
    }
}

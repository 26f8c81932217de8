/*
 * Provides the application Context taken from the module's SFApp rather than the SFApp itself, so
 * consumers hold the long-lived context; a null result fails checkNotNull.
 */
package app.di;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Provider {
    public final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Context applicationContext = this.module.app.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        return applicationContext;
    }
}

/*
 * Exposes the default FirebaseRemoteConfig instance through the component; it takes no context, so
 * Firebase must already be initialised for the default app before the first get.
 */
package app.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstanceFactory implements Provider {
    public final AppModule module;

    public InstanceFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        Preconditions.checkNotNull(instance);
        return instance;
    }
}

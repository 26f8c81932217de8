/*
 * Provides the process-wide default EventBus, so objects injected with it and code calling
 * EventBus.getDefault directly post to and receive from the same bus.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class SingletonFactory implements Provider {
    public final AppModule module;

    public SingletonFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // The shared default instance, created lazily by EventBus itself.
        EventBus instance = EventBus.getDefault();
        Preconditions.checkNotNull(instance);
        return instance;
    }
}

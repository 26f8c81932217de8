/*
 * Supplies CleanNotifier objects to the component; each get constructs a new one, and
 * AppComponent's DoubleCheck wrapper makes it a single shared instance.
 */
package app.di;

import app.measure.task.CleanNotifier;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CleanNotifierFactory implements Provider {
    public final AppModule module;

    public CleanNotifierFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        CleanNotifier notifier = new CleanNotifier();
        Preconditions.checkNotNull(notifier);
        return notifier;
    }
}

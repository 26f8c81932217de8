/*
 * Supplies AnalyticsLogger objects to the component; each get call builds a new one, and the
 * DoubleCheck wrapper in AppComponent caches the first.
 */
package app.di;

import app.analytics.AnalyticsLogger;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsLoggerStubFactory implements Provider {
    public final AppModule module;

    public AnalyticsLoggerStubFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        AnalyticsLogger logger = new AnalyticsLogger();
        Preconditions.checkNotNull(logger);
        return logger;
    }
}

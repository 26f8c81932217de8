package app.di;

import app.analytics.AnalyticsLogger;
import f.a.a_2;

public final class AnalyticsLoggerStubFactory implements a_2 {
    public final AppModule module;

    public AnalyticsLoggerStubFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Creates a new AnalyticsLogger per call; its only shown method is static.
        AnalyticsLogger logger = new AnalyticsLogger();
        d.c.d.y.f_2.f(logger);
        return logger;
    }
}

/*
 * Dagger provider for RamMonitor. It keeps its AppModule, and get() constructs the monitor
 * directly.
 */
package app.di;

import app.measure.task.RamMonitor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RamMonitorFactory implements Provider {
    public final AppModule module;

    public RamMonitorFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Builds a new RamMonitor on every call.
        RamMonitor monitor = new RamMonitor();
        // checkNotNull throws a NullPointerException only for null. The monitor is returned
        // unchanged.
        Preconditions.checkNotNull(monitor);
        return monitor;
    }
}

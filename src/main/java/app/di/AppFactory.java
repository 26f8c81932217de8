/*
 * Returns the SFApp held by the AppModule; checkNotNull throws on first get if the module was
 * built with a null application.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.telratia.cleaner.app.SFApp;

public final class AppFactory implements Provider {
    public final AppModule module;

    public AppFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        SFApp app = this.module.app;
        Preconditions.checkNotNull(app);
        return app;
    }
}

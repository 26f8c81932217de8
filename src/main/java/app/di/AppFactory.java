package app.di;

import f.a.a_2;
import ru.telratia.cleaner.app.SFApp;

public final class AppFactory implements a_2 {
    public final AppModule module;

    public AppFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Returns the application instance held by the module, not a copy.
        SFApp app = this.module.app;
        d.c.d.y.f_2.f(app);
        return app;
    }
}

package app.di;

import android.content.Context;

import f.a.a_2;

public final class ContextFactory implements a_2 {
    public final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Hands out the application context rather than the app object itself.
        Context applicationContext = this.module.app.getApplicationContext();
        d.c.d.y.f_2.f(applicationContext);
        return applicationContext;
    }
}

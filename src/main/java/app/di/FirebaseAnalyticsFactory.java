package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import f.a.a_2;

public final class FirebaseAnalyticsFactory implements a_2 {
    public final AppModule module;
    public final a_2<Context> contextProvider;

    public FirebaseAnalyticsFactory(AppModule module, a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        // The context comes from the injected provider, which AppComponent wires to the
        // application context from ContextFactory.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        d.c.d.y.f_2.f(instance);
        return instance;
    }
}

package app.di;

import f.a.a_2;

public final class InstanceFactory implements a_2 {
    public final AppModule module;

    public InstanceFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // No module state is used; the instance comes from a static accessor.
        d.c.d.z.k_2 instance = d.c.d.z.k_2.b();
        d.c.d.y.f_2.f(instance);
        return instance;
    }
}

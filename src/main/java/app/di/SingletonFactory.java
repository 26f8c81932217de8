package app.di;

import f.a.a_2;

public final class SingletonFactory implements a_2 {
    public final AppModule module;

    public SingletonFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Lazily creates the shared instance, double-checked under the class lock.
        j.a.a.c_2 instance = j.a.a.c_2.s;
        if (instance == null) {
            synchronized (j.a.a.c_2.class) {
                instance = j.a.a.c_2.s;
                if (instance == null) {
                    instance = new j.a.a.c_2();
                    // The static field is assigned only after construction, while the class lock
                    // is held.
                    j.a.a.c_2.s = instance;
                }
            }
        }
        // Later calls find the stored instance, so every caller shares it.
        d.c.d.y.f_2.f(instance);
        return instance;
    }
}

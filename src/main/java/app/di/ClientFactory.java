package app.di;

import f.a.a_2;

public final class ClientFactory implements a_2 {
    public final AppModule module;

    public ClientFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Every call builds a new client without consulting the module.
        d.c.e.j_2 client = new d.c.e.j_2();
        d.c.d.y.f_2.f(client);
        return client;
    }
}

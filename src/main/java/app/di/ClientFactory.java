/*
 * Supplies the component's Gson, built with default settings; AppComponent caches it through
 * DoubleCheck so all consumers share one serializer.
 */
package app.di;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientFactory implements Provider {
    public final AppModule module;

    public ClientFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Gson client = new Gson();
        Preconditions.checkNotNull(client);
        return client;
    }
}

/*
 * Holds the application object that AppFactory and ContextFactory read.
 */
package app.di;

import ru.telratia.cleaner.app.SFApp;

public class AppModule {

    public SFApp app;

    public AppModule(SFApp app) {
        this.app = app;
    }
}

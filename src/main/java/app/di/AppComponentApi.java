package app.di;

/**
 * The application's dependency graph, as SFApp holds it; callers cast it to AppComponent.
 */
public interface AppComponentApi {
}

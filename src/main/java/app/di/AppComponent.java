package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.manager.AdManager;
import app.analytics.AnalyticsLogger;
import app.measure.task.BatteryMeasureCache;
import app.measure.task.CacheMeasureCache;
import app.measure.task.CleanNotifier;
import app.measure.task.CpuMeasureCache;
import app.measure.task.InterstitialAdStore;
import app.measure.task.PreferencesStore;
import app.measure.task.RamMonitor;
import f.a.a_2;
import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.DaoSession;

public final class AppComponent implements AppGraph {

    public a_2<SFApp> appProvider;
    public a_2<j.a.a.c_2> singletonProvider;
    public a_2<PreferencesStore> preferencesStoreProvider;
    public a_2<CpuMeasureCache> cpuMeasureCacheProvider;
    public a_2<CacheMeasureCache> cacheMeasureCacheProvider;
    public a_2<BatteryMeasureCache> batteryMeasureCacheProvider;
    public a_2<RamMonitor> ramMonitorProvider;
    public a_2<AnalyticsLogger> analyticsLoggerProvider;
    public a_2<CleanNotifier> cleanNotifierProvider;
    public a_2<DaoSession> daoSessionProvider;
    public a_2<InterstitialAdStore> interstitialAdStoreProvider;
    public a_2<d.c.e.j_2> clientProvider;
    public a_2<Context> contextProvider;
    public a_2<FirebaseAnalytics> firebaseAnalyticsProvider;
    public a_2<AdManager> adManagerProvider;
    public a_2<d.c.d.z.k_2> instanceProvider;

    public AppComponent(AppModule module, AppModuleStub moduleStub) {
        // Order matters: appProvider and contextProvider must be set before the providers that
        // take them, or those get null.
        appProvider = e.b.a_2.b(new AppFactory(module));
        singletonProvider = e.b.a_2.b(new SingletonFactory(module));
        // Factory names do not follow the types they build; QueryFactory yields the
        // PreferencesStore.
        preferencesStoreProvider = e.b.a_2.b(new QueryFactory(module, appProvider));
        cpuMeasureCacheProvider = e.b.a_2.b(new SettingsFactory(module));
        cacheMeasureCacheProvider = e.b.a_2.b(new SessionStoreFactory(module, appProvider));
        batteryMeasureCacheProvider = e.b.a_2.b(new DaoFactory(module));
        ramMonitorProvider = e.b.a_2.b(new StoreFactory(module));
        analyticsLoggerProvider = e.b.a_2.b(new AnalyticsLoggerStubFactory(module));
        cleanNotifierProvider = e.b.a_2.b(new CacheFactory(module));
        daoSessionProvider = e.b.a_2.b(new SessionFactory(module, appProvider));
        interstitialAdStoreProvider = e.b.a_2.b(new ListenerFactory(module));
        clientProvider = e.b.a_2.b(new ClientFactory(module));
        contextProvider = e.b.a_2.b(new ContextFactory(module));
        firebaseAnalyticsProvider = e.b.a_2.b(new FirebaseAnalyticsFactory(module, contextProvider));
        // Builds the AdController kept under the AdManager provider, from the context and
        // preferences providers set above.
        adManagerProvider = e.b.a_2.b(new AnalyticsLoggerFactory(module, contextProvider, preferencesStoreProvider));
        instanceProvider = e.b.a_2.b(new InstanceFactory(module));
    }
}

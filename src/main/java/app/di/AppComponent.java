/*
 * Builds the application's object graph by wrapping each factory in DoubleCheck, so every provider
 * hands out one cached instance made on its first get call. All factories share the same
 * AppModule, which carries the application object. Factories that need other objects receive the
 * providers already assigned above them as constructor arguments, so a provider must be set before
 * any factory that takes it. DoubleCheck defers each get to first use, so the constructor only
 * wires providers together.
 */
package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.manager.AdController;
import app.analytics.AnalyticsLogger;
import app.measure.task.BatteryMeasureCache;
import app.measure.task.CacheMeasureCache;
import app.measure.task.CleanNotifier;
import app.measure.task.CpuMeasureCache;
import app.measure.task.InterstitialAdStore;
import app.measure.task.PreferencesStore;
import app.measure.task.RamMonitor;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;
import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.DaoSession;

public final class AppComponent implements AppComponentApi {

    /**
     * Each field holds a DoubleCheck-wrapped provider, so repeated get calls return the same
     * instance.
     */
    public Provider<SFApp> appProvider;
    public Provider<EventBus> eventBusProvider;
    public Provider<PreferencesStore> preferencesStoreProvider;
    public Provider<CpuMeasureCache> cpuMeasureCacheProvider;
    public Provider<CacheMeasureCache> cacheMeasureCacheProvider;
    public Provider<BatteryMeasureCache> batteryMeasureCacheProvider;
    public Provider<RamMonitor> ramMonitorProvider;
    public Provider<AnalyticsLogger> analyticsLoggerProvider;
    public Provider<CleanNotifier> cleanNotifierProvider;
    public Provider<DaoSession> daoSessionProvider;
    public Provider<InterstitialAdStore> interstitialAdStoreProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Context> contextProvider;
    public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    public Provider<AdController> adControllerProvider;
    public Provider<FirebaseRemoteConfig> remoteConfigProvider;

    public AppComponent(AppModule module) {
        // Assigned first because PreferencesStoreFactory, CacheMeasureCacheFactory and
        // SessionFactory take this provider; moving it lower would pass them a null provider.
        appProvider = DoubleCheck.provider(new AppFactory(module));
        // Wraps EventBus.getDefault, so injected users and direct callers of EventBus.getDefault
        // share one bus.
        eventBusProvider = DoubleCheck.provider(new SingletonFactory(module));
        preferencesStoreProvider = DoubleCheck.provider(new PreferencesStoreFactory(module, appProvider));
        cpuMeasureCacheProvider = DoubleCheck.provider(new CpuMeasureCacheFactory(module));
        cacheMeasureCacheProvider = DoubleCheck.provider(new CacheMeasureCacheFactory(module, appProvider));
        batteryMeasureCacheProvider = DoubleCheck.provider(new BatteryMeasureCacheFactory(module));
        ramMonitorProvider = DoubleCheck.provider(new RamMonitorFactory(module));
        analyticsLoggerProvider = DoubleCheck.provider(new AnalyticsLoggerStubFactory(module));
        cleanNotifierProvider = DoubleCheck.provider(new CleanNotifierFactory(module));
        daoSessionProvider = DoubleCheck.provider(new SessionFactory(module, appProvider));
        interstitialAdStoreProvider = DoubleCheck.provider(new InterstitialAdStoreFactory(module));
        gsonProvider = DoubleCheck.provider(new ClientFactory(module));
        // Must be assigned before the Firebase Analytics and ad controller providers below, which
        // receive it.
        contextProvider = DoubleCheck.provider(new ContextFactory(module));
        firebaseAnalyticsProvider = DoubleCheck.provider(new FirebaseAnalyticsFactory(module, contextProvider));
        // Builds the AdController from the context and preferences providers set above.
        adControllerProvider = DoubleCheck.provider(new AdControllerFactory(module, contextProvider, preferencesStoreProvider));
        // Takes only the module, since InstanceFactory reads the library's default
        // FirebaseRemoteConfig instance.
        remoteConfigProvider = DoubleCheck.provider(new InstanceFactory(module));
    }
}

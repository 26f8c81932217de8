/*
 * Drives the main screen. It pulls its dependencies from the app component and listens on the
 * EventBus for battery, RAM, CPU and cache update events. Each event sends a request to the
 * matching measure source, and the result comes back through a method reference that passes the
 * values plus a SystemInfo-derived WIDGET_STATE to the view state. On attach it may re-request
 * cache data and may show a remote-configured dialog. Its first view attach handles the
 * first-install flag and the one-time shortcut icon.
 */
package ru.telratia.cleaner.ui.activity.main;

import moxy.MvpPresenter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.analytics.AnalyticsLogger;
import app.di.AppComponent;
import app.measure.task.BatteryMeasureCache;
import app.measure.task.CacheMeasureCache;
import app.measure.task.CpuMeasureCache;
import app.measure.task.PreferencesStore;
import app.measure.task.RamMonitor;
import app.monitor.SystemInfo;
import app.cache.event.BatteryUpdatedEvent;
import app.cache.event.CacheUpdatedEvent;
import app.cache.event.CpuUpdatedEvent;
import app.cache.event.RamUpdatedEvent;

import org.greenrobot.eventbus.ThreadMode;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.WIDGET_STATE;
import ru.telratia.cleaner.model.measure.BatteryMeasure;
import ru.telratia.cleaner.model.measure.CacheMeasure;
import ru.telratia.cleaner.model.measure.CpuMeasure;
import ru.telratia.cleaner.model.measure.RamMeasure;

public class MainPresenter extends MvpPresenter<IMainView> {

    /**
     * Holds the latest cache measure; it stays null until onCacheMeasured or onJunkCleaned runs,
     * and while it is null attachView sends no cache request.
     */
    public CacheMeasure cacheMeasure;
    public SFApp app;
    public EventBus eventBus;
    public PreferencesStore prefs;
    public BatteryMeasureCache batteryMeasureSource;
    public CacheMeasureCache cacheMeasureCache;
    public RamMonitor ramMonitor;
    public CpuMeasureCache cpuMeasureCache;
    public AnalyticsLogger analyticsLogger;

    //  Constructor
    public MainPresenter() {
        // Each dependency is fetched once here and kept for the presenter's lifetime.
        AppComponent component = (AppComponent) SFApp.component;
        app = component.appProvider.get();
        eventBus = component.eventBusProvider.get();
        prefs = component.preferencesStoreProvider.get();
        batteryMeasureSource = component.batteryMeasureCacheProvider.get();
        cacheMeasureCache = component.cacheMeasureCacheProvider.get();
        ramMonitor = component.ramMonitorProvider.get();
        cpuMeasureCache = component.cpuMeasureCacheProvider.get();
        analyticsLogger = component.analyticsLoggerProvider.get();
        // Registering here means events arrive even with no view attached, and the Moxy view state
        // keeps the resulting commands for the next view; onDestroy undoes this.
        eventBus.register(this);
    }

    //  Overridden Methods
    @Override
    public void attachView(IMainView view) {
        super.attachView(view);

        if (cacheMeasure != null) {
            // Re-requests only when the stored measure reports zero cache or an error, and then
            // with false as the second argument.
            if (cacheMeasure.cache == 0L || cacheMeasure.isOnError)
                cacheMeasureCache.request(this::onCacheMeasured, false);
        }

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        // Show the direct dialog at most once a day
        if (remoteConfig.getBoolean("show_direct_dialog") && System.currentTimeMillis() - prefs.getPreferences().getLong("lastTimeShownDialogDirect", 0L) > 86400000L) {
            String title = remoteConfig.getString("title_direct_dialog");
            String message = remoteConfig.getString("body_direct_dialog");
            String action = remoteConfig.getString("url_direct");

            getViewState().showDirectDialog(title, message, action);
            // The timestamp is written after the dialog is shown; apply() commits it
            // asynchronously.
            prefs.getPreferences().edit()
                .putLong("lastTimeShownDialogDirect", System.currentTimeMillis())
                .apply();
        }
    }

    @Override
    public void onDestroy() {
        eventBus.unregister(this);
    }

    @Override
    public void onFirstViewAttach() {
        // A missing key reads as true, so only the very first run sees isFirst true.
        boolean isFirst = prefs.getPreferences().getBoolean("IS_FIRST_INSTALL", true);

        // The flag is cleared at once, so later presenters read false.
        if (isFirst)
            prefs.getPreferences().edit().putBoolean("IS_FIRST_INSTALL", false).apply();

        final IMainView iMainView = getViewState();

        AnalyticsLogger.logEvent("SC_main_screen");

        // The icon is skipped on the first install and created on a later first attach, once,
        // guarded by is_icon_created.
        if (!prefs.getPreferences().getBoolean("is_icon_created", false) && !isFirst) {
            iMainView.createFastCleanIcon();
            prefs.getPreferences().edit().putBoolean("is_icon_created", true).apply();
        }
    }

    //  Methods
    public void onBatteryMeasured(BatteryMeasure measure) {
        // Integer division truncates: 150 minutes gives 2 hours, and 59 minutes gives 0.
        int hoursLeft = measure.remainingMinutes / 60;
        boolean isCharging = SystemInfo.isCharging(app);
        WIDGET_STATE state = SystemInfo.getStateFromBatteryLevel(hoursLeft, isCharging);

        getViewState().setHoursLeft(hoursLeft, isCharging, state);
    }

    public void onCacheMeasured(CacheMeasure measure) {
        cacheMeasure = measure;

        getViewState().setJunkFilesData(measure.isOnError, measure.cache, measure.free, SystemInfo.getStateFromUsage(measure.cache, measure.free));
    }

    public void onCpuMeasured(CpuMeasure measure) {
        getViewState().setCpuTemp(measure.degrees, SystemInfo.getStateFromTemperature(measure.degrees));
    }

    public void onRamMeasured(RamMeasure measure) {
        // The kilobyte total is scaled by 1024 before it is compared with getFreeBytes.
        long totalMemory = measure.totalRamKb * 1024;
        long freeMemory = measure.getFreeBytes();
        getViewState().setRamData(freeMemory, totalMemory, SystemInfo.getStateFromMemory(freeMemory, totalMemory));
    }

    /**
     * Does the same as onCacheMeasured; it serves as the callback for the post-clean request.
     */
    public void onJunkCleaned(CacheMeasure measure) {
        cacheMeasure = measure;
        getViewState().setJunkFilesData(measure.isOnError, measure.cache, measure.free, SystemInfo.getStateFromUsage(measure.cache, measure.free));
    }

    public void onRamCleaned(RamMeasure measure) {
        long totalMemory = measure.totalRamKb * 1024;
        long freeMemory = measure.getFreeBytes();
        getViewState().setRamData(freeMemory, totalMemory, SystemInfo.getStateFromMemory(freeMemory, totalMemory));
    }

    //  Subscriptions
    @Subscribe
    public void onBatterySavedEvent(final BatteryUpdatedEvent event) {
        // Each update event asks its source again with true as the second argument, and the result
        // returns through the matching on…Measured or on…Cleaned method.
        batteryMeasureSource.request(this::onBatteryMeasured, true);
    }

    @Subscribe
    public void onRamCleanPerformed(final RamUpdatedEvent event) {
        ramMonitor.request(this::onRamCleaned, true);
    }

    @Subscribe
    public void onCpuCooledEvent(final CpuUpdatedEvent event) {
        cpuMeasureCache.request(this::onCpuMeasured, true);
    }

    /**
     * Only this subscriber asks EventBus for main-thread delivery; the other three use the default
     * mode and run on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJunkCleanPerformed(final CacheUpdatedEvent event) {
        cacheMeasureCache.request(this::onJunkCleaned, true);
    }
}

package ru.telratia.cleaner.ui.activity.cpuloading;

import d.b.a.d_2;
import d.b.a.f_2;

import app.analytics.AnalyticsLogger;
import app.di.AppComponent;
import app.measure.task.CleanNotifier;
import app.measure.task.CpuMeasureCache;
import app.monitor.SystemInfo;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.CLEAN_TYPE;
import ru.telratia.cleaner.model.WIDGET_STATE;
import ru.telratia.cleaner.model.measure.CpuMeasure;

/**
 * Holds the cooling manager and the measurement source for CpuLoadingActivity, and pushes the
 * temperature and its state to the view.
 */
public class CpuLoadingPresenter
        extends d_2 {

    public CleanNotifier coolingManager;
    public CpuMeasureCache measureSource;
    public AnalyticsLogger tracker;

    public CpuLoadingPresenter() {
        AppComponent component = (AppComponent) SFApp.component;

        SFApp app = component.appProvider.get();
        coolingManager = component.cacheProvider.get();
        measureSource = component.settingsProvider.get();
        tracker = component.analyticsLoggerProvider.get();
    }

    @Override
    public void e() {
        AnalyticsLogger.logEvent("CPU_cooler_screen");
    }

    @Override
    public void a(f_2 view) {
        super.a(view);
        // Cancels any pending CPU notification each time a view attaches.
        coolingManager.cancelNotification(CLEAN_TYPE.CPU);
    }

    public void showMeasure(CpuMeasure measure) {
        ((ICpuLoadingView) d_4).setTemp(measure.degrees);
        // The state is derived from the same degrees value that was shown, so the colour and label
        // match the number.
        WIDGET_STATE state = SystemInfo.getStateFromTemperature(measure.degrees);
        ((ICpuLoadingView) d_4).setState(state);
        ((ICpuLoadingView) d_4).setDescriptipnVisible(state != WIDGET_STATE.NORMAL);
    }
}

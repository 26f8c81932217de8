package ru.telratia.cleaner.ui.activity.cpucooling;

import moxy.MvpPresenter;

import app.analytics.AnalyticsLogger;
import app.di.AppComponent;
import app.measure.task.CleanNotifier;

import ru.telratia.cleaner.app.SFApp;

/**
 * Presenter for the cooling screen. It gets its CleanNotifier and AnalyticsLogger from SFApp's
 * component when constructed.
 */
public class CpuCoolingPresenter
    extends MvpPresenter<ICpuCoolingView> {
    public CleanNotifier cleanNotifier;
    public AnalyticsLogger analytics;

    public CpuCoolingPresenter() {
        // SFApp.component must be set before the presenter is built, or reading the providers
        // throws a NullPointerException.
        AppComponent component = (AppComponent) SFApp.component;
        cleanNotifier = component.cleanNotifierProvider.get();
        analytics = component.analyticsLoggerProvider.get();
    }
    @Override
    public void onFirstViewAttach() {
        AnalyticsLogger.logEvent(
            "CPU_cooler_process_graphic"
        );
    }
}

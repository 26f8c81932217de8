package ru.telratia.cleaner.ui.activity.cpucooling;

import moxy.MvpPresenter;

import app.analytics.AnalyticsLogger;
import app.di.AppComponent;
import app.measure.task.CleanNotifier;

import ru.telratia.cleaner.app.SFApp;

/**
 * Presenter for the cooling screen. It takes its CleanManager and Analytics from the app component
 * when constructed.
 */
public class CpuCoolingPresenter
    extends MvpPresenter<ICpuCoolingView> {
    public CleanNotifier cleaner;
    public AnalyticsLogger analytics;

    public CpuCoolingPresenter() {
        // SFApp.component must be set before the presenter is built, or reading the providers
        // throws a NullPointerException.
        AppComponent component = (AppComponent) SFApp.component;
        cleaner = component.cleanNotifierProvider.get();
        analytics = component.analyticsLoggerProvider.get();
        String[] params = {"action", "cleaning"};
    }
    @Override
    public void onFirstViewAttach() {
        AnalyticsLogger.logEvent(
            "CPU_cooler_process_graphic"
        );
    }
}

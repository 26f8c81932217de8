package ru.telratia.cleaner.ui.activity.cpucooling;

import moxy.MvpPresenter;

import core.app.internal.analytics.Analytics;
import core.app.internal.cleaning.CleanManager;
import core.app.internal.di.AppComponent;

import ru.telratia.cleaner.app.SFApp;

/**
 * Presenter for the cooling screen. It takes its CleanManager and Analytics from the app component
 * when constructed.
 */
public class CpuCoolingPresenter
    extends MvpPresenter<ICpuCoolingView> {
    public CleanManager cleaner;
    public Analytics analytics;

    public CpuCoolingPresenter() {
        // SFApp.appComponent must be set before the presenter is built, or reading the providers
        // throws a NullPointerException.
        AppComponent component = (AppComponent) SFApp.appComponent;
        cleaner = component.cleanManagerProvider.get();
        analytics = component.analyticsProvider.get();
        String[] params = {"action", "cleaning"};
    }
    @Override
    public void onFirstViewAttach() {
        Analytics.logEvent(
            "CPU_cooler_process_graphic"
        );
    }
}

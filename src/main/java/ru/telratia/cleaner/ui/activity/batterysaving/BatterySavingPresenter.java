package ru.telratia.cleaner.ui.activity.batterysaving;

import d.b.a.d_2;
import d.b.a.f_2;

import app.analytics.AnalyticsLogger;
import app.di.AppComponent;
import app.measure.task.CleanNotifier;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.CLEAN_TYPE;

/**
 * Its view is an IBatterySavingView. The activity reaches cleaner directly to mark the battery as
 * cleaned.
 */
public class BatterySavingPresenter extends d_2 {

    public CleanNotifier cleaner;

    public AnalyticsLogger analyticsReporter;

    public BatterySavingPresenter() {
        AppComponent component = (AppComponent) SFApp.component;
        SFApp app = component.appProvider.get();
        cleaner = component.cleanNotifierProvider.get();
        analyticsReporter = component.analyticsLoggerProvider.get();
    }

    @Override public void e() {
        AnalyticsLogger.logEvent("Battery_save_screen");
    }

    /**
     * The battery clean notification is cancelled each time a view is passed in, after super.a.
     */
    @Override public void a(f_2 view) {
        super.a((IBatterySavingView) view);
        cleaner.cancelNotification(CLEAN_TYPE.BATTERY);
    }
}

package ru.telratia.cleaner.ui.activity.batterysaving;

import moxy.MvpPresenter;
import moxy.MvpView;

import app.analytics.AnalyticsLogger;
import app.di.AppComponent;
import app.measure.task.CleanNotifier;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.CLEAN_TYPE;

/**
 * Its view is an IBatterySavingView. The activity uses cleanNotifier itself to mark the battery as
 * cleaned.
 */
public class BatterySavingPresenter extends MvpPresenter {

    public CleanNotifier cleanNotifier;

    public AnalyticsLogger analyticsReporter;

    public BatterySavingPresenter() {
        AppComponent component = (AppComponent) SFApp.component;
        cleanNotifier = component.cleanNotifierProvider.get();
        analyticsReporter = component.analyticsLoggerProvider.get();
    }

    @Override public void onFirstViewAttach() {
        AnalyticsLogger.logEvent("Battery_save_screen");
    }

    /**
     * The battery clean notification is cancelled on each attach, after super.attachView.
     */
    @Override public void attachView(MvpView view) {
        super.attachView((IBatterySavingView) view);
        cleanNotifier.cancelNotification(CLEAN_TYPE.BATTERY);
    }
}

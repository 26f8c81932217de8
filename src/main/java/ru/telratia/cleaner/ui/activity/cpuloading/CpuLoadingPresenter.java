/*
 * Takes the clean notifier, the CPU measure cache and the analytics logger from the app component
 * when it is built. The first view attach logs a screen event, and every attach cancels the CPU
 * clean notification. showMeasure turns one reading into three view-state commands.
 */
package ru.telratia.cleaner.ui.activity.cpuloading;

import moxy.MvpPresenter;
import moxy.MvpView;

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
 * Holds the clean notifier and the measurement source for CpuLoadingActivity, and pushes the
 * temperature and its state to the view.
 */
public class CpuLoadingPresenter
        extends MvpPresenter {

    public CleanNotifier cleanNotifier;
    public CpuMeasureCache measureSource;
    public AnalyticsLogger tracker;

    public CpuLoadingPresenter() {
        AppComponent component = (AppComponent) SFApp.component;

        cleanNotifier = component.cleanNotifierProvider.get();
        measureSource = component.cpuMeasureCacheProvider.get();
        tracker = component.analyticsLoggerProvider.get();
    }

    @Override
    public void onFirstViewAttach() {
        AnalyticsLogger.logEvent("CPU_cooler_screen");
    }

    @Override
    public void attachView(MvpView view) {
        super.attachView(view);
        // The cancel runs on every attach, not only the first, so the notification is dismissed
        // again when a recreated view attaches.
        cleanNotifier.cancelNotification(CLEAN_TYPE.CPU);
    }

    public void showMeasure(CpuMeasure measure) {
        ((ICpuLoadingView) getViewState()).setTemp(measure.degrees);
        // The description is shown only for a state other than NORMAL, such as a reading judged
        // high; a normal reading hides it.
        WIDGET_STATE state = SystemInfo.getStateFromTemperature(measure.degrees);
        ((ICpuLoadingView) getViewState()).setState(state);
        ((ICpuLoadingView) getViewState()).setDescriptipnVisible(state != WIDGET_STATE.NORMAL);
    }
}

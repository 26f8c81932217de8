/*
 * Runs the cleaning animation and the RAM measurement side by side, and tells the view only after
 * both have ended. finishSignal starts at two. onCleanMeasured takes one count, and the activity's
 * DustView finish listener takes the other. The count that reaches zero calls onCleanFinished,
 * which marks RAM as cleaned and hands the measures to openFinishActivity. loadAppInfos must run
 * before startCleaning, because startCleaning iterates appInfos. The activity keeps that order by
 * calling loadAppInfos in onCreate and startCleaning after the reveal.
 */
package ru.telratia.cleaner.ui.activity.ramclean;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsLogger;
import app.cache.loader.IntCallbackList;
import app.di.AppComponent;
import app.measure.task.CleanNotifier;
import app.measure.task.RamMonitor;
import app.monitor.AppHelper;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.AppInfo;
import ru.telratia.cleaner.model.CLEAN_TYPE;
import ru.telratia.cleaner.model.measure.RamMeasure;

import rx.functions.Action1;

/**
 * Drives RamCleaningActivity through the IRamCleaningView view state: it starts the animation, then
 * hands the measures on.
 */
@InjectViewState
public class RamCleaningPresenter extends MvpPresenter<IRamCleaningView> {
    public RamMonitor ramMonitor;
    public CleanNotifier cleanNotifier;
    /**
     * Always set before onCleanFinished runs, because the count only reaches zero after
     * onCleanMeasured has also run.
     */
    public ArrayList<RamMeasure> measures;
    public List<AppInfo> appInfos;
    public AnalyticsLogger analytics;

    /**
     * Holds a count of two, and its listener list holds onCleanFinished.
     */
    public IntCallbackList finishSignal;

    @Override
    public void onFirstViewAttach() {
        AnalyticsLogger.logEvent("CleanRam_process_graphic");
    }

    public RamCleaningPresenter() {
        AppComponent component = (AppComponent) SFApp.component;
        this.ramMonitor = component.ramMonitorProvider.get();
        cleanNotifier = component.cleanNotifierProvider.get();
        analytics = component.analyticsLoggerProvider.get();

        // Fires once both the cleaning animation and the measurement have finished
        finishSignal = new IntCallbackList(2);
        Action1<Void> onCleanFinished = this::onCleanFinished;
        if (!finishSignal.listeners.contains(onCleanFinished)) {
            finishSignal.listeners.add(onCleanFinished);
        }
    }

    public void onCleanMeasured(ArrayList<RamMeasure> measures) {
        // Keeps a copy, so the caller's list can change without affecting what is passed on.
        this.measures = new ArrayList<>(measures);
        if (--finishSignal.number == 0) {
            finishSignal.notifyListeners(null);
            finishSignal.listeners.clear();
        }
    }

    public void startCleaning() {
        IRamCleaningView view = getViewState();
        ArrayList<Bitmap> icons = new ArrayList<>();
        // Only BitmapDrawable icons are kept, so the animation can get fewer icons than there are
        // apps, or none at all.
        for (AppInfo info : appInfos) {
            Drawable icon = info.icon;
            if (icon instanceof BitmapDrawable) {
                icons.add(((BitmapDrawable) icon).getBitmap());
            }
        }
        view.startCleaningAnimation(icons);
        // fetchSync runs off the calling thread, and its result goes to onCleanMeasured.
        AppHelper.runInBackground(
                () -> ramMonitor.fetchSync(appInfos),
                this::onCleanMeasured
        );
    }

    public void loadAppInfos(List<AppInfo> appInfos) {
        // A null list becomes an empty one, so startCleaning and fetchSync never see null.
        if (appInfos == null) {
            appInfos = new ArrayList<>();
        }
        this.appInfos = appInfos;
        for (AppInfo info : appInfos) {
            info.restoreIcon();
        }
    }

    /**
     * The Void argument only matches the Action1<Void> listener type and is ignored.
     */
    public void onCleanFinished(Void aVoid) {
        cleanNotifier.markCleaned(CLEAN_TYPE.RAM);
        getViewState().openFinishActivity(measures);
    }

}

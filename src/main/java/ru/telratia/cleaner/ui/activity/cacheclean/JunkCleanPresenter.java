/*
 * Runs the junk-cleaning screen. The constructor pulls its collaborators from the app component,
 * and the first view attach logs an event and clears useRandomFallback on the measure cache.
 * startCleaning starts CacheCleanTask on a copy of the measured cache list. Items pushed into the
 * subject handed to that task are paired with a timer and delivered on the main thread to the view
 * state's showAppCleaned.
 */
package ru.telratia.cleaner.ui.activity.cacheclean;

import moxy.MvpPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.analytics.AnalyticsLogger;
import app.cleaner.junk.clean.CacheCleanTask;
import app.di.AppComponent;
import app.measure.task.CacheMeasureCache;
import app.measure.task.CleanNotifier;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.cache.CacheInfo;
import ru.telratia.cleaner.model.measure.CacheMeasure;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class JunkCleanPresenter extends MvpPresenter<IJunkCleanView> {


    /**
     * SFApp.component must be set and be an AppComponent before this runs. Otherwise the cast
     * throws ClassCastException, or the provider reads throw NullPointerException.
     */
    public JunkCleanPresenter() {
        AppComponent appComponent = (AppComponent) SFApp.component;
        mEventBus = appComponent.eventBusProvider.get();
        mApp = appComponent.appProvider.get();
        mCacheMeasureCache = appComponent.cacheMeasureCacheProvider.get();
        mCleanNotifier = appComponent.cleanNotifierProvider.get();
        mAnalytics = appComponent.analyticsLoggerProvider.get();

    }

    /**
     * Moxy calls this once per presenter, for the first attached view only, so the event and the
     * flag change are not repeated when the view is recreated.
     */
    @Override
    public void onFirstViewAttach() {
        AnalyticsLogger.logEvent("Junk_files_process_graphic");
        mCacheMeasureCache.useRandomFallback = false;
    }

    public EventBus mEventBus;
    public SFApp mApp;
    public CacheMeasureCache mCacheMeasureCache;
    public CleanNotifier mCleanNotifier;
    public AnalyticsLogger mAnalytics;

    public void onAppCleaned(CacheInfo cacheInfo) {
        getViewState().showAppCleaned(cacheInfo);
    }

    public void startCleaning(List<CacheInfo> packageList, CacheMeasure cacheMeasure) {
        // The subscription below is made before the task starts because a PublishSubject passes on
        // only items emitted after subscription. zip keeps the item and drops the tick, while the
        // buffered subject holds items that are still waiting for a tick.
        PublishSubject<CacheInfo> finished = PublishSubject.create();
        // Cleaned apps are shown on the view at most once every 250 ms
        Observable.zip(rx.Observable.interval(250, TimeUnit.MILLISECONDS).onBackpressureLatest(), finished.onBackpressureBuffer(), (tick, cacheInfo) -> cacheInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAppCleaned, Throwable::printStackTrace);
        // The task gets its own ArrayList, so adding or removing entries there leaves
        // cacheMeasure.cacheInfos unchanged.
        ArrayList<CacheInfo> cacheInfos = new ArrayList<CacheInfo>(cacheMeasure.cacheInfos);
        new CacheCleanTask(this, cacheInfos, packageList, cacheMeasure, finished).execute();
    }
}

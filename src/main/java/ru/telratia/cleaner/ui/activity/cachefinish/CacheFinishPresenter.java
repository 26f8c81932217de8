/*
 * Builds the item list for the cache-clean result screen from a measure taken before cleaning and
 * one taken after. The constructor works out the freed bytes per app type as before minus after
 * and passes them through FileSizeFormatter.withoutNegatives. It then puts a result item, a
 * description item and a rating item ahead of the items from buildItems and sends the list to the
 * view state. If either measure is null, nothing is sent.
 */
package ru.telratia.cleaner.ui.activity.cachefinish;

import app.utils.FileSizeFormatter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics.AnalyticsLogger;
import app.di.AppComponent;
import app.measure.task.PreferencesStore;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.APP_TYPE;
import ru.telratia.cleaner.model.CLEAN_TYPE;
import ru.telratia.cleaner.model.measure.CacheMeasure;
import ru.telratia.cleaner.model.result.AbstractResultItem;
import ru.telratia.cleaner.model.result.CacheResultItem;
import ru.telratia.cleaner.model.result.decription.CacheDescriptionItem;
import ru.telratia.cleaner.ui.activity.result.AbstractResultPresenter;

public class CacheFinishPresenter extends AbstractResultPresenter {

    public CacheFinishPresenter(CacheMeasure measureBefore, CacheMeasure measureAfter) {
        AppComponent appComponent = (AppComponent) SFApp.component;
        analytics = appComponent.analyticsLoggerProvider.get();
        this.prefs = appComponent.preferencesStoreProvider.get();
        this.mPrefs = appComponent.preferencesStoreProvider.get();
        mAnalyticsTracker = appComponent.analyticsLoggerProvider.get();

        if (measureBefore != null && measureAfter != null) {
            // The total shown is the whole cache measured before cleaning, not the sum of the
            // differences used for the segments.
            long bytesForClean = measureBefore.cache;

            HashMap<APP_TYPE, Long> freedCache = new HashMap<>();
            freedCache.put(APP_TYPE.BASE, measureBefore.baseJunkBytes - measureAfter.baseJunkBytes);
            freedCache.put(APP_TYPE.INSTALLED, measureBefore.installedJunkBytes - measureAfter.installedJunkBytes);
            freedCache.put(APP_TYPE.SYSTEM, measureBefore.systemJunkBytes - measureAfter.systemJunkBytes);

            // A difference is negative when a type measured larger after cleaning; the values are
            // used only after this call.
            Map<APP_TYPE, Long> freedCacheReady = FileSizeFormatter.withoutNegatives(freedCache);

            // Unboxing requires the returned map to hold all three keys. intValue keeps only the
            // low 32 bits, so a freed amount above Integer.MAX_VALUE wraps around; the (int) cast
            // of bytesForClean below behaves the same way.
            int installedCache = freedCacheReady.get(APP_TYPE.INSTALLED).intValue();
            int baseCache = freedCacheReady.get(APP_TYPE.BASE).intValue();
            int systemCache = freedCacheReady.get(APP_TYPE.SYSTEM).intValue();
            CacheResultItem itemCache = new CacheResultItem(installedCache, baseCache, systemCache, bytesForClean);
            List<AbstractResultItem> items = buildItems(CLEAN_TYPE.CACHE);
            // Inserting at 0, 1 and 2 in turn gives the order result, description, rating, all
            // ahead of what buildItems returned.
            items.add(0, itemCache);
            items.add(1, new CacheDescriptionItem());
            items.add(2, createRating(CLEAN_TYPE.CACHE, (int)bytesForClean, mPrefs));
            getViewState().showItems(items);
        }
    }

    @Override
    public void onFirstViewAttach() {
        AnalyticsLogger.logEvent("Junk_files_finish_screen");
    }

    public AnalyticsLogger mAnalyticsTracker;
    public PreferencesStore mPrefs;
}

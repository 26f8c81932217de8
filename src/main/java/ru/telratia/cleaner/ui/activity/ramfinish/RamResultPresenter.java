/*
 * Splits the freed RAM into installed apps, base apps and the system remainder. It puts three
 * items at the head of the result list and publishes the after measure as the latest one. If
 * either measure is null, nothing is shown, saved or posted.
 */
package ru.telratia.cleaner.ui.activity.ramfinish;

import moxy.InjectViewState;

import java.util.List;
import java.util.Random;

import app.analytics.AnalyticsLogger;
import app.di.AppComponent;
import app.cache.event.RamUpdatedEvent;
import app.measure.task.PreferencesStore;
import app.measure.task.RamMonitor;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.APP_TYPE;
import ru.telratia.cleaner.model.CLEAN_TYPE;
import ru.telratia.cleaner.model.measure.RamMeasure;
import ru.telratia.cleaner.model.result.AbstractResultItem;
import ru.telratia.cleaner.model.result.RamResultItem;
import ru.telratia.cleaner.model.result.decription.RamDescriptionItem;
import ru.telratia.cleaner.ui.activity.result.AbstractResultPresenter;

/**
 * Builds the RAM result list and records the post-cleaning measure in ramMonitor.
 */
@InjectViewState
public class RamResultPresenter extends AbstractResultPresenter {

    public AnalyticsLogger analyticsTracker;
    public RamMonitor ramMonitor;
    public PreferencesStore settings;

    @Override
    public void onFirstViewAttach() {
        AnalyticsLogger.logEvent("CleanRam_finish_screen");
    }

    public RamResultPresenter(RamMeasure before, RamMeasure after) {
        AppComponent component = (AppComponent) SFApp.component;
        this.analytics = component.analyticsLoggerProvider.get();
        this.prefs = component.preferencesStoreProvider.get();
        this.ramMonitor = component.ramMonitorProvider.get();
        this.settings = component.preferencesStoreProvider.get();
        this.analyticsTracker = component.analyticsLoggerProvider.get();

        if (before != null && after != null) {
            // Example: before 3,000,000 and after 2,500,000 used give totalCleaned 500,000. An
            // installed drop of 300,000 and a base drop of 100,000 leave 100,000 for the system
            // part. The shares are then 0.6, 0.2 and 0.2, and cleanedMb is 488.
            float totalCleaned = before.usedRamKb - after.usedRamKb;

            float installedUsedMeasured = before.ramTypes.get(APP_TYPE.INSTALLED).get() - after.ramTypes.get(APP_TYPE.INSTALLED).get();
            float baseUsedMeasured = before.ramTypes.get(APP_TYPE.BASE).get() - after.ramTypes.get(APP_TYPE.BASE).get();
            float sysPartUsed = totalCleaned - installedUsedMeasured - baseUsedMeasured;

            // A floor of 1 prevents division by zero, and negative parts become 0. If the clamped
            // parts add up to more than the total, the total is raised to their sum so each share
            // stays at most 1. For example, total 100, installed 150 and base -20 give system -30,
            // then 0. The sum 150 replaces 100, and the shares become 1, 0 and 0.
            totalCleaned = totalCleaned < 1 ? 1 : totalCleaned;
            baseUsedMeasured = baseUsedMeasured < 0 ? 0 : baseUsedMeasured;
            installedUsedMeasured = installedUsedMeasured < 0 ? 0 : installedUsedMeasured;
            sysPartUsed = sysPartUsed < 0 ? 0 : sysPartUsed;

            float total = sysPartUsed + installedUsedMeasured + baseUsedMeasured;
            totalCleaned = (total > totalCleaned) ? total : totalCleaned;

            // At least one process is always reported, even if the app count did not fall.
            int processCount = Math.max(1, before.apps.size() - after.apps.size());
            // The percentage is the smaller of the share of apps closed and a random value from 40
            // to 89. For example, closing 10 of 20 apps gives 50 against the random value.
            int yourRamUsedPercent = (int) (Math.min(100f * processCount / Math.max(1, before.apps.size()), 40 + new Random().nextInt(50)));


            // The list must be mutable, because three items are inserted at its head.
            List<AbstractResultItem> items = buildItems(CLEAN_TYPE.RAM);

            items.add(0, new RamResultItem(installedUsedMeasured / totalCleaned, baseUsedMeasured / totalCleaned, sysPartUsed / totalCleaned, (int) (totalCleaned / 1024f)));
            items.add(1, new RamDescriptionItem(processCount, (long) (totalCleaned * 1024), yourRamUsedPercent));

            items.add(2, createRating(CLEAN_TYPE.RAM, (int) (totalCleaned * 1024), settings));

            getViewState().showItems(items);

            // after becomes the latest measure, and a RamUpdatedEvent on the bus tells listeners to
            // refresh.
            after.isCleanJustPerformed = true;
            // ramMonitor is updated before the event is posted, so a listener that reads
            // ramMonitor.value on the event gets this after measure.
            ramMonitor.forced = true;
            ramMonitor.saveMeasure(after);
            ramMonitor.value = after;
            ramMonitor.bus.post(new RamUpdatedEvent());
        }
    }

}

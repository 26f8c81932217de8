/*
 * Builds the battery result list. The constructor loads battery measurements in the background.
 * showResult then turns the first two measurements into a result item, a description and a rating,
 * places them ahead of the shared result items, and sends the list to the view state.
 */
package ru.telratia.cleaner.ui.activity.batteryfinish;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.analytics.AnalyticsLogger;
import app.di.AppComponent;
import app.measure.task.BatteryMeasureCache;
import app.measure.task.PreferencesStore;
import app.monitor.AppHelper;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.CLEAN_TYPE;
import ru.telratia.cleaner.model.measure.BatteryMeasure;
import ru.telratia.cleaner.model.result.AbstractResultItem;
import ru.telratia.cleaner.model.result.BatteryResultItem;
import ru.telratia.cleaner.model.result.decription.BatteryDescriptionItem;
import ru.telratia.cleaner.ui.activity.result.AbstractResultPresenter;

public class BatteryFinishPresenter extends AbstractResultPresenter {

    public BatteryMeasureCache batteryMeasurer;

    public PreferencesStore settingsManager;

    public AnalyticsLogger reporter;

    public BatteryFinishPresenter() {
        AppComponent component = (AppComponent) SFApp.component;
        analytics = component.analyticsLoggerProvider.get();
        prefs = component.preferencesStoreProvider.get();
        settingsManager = component.preferencesStoreProvider.get();
        batteryMeasurer = component.batteryMeasureCacheProvider.get();
        reporter = component.analyticsLoggerProvider.get();
        // Measurements are loaded off the main thread and delivered to showResult
        AppHelper.runInBackground(() -> batteryMeasurer.fetchSync(null), this::showResult);
    }

    @Override public void onFirstViewAttach() {
        AnalyticsLogger.logEvent("Battery_save_finish_screen");
    }

    /**
     * Needs at least two measurements, with index 0 from before saving and index 1 from after;
     * fewer throws IndexOutOfBoundsException.
     */
    public void showResult(ArrayList<BatteryMeasure> measurements) {
        BatteryMeasure before = measurements.get(0);
        BatteryMeasure after = measurements.get(1);
        BatteryResultItem resultItem = new BatteryResultItem();
        resultItem.beforeRemainingMinutes = before.remainingMinutes;
        resultItem.afterRemainingMinutes = after.remainingMinutes;
        resultItem.level = after.level;
        // nextInt(13) gives 0 to 12, so rand is 2 to 14.
        int rand = new Random().nextInt(13) + 2;
        // Takes the larger of rand and the gain in remaining minutes. Before 120 and after 180
        // give 60, while a gain of 3 with rand 7 gives 7.
        int hoursSaved = Math.max(rand, after.remainingMinutes - before.remainingMinutes);
        List<AbstractResultItem> items = buildItems(CLEAN_TYPE.BATTERY);
        // Inserting at 0, 1 and 2 in that order puts the result, the description and the rating
        // ahead of the items from buildItems.
        items.add(0, resultItem);
        items.add(1, new BatteryDescriptionItem(hoursSaved));
        items.add(2, createRating(CLEAN_TYPE.BATTERY, hoursSaved, settingsManager));
        getViewState().showItems(items);
    }
}

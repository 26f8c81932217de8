/*
 * Builds the item list for the CPU finish screen. The constructor takes its dependencies from the
 * app component. It then has AppHelper.runInBackground run a synchronous fetch of CPU measures and
 * pass the list to showCoolingResult. That method works out the drop, puts a result, a description
 * and a rating ahead of the base items, and pushes them through the view state.
 */
package ru.telratia.cleaner.ui.activity.cpufinish;

import java.util.ArrayList;

import app.analytics.AnalyticsLogger;
import app.di.AppComponent;
import app.measure.task.CpuMeasureCache;
import app.measure.task.PreferencesStore;
import app.monitor.AppHelper;
import app.monitor.SystemInfo;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.CLEAN_TYPE;
import ru.telratia.cleaner.model.measure.CpuMeasure;
import ru.telratia.cleaner.model.result.AbstractResultItem;
import ru.telratia.cleaner.model.result.CpuResultItem;
import ru.telratia.cleaner.model.result.decription.CpuDescriptionItem;
import ru.telratia.cleaner.ui.activity.result.AbstractResultPresenter;

public class CpuFinishPresenter
        extends AbstractResultPresenter {

    public CpuMeasureCache measureSource;
    public PreferencesStore settings;
    public AnalyticsLogger tracker;

    public CpuFinishPresenter() {
        AppComponent component = (AppComponent) SFApp.component;

        analytics = component.analyticsLoggerProvider.get();

        prefs = component.preferencesStoreProvider.get();

        measureSource = component.cpuMeasureCacheProvider.get();
        // settings comes from the same provider as prefs; settings is the one passed to
        // createRating.
        settings = component.preferencesStoreProvider.get();
        tracker = component.analyticsLoggerProvider.get();

        AppHelper.runInBackground(() -> measureSource.fetchSync(null), this::showCoolingResult);
    }

    @Override
    public void onFirstViewAttach() {
        AnalyticsLogger.logEvent("CPU_cooler_finish_screen");
    }

    /**
     * Expects at least two measures, with index 0 before cooling and index 1 after; a shorter list
     * throws IndexOutOfBoundsException. Example: before 52 and after 44 give loweredBy 8, and the
     * state is taken from 44. If the reading rose, loweredBy is negative.
     */
    public void showCoolingResult(ArrayList<CpuMeasure> measures) {
        CpuMeasure before = measures.get(0);
        CpuMeasure after = measures.get(1);
        int loweredBy = before.degrees - after.degrees;
        CpuResultItem resultItem =
            new CpuResultItem(SystemInfo.getStateFromTemperature(after.degrees), after.degrees, loweredBy);

        ArrayList<AbstractResultItem> items = (ArrayList<AbstractResultItem>) buildItems(CLEAN_TYPE.CPU);

        // Inserting at 0, 1 and 2 in this order places the result, description and rating ahead of
        // the items from buildItems.
        items.add(0, resultItem);
        items.add(1, new CpuDescriptionItem());
        items.add(2, createRating(CLEAN_TYPE.CPU, loweredBy, settings));

        getViewState().showItems(items);
    }
}

/*
 * Builds the cards shown after a clean-up and keeps a running rating score. buildItems puts one ad
 * item ahead of the advice items for the cleaning types other than the one just run. createRating
 * turns the clean result into points, adds a random bonus, and adds that to the total stored in
 * preferences under "RATING_POINTS". It then uses findLevel on the old and new totals to record
 * every level the score passes through. The click handlers log an analytics event and then ask the
 * view state to open the matching tool screen.
 */
package ru.telratia.cleaner.ui.activity.result;

import moxy.MvpPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.analytics.AnalyticsLogger;
import app.measure.task.PreferencesStore;

import ru.telratia.cleaner.model.AD_TYPE;
import ru.telratia.cleaner.model.CLEAN_TYPE;
import ru.telratia.cleaner.model.result.AbstractResultItem;
import ru.telratia.cleaner.model.result.AdsResultItem;
import ru.telratia.cleaner.model.result.BatteryAdviceItem;
import ru.telratia.cleaner.model.result.CacheAdviceItem;
import ru.telratia.cleaner.model.result.CpuAdviceItem;
import ru.telratia.cleaner.model.result.RamAdviceItem;
import ru.telratia.cleaner.model.result.RatingItem;

public abstract class AbstractResultPresenter extends MvpPresenter<IResultView> {

    public AnalyticsLogger analytics;
    public PreferencesStore prefs;

    /**
     * Only the CPU, BATTERY, RAM and CACHE cases add an advice item, and the type matching clean
     * is skipped. The ad is added once, just before the first type that differs from clean, so it
     * always sits at index 0 when the list is not empty.
     */
    public List<AbstractResultItem> buildItems(CLEAN_TYPE clean) {
        final ArrayList<AbstractResultItem> list = new ArrayList<>();
        boolean isAdAdded = false;
        for (int i = 0; i < CLEAN_TYPE.values().length; i++) {
            final CLEAN_TYPE type = CLEAN_TYPE.values()[i];
            if (type != clean) {
                if (!isAdAdded) {
                    list.add(new AdsResultItem(AD_TYPE.ADMOB));
                    isAdAdded = true;
                }
                switch (type) {
                    case CPU:
                        list.add(new CpuAdviceItem());
                        break;
                    case BATTERY:
                        list.add(new BatteryAdviceItem());
                        break;
                    case RAM:
                        list.add(new RamAdviceItem());
                        break;
                    case CACHE:
                        list.add(new CacheAdviceItem());
                        break;
                }
            }
        }
        return list;
    }

    public RatingItem createRating(CLEAN_TYPE clean, int cleanResult, PreferencesStore prefs) {
        int dPoints = 0;
        // nextInt(8) returns 0..7, so every clean type earns a bonus of 2..9 points.
        final int bonus = new Random().nextInt(8) + 2;
        switch (clean) {
            case CACHE:
                // All of these are integer divisions, so any remainder is dropped. For example,
                // cleanResult 262144000 divided by 1024 twice gives 250, and 250 / 25 gives 10
                // points before the bonus.
                dPoints = (int) (cleanResult / 1024 / 1024 / 25 + bonus);
                break;
            case RAM:
                dPoints = (int) (cleanResult / 1024 / 1024 / 30 + bonus);
                break;
            case BATTERY:
                dPoints = cleanResult / 4 + bonus;
                break;
            case CPU:
                dPoints = cleanResult * 7 + bonus;
                break;
        }
        // The old total is kept in from so the level it belonged to can be compared with the level
        // of the new total written just below.
        final int from = prefs.getPreferences().getInt("RATING_POINTS", 0);
        dPoints = from + dPoints;
        prefs.getPreferences().edit().putInt("RATING_POINTS", dPoints).apply();
        final RatingItem item = new RatingItem(clean, cleanResult);
        final RatingLevel levelFrom = findLevel(from);
        final RatingLevel levelTo = findLevel(dPoints);

        int prevPoints = from;
        // One level change is added for each level from the old level to the new one, inclusive.
        // For example, from=450 and new total 520 give level 1 and level 2. That adds (450, 500,
        // 500, 1) and then (500, 520, 2500, 2).
        for (int i = levelFrom.level; i <= levelTo.level; i++) {
            int levelPoints = (int) Math.pow(5, i) * 100;
            item.addLevelChange(prevPoints, Math.min(levelPoints, dPoints), levelPoints, i);
            prevPoints = levelPoints;
        }
        return item;
    }

    /**
     * Level i has the threshold 5^i * 100: 100, 500, 2500 and so on, up to 195312500 at level 9,
     * which still fits in an int. The method returns the first level whose threshold is above
     * points, or level 9 when points reach every threshold. For example, 0 gives level 0 and 100
     * gives level 1.
     */
    public final RatingLevel findLevel(int points) {
        RatingLevel result = null;
        for (int i = 0; i < 10; i++) {
            final RatingLevel level = new RatingLevel((int) Math.pow(5, i) * 100, i);
            result = level;
            if (points < level.threshold) {
                break;
            }
        }
        return result;
    }

    public void onBatteryClick() {
        AnalyticsLogger.logEvent("Extra_BatterySave_tap");
        getViewState().openBattery();
    }

    public void onCpuClick() {
        AnalyticsLogger.logEvent("Extra_CPUCooler_tap");
        getViewState().openCpu();
    }

    public void onRamClick() {
        AnalyticsLogger.logEvent("Extra_CleanRam_tap");
        getViewState().openRam();
    }

    public void onCacheClick() {
        AnalyticsLogger.logEvent("Extra_CleanJunk_tap");
        getViewState().openCacheFiles();
    }

    /**
     * Pairs a level index with the point total that has to be reached to leave that level.
     */
    public class RatingLevel {
        public RatingLevel(int levelPoints, int i) {
            threshold = levelPoints;
            level = i;
        }

        public int threshold;
        public int level;
    }
}

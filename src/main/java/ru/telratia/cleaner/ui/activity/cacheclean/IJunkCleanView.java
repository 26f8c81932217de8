/*
 * Moxy view contract for the junk-clean screen: it shows each cleaned app, then opens the results.
 */
package ru.telratia.cleaner.ui.activity.cacheclean;

import moxy.MvpView;

import java.util.ArrayList;

import ru.telratia.cleaner.model.cache.CacheInfo;
import ru.telratia.cleaner.model.measure.CacheMeasure;

public interface IJunkCleanView extends MvpView {
    void showAppCleaned(CacheInfo app);

    void openResult(ArrayList<CacheMeasure> measures);
}

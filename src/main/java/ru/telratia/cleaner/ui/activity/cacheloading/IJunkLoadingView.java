/*
 * Extends the junk-clean view with the calls the loading screen uses. These cover starting an
 * animation, a progress percent, per-app and list updates, opening the clean or result screen, a
 * clean-visibility flag, a final size breakdown and a permission notice.
 */
package ru.telratia.cleaner.ui.activity.cacheloading;

import ru.telratia.cleaner.ui.activity.cacheclean.IJunkCleanView;

import java.util.ArrayList;
import java.util.List;

import ru.telratia.cleaner.model.cache.CacheInfo;
import ru.telratia.cleaner.model.measure.CacheMeasure;

public interface IJunkLoadingView extends IJunkCleanView {
    void startLoagingAnimation();

    void setLoadingPercent(int percent);

    void showAppCleaned(CacheInfo info);

    void showApps(List<CacheInfo> cacheInfo, List<CacheInfo> whiteList);

    void openResult(ArrayList<CacheMeasure> measures);

    void openCleanActivity();

    void setCleanVisiblility(boolean show);

    void showResult(int systemBytes, int baseBytes, int installedBytes, long i);

    void showNoClearCachePermission();
}

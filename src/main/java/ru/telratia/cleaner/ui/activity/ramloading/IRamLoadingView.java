/*
 * Declares the calls a presenter makes on the RAM loading screen, from loading progress and result
 * stats to the app list, the cleaning animation and the hand-off to the finish screen, on top of
 * those inherited from IRamCleaningView.
 */
package ru.telratia.cleaner.ui.activity.ramloading;

import android.graphics.Bitmap;


import java.util.ArrayList;
import java.util.List;

import ru.telratia.cleaner.model.AppInfo;
import ru.telratia.cleaner.model.measure.RamMeasure;
import ru.telratia.cleaner.ui.activity.ramclean.IRamCleaningView;

public interface IRamLoadingView extends IRamCleaningView {
    void setAppsList(List<AppInfo> list, List<AppInfo> selectedApps);
    void setLoadingPercent(int percent);
    void showResultStats(float freeInstalledMb, float freeUserApp, float freeSystem, int usedPercent);
    void startLoagingAnimation();
    void setCleanVisible(boolean isVisible);
    void showNothingToClean();
    void openCleaningAndCloseSelf(List<AppInfo> list);
    void startCleaningAnimation(List<Bitmap> icons);
    void openFinishActivity(ArrayList<RamMeasure> cachedMeasures);
}

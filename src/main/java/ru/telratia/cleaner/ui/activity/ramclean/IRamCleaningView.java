/*
 * Contract for the RAM cleaning view: one call starts the animation with app icons, and the other
 * opens the finish screen with RAM measurements.
 */
package ru.telratia.cleaner.ui.activity.ramclean;

import android.graphics.Bitmap;

import moxy.MvpView;

import java.util.ArrayList;
import java.util.List;

import ru.telratia.cleaner.model.measure.RamMeasure;

public interface IRamCleaningView
    extends MvpView
        {
    void openFinishActivity(ArrayList<RamMeasure> measureList);

    void startCleaningAnimation(List<Bitmap> cleaningAppIcons);
}

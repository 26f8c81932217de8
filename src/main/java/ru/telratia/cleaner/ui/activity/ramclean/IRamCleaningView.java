package ru.telratia.cleaner.ui.activity.ramclean;

import android.graphics.Bitmap;

import c.b.a.g_2;

import java.util.ArrayList;
import java.util.List;

import ru.telratia.cleaner.model.measure.RamMeasure;

/**
 * View for RAM cleaning: plays the animation with app icons and opens the finish screen with
 * measurements.
 */
public interface IRamCleaningView
    extends g_2
        {
    void openFinishActivity(ArrayList<RamMeasure> measureList);

    void startCleaningAnimation(List<Bitmap> cleaningAppIcons);
}

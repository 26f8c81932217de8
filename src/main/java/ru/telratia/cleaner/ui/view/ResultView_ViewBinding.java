/*
 * Fills the ResultView's public fields from resources: one color and three dimensions, read as
 * pixel floats through getDimension. Only copied values are kept, so unbind has nothing to
 * release.
 */
package ru.telratia.cleaner.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import fast.boost.cleaner.speed.clean.safe.plus.R;

public class ResultView_ViewBinding implements Unbinder {
    @UiThread
    @Deprecated
    public ResultView_ViewBinding(ResultView target, View source) {
        Context context = source.getContext();
        Resources resources = context.getResources();
        // ContextCompat.getColor resolves the color against the view's context theme.
        target.mCirclesColor = ContextCompat.getColor(context, R.color.result_circles);
        target.mLineWeight = resources.getDimension(R.dimen.result_line_weight);
        target.mLastRadius = resources.getDimension(R.dimen.result_max_radius);
        target.mLinesDiff = resources.getDimension(R.dimen.result_lines_diff);
    }

    @Override
    public void unbind() {

    }
}

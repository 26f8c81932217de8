/*
 * Fills RadarView's accent color and dot radius when ButterKnife binds the view; unbind has
 * nothing to release.
 */
package ru.telratia.cleaner.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import fast.boost.cleaner.speed.clean.safe.plus.R;

public class RadarView_ViewBinding implements Unbinder {
    @Deprecated
    @UiThread
    public RadarView_ViewBinding(RadarView target, View source) {
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mAccentColor = ContextCompat.getColor(context, R.color.colorAccent);
        res.getDimensionPixelSize(R.dimen.radar_min_dot_radius);
        res.getDimensionPixelSize(R.dimen.radar_max_dot_radius);
        // getDimensionPixelSize rounds to whole pixels, and a non-zero dimension never becomes 0.
        target.mDotRadius = res.getDimensionPixelSize(R.dimen.radar_dot_radius);
    }

    @Override
    public void unbind() {
    }
}

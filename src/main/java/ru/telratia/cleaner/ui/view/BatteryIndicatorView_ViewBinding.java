/*
 * Resolves the green color and the corner radius into BatteryIndicatorView's bound fields when
 * ButterKnife binds the view; unbind has nothing to release because only resource values are held.
 */
package ru.telratia.cleaner.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import fast.boost.cleaner.speed.clean.safe.plus.R;

public class BatteryIndicatorView_ViewBinding implements Unbinder {
    @Deprecated
    @UiThread
    public BatteryIndicatorView_ViewBinding(BatteryIndicatorView target, View source) {
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mGreenColor = ContextCompat.getColor(context, R.color.green);
        // getDimensionPixelSize rounds the dimension to whole pixels, matching the int field.
        target.mCornerRadius = res.getDimensionPixelSize(R.dimen.cpuIndicatorCornerRaadius);
    }

    @Override
    public void unbind() {
    }
}

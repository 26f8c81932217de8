/*
 * Three figure states that each carry a color resource. getColor resolves the resource against the
 * given context, so the same state yields the color defined for that context's resources.
 */
package ru.telratia.cleaner.model;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import fast.boost.cleaner.speed.clean.safe.plus.R;

/**
 * State of a measured figure; the order is read by ordinal.
 */
public enum WIDGET_STATE {
    NORMAL(R.color.green),
    WARNING(R.color.yellow),
    CRITICAL(R.color.red);

    @ColorRes
    public final int colorRes;

    WIDGET_STATE(@ColorRes int colorRes) {
        this.colorRes = colorRes;
    }

    public int getColor(Context context) {
        // ContextCompat.getColor returns the resolved ARGB value, not the resource id.
        return ContextCompat.getColor(context, colorRes);
    }
}

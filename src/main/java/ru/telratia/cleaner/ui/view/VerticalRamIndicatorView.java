/*
 * Holds the foreground and background bitmaps bound through ButterKnife, and a fill level that
 * setMax clamps to the range 0..1.
 */
package ru.telratia.cleaner.ui.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import butterknife.BindBitmap;

import app.ui.bar.AnimatedProgressView;

import fast.boost.cleaner.speed.clean.safe.plus.R;

public class VerticalRamIndicatorView extends AnimatedProgressView {

    @BindBitmap(R.drawable.ram_indicator_foreground)
    public Bitmap mForegroundBmp;
    @BindBitmap(R.drawable.ram_indicator_bg)
    public Bitmap background;

    public float max;

    protected VerticalRamIndicatorView() {
        super(null, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        mForegroundBmp.getHeight();
        getProgress();
        // Drawing is not implemented: this always ends in a NullPointerException
        throw null;
    }

    public void setMax(float max) {
        // Clamps the value, so 1.4 is stored as 1 and −0.2 as 0.
        if (max > 1f) {
            max = 1f;
        }
        if (max < 0f) {
            max = 0f;
        }
        this.max = max;
    }

    @Override
    public int getDefaultAnimationDuration() {
        return 1200;
    }
}

/*
 * Fills a rounded green bar up from the bottom of the view, to a height of progress × maxProgress
 * × view height. ButterKnife binds the color and corner radius in the constructor. maxProgress
 * starts at 0, so nothing is visible until setMaxProgress is called.
 */
package ru.telratia.cleaner.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import app.ui.bar.AnimatedProgressView;

public class BatteryIndicatorView extends AnimatedProgressView {
    public float maxProgress = 0;

    public RectF bounds = new RectF();
    public Paint paint = new Paint();

    @BindColor(R.color.green)
    public int mGreenColor;
    @BindDimen(R.dimen.cpuIndicatorCornerRaadius)
    public int mCornerRadius;

    public BatteryIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ButterKnife.bind(this, this);

        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        bounds.bottom = getHeight();
        bounds.left = 0;
        bounds.right = getWidth();
        // For example, height 200, progress 0.5 and maxProgress 0.8 put the top at 200 − 80 = 120,
        // so the bottom 80 px are filled.
        bounds.top = bounds.bottom - getProgress() * getHeight() * maxProgress;

        paint.setColor(mGreenColor);

        canvas.drawRoundRect(bounds, mCornerRadius, mCornerRadius, paint);
    }

    public void setMaxProgress(float maxProgress) {
        // Doesn't invalidate, so a new value shows only on the next redraw.
        this.maxProgress = maxProgress;
    }

    @Override
    public int getDefaultAnimationDuration() {
        return 1200;
    }
}

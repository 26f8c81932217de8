/*
 * Sweeps a shine bitmap from fully off the left edge to fully off the right edge as animation
 * progress goes from 0 to 1. ButterKnife fills the bitmap in the constructor, and an easing curve
 * applied three times makes the sweep start and end slowly.
 */
package ru.telratia.cleaner.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import butterknife.BindBitmap;
import butterknife.ButterKnife;

import app.ui.bar.AnimatedProgressView;

import fast.boost.cleaner.speed.clean.safe.plus.R;

public class TrainView extends AnimatedProgressView {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @BindBitmap(R.drawable.shine)
    public Bitmap mShineBitmap;
    public Rect srcRect;
    public Rect destRect;

    public TrainView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Must run before the Rects are built, because they read mShineBitmap's size.
        ButterKnife.bind(this, this);

        srcRect = new Rect(0, 0, mShineBitmap.getWidth(), mShineBitmap.getHeight());
        destRect = new Rect(0, 0, mShineBitmap.getWidth(), mShineBitmap.getHeight());
    }

    @Override
    public Interpolator createInterpolator() {
        final AccelerateDecelerateInterpolator globalInterpolator = new AccelerateDecelerateInterpolator();
        // Applying the curve three times flattens both ends: 0.25 becomes about 0.146, then 0.052,
        // then 0.007, while 0.5 stays at 0.5.
        return input -> {
            float result = input;
            for (int i = 0; i < 3; i++)
                result = globalInterpolator.getInterpolation(result);
            return result;
        };
    }

    @Override
    public void onDraw(Canvas canvas) {
        float progress = getProgress();

        int all = getWidth() + mShineBitmap.getWidth();

        // The sweep length is the width plus the bitmap width; with width 1000, bitmap 200 and
        // progress 0.5, left = 1200 × 0.5 − 200 = 400. destRect keeps the bitmap's own height, so
        // the image is never scaled.
        int left = (int) (all * progress) - mShineBitmap.getWidth();

        destRect.left = left;
        destRect.right = left + mShineBitmap.getWidth();
        canvas.drawBitmap(mShineBitmap, srcRect, destRect, paint);
    }
}

/*
 * Draws a vertical pill-shaped bar that fills upward from the bottom. Its filled height is the
 * view height times the animation progress times max. Both colours come from XML attributes, with
 * defaults.
 */
package ru.telratia.cleaner.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import app.ui.bar.AnimatedProgressView;

public class VerticalAnimatedProgressView extends AnimatedProgressView {
    public Paint paint;
    public RectF rect = new RectF();
    public int progressColor;
    public int backgroundColor;
    public float max = 0;

    public VerticalAnimatedProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.VerticalAnimatedProgressView, 0, 0);

        // Index 0 is the progress colour and index 1 the background colour; if an attribute is
        // absent, colorPrimaryDark and white are used.
        progressColor = a.getColor(0, context.getResources().getColor(R.color.colorPrimaryDark));
        backgroundColor = a.getColor(1, context.getResources().getColor(R.color.white));
        a.recycle();
    }


    @Override
    public void onDraw(Canvas canvas) {
        // A corner radius of half the width rounds the ends into semicircles.
        float round = getWidth() / 2f;
        rect.top = 0;
        rect.left = 0;
        rect.right = getWidth();
        rect.bottom = getHeight();

        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, round, round, paint);

        // max starts at 0, so nothing fills until setMax is called; with height 400, progress 0.5
        // and max 0.8, the fill is 160 px and its top sits at 240.
        float progressHeight = getHeight() * getProgress() * max;
        rect.top = rect.bottom - progressHeight;

        paint.setColor(progressColor);
        canvas.drawRoundRect(rect, round, round, paint);
    }

    /**
     * Stored as given, with no clamping.
     */
    public void setMax(float max) {
        this.max = max;
    }

    @Override
    public int getDefaultAnimationDuration() {
        return 1200;
    }
}

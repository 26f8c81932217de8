/*
 * Draws a battery shape: a stroked rounded border and, inside it, a fill clipped horizontally to
 * the charge level. onMeasure sets bounds inset by the stroke width. onDraw narrows bounds.right
 * to clip the fill, then restores it before drawing the border. chargeLevel starts at 20 and is
 * kept within 0..100; both setters invalidate.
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

public class LockBatteryView extends AnimatedProgressView {
    public Paint fillPaint;
    public Paint borderPaint;

    public float cornerRadius;
    public int strokeWidth;
    public RectF bounds;
    public int chargeLevel = 20;

    public LockBatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LockBatteryView, 0, 0);

        bounds = new RectF();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

        fillPaint.setColor(getResources().getColor(R.color.result_red));
        borderPaint.setColor(typedArray.getColor(0, context.getResources().getColor(R.color.white)));

        // The stroke width is truncated to whole pixels so the inset bounds stay integral.
        strokeWidth = (int) typedArray.getDimension(2, 0);

        borderPaint.setStrokeWidth(strokeWidth);

        cornerRadius = typedArray.getDimension(1, 0);

        typedArray.recycle();

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // save and restore limit the clip to the fill, so the border is drawn in full.
        canvas.save();
        // For example, width 110, stroke 10 and level 50 give a clip right edge of 55, so the fill
        // spans 10..55, half of the inside 10..100.
        bounds.right = strokeWidth + (getWidth() - 2 * strokeWidth) * chargeLevel / 100f;
        canvas.clipRect(bounds);
        // Restores the right edge onMeasure set, which both the border and the next frame's clip
        // computation depend on.
        bounds.right = getWidth() - strokeWidth;
        // The fill's corners use the border radius plus the stroke width.
        canvas.drawRoundRect(bounds, cornerRadius + strokeWidth, cornerRadius + strokeWidth, fillPaint);
        canvas.restore();

        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // bounds are set only here, so drawing before the first measure pass uses an empty
        // rectangle.
        bounds.left = strokeWidth;
        bounds.top = strokeWidth;
        bounds.bottom = getMeasuredHeight() - strokeWidth;
        bounds.right = getMeasuredWidth() - strokeWidth;
    }

    public void setChargeLevel(final int chargeLevel) {
        // For example, 150 becomes 100 and -5 becomes 0.
        this.chargeLevel = Math.max(Math.min(chargeLevel, 100), 0);
        invalidate();
    }

    public void setInnerColorRes(final int colorRes) {
        fillPaint.setColor(getResources().getColor(colorRes));
        invalidate();
    }
}

/*
 * Draws a circular progress ring: a full track circle in one color, then a round-capped arc in
 * another color whose sweep is the inherited progress multiplied by angle. Colors and stroke width
 * come from styled attributes at construction. angle starts at 0, so the arc has no sweep until
 * setAngle is called.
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

public class AnimatedArcView extends AnimatedProgressView {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float angle;

    public final RectF arcBounds = new RectF();

    public int trackColor;
    public int progressColor;
    public float strokeWidth;

    public AnimatedArcView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Values are read by position in the styleable array, each with a fallback for when the
        // layout leaves it unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnimatedArcView, 0, 0);

        trackColor = typedArray.getColor(2, context.getResources().getColor(R.color.colorPrimaryDark));
        progressColor = typedArray.getColor(0, context.getResources().getColor(R.color.white));
        strokeWidth = typedArray.getDimension(1, 3f);

        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius comes from the width only, inset by one stroke width; a view taller than it
        // is wide still gets a circle sized to its width.
        float radius = cx - strokeWidth;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(trackColor);

        canvas.drawCircle(cx, cy, radius, paint);

        if (getProgress() > 0) {
            // For example, angle 360 and progress 0.5 give a 180 degree sweep.
            float sweepAngle = angle * getProgress();

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(progressColor);

            arcBounds.top = cy - radius;
            arcBounds.bottom = cy + radius;
            arcBounds.left = cx - radius;
            arcBounds.right = cx + radius;
            // -90 starts the arc at the top of the circle, and a positive sweep runs clockwise
            // from there.
            canvas.drawArc(arcBounds, -90, sweepAngle, false, paint);
        }
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    @Override
    public int getDefaultAnimationDuration() {
        return 1200;
    }
}

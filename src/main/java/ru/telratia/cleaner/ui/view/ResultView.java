/*
 * Draws three concentric ring gauges, outermost first. Each ring is a full stroked circle with a
 * colored arc on top, sized to that ring's share of the three segmentValues. The inherited status
 * and getProgress() set how far the arcs are drawn, so they grow with the parent animation and
 * stay full once it completes. Detaching stops the animation.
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

public class ResultView extends AnimatedProgressView {
    @BindColor(R.color.result_circles)
    public int mCirclesColor;
    @BindDimen(R.dimen.result_line_weight)
    public float mLineWeight;
    @BindDimen(R.dimen.result_max_radius)
    public float mLastRadius;
    @BindDimen(R.dimen.result_lines_diff)
    public float mLinesDiff;

    /**
     * Shares are taken against the sum of all three entries, so the array must hold exactly three
     * values: index 0 is the innermost blue ring and index 2 the outermost red one.
     */
    public int[] segmentValues = new int[] {0, 0, 0};

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcBounds = new RectF();
    public int[] colors;

    public ResultView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ButterKnife.bind(this, this);

        colors = new int[] {
                getResources().getColor(R.color.result_blue),
                getResources().getColor(R.color.result_yellow),
                getResources().getColor(R.color.result_red)
        };
    }

    @Override
    public int getDefaultAnimationDuration() {
        return 1200;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        stop();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cast truncates before doubling, and the measure specs are ignored: a radius of 100.6
        // px plus a weight of 10 px gives 110, so the view is 220 px square.
        int size = (int) (mLastRadius + mLineWeight) * 2;
        setMeasuredDimension(size, size);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Status ordinal: 0 draws nothing, 1 follows the animation, 2 is complete, others draw empty arcs
        int ordinal = status.ordinal();
        if (ordinal == 0) {
            return;
        }
        float scale;
        if (ordinal == 1) {
            scale = getProgress();
        } else if (ordinal == 2) {
            scale = 1.0f;
        } else {
            scale = 0.0f;
        }

        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;
        float total = segmentValues[0] + segmentValues[1] + segmentValues[2];
        float radius = mLastRadius;
        // Rings step inward by one line weight plus the gap: with radius 100, weight 10 and gap 5,
        // the rings sit at 100, 85 and 70.
        for (int i = 2; i >= 0; --i) {
            drawOuterCircle(canvas, centerX, centerY, radius);
            drawArc(canvas, i, segmentValues[i] / total, centerX, centerY, radius, scale);
            radius -= mLineWeight + mLinesDiff;
        }
    }

    private void drawOuterCircle(Canvas canvas, float centerX, float centerY, float radius) {
        float lineWeight = mLineWeight;
        int color = mCirclesColor;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWeight);
        paint.setColor(color);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    private void drawArc(Canvas canvas, int index, float relativeProgress,
                         float centerX, float centerY, float radius, float scale) {
        // All three arcs together cover at most 315 degrees at full scale. A half share sweeps
        // 157.5 degrees, measured clockwise from -90, the top of the circle.
        final float sweepAngle = relativeProgress * 315.0f * scale;
        final float lineWeight = mLineWeight;
        final int color = colors[index];

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWeight);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);

        arcBounds.top = centerX - radius;
        arcBounds.bottom = centerX + radius;
        arcBounds.left = centerY - radius;
        arcBounds.right = centerY + radius;
        // Passing false for useCenter draws only the stroked curve, and the ROUND cap extends both
        // ends slightly past the sweep.
        canvas.drawArc(arcBounds, -90.0f, sweepAngle, false, paint);
    }
}

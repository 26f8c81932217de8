/*
 * Shows a bitmap named by a styled attribute, centered in the view and rotated about its own
 * center. setActive(true) creates a clock and starts a runnable that requests a redraw and reposts
 * itself every 16 ms. Each onDraw reads the current angle from that clock. setActive(false)
 * removes the pending runnable and drops the clock, so later draws fall back to angle 0.
 */
package ru.telratia.cleaner.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import fast.boost.cleaner.speed.clean.safe.plus.R;

public class RotateAnimationView extends View {
    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
    public AnimationClock clock;
    public AnimationState state = AnimationState.STOPPED;
    public Handler handler = new Handler();

    public Runnable invalidateTask = new Runnable() {
        @Override
        public void run() {
            // Checking the state on every tick ends the loop even when a post was already queued
            // before the view stopped.
            if (state == AnimationState.STOPPED) {
                return;
            }

            ViewCompat.postInvalidateOnAnimation(RotateAnimationView.this);
            handler.postDelayed(invalidateTask, 16);
        }
    };

    public RotateAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.RotateAnimationView, 0, 0);
        int resId = styledAttrs.getResourceId(0, -1);

        bitmap = BitmapFactory.decodeResource(context.getResources(), resId);

        styledAttrs.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A null bitmap, from a failed decode, makes the view use default measuring and draw
        // nothing.
        if (bitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            return;
        }

        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }

        float angle = clock != null ? clock.getRotateAngle() : 0f;

        // The pivot and centering offsets use integer halves, so a 101 px wide bitmap pivots at x
        // 50.
        matrix.setRotate(angle, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        matrix.postTranslate(
                getMeasuredWidth() / 2 - bitmap.getWidth() / 2, getMeasuredHeight() / 2 - bitmap.getHeight() / 2
        );

        canvas.drawBitmap(bitmap, matrix, null);
    }

    public void setActive(boolean active) {

        AnimationState newState = active ? AnimationState.STARTED : AnimationState.STOPPED;

        // Repeated calls with the same value are ignored, so activating twice neither restarts the
        // clock nor queues a second runnable.
        if (newState == state) {
            return;
        }

        state = newState;

        if (active) {
            clock = new AnimationClock();
            invalidateTask.run();
        } else {
            handler.removeCallbacks(invalidateTask);
            clock = null;
        }
    }

    public enum AnimationState {
        STOPPED, STARTED
    }

    public static class AnimationClock {
        public long startTime = System.currentTimeMillis();

        private static final float TURN_PERIOD = 1800;
        private static final float ANIMATION_START_ANGLE = -45f;

        float getRotateAngle() {
            // The bitmap makes one full turn every 1800 ms, starting from -45 degrees: after 900
            // ms the fraction is 0.5 and the angle is -45 + 180 = 135.
            float clockValue = (System.currentTimeMillis() - startTime) % TURN_PERIOD / TURN_PERIOD;

            return ANIMATION_START_ANGLE + (360 * clockValue);
        }
    }
}

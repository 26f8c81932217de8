/*
 * onDraw derives a fraction t from animator's start time and duration, then places a position
 * between start and stop. It draws the track, the filled part clipped at that position's x, a
 * "value / max" label and an optional indicator bitmap. While animator runs, each draw requests
 * another frame. Once the duration has passed, animator is cleared and the listener's activity is
 * asked to animate the next level. Callers set the public fields directly; nothing here creates an
 * ElapsedTimer.
 */
package app.ui.bar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import ru.telratia.cleaner.ui.activity.result.RatingLevelListener;
import ru.telratia.cleaner.ui.view.RatingView;

/**
 * Animates from startPosition to stopPosition. Drawing requires T to be Float, the view to be a
 * RatingView, and any listener to be an RatingLevelListener.
 */
public abstract class ProgressBarBase<T> extends View {

    public interface FinishListener {

    }

    public ElapsedTimer animator;
    public FinishListener listener;
    @NonNull
    public T startPosition = getDefaultPosition();
    @NonNull
    public T stopPosition = getDefaultPosition();
    @NonNull
    public T maxPosition = getDefaultPosition();
    public int animationDuration;

    public ProgressBarBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        animationDuration = getDefaultAnimationDuration();
    }

    public int getDefaultAnimationDuration() {
        return getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    @NonNull
    public abstract T getDefaultPosition();

    @NonNull
    public T getMax() {
        return maxPosition;
    }

    @NonNull
    public T getStartPosition() {
        return startPosition;
    }

    @NonNull
    public T getStopPosition() {
        return stopPosition;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float t = 0.0f;
        if (animator != null) {
            // Clearing animator here means this branch runs once per animation, so the next level
            // is requested a single time.
            if (System.currentTimeMillis() - animator.startTime > animator.duration) {
                t = 1.0f;
                this.animator = null;

                if ( listener != null ) {
                    RatingLevelListener callback = (RatingLevelListener) listener;
                    // Each finished animation asks the activity for level + 1, chaining levels one
                    // after another.
                    callback.activity.animateLevel( callback.level + 1, callback.item, callback.holder );
                }

            } else {
                float elapsed = System.currentTimeMillis() - animator.startTime;
                float duration = animator.duration;
                // For example, with a duration of 300, 150 ms elapsed gives 0.5 before the
                // interpolator reshapes it.
                t = animator.interpolator.getInterpolation((elapsed > duration ? duration : elapsed) / animator.duration);

                // Without this request the view would not redraw and the bar would freeze
                // mid-animation.
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        // Linear interpolation between start and stop positions
        Float start = (Float) startPosition;
        Float stop = (Float) stopPosition;
        // For example, start 2, stop 4 and t 0.5 give 3. With no animator, t stays 0 and the bar
        // draws at the start position.
        Float position = (stop - start) * t + start;

        RatingView view = (RatingView) this;
        canvas.drawRoundRect(view.bounds, view.cornerRadius, view.cornerRadius, view.emptyStarPaint);
        float width = view.getWidth();
        // For example, position 3, max 5 and width 200 put progressX at 120 px.
        float progressX = position * width / view.getMax().floatValue();
        canvas.save();
        // The clip limits the filled paint to the left of progressX while the empty track stays
        // full width.
        canvas.clipRect(0.0f, 0.0f, progressX, view.getHeight());
        canvas.drawRoundRect(view.bounds, view.cornerRadius, view.cornerRadius, view.fullStarPaint);
        canvas.restore();
        // intValue truncates, so a position of 3.7 with max 5 shows "3 / 5".
        String label = String.format("%d / %d", Integer.valueOf(position.intValue()), Integer.valueOf(view.getMax().intValue()));
        // The label is centred horizontally on progressX, with its baseline placed padding plus
        // textSize below the view's height.
        canvas.drawText(label, progressX - view.labelPaint.measureText(label) / 2.0f, view.getHeight() + view.padding + view.textSize, view.labelPaint);
        Bitmap indicator = view.starBitmap;
        if (indicator != null) {
            float halfWidth = indicator.getWidth() / 2.0f;
            // The indicator is centred horizontally on progressX and vertically within the view.
            float top = (view.getHeight() - view.starBitmap.getHeight()) / 2.0f;
            canvas.drawBitmap(view.starBitmap, progressX - halfWidth, top, view.labelPaint);
        }
    }


    /**
     * Holds a start time stamped at construction, together with a duration and interpolator, which
     * onDraw reads to compute each frame.
     */
    public static class ElapsedTimer {

        public long duration;
        public long startTime;
        public Interpolator interpolator;

        public ElapsedTimer(long duration, Interpolator interpolator) {
            this.duration = duration;
            this.startTime = System.currentTimeMillis();
            this.interpolator = interpolator;
        }

    }
}

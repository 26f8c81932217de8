/*
 * Drives a time-based animation on the main looper and reports it through AnimationListener.
 * start() cancels any run in progress, creates an AnimationTimer stamped with the current time and
 * runs frameUpdater immediately. frameUpdater reposts itself every 16 ms, passes the linear
 * elapsed fraction to the listener and schedules a redraw. Once more than duration ms have passed,
 * it switches to STOPPED and calls onFinish instead. getProgress returns the interpolated value
 * for drawing, or 0 when no timer exists.
 */
package app.ui.bar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

public class AnimatedProgressView extends View {

    /**
     * Interface that receives the animation updates
     */
    public interface AnimationListener {
        void onProgress(float progress);
        void onFinish();
    }

    public enum AnimationStatus { NOT_STARTED, ANIMATING, STOPPED }

    public AnimationStatus status = AnimationStatus.NOT_STARTED;
    public AnimationListener listener;
    public AnimationTimer timer;
    public int duration;
    /**
     * The handler is bound to the main looper, so every repost of frameUpdater runs on the UI
     * thread whatever thread called start().
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AnimatedProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        duration = getDefaultAnimationDuration();
    }


    public Interpolator createInterpolator() {
        return new AccelerateDecelerateInterpolator();
    }

    public void start() {
        // Stopping first removes any pending frameUpdater, so a restart never leaves two frame
        // chains running.
        stop();

        status = AnimationStatus.ANIMATING;
        timer = new AnimationTimer(duration, createInterpolator());
        frameUpdater.run();
    }

    public void stop() {
        timer = null;
        status = AnimationStatus.STOPPED;
        handler.removeCallbacks(frameUpdater);
    }

    public Runnable frameUpdater = new Runnable() {
        @Override
        public void run() {
            // This ends the repost chain when a callback already in flight arrives after stop() or
            // after the finish branch has changed status.
            if (status != AnimationStatus.ANIMATING) return;

            if (timer != null && System.currentTimeMillis() - timer.startTime > timer.duration) {
                status = AnimationStatus.STOPPED;
                if (listener != null)
                    listener.onFinish();
                return;
            }

            // Reposting happens before the listener runs, so a stop() called inside onProgress can
            // still remove this pending callback.
            handler.postDelayed(frameUpdater, 16);
            if (listener != null)
                listener.onProgress(timer.getElapsedFraction());
            ViewCompat.postInvalidateOnAnimation(AnimatedProgressView.this);
        }
    };

    public int getDefaultAnimationDuration() {
        // The default duration is the platform's short animation time in milliseconds.
        return getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    public float getProgress() {
        return timer == null ? 0.0f : timer.getInterpolatedProgress();
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public static class AnimationTimer {
        public long duration;
        public long startTime;
        public Interpolator interpolator;

        public AnimationTimer(long duration, Interpolator interpolator) {
            this.duration = duration;
            this.startTime = System.currentTimeMillis();
            this.interpolator = interpolator;
        }

        public float getElapsedFraction() {
            float elapsed = System.currentTimeMillis() - startTime;
            long total = duration;
            // Elapsed time is clamped to the duration. For example, with a duration of 200, 50 ms
            // gives 0.25 and 250 ms gives 1.0.
            return (elapsed > total ? total : elapsed) / duration;
        }

        public float getInterpolatedProgress() {
            // The interpolator reshapes the linear fraction; createInterpolator supplies an
            // accelerate-decelerate curve unless overridden.
            return interpolator.getInterpolation(getElapsedFraction());
        }
    }
}

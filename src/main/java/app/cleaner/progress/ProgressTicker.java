/*
 * Each intervalMs tick adds 1 to progress on the main thread until the next value would reach 100.
 * At that point the timer stops and progress is parked at 99. After complete() sets
 * finishRequested, each tick adds a random 0 to 9, and reaching 100 stops the timer and reports
 * 100 to callback. start() must run before complete() or setProgress reaches stopTimer, because
 * subscription stays null until then.
 */
package app.cleaner.progress;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Simulated progress driven by an Rx interval timer.
 * start() begins ticking, complete() lets it run up to 100.
 */

public class ProgressTicker {


    public interface ProgressCallback {
        void onProgress(int progress);
    }

    public ProgressCallback callback;
    public int progress = 0;
    public Subscription subscription;
    public boolean finishRequested = false;
    /**
     * The constructor always overwrites this default.
     */
    public int intervalMs = 80;

    public ProgressTicker(int intervalMs) {
        this.intervalMs = intervalMs;
    }


    public void start() {
        final Random random = new Random();
        // onBackpressureDrop discards ticks the main thread cannot keep up with, so a slow UI
        // skips steps instead of queueing them.
        subscription = Observable.interval( intervalMs, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        int increment = 1;
                        if (finishRequested) {
                            // nextInt(10) yields 0 to 9, so a tick may add nothing. For example,
                            // from 95 a roll of 7 gives 102, which setProgress treats as finished.
                            increment = random.nextInt(10);
                        }
                        setProgress(progress + increment);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    public void complete() {
        finishRequested = true;
        // An immediate finish happens only when the ticker is already parked at 99 with its timer
        // stopped. Otherwise the still-running timer reaches 100 on a later tick.
        if ( progress == 99 ) {
            stopTimer();
            if (callback != null) {
                callback.onProgress(100);
            }
        }
    }

    public final void stopTimer() {
        // subscription is null until start() runs, so this call needs start() first.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public final void setProgress(int progress) {
        // Values below 100 are stored and reported. Values of 100 or more are never stored, so
        // progress keeps its last value below 100 after finishing.
        if (progress < 100) {
            this.progress = progress;
            if (callback != null) {
                callback.onProgress(progress);
            }
        } else {
            if ( finishRequested ) {
                stopTimer();
                if (callback != null) {
                    callback.onProgress(100);
                }
            } else {
                // Hold at 99 until complete() is called
                stopTimer();
                // For example, at 99 without finishRequested, the next tick computes 100, stops
                // the timer and stays at 99 without a new callback until complete() is called.
                this.progress = 99;
            }
        }
    }
}

package ru.telratia.cleaner;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The device state and the passing of time that the tests share: what the phone would give.
 */
public final class Host {
    /**
     * The clock of Rx's timers and intervals, moved on with the main looper's clock.
     */
    private static TestScheduler rxClock;

    private Host() {
    }

    /**
     * Puts Rx's timers on the looper's clock; undone by reset().
     */
    public static void rxOnLooperClock() {
        rxClock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> rxClock);
    }

    public static void reset() {
        RxJavaHooks.reset();
        rxClock = null;
    }

    /**
     * The sticky battery broadcast that the app reads its battery state from.
     */
    public static void battery(int level, boolean charging) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 310)
                .putExtra(BatteryManager.EXTRA_STATUS, charging ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, charging ? BatteryManager.BATTERY_PLUGGED_USB : 0));
    }

    /**
     * 64 GB of storage, 20 GB of it free.
     */
    public static void storage() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 << 20, 5 << 20, 5 << 20);
    }

    /**
     * Runs the main looper for the given time while background threads run in real time.
     */
    public static void run(long millis) {
        for (long done = 0; done < millis; done += 20) {
            tick();
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Runs the main looper until the condition holds, for at most the given time.
     */
    public static boolean runUntil(BooleanSupplier condition, long millis) {
        for (long done = 0; done < millis && !condition.getAsBoolean(); done += 20) {
            tick();
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        return condition.getAsBoolean();
    }

    private static void tick() {
        if (rxClock != null) {
            rxClock.advanceTimeBy(20, TimeUnit.MILLISECONDS);
        }
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

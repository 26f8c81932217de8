/*
 * Static device readings for status widgets: battery capacity, level, charging state and
 * temperature, free space on the data partition, plus thresholds that turn readings into
 * WIDGET_STATE values. Battery readings come from the sticky ACTION_BATTERY_CHANGED intent, which
 * registerReceiver returns when given a null receiver. Temperature prefers the first thermal zone
 * file and falls back to the battery.
 */
package app.monitor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;

import androidx.annotation.NonNull;

import app.utils.FileSizeFormatter;

import ru.telratia.cleaner.model.WIDGET_STATE;

public class SystemInfo {
    /**
     * Capacity in mAh used when the platform value is missing or implausibly low.
     */
    public final static Double DEFAULT_BATTERY_CAPACITY = 2000d;

    /**
     * Reads the capacity reflectively from the hidden PowerProfile class; any reflection or cast
     * failure is printed and the default returned.
     */
    @NonNull
    public static Double getBatteryCapacity(Context ctx) {
        try {
            Object powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class).newInstance(ctx);
            double batteryCapacity = (Double) Class
                    .forName("com.android.internal.os.PowerProfile")
                    .getMethod("getAveragePower", String.class)
                    .invoke(powerProfile, "battery.capacity");

            // Readings below 1000 are replaced, e.g. 800 gives 2000 while 3000 is kept.
            if (batteryCapacity < DEFAULT_BATTERY_CAPACITY / 2) {
                return DEFAULT_BATTERY_CAPACITY;
            }
            return batteryCapacity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DEFAULT_BATTERY_CAPACITY;
    }

    public static int getBatteryLevel(Context context) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = context.registerReceiver(null, ifilter);

        // Integer division gives a percentage: level 90 with scale 200 gives 45.
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        int batteryLevel = level * 100 / scale;
        return batteryLevel;
    }

    public static int estimateBatteryMinutes(Context context) {
        int capacity = getBatteryCapacity(context).intValue();
        // Capacity 3000 at 50% gives 1500, then 1500 * 60 / 100 = 900 minutes.
        int levelApprox = getBatteryLevel(context) * capacity / 100;
        return levelApprox * 60 / 100;
    }

    public static int getTemperature(Context context) {
        String extractValue = null;
        try {
            extractValue = FileSizeFormatter.readFirstLine("/sys/class/thermal/thermal_zone0/temp");
        } catch (Exception e) {
        }
        // Stays null when the file could not be read or its text is not an integer, which selects
        // the battery fallback.
        Integer value = null;
        try {
            value = Integer.valueOf(extractValue);
        } catch (Exception e) {
        }
        if (value != null) {
            // The thermal zone reports millidegrees.
            return value / 1000;
        }

        // fall back to the battery temperature, reported in tenths of a degree
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        // 315 becomes 31.
        return batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 22) / 10;
    }

    public static long getAvailableStorage() {
        StatFs iStat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = iStat.getBlockSize();
        long availableBlocks = iStat.getAvailableBlocks();
        // Multiplied as longs, e.g. 1000 blocks of 4096 bytes give 4096000 bytes.
        return availableBlocks * blockSize;
    }

    public static boolean isCharging(Context context) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    public static WIDGET_STATE getStateFromBatteryLevel(int level, boolean isCharged) {
        // While charging the level is ignored and the state is always NORMAL.
        if (isCharged) {
            return WIDGET_STATE.NORMAL;
        }
        // Level 0–7 is CRITICAL, 8–12 WARNING, above 12 NORMAL.
        if (level <= 7) {
            return WIDGET_STATE.CRITICAL;
        } else if (level <= 12) {
            return WIDGET_STATE.WARNING;
        } else {
            return WIDGET_STATE.NORMAL;
        }
    }

    public static WIDGET_STATE getStateFromUsage(float used, float free) {
        // used 3, free 7 gives 30%, which is WARNING. With both at zero the result is NaN, every
        // comparison is false and NORMAL is returned.
        float value = used / (free + used) * 100f;
        if (value > 60) {
            return WIDGET_STATE.CRITICAL;
        } else if (value > 10) {
            return WIDGET_STATE.WARNING;
        } else {
            return WIDGET_STATE.NORMAL;
        }
    }

    public static WIDGET_STATE getStateFromMemory(long availMem, long totalMem) {
        // Integer percentage of memory in use: 1000 free of 4000 gives 75, which is NORMAL since
        // only values above 75 warn. A totalMem of zero throws ArithmeticException.
        int value = (int) ((((totalMem - availMem) * 100))
                / totalMem);

        if (value > 90) {
            return WIDGET_STATE.CRITICAL;
        } else if (value > 75) {
            return WIDGET_STATE.WARNING;
        } else {
            return WIDGET_STATE.NORMAL;
        }
    }

    public static WIDGET_STATE getStateFromTemperature(int value) {
        // Below 30 is NORMAL, 30–39 WARNING, 40 and above CRITICAL.
        if (value < 30) {
            return WIDGET_STATE.NORMAL;
        } else if (value < 40) {
            return WIDGET_STATE.WARNING;
        } else {
            return WIDGET_STATE.CRITICAL;
        }
    }
}

package ru.telratia.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import app.monitor.AppHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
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
        // What is due on the main looper still runs, as on a phone: ButterKnife's click debouncing
        // (a static flag) is lifted by a post after each click.
        ShadowLooper.idleMainLooper();
        DeviceActivityManager.PSS_KB.clear();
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
     * A phone at 80 % battery, not charging, with storage and the app's providers; the app's static
     * handles on the system services point at this test's application, as in a new process.
     */
    public static void phone() {
        battery(80, false);
        storage();
        providers();
        Context context = RuntimeEnvironment.getApplication();
        AppHelper.packageManager = context.getPackageManager();
        AppHelper.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * The content providers of the manifest, which the system creates as the app's process starts.
     */
    @SuppressWarnings("unchecked")
    public static void providers() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The phone's last GPS fix, which the user has let the app read.
     */
    public static void location(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 64 GB of storage, 20 GB of it free.
     */
    public static void storage() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 << 20, 5 << 20, 5 << 20);
    }

    /**
     * Installs an app with a launcher activity: from /system/app when preinstalled, else from
     * /data/app.
     */
    public static void installApp(String pkg, CharSequence label, boolean preinstalled) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        app.nonLocalizedLabel = label;
        app.sourceDir = (preinstalled ? "/system/app/" : "/data/app/") + pkg + ".apk";
        File dataDir = new File(new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir).getParent(), pkg);
        dataDir.mkdirs();
        app.dataDir = dataDir.getPath();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        info.firstInstallTime = preinstalled ? android.os.Build.TIME : System.currentTimeMillis();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, launcher);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A storage volume whose stats hold the given cache bytes per package (pairs of package and
     * size); a null uuid is the internal storage.
     */
    public static void volume(String fsUuid, Object... cachePerPackage) {
        Context context = RuntimeEnvironment.getApplication();
        StorageVolumeBuilder builder = new StorageVolumeBuilder(fsUuid == null ? "internal" : fsUuid,
                new File("/storage/" + (fsUuid == null ? "emulated" : fsUuid)), "volume", Process.myUserHandle(), Environment.MEDIA_MOUNTED);
        builder.setFsUuid(fsUuid);
        shadowOf(context.getSystemService(StorageManager.class)).addStorageVolume(builder.build());
        for (int i = 0; i < cachePerPackage.length; i += 2) {
            StorageStats stats = new StorageStats();
            stats.cacheBytes = (Long) cachePerPackage[i + 1];
            shadowOf(context.getSystemService(android.app.usage.StorageStatsManager.class)).addStorageStats(
                    fsUuid == null ? StorageManager.UUID_DEFAULT : java.util.UUID.fromString(fsUuid),
                    (String) cachePerPackage[i], Process.myUserHandle(), stats);
        }
    }

    /**
     * Apps running now: used in the last hours, each with a process that uses some memory
     * (triples of package, pid and kB); the app's own process runs beside them.
     */
    public static void running(Object... packagesPidsAndKb) {
        Context context = RuntimeEnvironment.getApplication();
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        processes.add(new ActivityManager.RunningAppProcessInfo(context.getPackageName(), Process.myPid(), new String[]{context.getPackageName()}));
        long now = System.currentTimeMillis();
        for (int i = 0; i < packagesPidsAndKb.length; i += 3) {
            String pkg = (String) packagesPidsAndKb[i];
            int pid = (Integer) packagesPidsAndKb[i + 1];
            processes.add(new ActivityManager.RunningAppProcessInfo(pkg, pid, new String[]{pkg}));
            DeviceActivityManager.PSS_KB.put(pid, (Integer) packagesPidsAndKb[i + 2]);
            shadowOf(context.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                    ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(pkg)
                            .setFirstTimeStamp(now - 3_600_000).setLastTimeStamp(now).setLastTimeUsed(now).build());
        }
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(processes);
    }

    /**
     * Runs the main looper for the given time, in step with the wall clock.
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
        return runUntil(null, condition, millis);
    }

    /**
     * The same, while the display draws the given window's frames, as a phone's screen does.
     */
    public static boolean runUntil(View window, BooleanSupplier condition, long millis) {
        for (long done = 0; done < millis && !condition.getAsBoolean(); done += 20) {
            tick();
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (window != null && window.getWidth() > 0 && window.getHeight() > 0) {
                window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
        return condition.getAsBoolean();
    }

    private static void tick() {
        if (rxClock != null) {
            rxClock.advanceTimeBy(20, TimeUnit.MILLISECONDS);
        }
        try {
            // The app's animations run on the wall clock.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

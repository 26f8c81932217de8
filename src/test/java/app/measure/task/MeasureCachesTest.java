/*
 * Checks, under Robolectric, that the battery, junk-cache and RAM measure sources read the device
 * state that Host sets up. Each source answers asynchronously through a callback, so await runs
 * the main looper until a reading arrives. The second test calls fetchSync, which blocks, from a
 * background thread. It checks that fetchSync returns a before and an after reading, stops the
 * cleaned apps and stores the after value.
 */
package app.measure.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import app.di.AppComponent;
import app.monitor.SystemInfo;

import ru.telratia.cleaner.Host;
import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.APP_TYPE;
import ru.telratia.cleaner.model.AppInfo;
import ru.telratia.cleaner.model.cache.CacheInfo;
import ru.telratia.cleaner.model.measure.BatteryMeasure;
import ru.telratia.cleaner.model.measure.CacheMeasure;
import ru.telratia.cleaner.model.measure.RamMeasure;

@RunWith(RobolectricTestRunner.class)
public class MeasureCachesTest {
    private AppComponent component;

    @Before
    public void setUp() {
        // Sets the battery to 80 % and not charging, registers the storage and providers, and
        // points AppHelper's static managers at this test's application.
        Host.phone();
        component = (AppComponent) SFApp.component;
    }

    @After
    public void tearDown() {
        // Runs what is still due on the looper and clears the memory-per-process map, so one
        // test's running apps do not carry over to the next.
        Host.reset();
    }

    private static <T> T await(AtomicReference<T> result) {
        // Drives the main looper for up to 10 s, and fails with this message if the callback has
        // not set a value by then.
        assertTrue("no reading delivered", Host.runUntil(() -> result.get() != null, 10_000));
        return result.get();
    }

    /** Runs a blocking call off the main thread, as the presenters do, while the main looper runs. */
    private static <T> T offMainThread(Supplier<T> call) {
        AtomicReference<T> result = new AtomicReference<>();
        // The blocking call runs on its own thread, so the main looper that await drives stays
        // free to run whatever the call waits on.
        new Thread(() -> result.set(call.get())).start();
        return await(result);
    }

    @Test
    public void readingsComeFromTheDevice() {
        Host.battery(40, true);
        Host.installApp("com.example.mail", "Mail", false);
        Host.installApp("com.android.gallery", "Gallery", true);
        // Two volumes: a package's cache on both is added up.
        Host.volume(null, "com.example.mail", 3_000_000L, "com.android.gallery", 500_000L);
        // A second volume with a real UUID form, which Host.volume parses with UUID.fromString.
        Host.volume("12345678-1234-1234-1234-123456789abc", "com.example.mail", 1_000_000L);
        Host.running("com.example.mail", 4242, 150_000);
        Context app = RuntimeEnvironment.getApplication();

        AtomicReference<BatteryMeasure> battery = new AtomicReference<>();
        component.batteryMeasureCacheProvider.get().request(battery::set, false);
        assertEquals(40, await(battery).level);
        assertTrue(battery.get().isCharging);
        // The expected value comes from the same estimator, so this checks that the value is
        // passed through rather than what the estimate is.
        assertEquals(SystemInfo.estimateBatteryMinutes(app), battery.get().remainingMinutes);

        AtomicReference<CacheMeasure> junk = new AtomicReference<>();
        component.cacheMeasureCacheProvider.get().request(junk::set, false);
        CacheMeasure cache = await(junk);
        // 3,000,000 + 1,000,000 for Mail over both volumes plus 500,000 for Gallery is 4,500,000.
        // Mail lives in /data/app, so it counts as installed junk, and Gallery lives in
        // /system/app, so it counts as system junk.
        assertEquals(4_500_000L, cache.cache);
        assertEquals(4_000_000L, cache.installedJunkBytes);
        assertEquals(500_000L, cache.systemJunkBytes);
        // StatFs was registered with 5 × 2²⁰ free blocks; at 4096 bytes a block that is 5 × 2³²
        // bytes, or 20 GB.
        assertEquals(20L << 30, cache.free);
        for (CacheInfo info : cache.cacheInfos) {
            if (info.pkg.equals("com.example.mail")) assertEquals(4_000_000L, info.cacheSizeBytes);
        }

        AtomicReference<RamMeasure> ram = new AtomicReference<>();
        component.ramMonitorProvider.get().request(ram::set, false);
        List<AppInfo> apps = await(ram).apps;
        // Only Mail is running; Gallery has no process, and the app's own process, which
        // Host.running also adds, is left out of the list.
        assertEquals(1, apps.size());
        assertEquals("Mail", apps.get(0).name);
        assertEquals(4242, apps.get(0).pid);
        assertEquals(APP_TYPE.INSTALLED, apps.get(0).type);
        // ramSize is in bytes, 150,000 kB × 1024, while ramTypes keeps the kB sum.
        assertEquals(150_000L * 1024, apps.get(0).ramSize);
        assertEquals(150_000L, ram.get().ramTypes.get(APP_TYPE.INSTALLED).get());
        assertTrue(ram.get().totalRamKb > 0);
    }

    @Test
    public void afterACleanFetchSyncServesTheBeforeAndTheAfterValue() {
        Host.installApp("com.example.mail", "Mail", false);
        Host.running("com.example.mail", 4242, 150_000);
        RamMonitor ramMonitor = component.ramMonitorProvider.get();
        AtomicReference<RamMeasure> first = new AtomicReference<>();
        // The first reading supplies the app list that fetchSync is then asked to clean.
        ramMonitor.request(first::set, false);
        List<AppInfo> apps = await(first).apps;

        ArrayList<RamMeasure> measures = offMainThread(() -> ramMonitor.fetchSync(apps));
        assertEquals(2, measures.size());
        assertFalse(measures.get(0).isCleanJustPerformed);
        assertTrue(measures.get(1).isCleanJustPerformed);
        // The cleaned apps' processes were stopped, and the after value is kept for the finish screen.
        assertEquals("com.example.mail", shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
        assertTrue(component.preferencesStoreProvider.get().getPreferences().getString("RAM_MEASURE_TYPE", "").contains("\"isCleanJustPerformed\":true"));
        // A clean soon after, while Maps has started: its after value is measured anew.
        Host.running("com.example.maps", 4343, 80_000);
        ArrayList<RamMeasure> again = offMainThread(() -> ramMonitor.fetchSync(apps));
        // Only Mail was in the list to clean, so Maps' 80,000 kB stays in use and the new after
        // value exceeds the earlier one by exactly that.
        assertEquals(measures.get(1).usedRamKb + 80_000, again.get(1).usedRamKb);

        // The first clean of a cache that has measured nothing yet.
        BatteryMeasureCache batteryCache = component.batteryMeasureCacheProvider.get();
        // With nothing measured before, the before value is still measured, and the after value is
        // flagged as cleaned and promises more remaining time.
        ArrayList<BatteryMeasure> battery = offMainThread(() -> batteryCache.fetchSync(null));
        assertNotNull(battery.get(0));
        assertTrue(battery.get(1).isCleanPerfomed);
        assertTrue(battery.get(1).remainingMinutes > battery.get(0).remainingMinutes);
    }
}

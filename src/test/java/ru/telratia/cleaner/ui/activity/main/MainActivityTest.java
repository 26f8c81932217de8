/*
 * Robolectric tests of the main screen. One test checks the four figures it shows (cache, free
 * storage, RAM, CPU, battery) and that its cache button and CPU menu entry open the matching
 * scans. The other runs the screen twice: the first run shows the remote-config dialog and pins no
 * shortcut, and the second pins the fast-clean shortcut without showing the dialog again the same
 * day. Host supplies a phone and is reset after each test.
 */
package ru.telratia.cleaner.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.di.AppComponent;
import app.monitor.SystemInfo;
import app.utils.FileSizeFormatter;

import ru.telratia.cleaner.Host;
import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.ui.activity.cacheloading.JunkLoadingActivity;
import ru.telratia.cleaner.ui.activity.cpuloading.CpuLoadingActivity;
import ru.telratia.cleaner.ui.activity.fastclean.FastCleanActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Host.phone();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * Casts the view to TextView, so an id that is missing or of another type throws instead of
     * returning text.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFourFiguresAndTheCacheButtonOpensTheJunkScan() {
        Host.battery(40, false);
        Host.installApp("com.example.mail", "Mail", false);
        // Gives Mail 3,000,000 bytes of cache, which the cache figure must show through
        // formatBytes.
        Host.volume(null, "com.example.mail", 3_000_000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The cache and RAM figures arrive asynchronously, so the test waits until both are
        // non-empty.
        assertTrue(Host.runUntil(() -> !text(main, R.id.am_cache_usage).isEmpty() && !text(main, R.id.am_ram).isEmpty(), 10_000));
        assertEquals(FileSizeFormatter.formatBytes(3_000_000L), text(main, R.id.am_cache_usage));
        // The expected free storage is 20L << 30, which is 21,474,836,480 bytes.
        assertEquals(main.getString(R.string.main_storage_free, FileSizeFormatter.formatBytes(20L << 30)), text(main, R.id.am_cache_total));
        assertTrue(text(main, R.id.am_ram).startsWith("RAM: "));
        // The CPU figure is 1.2 times the temperature, truncated: for example, 35 gives 42.
        assertEquals(main.getString(R.string.main_cpu, (int) (1.2f * SystemInfo.getTemperature(main))), text(main, R.id.am_cpu));
        // Integer division gives whole hours: for example, 150 minutes shows as 2.
        assertEquals(main.getString(R.string.main_battery, SystemInfo.estimateBatteryMinutes(main) / 60), text(main, R.id.am_battery));

        main.findViewById(R.id.btn_cache_clear).performClick();
        // getNextStartedActivity takes this intent off the queue, so the next check sees only the
        // screen started by the navigation menu.
        assertEquals(JunkLoadingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ((NavigationView) main.findViewById(R.id.am_navigation_view)).getMenu().performIdentifierAction(R.id.nav_cpu, 0);
        assertEquals(CpuLoadingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunsGetTheShortcutOnceAndTheDirectDialogOnceADay() {
        Map<String, Object> config = new HashMap<>();
        config.put("show_direct_dialog", "true");
        config.put("title_direct_dialog", "Our new app");
        // These defaults turn the direct dialog on and give it a title for both runs.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        SharedPreferences prefs = ((AppComponent) SFApp.component).preferencesStoreProvider.get().getPreferences();
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);

        // The first run after install: no shortcut yet.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        // No shortcut is pinned on the first run, though its dialog does show.
        assertEquals(0, shortcuts.getPinnedShortcuts().size());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.dismiss();

        // A later run asks for the shortcut to the fast clean; the dialog waits for tomorrow.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The second run is left alive: it is only set up, never destroyed.
        List<ShortcutInfo> pinned = shortcuts.getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals(FastCleanActivity.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
        assertTrue(pinned.get(0).getIntent().getBooleanExtra(FastCleanActivity.PARAM_IS_FROM_NOTIFICAION, false));
        // The latest dialog is still the dismissed one from the first run, so the second run on
        // the same day showed none.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        // This flag records that the shortcut was created, which stops it being requested again.
        assertTrue(prefs.getBoolean("is_icon_created", false));
    }
}

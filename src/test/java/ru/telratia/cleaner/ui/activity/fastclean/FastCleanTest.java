/*
 * Robolectric tests of the fast clean screen opened from its shortcut intent. With running apps,
 * it stops those not stored as exceptions, shows the memory it freed and closes on a tap. With
 * nothing running, it closes by itself and shows a toast. Host supplies a phone with Rx on the
 * looper clock and is reset after each test.
 */
package ru.telratia.cleaner.ui.activity.fastclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.di.AppComponent;
import app.utils.FileSizeFormatter;

import ru.telratia.cleaner.Host;
import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.PackageInfo;

@RunWith(RobolectricTestRunner.class)
public class FastCleanTest {
    /**
     * Both tests open the screen with this intent: ACTION_MAIN plus the from-notification extra
     * set to true, which is also what the pinned shortcut checked in MainActivityTest carries.
     */
    private final Intent shortcut = new Intent(RuntimeEnvironment.getApplication(), FastCleanActivity.class)
            .setAction(Intent.ACTION_MAIN).putExtra(FastCleanActivity.PARAM_IS_FROM_NOTIFICAION, true);

    @Before
    public void setUp() {
        Host.phone();
        Host.rxOnLooperClock();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void stopsTheRunningAppsButTheExceptionsAndShowsTheFreedSize() {
        Host.installApp("com.example.mail", "Mail", false);
        Host.installApp("com.example.maps", "Maps", false);
        // Each triple is package, pid and memory in KB, as the freed-size check multiplies 120_000
        // by 1024 to get bytes.
        Host.running("com.example.mail", 101, 120_000, "com.example.maps", 102, 80_000);
        ((AppComponent) SFApp.component).daoSessionProvider.get().getPackageInfoDao().insertOrReplace(new PackageInfo("com.example.maps", "Maps"));

        FastCleanActivity fast = Robolectric.buildActivity(FastCleanActivity.class, shortcut).setup().get();
        TextView freed = fast.findViewById(R.id.afc_text);
        assertTrue(Host.runUntil(() -> freed.getText().length() > 0, 10_000));
        // Mail's memory, now free; Maps keeps running.
        assertEquals(fast.getString(R.string.freed_mb, FileSizeFormatter.formatBytes(120_000L * 1024)), freed.getText().toString());
        // The shadow ActivityManager reports the package last passed to killBackgroundProcesses,
        // which here must be Mail.
        assertEquals("com.example.mail", shadowOf((ActivityManager) fast.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());

        // A tap anywhere on the content closes the screen.
        fast.findViewById(R.id.afc_content).performClick();
        assertTrue(fast.isFinishing());
    }

    @Test
    public void withNothingRunningItSaysSoAndCloses() {
        FastCleanActivity fast = Robolectric.buildActivity(FastCleanActivity.class, shortcut).setup().get();
        // No apps are installed or running here, so the screen must finish without any tap.
        assertTrue(Host.runUntil(fast::isFinishing, 10_000));
        // This gives queued work 100 ms of clock before the toast text is read.
        Host.run(100);
        assertEquals(fast.getString(R.string.your_phone_fastest), ShadowToast.getTextOfLatestToast());
    }
}

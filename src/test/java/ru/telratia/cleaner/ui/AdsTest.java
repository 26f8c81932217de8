/*
 * Tests where ads appear and what they lead to. Closing the interstitial on the battery saving
 * screen moves on to BatteryFinishActivity, and the "daily_users_admob_med" analytics event is
 * logged once across two screens. A native ad fills the ad container of the cache finish screen
 * and is removed when that screen is destroyed. Each test sets up Host.phone() and
 * Host.rxOnLooperClock() and calls Host.reset() after.
 */
package ru.telratia.cleaner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

import ru.telratia.cleaner.Host;
import ru.telratia.cleaner.model.cache.CacheInfo;
import ru.telratia.cleaner.model.measure.CacheMeasure;
import ru.telratia.cleaner.ui.activity.batteryfinish.BatteryFinishActivity;
import ru.telratia.cleaner.ui.activity.batterysaving.BatterySavingActivity;
import ru.telratia.cleaner.ui.activity.cachefinish.CacheFinishActivity;
import ru.telratia.cleaner.ui.activity.cpuloading.CpuLoadingActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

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
    public void aClosedInterstitialTakesTheScreenOnAndDailyUsersIsReportedOnceADay() {
        BatterySavingActivity saving = Robolectric.buildActivity(BatterySavingActivity.class).setup().get();
        // The screen's controller loads the interstitial, shows it, and its closing reaches the screen.
        Host.run(1500);
        // The screen that comes after the interstitial is closed is BatteryFinishActivity.
        Intent next = shadowOf(saving).getNextStartedActivity();
        assertEquals(BatteryFinishActivity.class.getName(), next.getComponent().getClassName());

        // A second screen that carries ads must not log the daily event again, so the count over
        // all FirebaseAnalytics logs stays at 1.
        Robolectric.buildActivity(CpuLoadingActivity.class).setup();
        long reports = ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .filter(log -> log.msg.contains("daily_users_admob_med")).count();
        assertEquals(1, reports);
    }

    @Test
    public void theNativeAdFillsTheContainerOfAFinishScreen() {
        // The two measures go under PAYLOAD as a list, with the before measure first and the after
        // measure second.
        CacheMeasure before = new CacheMeasure(new ArrayList<CacheInfo>(), 1000, 5000, 3000, 1000, 1000);
        CacheMeasure after = new CacheMeasure(new ArrayList<CacheInfo>(), 6000, 0, 0, 0, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CacheFinishActivity.class)
                .putExtra("PAYLOAD", new ArrayList<>(Arrays.asList(before, after)));
        ActivityController<CacheFinishActivity> controller = Robolectric.buildActivity(CacheFinishActivity.class, intent).setup();
        CacheFinishActivity finish = controller.get();
        // Gives the native ad time to load and to be placed in the container.
        Host.run(500);

        ViewGroup container = finish.findViewById(R.id.ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        // The ad view is the container's first child, and its headline view, found inside the
        // container, holds the ad's text.
        assertTrue(container.getChildAt(0) instanceof UnifiedNativeAdView);
        TextView headline = container.findViewById(R.id.ad_headline);
        assertNotNull(headline);
        assertTrue(headline.getText().length() > 0);

        // The ad is destroyed with the screen that shows it.
        finish.finish();
        // After the controller is driven through pause, stop and destroy, the container has no
        // children left.
        controller.pause().stop().destroy();
        assertEquals(0, container.getChildCount());
    }
}

/*
 * Robolectric tests of the CPU cooling flow: the loading screen shows a temperature, its cool
 * button opens the result screen and records a CPU clean, and the result screen shows how far the
 * temperature fell. Each test first sets Host to a phone and puts Rx scheduling on the looper
 * clock, then resets Host afterwards. The notifier is read from the app component after that
 * setup, and both tests check its history. All waiting goes through Host.runUntil, which polls a
 * condition within a time budget in milliseconds.
 */
package ru.telratia.cleaner.ui.activity.cpuloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.di.AppComponent;
import app.measure.task.CleanNotifier;

import ru.telratia.cleaner.Host;
import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.CLEAN_TYPE;
import ru.telratia.cleaner.ui.activity.cpucooling.CpuCoolingActivity;
import ru.telratia.cleaner.ui.activity.cpufinish.CpuFinishActivity;
import ru.telratia.cleaner.ui.view.SnowView;

@RunWith(RobolectricTestRunner.class)
public class CpuTest {
    /**
     * Both tests read this notifier's history to find the type of the last clean.
     */
    private CleanNotifier notifier;

    @Before
    public void setUp() {
        Host.phone();
        Host.rxOnLooperClock();
        notifier = ((AppComponent) SFApp.component).cleanNotifierProvider.get();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * Waits with peek so the started intent stays queued, then takes it with
     * getNextStartedActivity and compares class names, so a different screen gives false. Each
     * call consumes one started activity.
     */
    private static boolean opened(Activity activity, Class<?> screen) {
        ShadowActivity shadow = shadowOf(activity);
        Host.runUntil(() -> shadow.peekNextStartedActivity() != null, 15_000);
        return shadow.getNextStartedActivity().getComponent().getClassName().equals(screen.getName());
    }

    /**
     * Strips every non-digit before parsing, so "38°C" gives 38. A minus sign is stripped too, and
     * text with no digits makes parseInt throw.
     */
    private static int degrees(TextView view) {
        return Integer.parseInt(view.getText().toString().replaceAll("\\D", ""));
    }

    @Test
    public void coolingMarksTheCpuCleanedAndTheResultShowsALowerTemperature() {
        CpuLoadingActivity cpu = Robolectric.buildActivity(CpuLoadingActivity.class).setup().get();
        TextView temp = cpu.findViewById(R.id.ac_temp);
        // The temperature is filled in later, so empty text is waited out before it is parsed.
        assertTrue(Host.runUntil(() -> temp.getText().length() > 0, 3_000));
        int before = degrees(temp);

        cpu.findViewById(R.id.ac_cool).performClick();
        assertTrue(opened(cpu, CpuFinishActivity.class));
        assertEquals(CLEAN_TYPE.CPU, notifier.history.getLastClean().type);

        // Robolectric does not launch the started intent, so the result screen is built on its
        // own.
        CpuFinishActivity finish = Robolectric.buildActivity(CpuFinishActivity.class).setup().get();
        // The result row comes once the measurements are read in the background.
        assertTrue(Host.runUntil(() -> finish.findViewById(R.id.acf_current_temp) != null, 5_000));
        TextView after = finish.findViewById(R.id.acf_current_temp);
        int lowered = before - degrees(after);
        // Only a range is checked. For example, 42 before and 39 after gives 3, and that same 3
        // must appear in the diff text through the same string resource.
        assertTrue(lowered >= 1 && lowered <= 4);
        assertEquals(finish.getString(R.string.temperature_is_lowered_by_d_degrees, lowered),
                ((TextView) finish.findViewById(R.id.acf_diff)).getText().toString());
    }

    @Test
    public void theCoolingScreenMarksTheCpuCleanedAndOpensTheResult() {
        // A user who leaves the cooling screen at once is not taken on to the result later.
        ActivityController<CpuCoolingActivity> left = Robolectric.buildActivity(CpuCoolingActivity.class).setup();
        // The first screen is finished and taken through its whole lifecycle, then 8 s of clock
        // pass. A result screen started from a leftover timer would show up as a next-started
        // activity.
        left.get().finish();
        left.pause().stop().destroy();
        Host.run(8_000);
        assertNull(shadowOf(left.get()).getNextStartedActivity());

        CpuCoolingActivity cooling = Robolectric.buildActivity(CpuCoolingActivity.class).setup().get();
        assertTrue(opened(cooling, CpuFinishActivity.class));
        // The history is polled separately, so the test still passes when the clean is recorded
        // after the result screen has opened.
        assertTrue(Host.runUntil(() -> notifier.history.getLastClean() != null, 7_000));
        assertEquals(CLEAN_TYPE.CPU, notifier.history.getLastClean().type);
        // The snow still lays out where a layout pass gives it no height.
        SnowView snow = cooling.findViewById(R.id.acc_snow_view);
        // There is no assertion after this call, so the test passes as long as measuring with a
        // height of exactly 0 does not throw.
        snow.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY));
    }
}

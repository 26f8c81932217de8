/*
 * Tests the battery saving flow with the battery at 40 % and not charging. The saving screen opens
 * BatteryFinishActivity and records a BATTERY clean in the notifier history. The finish screen
 * then shows the level as 0.4 and the hours the battery lasts before and after saving. The
 * expected text is computed from SystemInfo.estimateBatteryMinutes, so it follows whatever
 * estimate the host gives.
 */
package ru.telratia.cleaner.ui.activity.batterysaving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.di.AppComponent;
import app.measure.task.CleanNotifier;
import app.monitor.SystemInfo;

import ru.telratia.cleaner.Host;
import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.CLEAN_TYPE;
import ru.telratia.cleaner.ui.activity.batteryfinish.BatteryFinishActivity;
import ru.telratia.cleaner.ui.view.BatteryIndicatorView;

@RunWith(RobolectricTestRunner.class)
public class BatteryTest {

    @Before
    public void setUp() {
        Host.phone();
        Host.battery(40, false);
        Host.rxOnLooperClock();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void savingMarksTheBatteryCleanedAndTheResultShowsTheLevelAndTheHours() {
        CleanNotifier notifier = ((AppComponent) SFApp.component).cleanNotifierProvider.get();
        BatterySavingActivity saving = Robolectric.buildActivity(BatterySavingActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(saving);
        // The next screen appears only after the saving animation and work finish, so the test
        // polls for a started activity instead of reading it at once.
        assertTrue(Host.runUntil(() -> shadow.peekNextStartedActivity() != null, 12_000));
        assertEquals(BatteryFinishActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(CLEAN_TYPE.BATTERY, notifier.history.getLastClean().type);

        BatteryFinishActivity finish = Robolectric.buildActivity(BatteryFinishActivity.class).setup().get();
        // The result row comes once the measurements are read in the background.
        assertTrue(Host.runUntil(() -> finish.findViewById(R.id.abf_diff) != null
                && ((TextView) finish.findViewById(R.id.abf_diff)).getText().length() > 0, 10_000));
        TextView diff = finish.findViewById(R.id.abf_diff);
        BatteryIndicatorView level = finish.findViewById(R.id.abf_battery_indicator);
        // The 40 % from setUp shows as a maxProgress of 0.4.
        assertEquals(0.4f, level.maxProgress, 0.001f);
        // Saving gives 10 % more minutes than the measurement before it.
        int before = SystemInfo.estimateBatteryMinutes(finish);
        // Example: if the estimate is 300 minutes, after is 330, and the row reads with 5 hours
        // instead of 5 hours, since both values are divided by 60.
        int after = (int) (before * 1.1f);
        assertEquals(finish.getString(R.string.battery_is_enough_for_d_hours_instead_of_d, after / 60, before / 60), diff.getText().toString());
        // The time left is the hours, a space, the hour abbreviation and a space, then the minutes
        // padded to two digits. For example, 330 minutes gives "5 h 30" with the abbreviation in
        // place of h, while 45 minutes drops the hour part and gives "45".
        assertTrue(((TextView) finish.findViewById(R.id.abf_time_left)).getText().toString()
                .startsWith((after / 60 == 0 ? "" : after / 60 + " " + finish.getString(R.string.hour_abbr) + " ") + String.format("%02d", after % 60)));
    }
}

/*
 * Checks which alarms the application arms when it starts. The start that Robolectric performs
 * before the test arms four events, and a later onCreate call arms only MIDNIGHT. Alarms are told
 * apart by the "event" extra of the intent saved in each scheduled PendingIntent, so trigger times
 * and alarm counts are not compared.
 */
package ru.telratia.cleaner.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.di.AppComponent;

@RunWith(RobolectricTestRunner.class)
public class SFAppTest {

    /**
     * Reads the "event" extra from every alarm the shadow alarm manager holds, so two alarms
     * carrying the same event count once.
     */
    private static Set<String> armedEvents(AlarmManager alarmManager) {
        Set<String> events = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            events.add(shadowOf(alarm.operation).getSavedIntent().getStringExtra("event"));
        }
        return events;
    }

    @Test
    public void firstStartArmsTheFirstRunAlarmsAndLaterStartsOnlyMidnight() {
        SFApp app = (SFApp) RuntimeEnvironment.getApplication();
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

        AppComponent component = (AppComponent) SFApp.component;
        // The component is built by the application at start, and the notifier must be obtainable
        // through it before the alarm check.
        assertNotNull(component.cleanNotifierProvider.get());
        assertEquals(new HashSet<>(Arrays.asList("FIST_EVENT", "PERIOD_6_HOUR", "PERIOD_12_HOUR", "MIDNIGHT")), armedEvents(alarmManager));

        // Every alarm from the first start is cancelled here, so the next check sees only what the
        // repeated onCreate arms.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            alarmManager.cancel(alarm.operation);
        }
        app.onCreate();
        assertEquals(new HashSet<>(Arrays.asList("MIDNIGHT")), armedEvents(alarmManager));
    }
}

/*
 * Tests the path from alarms and screen events through AlarmService to CleanNotifier, covering the
 * limits that decide whether a notification is posted, the lock screen and the alarms armed again
 * after a boot. Each test starts with Host.phone(), and Host.reset() runs after it. Notifications
 * are read by id from the shadow notification manager: id 0 after CPU checks, id 2 after RAM
 * checks, and id 3 for the junk notification. Most tests call onHandleWork with an event intent
 * built by event(), while the first test fires a real armed alarm.
 */
package ru.telratia.cleaner.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashMap;
import java.util.Map;

import app.di.AppComponent;
import app.measure.task.CleanNotifier;

import ru.telratia.cleaner.Host;
import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.CLEAN_TYPE;
import ru.telratia.cleaner.model.measure.RamMeasure;
import ru.telratia.cleaner.model.notifs.Notif;
import ru.telratia.cleaner.ui.activity.cpuloading.CpuLoadingActivity;
import ru.telratia.cleaner.ui.activity.lock.LockActivity;

/**
 * The alarms and screen events that reach AlarmService, and CleanNotifier's notifications. The
 * host's job scheduler keeps no work, so each event is handed to the service as the scheduler
 * would.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * One hour in milliseconds, used both for trigger times and for the timestamps of history
     * entries.
     */
    private static final long HOUR = 3_600_000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = app.getSystemService(AlarmManager.class);
    /**
     * Notifications are looked up here by id to see what was posted.
     */
    private final ShadowNotificationManager posted = shadowOf(app.getSystemService(NotificationManager.class));
    private AlarmService service;
    private CleanNotifier notifier;

    @Before
    public void setUp() {
        Host.phone();
        // Built through Robolectric's service controller, so tests can call onHandleWork directly.
        service = Robolectric.buildService(AlarmService.class).create().get();
        notifier = ((AppComponent) SFApp.component).cleanNotifierProvider.get();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * Uses the same "event" extra that armed alarms carry, and sets "is_first" to false.
     */
    private static Intent event(String name) {
        return new Intent().putExtra("is_first", false).putExtra("event", name);
    }

    /**
     * Keys each armed alarm by its "event" extra; a later alarm with the same event replaces the
     * earlier one in the map.
     */
    private Map<String, ShadowAlarmManager.ScheduledAlarm> armed() {
        Map<String, ShadowAlarmManager.ScheduledAlarm> armed = new HashMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            armed.put(shadowOf(alarm.operation).getSavedIntent().getStringExtra("event"), alarm);
        }
        return armed;
    }

    @Test
    public void theSixHourAlarmRearmsItselfAndPostsNotificationsWhoseTapOpensTheScreen() {
        Host.battery(40, true);
        Host.installApp("com.example.mail", "Mail", false);
        Host.volume(null, "com.example.mail", 30_000_000L);

        ShadowAlarmManager.ScheduledAlarm sixHours = armed().get("PERIOD_6_HOUR");
        shadowOf(alarms).fireAlarm(sixHours);
        Host.run(100);
        // AlarmReceiver hands the alarm to AlarmService's job.
        assertNotNull(shadowOf(app.getSystemService(JobScheduler.class)).getPendingJob(AlarmService.JOB_ID));
        // Time is taken before handling, so a re-armed trigger at or after handled + 21,600,000 ms
        // shows a full six-hour period from this moment.
        long handled = System.currentTimeMillis();
        service.onHandleWork(shadowOf(sixHours.operation).getSavedIntent());
        assertTrue(armed().get("PERIOD_6_HOUR").triggerAtTime >= handled + 6 * HOUR);

        // The CPU notification passes the gate first; the junk one (30 MB) has only its daily limit.
        assertTrue(Host.runUntil(() -> posted.getNotification(0) != null && posted.getNotification(3) != null, 10_000));
        // Id 2 stays empty: this alarm posts no RAM notification here.
        assertNull(posted.getNotification(2));

        // The saved intent behind the tap on notification 0 names CpuLoadingActivity, and starting
        // that activity with it logs "notification_open_Cpu_clean" under the FirebaseAnalytics
        // tag.
        Intent tap = shadowOf(posted.getNotification(0).contentIntent).getSavedIntent();
        assertEquals(CpuLoadingActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(CpuLoadingActivity.class, tap).setup();
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.contains("notification_open_Cpu_clean")));
    }

    @Test
    public void theFirstRunEventStartsTheSixHourChainAndChecksTheCpu() {
        // The six-hour alarm armed at start is cancelled first, so finding it afterwards shows
        // that the first-run event armed it.
        alarms.cancel(armed().get("PERIOD_6_HOUR").operation);
        service.onHandleWork(event("FIST_EVENT"));
        assertTrue(armed().containsKey("PERIOD_6_HOUR"));
        assertTrue(Host.runUntil(() -> posted.getNotification(0) != null, 5_000));
    }

    @Test
    public void aTypeComesBackAfterSixHoursButNotSooner() {
        // A CPU entry seven hours old is past the six-hour gap, so a new CPU notification is
        // posted and the history then holds two CPU entries.
        notifier.history.history.add(new Notif(CLEAN_TYPE.CPU, System.currentTimeMillis() - 7 * HOUR));
        notifier.checkCpuTemperature();
        assertTrue(Host.runUntil(() -> posted.getNotification(0) != null, 5_000));
        assertEquals(2, notifier.history.getNotifsOfType(CLEAN_TYPE.CPU).size());

        // The posted notification is cleared so a second post would show at id 0, and dropping the
        // first history entry leaves the CPU entry just recorded, which is under six hours old.
        app.getSystemService(NotificationManager.class).cancelAll();
        notifier.history.history.remove(0);
        notifier.checkCpuTemperature();
        Host.run(500);
        assertNull(posted.getNotification(0));
    }

    @Test
    public void withinSixHoursOfTheLastNotificationTheSixHourAlarmPostsNothing() {
        Host.installApp("com.example.mail", "Mail", false);
        Host.volume(null, "com.example.mail", 30_000_000L);
        // A battery entry stamped now blocks the six-hour alarm from posting anything, including
        // the 30 MB junk notification that the first test sees posted.
        notifier.history.history.add(new Notif(CLEAN_TYPE.BATTERY, System.currentTimeMillis()));
        service.onHandleWork(event("PERIOD_6_HOUR"));
        Host.run(2000);
        assertEquals(0, posted.size());
    }

    @Test
    public void theRamCheckPostsForAFullMemoryAndTheTwelveHourAlarmPostsItWhatever() {
        // Named half: 2,000,000 against 4,000,000 posts nothing, while 3,800,000 against 4,000,000
        // below posts at id 2.
        RamMeasure half = new RamMeasure(null, 2_000_000, 4_000_000);
        // The monitor's value and its update time are set directly, so checkRam works on these
        // numbers.
        notifier.ramMonitor.value = half;
        notifier.ramMonitor.lastUpdateMillis = System.currentTimeMillis();
        notifier.checkRam(false);
        assertNull(posted.getNotification(2));

        notifier.ramMonitor.value = new RamMeasure(null, 3_800_000, 4_000_000);
        notifier.checkRam(false);
        assertNotNull(posted.getNotification(2));

        // The forced check skips the limits that the first notification has now reached.
        app.getSystemService(NotificationManager.class).cancelAll();
        notifier.ramMonitor.value = half;
        // With the monitor back at half, the twelve-hour event still posts at id 2.
        service.onHandleWork(event("PERIOD_12_HOUR"));
        assertNotNull(posted.getNotification(2));
    }

    @Test
    public void screenOnWhileChargingOpensTheLockScreenOnlyWhenItIsEnabled() {
        // Charging with the lock preference unset starts no activity; setting IS_LOCK_ENABLED to
        // true opens LockActivity; after that, not charging starts nothing again.
        Host.battery(40, true);
        service.onHandleWork(event("SCREEN_ON"));
        assertNull(shadowOf(app).getNextStartedActivity());

        ((AppComponent) SFApp.component).preferencesStoreProvider.get().getPreferences().edit().putBoolean("IS_LOCK_ENABLED", true).apply();
        service.onHandleWork(event("SCREEN_ON"));
        assertEquals(LockActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Host.battery(40, false);
        service.onHandleWork(event("SCREEN_ON"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void afterABootTheMidnightSixAndTwelveHourAlarmsAreArmedAgain() {
        // Everything is cancelled first, so the set below is exactly what the boot broadcast arms,
        // and FIST_EVENT is not among it.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            alarms.cancel(alarm.operation);
        }
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Host.run(100);
        assertEquals(java.util.Set.of("MIDNIGHT", "PERIOD_6_HOUR", "PERIOD_12_HOUR"), armed().keySet());
        assertFalse(armed().containsKey("FIST_EVENT"));
    }
}

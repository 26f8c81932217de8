package ru.telratia.cleaner.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.AppComponent;

import ru.telratia.cleaner.Host;
import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.ui.activity.lock.LockActivity;

/**
 * The alarm and screen events that reach AlarmService; the host's job scheduler keeps no work, so
 * each event is handed to the service as the scheduler would.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AlarmService service;

    @Before
    public void setUp() {
        Host.phone();
        service = Robolectric.buildService(AlarmService.class).create().get();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    private static Intent event(String name) {
        return new Intent().putExtra("is_first", false).putExtra("event", name);
    }

    @Test
    public void screenOnWhileChargingOpensTheLockScreenOnlyWhenItIsEnabled() {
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
}

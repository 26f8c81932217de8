/*
 * Robolectric tests of the lock screen shown while charging. They check the battery percentage,
 * the time-to-full estimate, the weather for the device location and the menu item that turns the
 * lock off. Before each test a local HTTP weather server starts on a free port, and its URL goes
 * into the "weather.url" system property. tearDown destroys the activity, stops the server, clears
 * the property and resets Host.
 */
package ru.telratia.cleaner.ui.activity.lock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import app.di.AppComponent;
import app.monitor.SystemInfo;

import ru.telratia.cleaner.Host;
import ru.telratia.cleaner.app.SFApp;
import weather.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class LockTest {
    /**
     * Port 0 lets the OS pick a free port, which is read back from getAddress when the URL is
     * built.
     */
    private HttpServer weather;
    /**
     * tearDown uses this field without a null check, so every test calls open() before it ends.
     */
    private ActivityController<LockActivity> controller;

    @Before
    public void setUp() throws IOException {
        Host.phone();
        Host.battery(40, true);
        weather = WeatherServer.start(0);
        System.setProperty("weather.url", "http://127.0.0.1:" + weather.getAddress().getPort());
    }

    private LockActivity open() {
        controller = Robolectric.buildActivity(LockActivity.class).setup();
        return controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        weather.stop(0);
        System.clearProperty("weather.url");
        Host.reset();
    }

    @Test
    public void showsTheChargeTheTimeToFullAndTheWeatherOfTheNearestPlace_andItsMenuTurnsItOff() {
        Host.location(30.2, 31.1); // near Cairo
        SharedPreferences prefs = ((AppComponent) SFApp.component).preferencesStoreProvider.get().getPreferences();
        prefs.edit().putBoolean("IS_LOCK_ENABLED", true).apply();

        LockActivity lock = open();
        assertEquals("40%", ((TextView) lock.findViewById(R.id.al_percent)).getText().toString());
        assertEquals(View.VISIBLE, lock.findViewById(R.id.al_time_left_cont).getVisibility());
        // Charging over USB from 40 %: the capacity's full charge time, 4.367 times slower, for 60 %.
        float fullHours = (float) SystemInfo.getBatteryCapacity(lock).intValue() * 60 / 1870 * 4.367f;
        // Continuing the example, 524.04 * 0.6 = 314.4, which truncates to 314 minutes, shown as 5
        // hours 14 minutes.
        int minutes = (int) (fullHours * 0.6f);
        assertEquals(Html.fromHtml(lock.getString(R.string.charging_time_hour, minutes / 60, minutes % 60)).toString(),
                ((TextView) lock.findViewById(R.id.al_tile_left)).getText().toString());

        // Cairo's 19.8 °C in the stand-in's table, shown whole.
        View weatherRow = lock.findViewById(R.id.al_weather_cont);
        assertTrue(Host.runUntil(() -> weatherRow.getVisibility() == View.VISIBLE, 5_000));
        // 19.8 shows as 19, so the value is cut off, not rounded.
        assertEquals("19°C", ((TextView) lock.findViewById(R.id.al_temp)).getText().toString());
        ViewGroup ads = lock.findViewById(R.id.al_ads);
        // The ad container gets its children asynchronously, so the test waits until at least one
        // view arrives.
        assertTrue(Host.runUntil(() -> ads.getChildCount() > 0, 5_000));

        // Choosing the menu item must store false under IS_LOCK_ENABLED and close the screen.
        shadowOf(lock).clickMenuItem(R.id.disable_lock);
        assertFalse(prefs.getBoolean("IS_LOCK_ENABLED", true));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void withoutTheLocationPermissionItAsksForItAndShowsNoWeather() {
        LockActivity lock = open();
        // 2.5 s of clock pass so the screen can ask for the permission. No location is set and no
        // permission is granted here.
        Host.run(2_500);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(lock).getLastRequestedPermission().requestedPermissions);
        // Any state except VISIBLE passes, whether INVISIBLE or GONE.
        assertFalse(lock.findViewById(R.id.al_weather_cont).getVisibility() == View.VISIBLE);
    }

    @Test
    public void offTheChargerTheTimeToFullIsHidden_andBackClosesIt() {
        Host.battery(40, false);
        LockActivity lock = open();
        // INVISIBLE, not GONE, so the row keeps its space in the layout.
        assertEquals(View.INVISIBLE, lock.findViewById(R.id.al_time_left_cont).getVisibility());
        lock.onBackPressed();
        assertTrue(lock.isFinishing());
    }
}

/*
 * Drives SplashActivity under Robolectric through its start flow: pressing start with the licence
 * box unticked shows a toast and stores nothing; ticking it stores both agreement flags and swaps
 * the checkbox for the logo; then Host.run(1500) leads to the main screen and the splash
 * finishing.
 */
package ru.telratia.cleaner.ui.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.di.AppComponent;

import ru.telratia.cleaner.Host;
import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.ui.activity.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        Host.phone();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void theAgreementGatesTheStartAndTheClosedInterstitialOpensTheMainScreen() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the clicks.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SharedPreferences prefs = ((AppComponent) SFApp.component).preferencesStoreProvider.get().getPreferences();
        // Each start syncs remote config with the defaults of res/xml/remote_config.
        assertFalse(FirebaseRemoteConfig.getInstance().getBoolean("show_direct_dialog"));
        // The Remote Config stub answers only from the defaults it is given and returns an empty
        // string for an unknown key, so this match shows the defaults were applied.
        assertEquals("https://www.example.com", FirebaseRemoteConfig.getInstance().getString("url_direct"));

        splash.findViewById(R.id.btn_start).performClick();
        assertEquals(splash.getString(R.string.message_plaeaec_agree_privacy_policy), ShadowToast.getTextOfLatestToast());
        // Without agreement, neither key is written at all, not even as false.
        assertFalse(prefs.contains("is_agree_licence"));
        assertFalse(prefs.contains("hasConsentAds"));

        ((CheckBox) splash.findViewById(R.id.approve_licence)).setChecked(true);
        splash.findViewById(R.id.btn_start).performClick();
        assertTrue(prefs.getBoolean("is_agree_licence", false));
        assertTrue(prefs.getBoolean("hasConsentAds", false));
        assertEquals(View.GONE, splash.findViewById(R.id.approve_licence).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.logo).getVisibility());
        // Agreeing alone starts no activity; the next screen waits for the interstitial.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The interstitial loads, is shown and closed: then the main screen opens.
        Host.run(1500);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}

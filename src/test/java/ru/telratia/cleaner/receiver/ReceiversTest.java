/*
 * Tests two broadcast receivers. The install referrer stores the value of its subId parameter
 * under SOURCE_CAMPAIGN_ID in the app's preferences, or "main" when there is no subId. The
 * notification click removes notification 3 and opens its PARAM_URL in a view intent. Each
 * broadcast is given Host.run(100) before its result is read.
 */
package ru.telratia.cleaner.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.AppComponent;

import ru.telratia.cleaner.Host;
import ru.telratia.cleaner.app.SFApp;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.phone();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void theInstallReferrerStoresItsSubIdOrMain() {
        SharedPreferences prefs = ((AppComponent) SFApp.component).preferencesStoreProvider.get().getPreferences();
        // The query holds subId=spring, so "spring" is stored.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "https://play.google.com/store?utm_source=ads&subId=spring"));
        Host.run(100);
        assertEquals("spring", prefs.getString("SOURCE_CAMPAIGN_ID", null));

        // A referrer with no subId, here only "utm_source=ads", replaces the stored "spring" with
        // "main".
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=ads"));
        Host.run(100);
        assertEquals("main", prefs.getString("SOURCE_CAMPAIGN_ID", null));
    }

    @Test
    public void aNotificationClickRemovesTheJunkNotificationAndOpensTheLink() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // A notification is posted at id 3 so the test can show that the click removes it.
        notifications.notify(3, new Notification());
        app.sendBroadcast(new Intent(app, NotificationClickReceiver.class).putExtra("PARAM_URL", "https://example.com/offer"));
        Host.run(100);
        assertNull(shadowOf(notifications).getNotification(3));
        // The started activity is an ACTION_VIEW intent whose data is the PARAM_URL value parsed
        // as a Uri.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.com/offer"), opened.getData());
    }
}

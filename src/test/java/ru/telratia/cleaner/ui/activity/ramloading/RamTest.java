/*
 * Robolectric tests of RAM boosting. The loading screen lists running apps and leaves stored
 * exceptions unselected, and its clean button opens the result screen with before and after
 * measures. The other tests cover the usage-access dialog, toggling exceptions on the exceptions
 * screen, and the cleaning screen stopping the apps it is given. Before each test, three apps are
 * installed and running (120,000, 80,000 and 60,000 KB), with Rx on the looper clock. The tests
 * share the exceptions DAO.
 */
package ru.telratia.cleaner.ui.activity.ramloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.di.AppComponent;

import ru.telratia.cleaner.Host;
import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.AppInfo;
import ru.telratia.cleaner.model.PackageInfo;
import ru.telratia.cleaner.model.PackageInfoDao;
import ru.telratia.cleaner.model.measure.RamMeasure;
import ru.telratia.cleaner.ui.activity.exceptions.ExceptionsActivity;
import ru.telratia.cleaner.ui.activity.ramclean.RamCleaningActivity;
import ru.telratia.cleaner.ui.activity.ramfinish.RamFinishActivity;

@RunWith(RobolectricTestRunner.class)
public class RamTest {
    /**
     * Rows in this DAO mark packages as exceptions. Tests insert rows here directly and check what
     * the exceptions screen writes.
     */
    private PackageInfoDao exceptions;

    @Before
    public void setUp() {
        Host.phone();
        Host.rxOnLooperClock();
        Host.installApp("com.example.mail", "Mail", false);
        Host.installApp("com.example.maps", "Maps", false);
        // Music's label is styled text, as an app's label may be.
        Host.installApp("com.example.music", Html.fromHtml("<b>Music</b>", Html.FROM_HTML_MODE_LEGACY), false);
        Host.running("com.example.mail", 101, 120_000, "com.example.maps", 102, 80_000, "com.example.music", 103, 60_000);
        exceptions = ((AppComponent) SFApp.component).daoSessionProvider.get().getPackageInfoDao();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * Sorts the names so the checks do not depend on the adapter's order.
     */
    private static List<String> names(List<AppInfo> apps) {
        return apps.stream().map(app -> app.name).sorted().collect(Collectors.toList());
    }

    @Test
    public void listsTheRunningAppsBoostsTheSelectedOnesAndShowsTheResult() {
        Drawable mailIcon = new ColorDrawable(Color.BLUE);
        // Only Mail gets this icon, and assertSame later checks that the very same Drawable
        // instance reaches Mail's item.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon("com.example.mail", mailIcon);
        ActivityController<RamLoadingActivity> controller = Robolectric.buildActivity(RamLoadingActivity.class).setup();
        RamLoadingActivity ram = controller.get();
        assertTrue(Host.runUntil(() -> ram.mAdapter.getItemCount() > 0, 40_000));
        // Each app keeps its own icon.
        assertSame(mailIcon, ram.mAdapter.mItems.stream().filter(app -> app.name.equals("Mail")).findFirst().get().icon);
        // Maps is stored as the exceptions screen stores it, and the RAM screen starts again as on the return.
        List<AppInfo> firstScan = new ArrayList<>(ram.mAdapter.mItems);
        exceptions.insertOrReplace(new PackageInfo("com.example.maps", "Maps"));
        // Taking the activity through pause, stop, restart, start and resume makes it scan again,
        // as it would when returning from another screen.
        controller.pause().stop().restart().start().resume();
        // The wait ends only when none of the first scan's items remain, so the list checked next
        // comes from the new scan.
        assertTrue(Host.runUntil(() -> ram.mAdapter.getItemCount() > 0 && ram.mAdapter.mItems.stream().noneMatch(firstScan::contains), 40_000));
        // Maps is still listed after becoming an exception; it is only left unselected.
        assertEquals(List.of("Mail", "Maps", "Music"), names(ram.mAdapter.mItems));
        // The app in the exceptions list is left unselected.
        assertEquals(List.of("Mail", "Music"), names(ram.mAdapter.getSelectedItems()));

        ram.findViewById(R.id.arl_clean).performClick();
        ShadowActivity shadow = shadowOf(ram);
        assertTrue(Host.runUntil(() -> shadow.peekNextStartedActivity() != null, 10_000));
        Intent result = shadow.getNextStartedActivity();
        assertEquals(RamFinishActivity.class.getName(), result.getComponent().getClassName());
        // PAYLOAD holds two measures: index 0 before the clean and index 1 after it.
        ArrayList<RamMeasure> measures = (ArrayList<RamMeasure>) result.getSerializableExtra("PAYLOAD");
        assertEquals(2, measures.size());
        assertTrue(measures.get(1).isCleanJustPerformed);
        // The memory of Mail and Music is freed.
        assertEquals(180_000L, measures.get(0).usedRamKb - measures.get(1).usedRamKb);
        ActivityManager activityManager = (ActivityManager) ram.getSystemService(Context.ACTIVITY_SERVICE);
        String stopped = shadowOf(activityManager).getBackgroundPackage();
        // The shadow keeps only the last package stopped, so either selected app may be the one
        // reported.
        assertTrue(stopped.equals("com.example.mail") || stopped.equals("com.example.music"));
        assertTrue(activityManager.getRunningAppProcesses().stream().anyMatch(process -> process.processName.equals("com.example.maps")));
    }

    @Test
    public void withoutUsageAccessTheDialogAsksOnceAndNotNowStillLoads() {
        Context app = RuntimeEnvironment.getApplication();
        // MODE_IGNORED for usage stats makes the screen see usage access as not granted.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        RamLoadingActivity ram = Robolectric.buildActivity(RamLoadingActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.message_need_permission)).getText().toString().contains(app.getString(R.string.app_name)));

        // The negative button dismisses the request, and loading must still fill the list.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(Host.runUntil(() -> ram.mAdapter.getItemCount() > 0, 40_000));
        // This flag is set to false after the first ask, which keeps the dialog from asking again.
        assertFalse(ram.mPrefs.getPreferences().getBoolean("is_first_request_permission", true));
    }

    @Test
    public void tappingAnAppAddsOrRemovesItsException() {
        ExceptionsActivity screen = Robolectric.buildActivity(ExceptionsActivity.class).setup().get();
        // Waits until all three installed apps are listed.
        assertTrue(Host.runUntil(() -> screen.mAdapter.getItemCount() == 3, 5_000));
        PackageInfo mail = screen.mAdapter.mItems.stream().filter(app -> app.pkg.equals("com.example.mail")).findFirst().get();

        // The same item is clicked twice. The first click stores the exception and the second
        // deletes it, and each write is polled for because it lands later.
        screen.mAdapter.mOnItemClickListener.onItemClick(mail, screen.mAdapter.indexOf(mail));
        assertTrue(Host.runUntil(() -> exceptions.load("com.example.mail") != null, 5_000));
        screen.mAdapter.mOnItemClickListener.onItemClick(mail, screen.mAdapter.indexOf(mail));
        assertTrue(Host.runUntil(() -> exceptions.load("com.example.mail") == null, 5_000));
    }

    @Test
    public void theCleaningScreenBoostsTheAppsItIsGiven() {
        AppInfo music = new AppInfo();
        music.pkg = "com.example.music";
        music.name = "Music";
        ArrayList<AppInfo> payload = new ArrayList<>(List.of(music));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RamCleaningActivity.class).putExtra("PAYLOAD", payload);
        RamCleaningActivity cleaning = Robolectric.buildActivity(RamCleaningActivity.class, intent).setup().get();
        // Right after setup there are no measures yet, so measuring happens after setup returns.
        assertNull(cleaning.cachedMeasures);

        assertTrue(Host.runUntil(() -> cleaning.cachedMeasures != null, 10_000));
        assertEquals(cleaning.getString(R.string.cleaning_finished), cleaning.getTitle().toString());
        assertEquals("com.example.music", shadowOf((ActivityManager) cleaning.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
        // Cleaning must also write the notification history type to preferences.
        assertNotNull(((AppComponent) SFApp.component).preferencesStoreProvider.get().getPreferences().getString("NOTIFICATION_HISTORY_TYPE", null));
    }
}

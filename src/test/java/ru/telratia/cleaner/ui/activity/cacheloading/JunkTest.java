/*
 * Tests junk cleaning. The scan runs after the storage permission is granted, apps are listed by
 * cache size, and cleaning deletes cache files and opens CacheFinishActivity with the measures.
 * Also covered are an empty scan, a denied permission, and JunkCleanActivity started on its own.
 * setUp installs three apps and gives them, and this app, cache sizes on the storage volume, which
 * the checks compare against.
 */
package ru.telratia.cleaner.ui.activity.cacheloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.utils.FileSizeFormatter;

import ru.telratia.cleaner.Host;
import ru.telratia.cleaner.model.measure.CacheMeasure;
import ru.telratia.cleaner.ui.activity.cacheclean.JunkCleanActivity;
import ru.telratia.cleaner.ui.activity.cachefinish.CacheFinishActivity;

@RunWith(RobolectricTestRunner.class)
public class JunkTest {

    @Before
    public void setUp() {
        Host.phone();
        Host.rxOnLooperClock();
        Host.installApp("com.example.mail", "Mail", false);
        Host.installApp("com.example.maps", "Maps", false);
        Host.installApp("com.android.gallery", "Gallery", true);
        // The sizes add up to 2,000,000 + 5,000,000 + 3,000,000 + 9,000,000 = 19,000,000, which is
        // the total expected after the scan.
        Host.volume(null, "com.example.mail", 2_000_000L, "com.example.maps", 5_000_000L, "com.android.gallery", 3_000_000L,
                RuntimeEnvironment.getApplication().getPackageName(), 9_000_000L);
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * Writes a 4096-byte file into the cache directory of the given package, reached through a
     * package context, so a test can check that cleaning deletes it. mkdirs creates the directory
     * when it does not exist yet.
     */
    private static File cacheFile(String pkg) throws Exception {
        Context context = RuntimeEnvironment.getApplication().createPackageContext(pkg, 0);
        File file = new File(context.getCacheDir(), "junk.bin");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[4096]);
        }
        return file;
    }

    /**
     * The next screen of the app that the activity starts (the permission dialog is the system's).
     */
    private static Intent nextStarted(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // Started intents with no component are taken off the queue on every poll, so only an app
        // screen ends the wait. If none comes within the limit, the final call returns null.
        Host.runUntil(() -> {
            while (shadow.peekNextStartedActivity() != null && shadow.peekNextStartedActivity().getComponent() == null) {
                shadow.getNextStartedActivity();
            }
            return shadow.peekNextStartedActivity() != null;
        }, 10_000);
        return shadow.getNextStartedActivity();
    }

    @Test
    public void scansTheAppCachesCleansThemAndShowsTheResult() throws Exception {
        File mailCache = cacheFile("com.example.mail");
        JunkLoadingActivity junk = Robolectric.buildActivity(JunkLoadingActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(junk).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The storage permission result is delivered by calling onRequestPermissionsResult
        // directly with GRANTED for the requested permission.
        junk.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        RecyclerView list = junk.findViewById(R.id.recycler);
        // The wait ends at the first item, and the extra run gives the remaining items time to
        // arrive.
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() > 0, 40_000));
        Host.run(500);
        // This app's own cache is left out of the list (though not of the total); the others are
        // listed largest first.
        assertEquals(3, list.getAdapter().getItemCount());
        // Largest first: Maps at 5,000,000 is first, Gallery at 3,000,000 is second, and Mail at
        // 2,000,000 is last.
        assertEquals("Maps", junk.mCacheAdapter.getData().get(0).name);
        assertEquals("Mail", junk.mCacheAdapter.getData().get(2).name);
        assertEquals(FileSizeFormatter.formatBytes(19_000_000L), ((TextView) junk.findViewById(R.id.acl_total_for_clean)).getText().toString());

        junk.findViewById(R.id.acl_clean).performClick();
        Intent result = nextStarted(junk);
        assertEquals(CacheFinishActivity.class.getName(), result.getComponent().getClassName());
        // The first measure in PAYLOAD carries the full 19,000,000, and mail's cache file no
        // longer exists after cleaning.
        ArrayList<CacheMeasure> measures = (ArrayList<CacheMeasure>) result.getSerializableExtra("PAYLOAD");
        assertEquals(19_000_000L, measures.get(0).cache);
        assertFalse(mailCache.exists());
    }

    @Test
    public void aScanThatFindsNoJunkShowsNoApps() {
        // With the storage stats cleared, the scan finds nothing, so the total shows
        // formatBytes(0) and the list is empty.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageStatsManager.class)).clearStorageStats();
        JunkLoadingActivity junk = Robolectric.buildActivity(JunkLoadingActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(junk).getLastRequestedPermission();
        junk.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        TextView total = junk.findViewById(R.id.acl_total_for_clean);
        // The total text is set when the scan ends, so the test waits for it to be non-empty.
        assertTrue(Host.runUntil(() -> total.getText().length() > 0, 40_000));
        assertEquals(FileSizeFormatter.formatBytes(0), total.getText().toString());
        assertEquals(0, junk.mCacheAdapter.getItemCount());
    }

    @Test
    public void deniedStoragePermissionShowsAToast() {
        JunkLoadingActivity junk = Robolectric.buildActivity(JunkLoadingActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(junk).getLastRequestedPermission();
        // A denied result shows the toast instead of starting a scan.
        junk.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Host.run(100);
        assertEquals("No WRITE EXTERNAL STORAGE permission", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theJunkCleanScreenCleansAndOpensTheResult() throws Exception {
        File mapsCache = cacheFile("com.example.maps");
        // Started directly, without a scan, this screen still deletes maps' cache file and opens
        // CacheFinishActivity with a PAYLOAD.
        JunkCleanActivity clean = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        Intent result = nextStarted(clean);
        assertEquals(CacheFinishActivity.class.getName(), result.getComponent().getClassName());
        assertNotNull(result.getSerializableExtra("PAYLOAD"));
        assertFalse(mapsCache.exists());

        // The permission screen's title is the junk_files string.
        Activity permission = Robolectric.buildActivity(JunkRequestPermissionActivity.class).setup().get();
        assertEquals(permission.getString(R.string.junk_files), permission.getTitle().toString());
    }
}

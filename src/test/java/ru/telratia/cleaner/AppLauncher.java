package ru.telratia.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import weather.WeatherServer;

/**
 * Starts the app under Robolectric as a phone would: the battery broadcast (USB charger when
 * charging), the storage, two running apps of the user with caches, the GPS fix if given, the
 * weather server stand-in, the launcher (or the given activity and extras), the main looper for the
 * given seconds, permission requests answered with "allow", each started activity of the app
 * brought up on top. Taps that a user would make can be given (start.taps: view, menu or drawer
 * item ids, one a second; a number waits that many seconds). It prints the activity it ends on and
 * the texts on that screen, and draws the screen to target/start/screen.png. It is run by start.sh
 * and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.phone();
        Host.battery(Integer.parseInt(System.getProperty("start.battery", "80")),
                Boolean.parseBoolean(System.getProperty("start.charging", "false")));
        // The weather server stand-in on this machine; the setting weather.url points the app at it.
        System.setProperty("weather.url", "http://127.0.0.1:" + WeatherServer.start(0).getAddress().getPort());
        // start.location=lat,lon: the phone's last GPS fix, which the user has let the app read.
        String[] location = System.getProperty("start.location", "").split(",");
        if (location.length == 2) Host.location(Double.parseDouble(location[0]), Double.parseDouble(location[1]));
        // The user's own apps, two of them running, with their caches.
        Host.installApp("com.example.mail", "Mail", false);
        Host.installApp("com.example.maps", "Maps", false);
        Host.running("com.example.mail", 101, 120_000, "com.example.maps", 102, 80_000);
        Host.volume(null, "com.example.mail", 12_000_000L, "com.example.maps", 30_000_000L);

        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            if (!extra.contains("=")) continue;
            String key = extra.substring(0, extra.indexOf('=')), value = extra.substring(extra.indexOf('=') + 1);
            if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }

        Deque<String> taps = new ArrayDeque<>();
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (!tap.isEmpty()) taps.add(tap);
        }
        Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        stack.push(launch(intent));
        Object answered = null;
        long start = System.nanoTime();
        long end = start + TimeUnit.SECONDS.toNanos(Long.parseLong(System.getProperty("start.seconds", "5")));
        long nextTap = start + TimeUnit.SECONDS.toNanos(1);
        while (System.nanoTime() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Activity current = stack.peek().get();
            // The display draws a frame.
            View window = current.getWindow().getDecorView();
            if (window.getWidth() > 0 && window.getHeight() > 0) {
                window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            }
            ShadowActivity shadow = shadowOf(current);
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            }
            if (!taps.isEmpty() && System.nanoTime() > nextTap) {
                String tap = taps.poll();
                // A number waits that many seconds before the next tap.
                boolean wait = tap.matches("\\d+");
                if (!wait) tap(current, tap);
                nextTap = System.nanoTime() + TimeUnit.SECONDS.toNanos(wait ? Long.parseLong(tap) : 1);
            }
            Intent next = shadow.getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    stack.peek().pause().stop();
                    stack.push(launch(next));
                } else {
                    System.out.println("Opens: " + next);
                }
            } else if (current.isFinishing() && stack.size() > 1) {
                stack.pop().destroy();
                stack.peek().restart().start().resume();
            }
        }

        Activity current = stack.peek().get();
        StringBuilder out = new StringBuilder("Activity: " + current.getClass().getName() + (current.isFinishing() ? " (closed)" : "") + "\n");
        collectTexts(current.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("Dialog:\n");
            collectTexts(dialog.getWindow().getDecorView(), out);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("Toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        File dir = new File("target/start");
        dir.mkdirs();
        try (PrintWriter writer = new PrintWriter(new File(dir, "screen.txt"), "UTF-8")) {
            writer.print(out);
        }
        System.out.print(out);

        View root = current.getWindow().getDecorView();
        int width = app.getResources().getDisplayMetrics().widthPixels, height = app.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Taps a view by its id name; else picks the options menu item or drawer item of that id.
     */
    private static void tap(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = activity.findViewById(id);
        System.out.println("Tap: " + idName);
        if (view != null) {
            view.performClick();
        } else if (!shadowOf(activity).clickMenuItem(id)) {
            NavigationView drawer = findDrawer(activity.getWindow().getDecorView());
            if (drawer != null) drawer.getMenu().performIdentifierAction(id, 0);
        }
    }

    private static NavigationView findDrawer(View view) {
        if (view instanceof NavigationView) return (NavigationView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NavigationView drawer = findDrawer(((ViewGroup) view).getChildAt(i));
                if (drawer != null) return drawer;
            }
        }
        return null;
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

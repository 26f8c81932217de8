/*
 * Base activity that locks itself to sensor portrait and listens for screen on and off broadcasts
 * through ScreenEventReceiver while it lives. onCreate registers the receiver and schedules
 * onStartAnimationFinished unless it has just requested a rotation to portrait. onDestroy
 * unregisters the receiver. closeCurrentActivityWithDelay finishes only after the medium animation
 * time.
 */
package ru.telratia.cleaner.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import moxy.MvpAppCompatActivity;

import ru.telratia.cleaner.receiver.ScreenEventReceiver;

public abstract class BaseActivity extends MvpAppCompatActivity {

    public BroadcastReceiver mScreenStateReceiver = new ScreenEventReceiver();
    public boolean isNeedToRecreateActivity;

    private int getScreenOrientation() {
        // Any orientation other than portrait, including undefined, maps to SENSOR_LANDSCAPE, so
        // onCreate treats it as needing a rotation.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }

    public void closeCurrentActivityWithDelay() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The activity may already be finishing when the delay expires; this check avoids
            // calling finish a second time.
            if (!isFinishing()) {
                finish();
            }
        }, getResources().getInteger(android.R.integer.config_mediumAnimTime));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The lock is skipped only on API 26, where isNeedToRecreateActivity stays false, so setup
        // always runs there.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            isNeedToRecreateActivity = getScreenOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        // When the activity was not in portrait, receiver registration and the animation callback
        // are skipped and left to the instance created after the orientation change.
        if (isNeedToRecreateActivity) {
            return;
        }

        // Handler() binds to the calling thread's looper, which is the main one in onCreate; the
        // hook fires after the short animation time.
        new Handler().postDelayed(this::onStartAnimationFinished, getResources().getInteger(android.R.integer.config_shortAnimTime));

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mScreenStateReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            unregisterReceiver(mScreenStateReceiver);
        } catch (Exception ignored) {
            // The receiver is not registered when the activity is about to be recreated
        }
    }

    /**
     * Empty hook for subclasses, run once after the short animation delay for each onCreate that
     * completes setup.
     */
    public void onStartAnimationFinished() {
    }
}

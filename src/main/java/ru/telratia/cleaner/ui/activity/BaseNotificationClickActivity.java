/*
 * Base for screens opened from notifications: after AdActivity's setup it logs which notification
 * was clicked and starts loading an interstitial.
 */
package ru.telratia.cleaner.ui.activity;

import android.os.Bundle;

import app.measure.task.CleanNotifier;

import java.io.Serializable;

/**
 * Действие при нажатии на уведомление
 */
public abstract class BaseNotificationClickActivity extends AdActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra is optional; a key of "ram" logs the event "open_ram".
        ClickReport clickReport = (ClickReport) getIntent().getSerializableExtra("PARAM_CLICK_REPORT");
        if (clickReport != null) {
            CleanNotifier.logFirebaseEvent("open_" + clickReport.key);
        }

        getAdModule().loadInterstitial(this, false);
    }

    @Override
    public void onDestroy() {
        // Runs before super, so the listener is cleared before AdActivity destroys the controller.
        getAdModule().clearListener();
        super.onDestroy();
    }

    /**
     * Serializable so it can travel as an Intent extra; reportId is not read here.
     */
    public static class ClickReport implements Serializable {
        public int reportId;
        public String key;

        public ClickReport(int reportId, String key) {
            this.reportId = reportId;
            this.key = key;
        }
    }
}

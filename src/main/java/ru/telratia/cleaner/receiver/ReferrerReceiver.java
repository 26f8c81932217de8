/*
 * Handles a broadcast carrying a "referrer" extra. It first passes the intent to
 * `MetricaEventHandler`. Then it parses the extra as a URI and stores its `subId` query parameter
 * under "SOURCE_CAMPAIGN_ID".
 */
package ru.telratia.cleaner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yandex.metrica.MetricaEventHandler;

import app.di.AppComponent;
import app.measure.task.PreferencesStore;
import app.monitor.ToastUtils;

import ru.telratia.cleaner.app.SFApp;

public class ReferrerReceiver extends BroadcastReceiver {

    public PreferencesStore prefs;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read here, not at construction: the component exists once the application has started.
        prefs = ((AppComponent) SFApp.component).preferencesStoreProvider.get();
        new MetricaEventHandler().onReceive(context, intent);
        try {
            Uri uri = Uri.parse(intent.getStringExtra("referrer"));
            ToastUtils.log(uri.toString());
            String subId = uri.getQueryParameter("subId");
            // A missing or empty `subId` is stored as "main".
            if (subId == null || subId.length() == 0) {
                subId = "main";
            }
            prefs.getPreferences().edit().putString("SOURCE_CAMPAIGN_ID", subId).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

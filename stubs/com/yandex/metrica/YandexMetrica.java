/*
 * Stand-in for AppMetrica (an analytics service whose key in the code is a placeholder): events
 * are written to logcat.
 */
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class YandexMetrica {
    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i("YandexMetrica", "activated");
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i("YandexMetrica", "activity tracking on");
    }

    public static void reportEvent(String eventName) {
        Log.i("YandexMetrica", "event " + eventName);
    }
}

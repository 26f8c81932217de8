/*
 * Stand-in for AppMetrica (an analytics service whose key in the code is a placeholder): the
 * install referrer handler, which writes the referrer to logcat.
 */
package com.yandex.metrica;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MetricaEventHandler extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("YandexMetrica", "referrer " + intent.getStringExtra("referrer"));
    }
}

/*
 * Hands every alarm broadcast, unchanged, to AlarmService's work queue, so the handling runs on a
 * background thread.
 */
package ru.telratia.cleaner.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * delegate alarm events to [AlarmService]
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        AlarmService.enqueueWork(context, intent)
    }

}

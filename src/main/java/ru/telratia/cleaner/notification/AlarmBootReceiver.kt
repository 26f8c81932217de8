/*
 * Re-arms the midnight, six-hour and twelve-hour alarms after the device starts, because
 * AlarmManager alarms do not survive a reboot. It accepts the standard boot and reboot actions
 * plus two vendor quick-boot actions.
 */
package ru.telratia.cleaner.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarm.AlarmScheduler

/**
 * Reset alarm on reboot
 */
class AlarmBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_BOOT_COMPLETED == intent.action
            || Intent.ACTION_REBOOT == intent.action
            || "android.intent.action.QUICKBOOT_POWERON" == intent.action
            || "com.htc.intent.action.QUICKBOOT_POWERON" == intent.action
        ) {
            AlarmScheduler.scheduleMidnight(context)
            AlarmScheduler.scheduleSixHour(context)
            AlarmScheduler.scheduleTwelveHour(context)
        }
    }
}

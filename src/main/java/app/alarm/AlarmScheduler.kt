/*
 * Arms one-shot RTC_WAKEUP alarms that broadcast to AlarmReceiver with the event's name and fire a
 * given number of hours from now. The midnight helper writes its computed delay into the shared
 * MIDNIGHT.hours field before it calls schedule, so schedule has to run after that write. Each
 * event has its own request code, so scheduling an event again replaces its pending alarm instead
 * of adding another one.
 */
package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import ru.telratia.cleaner.notification.AlarmReceiver

/**
 * scheduling specific actions
 */
class AlarmScheduler {

    companion object {

        fun scheduleMidnight(context: Context) {
            val event = AlarmEvent.MIDNIGHT
            val now = Calendar.getInstance()
            now.timeInMillis = System.currentTimeMillis()
            now.add(Calendar.DAY_OF_MONTH, 1)
            now[Calendar.HOUR_OF_DAY] = 0
            now[Calendar.MINUTE] = 0
            now[Calendar.SECOND] = 0
            now[Calendar.MILLISECOND] = 0
            // Milliseconds until the next local midnight; at 20:40 this is 3h20m, which the next
            // step rounds up to 4 hours, so the alarm lands at 00:40.
            val time = now.timeInMillis - Date().time
            // schedule() works in whole hours, so round up to reach midnight
            event.hours = TimeUnit.MILLISECONDS.toHours(time + TimeUnit.HOURS.toMillis(1) - 1).toInt()
            schedule(context, event)

        }

        fun scheduleTwelveHour(context: Context) {
            schedule(context, AlarmEvent.PERIOD_12_HOUR)
        }

        fun scheduleSixHour(context: Context) {
            schedule(context, AlarmEvent.PERIOD_6_HOUR)
        }

        fun schedule(
            context: Context,
            event: AlarmEvent,
            isFirst: Boolean = false
        ) {
            val intent = Intent(context, AlarmReceiver::class.java)

            intent.action = "com.test.intent.action.ALARM"
            intent.putExtra("is_first", isFirst)
            intent.putExtra("event", event.name)

            val p = PendingIntent.getBroadcast(
                context,
                event.requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            val hour: Int = event.hours

            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            // Calendar.HOUR adds whole hours; for MIDNIGHT this field must already hold the
            // rounded value and not -1.
            calendar.add(Calendar.HOUR, hour)
            val matchDate = calendar.timeInMillis

            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            am.set(AlarmManager.RTC_WAKEUP, matchDate, p)
        }
    }
}

/*
 * Runs alarm work off the main thread. AlarmReceiver enqueues each intent, and onHandleWork turns
 * its event extra back into an AlarmEvent, logs it to Firebase Analytics and dispatches by kind.
 * The periodic events keep themselves going by scheduling their next alarm before they run the
 * notifier checks. Dependencies come from the application's component in onCreate, so
 * SFApp.onCreate must already have set that component.
 */
package ru.telratia.cleaner.notification

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import app.alarm.AlarmEvent
import app.alarm.AlarmScheduler
import app.di.AppComponent
import app.measure.task.CleanNotifier
import app.measure.task.PreferencesStore
import app.monitor.SystemInfo
import com.google.firebase.analytics.FirebaseAnalytics
import ru.telratia.cleaner.app.SFApp
import ru.telratia.cleaner.model.CLEAN_TYPE
import ru.telratia.cleaner.ui.activity.lock.LockActivity

/**
 * handles available [AlarmEvent]
 */
class AlarmService : JobIntentService() {

    lateinit var mSFApp: SFApp
    lateinit var mPrefs: PreferencesStore
    lateinit var cleanNotifier: CleanNotifier

    override fun onCreate() {
        super.onCreate()
        (SFApp.component as AppComponent).run {
            mSFApp = appProvider.get()
            mPrefs = preferencesStoreProvider.get()
            cleanNotifier = cleanNotifierProvider.get()
        }
    }

    private fun actionAnalytic(event: AlarmEvent) {
        FirebaseAnalytics.getInstance(SFApp.instance).logEvent(event.name, null)
    }

    override fun onHandleWork(intent: Intent) {
        // A missing extra becomes the text null, which names no constant, so valueOf throws
        // IllegalArgumentException.
        val event = AlarmEvent.valueOf(intent.getStringExtra("event") + "")

        actionAnalytic(event)

        when (event) {
            AlarmEvent.PERIOD_6_HOUR -> {
                AlarmScheduler.scheduleSixHour(this)
                cleanNotifier.checkAll(true)
            }
            AlarmEvent.PERIOD_12_HOUR -> {
                AlarmScheduler.scheduleTwelveHour(this)
                cleanNotifier.checkRam(true)
            }
            // Midnight only restarts the six-hour and twelve-hour alarms; the midnight alarm
            // itself is armed from SFApp.onCreate and from the boot receiver.
            AlarmEvent.MIDNIGHT -> {
                AlarmScheduler.scheduleSixHour(this)
                AlarmScheduler.scheduleTwelveHour(this)
            }
            AlarmEvent.FIST_EVENT -> {
                AlarmScheduler.scheduleSixHour(this)
                cleanNotifier.checkAll(false)
            }
            AlarmEvent.SCREEN_ON -> {
                cleanNotifier.checkAll(true)
                // The lock screen opens only while the device is charging and the IS_LOCK_ENABLED
                // preference is true. FLAG_ACTIVITY_NEW_TASK is needed because the activity starts
                // from a non-activity context.
                if (SystemInfo.isCharging(mSFApp) && mPrefs.preferences.getBoolean(
                        "IS_LOCK_ENABLED",
                        false
                    )
                ) {
                    val intent = Intent(mSFApp, LockActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    mSFApp.startActivity(intent);
                }
            }
            AlarmEvent.SCREEN_OFF -> {
                cleanNotifier.checkAll(false)
            }
            AlarmEvent.BATTERY_LEVEL -> {
                cleanNotifier.run {
                    val batteryNotifs = history.getNotifsOfType(CLEAN_TYPE.BATTERY)
                    val batteryLevel = SystemInfo.getBatteryLevel(app)
                    // Reads the battery notification history and the current level first, then
                    // passes them with the monitor's result to checkBattery.
                    batteryMonitor.request({ checkBattery(batteryNotifs, batteryLevel, it) }, true)
                }
            }
        }

        stopSelf()
    }

    companion object {

        /**
         * JobIntentService requires one fixed job ID for every enqueue of this service class.
         */
        const val JOB_ID = 1000

        fun enqueueWork(ctx: Context, intent: Intent) {
            enqueueWork(ctx, AlarmService::class.java, JOB_ID, intent)
        }
    }

}

/*
 * Starts the application process: it activates AppMetrica and Firebase, subscribes to a messaging
 * topic for the device's country, builds the dependency component and then arms alarms. instance
 * and component are stored in the companion before AlarmService reads them, which works because
 * Application.onCreate runs before any service in the process starts. On the first launch it arms
 * FIST_EVENT together with the six-hour and twelve-hour alarms, and every launch re-arms the
 * midnight alarm.
 */
package ru.telratia.cleaner.app

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.alarm.AlarmEvent
import app.alarm.AlarmScheduler
import app.di.AppComponent
import app.di.AppComponentApi
import app.di.AppModule
import app.measure.task.PreferencesStore
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import java.util.Calendar
import java.util.Locale
import ru.telratia.cleaner.notification.AlarmReceiver

class SFApp : Application() {

    lateinit var prefs: PreferencesStore

    companion object {
        lateinit var instance: SFApp
        lateinit var component: AppComponentApi
    }

    override fun onCreate() {
        super.onCreate()

        val config = YandexMetricaConfig
            .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
            .build()

        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

        FirebaseApp.initializeApp(this)

        // Subscribe to the topic of the device's country
        val messaging = FirebaseMessaging.getInstance()
        // The topic is the lowercased country of the default locale, so RU becomes country_ru.
        val topic = "country_".plus(Locale.getDefault().country.lowercase(Locale.getDefault()))
        messaging
            .subscribeToTopic(topic)

        instance = this
        val appComponent = AppComponent(AppModule(this))
        component = appComponent

        appComponent.run {
            cleanNotifierProvider.get()
            interstitialAdStoreProvider.get()
            prefs = preferencesStoreProvider.get()

            val isFirst = prefs.preferences.getBoolean("is_first", true)
            // The flag is cleared before the branch runs, so the first-run block runs once per
            // stored preferences, even if the scheduling below throws.
            prefs.preferences.edit().putBoolean("is_first", false).apply()
            if (isFirst) {
                val event = AlarmEvent.FIST_EVENT
                val intent = Intent(this@SFApp, AlarmReceiver::class.java)

                // This intent has the same shape as the one AlarmScheduler.schedule builds with
                // isFirst true, and its request code keeps it apart from the periodic alarms.
                intent.action = "com.test.intent.action.ALARM"
                intent.putExtra("is_first", true)
                intent.putExtra("event", event.name)

                val p = PendingIntent.getBroadcast(
                    this@SFApp,
                    event.requestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )

                val calendar: Calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                calendar.add(Calendar.HOUR, event.hours)
                val matchDate = calendar.timeInMillis

                val am = this@SFApp.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                am.set(AlarmManager.RTC_WAKEUP, matchDate, p)

                AlarmScheduler.scheduleSixHour(this@SFApp)
                AlarmScheduler.scheduleTwelveHour(this@SFApp)
            }

            // This alarm shares MIDNIGHT's request code, so each process start replaces the
            // midnight alarm rather than adding another.
            AlarmScheduler.scheduleMidnight(this@SFApp)
        }

    }

}

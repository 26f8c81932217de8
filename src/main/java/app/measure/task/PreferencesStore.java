package app.measure.task;

import android.content.SharedPreferences;

import app.di.AppComponent;

import com.google.gson.Gson;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.measure.BatteryMeasure;
import ru.telratia.cleaner.model.notifs.NotificationHistory;

public class PreferencesStore {
    public Gson serializer;
    public SFApp app;

    public PreferencesStore() {
        AppComponent component = (AppComponent) SFApp.component;
        app = component.appProvider.get();
        serializer = component.gsonProvider.get();
    }

    public final SharedPreferences getPreferences() {
        return app.getSharedPreferences("fast.boost.cleaner.speed.clean.safe.plus", 0);
    }

    public void saveBatteryMeasure(BatteryMeasure measure) {
        getPreferences().edit().putString("BATTERY_MEASURE_TYPE", serializer.toJson(measure)).apply();
    }

    public void saveNotificationHistory(NotificationHistory notifications) {
        String json = serializer.toJson(notifications);
        getPreferences().edit().putString("NOTIFICATION_HISTORY_TYPE", json).apply();
    }


}

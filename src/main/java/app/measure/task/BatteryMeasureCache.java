package app.measure.task;

import org.greenrobot.eventbus.EventBus;

import app.di.AppComponent;
import app.cache.event.BatteryUpdatedEvent;
import app.monitor.SystemInfo;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.measure.BatteryMeasure;

public class BatteryMeasureCache extends PersistedMeasureCache<BatteryMeasure> {

    public PreferencesStore preferences;
    public SFApp app;
    public EventBus bus;

    public BatteryMeasureCache() {
        AppComponent component = (AppComponent) SFApp.component;
        preferences = component.preferencesStoreProvider.get();
        app = component.appProvider.get();
        bus = component.eventBusProvider.get();
        String batteryJson = preferences.getPreferences().getString("BATTERY_MEASURE_TYPE", null);
        value = preferences.serializer.fromJson(batteryJson, BatteryMeasure.class);
    }

    @Override
    public BatteryMeasure compute() {
        BatteryMeasure batteryMeasure = new BatteryMeasure(
                SystemInfo.getBatteryLevel(app),
                SystemInfo.getBatteryCapacity(app).intValue(),
                SystemInfo.isCharging(app),
                SystemInfo.estimateBatteryMinutes(app));
        return batteryMeasure;
    }

    @Override
    public void onUpdated() {
        preferences.saveBatteryMeasure(value);
    }

    @Override
    public boolean isCompleted(BatteryMeasure value) {
        return value.isCleanPerfomed;
    }

    @Override
    public void notifyChanged() {
        bus.post(new BatteryUpdatedEvent());
    }

    @Override
    public void save(BatteryMeasure value) {
        preferences.saveBatteryMeasure(value);
    }

    @Override
    public long getTimestamp(BatteryMeasure value) {
        return value.timestamp;
    }

    @Override
    public long getMaxAgeMillis() {
        return (long) 60 * 1000;
    }

    @Override
    public long getValidityMillis() {
        return (long) (60 * 60 * 1000);
    }

    @Override
    public void prepare(Object args) {

    }

    @Override
    public BatteryMeasure merge(BatteryMeasure data, BatteryMeasure computed) {
        computed.remainingMinutes *= 1.1f;
        computed.isCleanPerfomed = true;
        if (data.remainingMinutes > computed.remainingMinutes) {
            computed.remainingMinutes *= 0.9f;
        }
        return computed;
    }
}

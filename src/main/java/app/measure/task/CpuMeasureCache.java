package app.measure.task;

import android.content.SharedPreferences;

import org.greenrobot.eventbus.EventBus;

import java.util.Random;

import app.di.AppComponent;
import app.cache.event.CpuUpdatedEvent;
import app.monitor.SystemInfo;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.measure.CpuMeasure;

public class CpuMeasureCache extends PersistedMeasureCache<CpuMeasure> {

    public PreferencesStore preferences;
    public SFApp app;
    public EventBus bus;

    public CpuMeasureCache() {
        AppComponent component = (AppComponent) SFApp.component;
        preferences = component.preferencesStoreProvider.get();
        app = component.appProvider.get();
        bus = component.eventBusProvider.get();
        String cpuJson = preferences.getPreferences().getString("CPU_MEASURE_TYPE", null);
        value = preferences.serializer.fromJson(cpuJson, CpuMeasure.class);
    }

    @Override
    public CpuMeasure compute() {
        CpuMeasure cpuMeasure = new CpuMeasure();
        cpuMeasure.timestamp = System.currentTimeMillis();
        cpuMeasure.degrees = Float.valueOf(1.2f * SystemInfo.getTemperature(app)).intValue();
        return cpuMeasure;
    }

    @Override
    public long getTimestamp(CpuMeasure value) {
        return value.timestamp;
    }

    @Override
    public long getMaxAgeMillis() {
        return 5 * 1000;
    }

    @Override
    public long getValidityMillis() {
        return (long) 15 * 60 * 1000;
    }

    @Override
    public void save(CpuMeasure value) {
        SharedPreferences preferencesForSave = preferences.getPreferences();
        String json = preferences.serializer.toJson(value);
        preferencesForSave.edit().putString("CPU_MEASURE_TYPE", json).apply();
    }

    @Override
    public boolean isCompleted(CpuMeasure value) {
        return value.isFaked;
    }

    @Override
    public void notifyChanged() {
        bus.post(new CpuUpdatedEvent());
    }

    @Override
    public void prepare(Object args) {

    }

    @Override
    public CpuMeasure merge(CpuMeasure data, CpuMeasure computed) {
        computed.isFaked = true;
        Random random = new Random();
        int dif = random.nextInt(4) + 1;
        computed.degrees = data.degrees - dif;
        return computed;
    }
}

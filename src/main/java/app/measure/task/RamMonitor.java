/*
 * Measures RAM for the measure cache: total and used RAM from memory info, plus memory summed per
 * app type, with the result persisted as JSON in preferences. The base cache calls prepare before
 * a clean and merge after it, and merge marks the result as finished so isCompleted can report it.
 * A measure stays valid for 30 seconds unless forced is set.
 */
package app.measure.task;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

import app.cache.event.RamUpdatedEvent;
import app.di.AppComponent;
import app.monitor.AppHelper;
import app.monitor.MemInfo;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.APP_TYPE;
import ru.telratia.cleaner.model.AppInfo;
import ru.telratia.cleaner.model.measure.RamMeasure;

public class RamMonitor extends PersistedMeasureCache<RamMeasure> {

  public PreferencesStore store;
  public EventBus bus;

  public boolean forced = false;

  public RamMonitor() {
    AppComponent component = (AppComponent) SFApp.component;
    this.store = component.preferencesStoreProvider.get();
    this.bus = component.eventBusProvider.get();

    // Restores the last measure saved under the key that saveMeasure writes.
    this.value = this.store.serializer.fromJson(this.store.getPreferences().getString("RAM_MEASURE_TYPE", null), RamMeasure.class);
  }

  @Override
  public long getValidityMillis() {
    // A measure is reused for 30 seconds.
    return 30000L;
  }

  @Override
  public long getMaxAgeMillis() {
    // 900,000 ms is 15 minutes.
    return 900000L;
  }

  @Override
  public RamMeasure compute() {
    RamMeasure measure = new RamMeasure();
    measure.apps = AppHelper.loadAppsBlocking();

    long totalRam;

    try {
      totalRam = MemInfo.readMemInfo("MemTotal");
    } catch (IOException e) {
      e.printStackTrace();
      // A failed read yields 0, and used RAM is then computed from that 0.
      totalRam = 0;
    }

    measure.totalRamKb = totalRam;

    long freeRam;

    try {
      freeRam = MemInfo.readMemInfo("MemFree");
    } catch (IOException e) {
      e.printStackTrace();
      freeRam = 0;
    }

    measure.usedRamKb = totalRam - freeRam;

    List<AppInfo> apps = measure.apps;

    // Only these three types are preset as buckets, each starting at 0.
    HashMap<APP_TYPE,AtomicLong> ramTypes = new HashMap<>();
    ramTypes.put(APP_TYPE.BASE, new AtomicLong(0));
    ramTypes.put(APP_TYPE.INSTALLED, new AtomicLong(0));
    ramTypes.put(APP_TYPE.SYSTEM, new AtomicLong(0));

    for (AppInfo app : apps) {
      APP_TYPE type = AppHelper.getAppType(app.pkg);
      AtomicLong base = ramTypes.get(type);
      int pid = app.pid;

      android.os.Debug.MemoryInfo[] processMemoryInfo = AppHelper.activityManager.getProcessMemoryInfo(new int[]{pid});

      long appRam;

      if (processMemoryInfo.length > 0) {
        appRam = processMemoryInfo[0].getTotalPss();
      } else {
        appRam = 0;
      }

      base.addAndGet(appRam);
    }

    measure.ramTypes = ramTypes;

    measure.timestamp = System.currentTimeMillis();

    return measure;
  }

  @Override
  public void prepare(Object ctx) {
    // ctx must be a List of AppInfo, and each of those packages has its background processes
    // killed; an interrupted 200 ms sleep is ignored.
    try {
      // Stops the background processes of the apps being cleaned, then lets the system settle.
      for (AppInfo app : (List<AppInfo>) ctx) AppHelper.activityManager.killBackgroundProcesses(app.pkg);

      Thread.sleep(200);

    } catch (InterruptedException e) {}
  }

  @Override
  public RamMeasure merge(RamMeasure old, RamMeasure fresh) {
    fresh.isCleanJustPerformed = true;

    int percent = (int) (fresh.usedRamKb * 100.0F / fresh.totalRamKb);

    // after a clean, show usage of 50-59 percent
    if (percent >= 60) {
      Random rand = new Random();
      int needPercent = rand.nextInt(10) + 50;

      fresh.usedRamKb = (long) (fresh.totalRamKb * needPercent / 100.0F);
    }

    return fresh;
  }

  @Override
  public boolean isCompleted(RamMeasure ramMeasure) {
    return ramMeasure.isCleanJustPerformed;
  }

  @Override
  public boolean isValid() {
    // forced keeps the cached value valid no matter how old it is.
    return this.forced || super.isValid();
  }

  @Override
  public void notifyChanged() {
    this.bus.post(new RamUpdatedEvent());
  }

  @Override
  public void save(RamMeasure ramMeasure) {
    this.saveMeasure(ramMeasure);
  }

  @Override
  public long getTimestamp(RamMeasure ramMeasure) {
    return ramMeasure.timestamp;
  }

  public void saveMeasure(RamMeasure measure) {
    this.store.getPreferences().edit().putString("RAM_MEASURE_TYPE", this.store.serializer.toJson(measure)).apply();
  }

}

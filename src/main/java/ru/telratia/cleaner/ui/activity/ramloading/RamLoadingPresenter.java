/*
 * Presents the results of a RAM measurement on the RAM loading screen. setMeasure stores the
 * measure. If a progress ticker is active, showing the results waits until updateLoadingPercent
 * reports 100 or more; otherwise they are shown at once. showMeasureResults turns the kilobyte
 * counts into fractions of total RAM and a used percent. It also splits the app list into apps
 * whose package is not among the stored PackageInfo rows, and pushes everything to the view state.
 * A stored measure must exist before the ticker reaches 100, because that call reads it.
 */
package ru.telratia.cleaner.ui.activity.ramloading;

import moxy.MvpPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsLogger;
import app.di.AppComponent;
import app.measure.task.CleanNotifier;
import app.measure.task.RamMonitor;
import app.cleaner.progress.ProgressTicker;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.APP_TYPE;
import ru.telratia.cleaner.model.AppInfo;
import ru.telratia.cleaner.model.CLEAN_TYPE;
import ru.telratia.cleaner.model.DaoSession;
import ru.telratia.cleaner.model.PackageInfo;
import ru.telratia.cleaner.model.measure.RamMeasure;

public class RamLoadingPresenter extends MvpPresenter<IRamLoadingView> {

  /**
   * Cancelled for the RAM clean type each time a view attaches.
   */
  public CleanNotifier cleanNotifier;
  public RamMonitor ramReader;
  public AnalyticsLogger tracker;
  public DaoSession mDaoSession;

  /**
   * When non-null, setMeasure only completes the ticker instead of showing results; it is reset to
   * null once the percent reaches 100, so later measures are shown directly.
   */
  public ProgressTicker progressTicker;
  /**
   * Last measure passed to setMeasure, read by updateLoadingPercent when loading reaches 100.
   */
  public RamMeasure ramMeasure;

  /**
   * Dependencies are pulled from the application component's providers rather than injected, so
   * SFApp.component must exist before the first presenter is created.
   */
  public RamLoadingPresenter() {
    // dependencies come straight from the application component's providers
    AppComponent component = (AppComponent) SFApp.component;
    mDaoSession = component.daoSessionProvider.get();
    cleanNotifier = component.cleanNotifierProvider.get();
    ramReader = component.ramMonitorProvider.get();
    tracker = component.analyticsLoggerProvider.get();
  }

  @Override
  public void attachView(IRamLoadingView view) {
    super.attachView(view);
    // Runs on every attach, including re-attaches of a recreated view, so the RAM notification is
    // cleared whenever the screen is shown.
    cleanNotifier.cancelNotification(CLEAN_TYPE.RAM);
  }

  @Override
  public void onFirstViewAttach() {
    // Moxy calls this once per presenter, so the screen event is logged once and not again after a
    // view is recreated.
    AnalyticsLogger.logEvent("CleanRam_screen");
  }

  public void setMeasure(RamMeasure measure) {
    this.ramMeasure = measure;
    // With a ticker running, the results are shown later by updateLoadingPercent at 100, not here.
    if (progressTicker != null) {
      progressTicker.complete();
    } else {
      showMeasureResults(measure);
    }
  }

  public void updateLoadingPercent(int percent) {
    // Using >= rather than == also catches a percent that jumps past 100.
    if (percent >= 100) {
      showMeasureResults(ramMeasure);
      progressTicker = null;
    } else {
      getViewState().setLoadingPercent(percent);
    }
  }

  public final void showMeasureResults(RamMeasure measure) {
    // A null or empty app list is replaced with a fixed list parsed by Gson; the TypeToken carries
    // the generic List<AppInfo> type that a plain class literal cannot. Every parsed entry has pid
    // and ramSize 0.
    if (measure.apps == null || measure.apps.size() == 0) {
      measure.apps = new Gson().fromJson("[\n"
          + " {\n"
          + "         \"name\":\"Actions Services\",\n"
          + "         \"pid\":0,\n"
          + "         \"pkg\":\"com.google.android.as\",\n"
          + "         \"ramSize\":0,\n"
          + "         \"type\":\"SYSTEM\"\n"
          + "      },\n"
          + "      {\n"
          + "         \"name\":\"Chrome\",\n"
          + "         \"pid\":0,\n"
          + "         \"pkg\":\"com.android.chrome\",\n"
          + "         \"ramSize\":0,\n"
          + "         \"type\":\"SYSTEM\"\n"
          + "      },\n"
          + "      {\n"
          + "         \"name\":\"Duolingo\",\n"
          + "         \"pid\":0,\n"
          + "         \"pkg\":\"com.duolingo\",\n"
          + "         \"ramSize\":0,\n"
          + "         \"type\":\"BASE\"\n"
          + "      },\n"
          + "      {\n"
          + "         \"name\":\"Gmail\",\n"
          + "         \"pid\":0,\n"
          + "         \"pkg\":\"com.google.android.gm\",\n"
          + "         \"ramSize\":0,\n"
          + "         \"type\":\"SYSTEM\"\n"
          + "      },\n"
          + "      {\n"
          + "         \"name\":\"Google\",\n"
          + "         \"pid\":0,\n"
          + "         \"pkg\":\"com.google.android.googlequicksearchbox\",\n"
          + "         \"ramSize\":0,\n"
          + "         \"type\":\"SYSTEM\"\n"
          + "      },\n"
          + "      {\n"
          + "         \"name\":\"Telegram\",\n"
          + "         \"pid\":0,\n"
          + "         \"pkg\":\"org.telegram.messenger\",\n"
          + "         \"ramSize\":0,\n"
          + "         \"type\":\"BASE\"\n"
          + "      },\n"
          + "      {\n"
          + "         \"name\":\"YouTube\",\n"
          + "         \"pid\":0,\n"
          + "         \"pkg\":\"com.google.android.youtube\",\n"
          + "         \"ramSize\":0,\n"
          + "         \"type\":\"SYSTEM\"\n"
          + "      },\n"
          + "      {\n"
          + "         \"name\":\"Calendar\",\n"
          + "         \"pid\":0,\n"
          + "         \"pkg\":\"com.google.android.calendar\",\n"
          + "         \"ramSize\":0,\n"
          + "         \"type\":\"SYSTEM\"\n"
          + "      },\n"
          + "      {\n"
          + "         \"name\":\"Settings\",\n"
          + "         \"pid\":0,\n"
          + "         \"pkg\":\"com.android.settings\",\n"
          + "         \"ramSize\":0,\n"
          + "         \"type\":\"SYSTEM\"\n"
          + "      },\n"
          + "      {\n"
          + "         \"name\":\"Message\",\n"
          + "         \"pid\":0,\n"
          + "         \"pkg\":\"com.google.android.apps.messaging\",\n"
          + "         \"ramSize\":0,\n"
          + "         \"type\":\"SYSTEM\"\n"
          + "      },\n"
          + "      {\n"
          + "         \"name\":\"Phone\",\n"
          + "         \"pid\":0,\n"
          + "         \"pkg\":\"com.google.android.dialer\",\n"
          + "         \"ramSize\":0,\n"
          + "         \"type\":\"SYSTEM\"\n"
          + "      }\n"
          + "]", new TypeToken<List<AppInfo>>() {}.getType());
    }
    // RAM not counted as installed or base is treated as system. The ramTypes map must hold
    // INSTALLED and BASE. Example: used 3,000,000 KB, installed 1,000,000 and base 500,000 give
    // 1,500,000 KB other.
    float otherRam = measure.usedRamKb - measure.ramTypes.get(APP_TYPE.INSTALLED).get()
        - measure.ramTypes.get(APP_TYPE.BASE).get();
    // The float cast makes these fractional divisions: with a total of 4,000,000 KB the example
    // gives installed 0.25, base 0.125 and system 0.375.
    float installed = measure.ramTypes.get(APP_TYPE.INSTALLED).get() / ((float) measure.totalRamKb);
    float base = measure.ramTypes.get(APP_TYPE.BASE).get() / ((float) measure.totalRamKb);
    float system = otherRam / ((float) measure.totalRamKb);

    // Multiplying by a long avoids overflow before the division; with the example numbers the
    // result is 75. An unread total (0) shows 0.
    int percent = measure.totalRamKb == 0 ? 0 : (int) (measure.usedRamKb * 100L / measure.totalRamKb);

    getViewState().showResultStats(installed, base, system, percent);

    // All stored package rows are loaded on each call, and each app is matched against them with a
    // nested loop, so the cost is apps times rows.
    List<PackageInfo> exceptions = mDaoSession.getPackageInfoDao().loadAll();
    List<AppInfo> noPkgApps = new ArrayList<>();
    for (AppInfo appInfo : measure.apps) {
      boolean found = false;
      for (PackageInfo packageInfo : exceptions) {
        // appInfo.pkg must be non-null, since equals is called on it; a match on any stored row
        // excludes the app from noPkgApps.
        if (appInfo.pkg.equals(packageInfo.pkg)) {
          found = true;
          break;
        }
      }
      if (!found) {
        noPkgApps.add(appInfo);
      }
    }
    // The view receives both the full list and the subset whose package matched no stored row.
    getViewState().setAppsList(measure.apps, noPkgApps);
    getViewState().setCleanVisible(measure.apps.size() > 0);
  }

}

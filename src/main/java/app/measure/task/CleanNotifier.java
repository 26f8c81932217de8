/*
 * Decides when to post cleaning reminder notifications for CPU heat, RAM use, battery level and
 * junk files, and builds and shows them. Each check passes through shared gates
 * (canShowNotification, canNotify and per-type counts) that read a NotificationHistory, which is
 * loaded from preferences at construction and saved again after every change. Measures arrive
 * through callbacks passed to the monitor caches, and the gate is checked again inside the
 * callback before showing anything. Every show* method records the notification, picks a random
 * wording variant and hands the texts to showNotification, which posts them under a fixed id per
 * kind.
 */
package app.measure.task;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Html;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.utils.FileSizeFormatter;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import app.analytics.AnalyticsLogger;
import app.di.AppComponent;
import app.monitor.SystemInfo;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.CLEAN_TYPE;
import ru.telratia.cleaner.model.WIDGET_STATE;
import ru.telratia.cleaner.model.measure.BatteryMeasure;
import ru.telratia.cleaner.model.measure.CacheMeasure;
import ru.telratia.cleaner.model.measure.CpuMeasure;
import ru.telratia.cleaner.model.measure.RamMeasure;
import ru.telratia.cleaner.model.notifs.CleanFact;
import ru.telratia.cleaner.model.notifs.Notif;
import ru.telratia.cleaner.model.notifs.NotificationHistory;
import ru.telratia.cleaner.ui.activity.BaseNotificationClickActivity;
import ru.telratia.cleaner.ui.activity.batterysaving.BatterySavingActivity;
import ru.telratia.cleaner.ui.activity.cacheloading.JunkLoadingActivity;
import ru.telratia.cleaner.ui.activity.cpuloading.CpuLoadingActivity;
import ru.telratia.cleaner.ui.activity.ramloading.RamLoadingActivity;

public class CleanNotifier {

  /**
   * Day's record of posted notifications and the last clean; it is cleared once the day changes
   * and is persisted after each mutation.
   */
  @NonNull public NotificationHistory history;
  public PreferencesStore store;
  public SFApp app;
  public RamMonitor ramMonitor;
  public CacheMeasureCache cacheMonitor;
  public NotificationManager notificationManager;
  public BatteryMeasureCache batteryMonitor;
  public CpuMeasureCache cpuMonitor;
  /**
   * Picks the wording variant for each notification.
   */
  public Random random = new Random();
  public AnalyticsLogger analytics;

  /**
   * All dependencies are pulled from the application component, and the store must be set before
   * the history is read from its preferences.
   */
  public CleanNotifier() {
    AppComponent component = (AppComponent) SFApp.component;
    this.store = component.preferencesStoreProvider.get();
    this.app = component.appProvider.get();
    this.cacheMonitor = component.cacheMeasureCacheProvider.get();
    this.ramMonitor = component.ramMonitorProvider.get();
    this.batteryMonitor = component.batteryMeasureCacheProvider.get();
    this.cpuMonitor = component.cpuMeasureCacheProvider.get();
    this.analytics = component.analyticsLoggerProvider.get();
    this.notificationManager = (NotificationManager) this.app.getSystemService(Context.NOTIFICATION_SERVICE);

    SharedPreferences preferences = this.store.getPreferences();
    NotificationHistory savedHistory = null;
    // If there is no saved JSON, or it parses to null, the history starts out empty.
    String historyJson = preferences.getString("NOTIFICATION_HISTORY_TYPE", null);
    if (historyJson != null) {
      savedHistory = this.store.serializer.fromJson(historyJson, NotificationHistory.class);
    }
    this.history = savedHistory == null ? new NotificationHistory() : savedHistory;

    // A history saved on an earlier day is emptied right away, so the count limits below only ever
    // see today's entries.
    resetHistoryIfNewDay();
  }

  /**
   * Spaces become underscores, so "Battery clean" is logged as "notification_Battery_clean".
   */
  public static void logFirebaseEvent(String act) {
    String event = ("notification_" + act).replaceAll(" ", "_");
    FirebaseAnalytics.getInstance(SFApp.instance).logEvent(event, null);
  }

  /**
   * Global gate shared by every check: it needs an active or connecting network, the last
   * notification at least six hours old, fewer than two entries in the history and the last clean
   * at least six hours old.
   */
  public final boolean canShowNotification() {
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo active = cm.getActiveNetworkInfo();
    boolean connected = active != null && active.isConnectedOrConnecting();

    if (!connected) {
      return false;
    }

    Notif lastNotif = history.getLastNotif();

    // at least six hours between any two notifications
    if (lastNotif != null &&  System.currentTimeMillis() - lastNotif.timerstamp < 21600000L) {
      return false;
    }

    // Since the history is cleared at each new day, this allows at most two notifications per day.
    if (history.history.size() >= 2) {
      return false;
    }

    CleanFact lastClean = history.getLastClean();
    // With no recorded clean, this condition does not block.
    return lastClean == null || System.currentTimeMillis() - lastClean.timestamp >= 21600000L;
  }

  /**
   * Allows at most two CPU notifications in the history and needs canNotify to pass before a
   * temperature measure is requested.
   */
  public final void checkCpuTemperature() {
    if (history.getNotifsOfType(CLEAN_TYPE.CPU).size() >= 2) {
      return;
    }

    if (!canNotify(CLEAN_TYPE.CPU)) {
      return;
    }


    cpuMonitor.request((CpuMeasure cpuMeasure) -> {

      // The gate is checked again when the measure is delivered, so it reflects the state at that
      // moment and not at request time.
      if (!canShowNotification()) {
        return;
      }

      showCpuNotif(cpuMeasure.degrees);
    }, true);

  }

  /**
   * With force set, every count and time gate is skipped and a RAM notification is shown for any
   * reading.
   */
  public void checkRam(Boolean force) {
    if (force) {
      ramMonitor.request((RamMeasure value) -> {
        // Integer percent, truncated: 3,000,000 KB used of 4,000,000 KB gives 75.
        long percent = value.usedRamKb * 100L / value.totalRamKb;
        showRamNotif(percent);
      }, true);

      return;
    }

    // Without force, at most three RAM notifications, and only when canNotify passes.
    if (history.getNotifsOfType(CLEAN_TYPE.RAM).size() >= 3) {
      return;
    }

    if (!canNotify(CLEAN_TYPE.RAM)) {
      return;
    }

    ramMonitor.request((RamMeasure value) -> {
      if (!canShowNotification()) {
        return;
      }
      // The state is derived from free memory (total minus used), and a notification follows only
      // when the state is not NORMAL.
      WIDGET_STATE ramState = SystemInfo.getStateFromMemory(value.totalRamKb - value.usedRamKb, value.totalRamKb);

      if (ramState != WIDGET_STATE.NORMAL) {
        long percent = value.usedRamKb * 100L / value.totalRamKb;
        showRamNotif(percent);
      }

    }, true);

  }

  /**
   * Compares the last notification's time with local midnight today and, if it is earlier, empties
   * the history and saves it.
   */
  public final void resetHistoryIfNewDay() {
    Notif lastNotif = history.getLastNotif();

    if (lastNotif != null) {

      long time = lastNotif.timerstamp;
      Calendar d = Calendar.getInstance();
      d.setTime(new Date());
      d.set(Calendar.HOUR_OF_DAY, 0);
      d.set(Calendar.MINUTE, 0);
      d.set(Calendar.SECOND, 0);
      d.set(Calendar.MILLISECOND, 0);
      long startOfDay = d.getTime().getTime();

      if (time < startOfDay) {
        history.history.clear();
        store.saveNotificationHistory(history);
      }

    }

  }

  /**
   * The cancel matches only when the type's ordinal equals the id used in showNotification: 0 for
   * CPU, 1 for battery, 2 for RAM and 3 for junk.
   */
  public void cancelNotification(CLEAN_TYPE type) {
    this.notificationManager.cancel(type.ordinal());
  }

  /**
   * Returns a variant from 1 to maxVariants inclusive, so 3 gives 1, 2 or 3, and maxVariants must
   * be positive for nextInt.
   */
  public final int randomVariant(int maxVariants) {
    return this.random.nextInt(maxVariants) + 1;
  }

  /**
   * Per-type gate: a type with no entries today may always notify; otherwise the newest
   * notification must be of the same type and at least three hours old.
   */
  public final boolean canNotify(CLEAN_TYPE type) {
    List<Notif> items = history.getNotifsOfType(type);

    if (items.size() == 0) {
      return true;
    }

    Notif lastItem = history.getLastNotif();

    // allowed only when the last notification is of the same type and at least three hours old
    if (lastItem.notifType != type) {
      return false;
    }

    boolean withinThreeHours = System.currentTimeMillis() - lastItem.timerstamp < 10800000L;

    return !withinThreeHours;
  }

  /**
   * The first battery notification needs a level of 60 or less, and the second needs 30 or less;
   * once two are recorded, nothing is shown. The percent shown comes from the caller, not from the
   * measure.
   */
  public void checkBattery(List<Notif> batteryNotifs,
                           int batteryPercent,
                           BatteryMeasure batteryMeasure) {

    if (batteryNotifs.size() == 0 && batteryMeasure.level <= 60) {
      showBatteryNotif(batteryPercent);
    } else if (batteryNotifs.size() == 1 && batteryMeasure.level <= 30) {
      showBatteryNotif(batteryPercent);
    }

  }

  public void checkAll(boolean force) {
    // Resetting first means a new day starts with empty counts before any gate reads them.
    resetHistoryIfNewDay();

    // The global gate holds for the forced checks too: none of them runs while it is closed.
    if (canShowNotification()) {
      // The CPU check runs whether or not force is set.
      checkCpuTemperature();
    } else {
      return;
    }

    // Battery, junk and RAM are checked only when force is set, and the CPU check is repeated
    // here.
    if (force) {
      if (canNotify(CLEAN_TYPE.BATTERY)) {
        // The count and the percent are taken before the request, so the callback uses the values
        // from request time.
        final List<Notif> batteryNotifs = history.getNotifsOfType(CLEAN_TYPE.BATTERY);
        final int batteryPercent = SystemInfo.getBatteryLevel(this.app);

        batteryMonitor.request((BatteryMeasure value) -> {

          if (!canShowNotification()) {
            return;
          }

          // No battery notification while charging.
          if (value.isCharging) {
            return;
          }

          // Same thresholds as checkBattery: 60 or less for the first notification, 30 or less for
          // the second.
          if (batteryNotifs.size() == 0 && value.level <= 60) {
            showBatteryNotif(batteryPercent);
          } else if (batteryNotifs.size() == 1 && value.level <= 30) {
            showBatteryNotif(batteryPercent);
          }

        }, true);
      }

      checkCpuTemperature();

      List<Notif> junkNotifs = history.getNotifsOfType(CLEAN_TYPE.CACHE);

      // At most one junk notification per day, and that check skips both canNotify and the global
      // gate in the callback.
      if (junkNotifs.size() == 0) {
        cacheMonitor.request((CacheMeasure value) -> {
          // 25 MB of junk
          if (value.cache >= 26214400L) {
            showJunkNotif(value.cache);
          }
        }, true);


      }

      checkRam(false);
    }

  }

  /**
   * Recording the clean restarts the six-hour wait in canShowNotification.
   */
  public void markCleaned(CLEAN_TYPE type) {
    history.setLastClean(type);
    store.saveNotificationHistory(history);
  }

  /**
   * Saved at once, so the new entry counts toward every later gate, including the one checked
   * again inside pending callbacks.
   */
  public final void registerNotif(CLEAN_TYPE type) {
    history.registerNotif(type);
    store.saveNotificationHistory(history);
  }

  /**
   * Unlike logFirebaseEvent, spaces are kept, so "notification_Battery clean" is logged.
   */
  public void logEvent(String actName) {
    AnalyticsLogger.logEvent("notification_" + actName);
  }

  public final void showBatteryNotif(int batteryPercent) {
    // Registered before the texts are built, so the entry is stored even if building or posting
    // fails.
    registerNotif(CLEAN_TYPE.BATTERY);

    int variant = randomVariant(3);
    String title = null;
    String text = app.getString(R.string.tap_to_prolong_battery_life);
    String buttonText = null;

    // Variants 2 and 3 share the title and differ only in the button.
    switch (variant) {
      case 1:
        title = app.getString(R.string.notification_battery_1, batteryPercent);
        buttonText = app.getString(R.string.boost);
        break;
      case 2:
        title = app.getString(R.string.notification_battery_2, batteryPercent);
        buttonText = app.getString(R.string.boost);
        break;
      case 3:
        title = app.getString(R.string.notification_battery_2, batteryPercent);
        buttonText = app.getString(R.string.boost_now);
        break;
    }

    logEvent("Battery clean");

    showNotification(1, BatterySavingActivity.class, R.drawable.ic_notif_battery, title, text, buttonText, new BaseNotificationClickActivity.ClickReport(variant, "Battery clean"));
  }

  /**
   * The title always carries the formatted size, and only the body and button vary.
   */
  public final void showJunkNotif(long junkSize) {
    registerNotif(CLEAN_TYPE.CACHE);

    int variant = randomVariant(3);
    String title = app.getString(R.string.size_of_junk_detected, FileSizeFormatter.formatBytes(junkSize));
    String text = null;
    String buttonText = null;

    switch (variant) {
      case 1:
        text = app.getString(R.string.delete_them_to_get_more_free_space);
        buttonText = app.getString(R.string.delete);
        break;
      case 2:
        text = app.getString(R.string.clean_them_up_now_to_get_more_free_space);
        // Only variant 2 upper-cases its button label.
        buttonText = app.getString(R.string.clean).toUpperCase();
        break;
      case 3:
        text = app.getString(R.string.free_the_space_now);
        buttonText = app.getString(R.string.free_up);
        break;
    }

    logEvent("Junk clean");


    showNotification(
        3,
        JunkLoadingActivity.class,
        R.drawable.ic_notif_cache,
        title,
        text,
        buttonText,
        new BaseNotificationClickActivity.ClickReport(variant, "Junk clean")
    );
  }

  /**
   * Of the three variants, two put the temperature in the title and one puts it in the body.
   */
  public final void showCpuNotif(int cpuTemperatureC) {
    registerNotif(CLEAN_TYPE.CPU);

    int variant = randomVariant(3);
    String title = null;
    String text = null;
    String buttonText = null;


    switch (variant) {
      case 1:
        title = app.getString(R.string.cpu_is_hot_s_degrees, cpuTemperatureC);
        text = app.getString(R.string.tap_to_cool_down);
        buttonText = app.getString(R.string.cool_down);
        break;
      case 2:
        title = app.getString(R.string.processor_is_overheated);
        text = app.getString(R.string.temp_tap_cool_now, cpuTemperatureC);
        buttonText = app.getString(R.string.cool_now);
        break;
      case 3:
        title = app.getString(R.string.your_phone_is_too_hot, cpuTemperatureC);
        text = app.getString(R.string.tap_cool_it);
        buttonText = app.getString(R.string.cool_it);
        break;
    }

    logEvent("Cpu clean");

    showNotification(
        0,
        CpuLoadingActivity.class,
        R.drawable.ic_notif_thermometer,
        title,
        text,
        buttonText,
        new BaseNotificationClickActivity.ClickReport(variant, "Cpu clean")
    );
  }

  /**
   * The custom layout carries the title, text, icon and button, and a click opens clickActivity
   * with the report under "PARAM_CLICK_REPORT". The id both sets the channel and lets a new post
   * replace an earlier one of the same kind.
   */
  public void showNotification(int id,
                               Class clickActivity,
                               @DrawableRes int iconRes,
                               String title,
                               String text,
                               String buttonText,
                               @NonNull BaseNotificationClickActivity.ClickReport report
  ) {

    Context ctx = this.app;

    Intent ni = new Intent(ctx, clickActivity);
    ni.putExtra("PARAM_CLICK_REPORT", report);
    PendingIntent contentIntent = PendingIntent.getActivity(
        this.app,
        0,
        ni,
        PendingIntent.FLAG_IMMUTABLE
    );

    String packageName = this.app.getPackageName();
    RemoteViews remoteViews = new RemoteViews(packageName, R.layout.notification_clean);
    // Html.fromHtml renders any markup held in the string resources.
    remoteViews.setTextViewText(R.id.nc_title, Html.fromHtml(title));
    remoteViews.setTextViewText(R.id.nc_text, Html.fromHtml(text));
    remoteViews.setImageViewResource(R.id.nc_icon, iconRes);
    remoteViews.setTextViewText(R.id.nc_button, buttonText);

    Notification notification;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Plain text for the standard title and text fields, with the markup stripped.
      String titleStr = Html.fromHtml(title).toString();
      String textStr = Html.fromHtml(text).toString();

      // one channel per notification id
      String channelId;
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        channelId = "";
      } else {
        // Each id gets its own channel, so id 2 gives "general2" named "General Notification #2".
        channelId = "general" + id;
        String channelName = "General Notification #" + id;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setShowBadge(true);
        channel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        ((NotificationManager) this.app.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
      }

      // The custom layout is used only as the expanded view, and the collapsed notification shows
      // the plain title and text.
      notification = new NotificationCompat.Builder(this.app, channelId)
                       .setCustomBigContentView(remoteViews)
                       .setSmallIcon(iconRes)
                       .setContentTitle(titleStr)
                       .setContentText(textStr)
                       .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                       .setContentIntent(contentIntent)
                       .build();

      this.notificationManager.notify(id, notification);
    } else {
      // Before Android O, the legacy constructor is used with its own icon and the raw title as
      // ticker text, and the custom layout fills the whole notification.
      long now = System.currentTimeMillis();
      notification = new Notification(R.drawable.ic_for_notifications, title, now);
      notification.contentIntent = contentIntent;
      notification.contentView = remoteViews;
      this.notificationManager.notify(id, notification);
    }
  }

  public final void showRamNotif(long usedPercent) {
    registerNotif(CLEAN_TYPE.RAM);

    // Five variants, of which three show the used percent: in the title for variants 1 and 2, in
    // the body for 4.
    int variant = randomVariant(5);
    String title = null;
    String text = null;
    String buttonText = null;

    switch (variant) {
      case 1:
        title = app.getString(R.string.percent_of_ram_is_used, usedPercent);
        text = app.getString(R.string.tap_to_speed_your_phone_up);
        buttonText = app.getString(R.string.boost);
        break;
      case 2:
        title = app.getString(R.string.percent_of_ram_is_used, usedPercent);
        text = app.getString(R.string.tap_to_boost_your_phone);
        buttonText = app.getString(R.string.boost);
        break;
      case 3:
        title = app.getString(R.string.no_free_ram_left);
        text = app.getString(R.string.tap_clean_up_to_boost_phone);
        buttonText = app.getString(R.string.clean_up);
        break;
      case 4:
        title = app.getString(R.string.your_phone_lagging);
        text = app.getString(R.string.percent_of_ram_is_used, usedPercent);
        buttonText = app.getString(R.string.boost);
        break;
      case 5:
        title = app.getString(R.string.your_phone_is_too_slow);
        text = app.getString(R.string.boost_it_now);
        buttonText = app.getString(R.string.boost);
        break;
    }

    logEvent("Ram clean");

    showNotification(
        2,
        RamLoadingActivity.class,
        R.drawable.ic_notif_ram,
        title,
        text,
        buttonText,
        new BaseNotificationClickActivity.ClickReport(variant, "Ram clean")
    );

  }

}

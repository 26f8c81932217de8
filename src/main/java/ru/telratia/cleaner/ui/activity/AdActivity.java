/*
 * Ties an ad controller to the activity lifecycle and reports daily active users. getAdModule
 * creates the controller lazily from the injected Lazy, initialises it with this activity and
 * makes the activity its interstitial listener. Until then adModule is null and every lifecycle
 * forward is skipped. Teardown callbacks forward before calling super and setup callbacks after
 * it. prefs and analytics must be set before getAdModule runs, since it always records the daily
 * visit.
 */
package ru.telratia.cleaner.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.ads.manager.AdController;
import app.ads.manager.InterstitialListener;
import app.measure.task.PreferencesStore;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.metrica.YandexMetrica;

import dagger.Lazy;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.util.Calendar;

/**
 * Активити, которая показывает рекламу
 */
public abstract class AdActivity extends BaseActivity implements InterstitialListener {

    @Nullable
    public AdController adModule;

    /**
     * Supplies the controller on the first getAdModule call, so it must be assigned before that
     * call.
     */
    public Lazy<AdController> adModuleLazy;

    public PreferencesStore prefs;

    public FirebaseAnalytics analytics;

    @Override
    public void onPause() {
        if (adModule != null) {
            adModule.onPause(this);
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adModule != null) {
            // The native ad is destroyed first, while the controller has not yet run its own
            // teardown.
            adModule.destroyNativeAd();
            adModule.onDestroy(this);
        }

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (adModule != null) {
            adModule.onStart(this);
        }
    }

    @Override
    public void onStop() {
        if (adModule != null) {
            adModule.onStop(this);
        }

        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (adModule != null) {
            adModule.onRestart(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adModule != null) {
            adModule.onResume(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // adModule is null here unless it was assigned before super.onCreate; only in that case is
        // the controller told of creation and the daily visit tracked.
        if (adModule != null) {
            adModule.onCreate(this);
            trackDailyUsers();
        }
    }

    /**
     * Creates and wires the controller once and reuses it afterwards, but every call still runs
     * trackDailyUsers, which logs at most once per day of year.
     */
    public AdController getAdModule() {
        if (adModule == null) {
            adModule = adModuleLazy.get();
            adModule.initialize(this);
            adModule.setListener(this);
        }

        trackDailyUsers();
        return adModule;
    }

    public ViewGroup getContainerNativeAd() {
        return (ViewGroup) findViewById(R.id.ad_container);
    }

    private void trackDailyUsers() {
        // The default of 0 never matches, because DAY_OF_YEAR starts at 1. Example: stored 44 and
        // today 45 logs to Firebase and YandexMetrica and stores 45; a second call on day 45 does
        // nothing.
        int dayUserCached = prefs.getPreferences().getInt("dayForDailyUsers2", 0);
        int dayToday = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

        if (dayUserCached != dayToday) {
            analytics.logEvent("daily_users_admob_med", null);
            YandexMetrica.reportEvent("daily_users_admob_med");
            prefs.getPreferences().edit().putInt("dayForDailyUsers2", dayToday).apply();
        }
    }

    /**
     * The interstitial callbacks do nothing here; subclasses override them to react.
     */
    @Override
    public void onInterLoaded() {
    }

    @Override
    public void onInterShown() {
    }

    @Override
    public void onInterDismiss() {
    }

    @Override
    public void onBackPressed() {
        if (adModule != null) {
            adModule.onBackPressed(this);
        }

        super.onBackPressed();
    }
}

/*
 * Base for screens that try to show an ad before moving on. `onCreate` builds an `AdsManager` and
 * starts a 7-second timeout that calls `goToNextScreen`. While the screen is started it listens on
 * the event bus. A loaded ad of type `OTHER` is shown, a shown ad cancels the timeout, and a
 * closed ad moves on. Subclasses supply `goToNextScreen` and may override `onReady`.
 */
package ru.telratia.cleaner.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import app.cleaner.core.event.AdClosedEvent;
import app.cleaner.core.event.AdLoadedEvent;
import app.cleaner.core.event.AdShownEvent;
import app.cleaner.core.manager.AdsManager;
import app.di.AppComponent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import ru.telratia.cleaner.app.SFApp;

public abstract class BaseLoadingAdsActivity extends BaseActivity {

    public EventBus eventBus = EventBus.getDefault();
    public Handler handler;
    public AdsManager adsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adsManager = new AdsManager(this, ((AppComponent) SFApp.component).adControllerProvider.get(), eventBus);
        // Ads are loaded only on a fresh start, not when the activity is restored from saved
        // state.
        if (savedInstanceState == null) {
            adsManager.loadAds();
        }
        // Runs on every `onCreate`, including restores, so each new instance gets its own timeout.
        scheduleNextScreen();
    }

    // Moves on to the next screen if no ad is shown in time.
    private void scheduleNextScreen() {
        Timber.d("scheduleNextScreen", new Object[0]);
        // On the first call `handler` is still null. Later calls drop the older handler's pending
        // timeout, so at most one stays queued.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = new Handler();
        handler.postDelayed(this::goToNextScreen, 7000L);
    }

    public abstract void goToNextScreen();

    /**
     * Called when the screen's start animation is over: the screen starts its work here.
     */
    public void onReady() {
    }

    @Override
    public void onStartAnimationFinished() {
        onReady();
    }

    public void finishScreen() {
        closeCurrentActivityWithDelay();
    }

    @Override
    public void onDestroy() {
        // A timeout still pending must not open the next screen from a closed one.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events posted while the activity is stopped are not delivered to it, because it is
        // unregistered in `onStop`.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Subscribe
    public void onAdShownEvent(AdShownEvent event) {
        Timber.d("onAdShownEvent, event.id = %s", new Object[]{event.id});
        // After an ad is shown, the timeout can no longer fire. Moving on then depends on
        // `AdClosedEvent`.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe
    public void onAdLoadedEvent(AdLoadedEvent event) {
        Timber.d("onAdLoadedEvent, event.id = %s", new Object[]{event.id});
        // Loaded ads of any other type are ignored here.
        if (event.id == AdsManager.AdType.OTHER) {
            adsManager.showAd(AdsManager.AdType.OTHER);
        }
    }

    @Subscribe
    public void onAdClosedEvent(AdClosedEvent event) {
        Timber.d("onAdClosedEvent, event.id = %s", new Object[]{event.id});
        // Posted to the handler rather than called directly, so `goToNextScreen` runs in a later
        // message on the handler's thread.
        handler.post(this::goToNextScreen);
    }
}

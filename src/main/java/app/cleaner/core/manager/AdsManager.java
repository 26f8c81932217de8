/*
 * Connects an activity to the ad controller and turns the controller's interstitial callbacks into
 * EventBus posts. loadAds registers this object as the controller's listener, initializes the
 * controller and starts an interstitial load. showAd asks the controller to show that
 * interstitial. The loaded, shown and dismissed callbacks then come back here and become
 * AdLoadedEvent, AdShownEvent and AdClosedEvent. Within this class the listener is only set in
 * loadAds, so loadAds has to run before any callback reaches this object.
 */
package app.cleaner.core.manager;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;

import app.ads.manager.AdController;
import app.ads.manager.InterstitialListener;
import app.cleaner.core.event.AdClosedEvent;
import app.cleaner.core.event.AdLoadedEvent;
import app.cleaner.core.event.AdShownEvent;

/**
 * The app's ad controller as the loading screens use it: it loads and shows the interstitial for
 * an activity and posts the interstitial's events on the EventBus.
 */
public class AdsManager implements InterstitialListener {

    public enum AdType {
        /**
         * OTHER is the only constant, so every event posted below carries it.
         */
        OTHER
    }

    public final Activity activity;
    public final AdController controller;
    public final EventBus eventBus;

    public AdsManager(Activity activity, AdController controller, EventBus eventBus) {
        this.activity = activity;
        this.controller = controller;
        this.eventBus = eventBus;
    }

    public void loadAds() {
        // The listener is set before initialize and load, so it is in place when the load starts.
        controller.setListener(this);
        controller.initialize(activity);
        controller.loadInterstitial(activity, false);
    }

    public void showAd(AdType type) {
        controller.showInterstitial();
    }

    @Override
    public void onInterLoaded() {
        eventBus.post(new AdLoadedEvent(AdType.OTHER));
    }

    @Override
    public void onInterShown() {
        eventBus.post(new AdShownEvent(AdType.OTHER));
    }

    @Override
    public void onInterDismiss() {
        eventBus.post(new AdClosedEvent(AdType.OTHER));
    }
}

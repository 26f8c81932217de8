package app.cleaner.core.event;

import app.cleaner.core.manager.AdsManager;

/**
 * An ad of the given type was shown.
 */
public class AdShownEvent {
    public final AdsManager.AdType id;

    public AdShownEvent(AdsManager.AdType id) {
        this.id = id;
    }
}

package app.cleaner.core.event;

import app.cleaner.core.manager.AdsManager;

/**
 * An ad of the given type was loaded.
 */
public class AdLoadedEvent {
    public final AdsManager.AdType id;

    public AdLoadedEvent(AdsManager.AdType id) {
        this.id = id;
    }
}

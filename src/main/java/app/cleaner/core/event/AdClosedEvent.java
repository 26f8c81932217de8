package app.cleaner.core.event;

import app.cleaner.core.manager.AdsManager;

/**
 * An ad of the given type was closed.
 */
public class AdClosedEvent {
    public final AdsManager.AdType id;

    public AdClosedEvent(AdsManager.AdType id) {
        this.id = id;
    }
}

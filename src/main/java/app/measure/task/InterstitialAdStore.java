package app.measure.task;

import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAdStore {

    public enum AdPlacement {
        MAIN,
        OTHER
    }

    public Map<AdPlacement, Boolean> loadedFlags;
    public Map<AdPlacement, InterstitialAd> ads;
    public Map<AdPlacement, Boolean> loadingFlags;

    public InterstitialAdStore() {
        loadedFlags = new HashMap<>(AdPlacement.values().length);
        ads = new HashMap<>(AdPlacement.values().length);
        loadingFlags = new HashMap<>(AdPlacement.values().length);
        loadedFlags.put(AdPlacement.MAIN, false);
        loadedFlags.put(AdPlacement.OTHER, false);
        loadingFlags.put(AdPlacement.MAIN, false);
        loadingFlags.put(AdPlacement.OTHER, false);
        ads.put(AdPlacement.MAIN, null);
        ads.put(AdPlacement.OTHER, null);
    }
}

package app.measure.task;

import com.google.android.gms.ads.InterstitialAd;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import app.di.AppComponent;

import ru.telratia.cleaner.app.SFApp;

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
        AppComponent c = (AppComponent) SFApp.component;
        PreferencesStore preferences = c.preferencesStoreProvider.get();
        EventBus bus = c.eventBusProvider.get();
        SFApp app = c.appProvider.get();
    }
}

/*
 * Splash screen that requires agreement to the privacy policy before it moves to MainActivity.
 * onCreate takes its dependencies from the app component and reads the "is_agree_licence"
 * preference. A user who has not agreed sees the checkbox and start button; a user who has agreed
 * sees the animated logo and the timed path starts. On that path interstitials are loaded and a
 * 10-second timer opens the main screen. If an interstitial is shown first, the timer is cancelled
 * and dismissing the ad opens the main screen instead. Remote config defaults are parsed from an
 * XML resource and a fetch is started unless the activity is being recreated.
 */
package ru.telratia.cleaner.ui.activity.splash;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.internal.DoubleCheck;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.di.AppComponent;
import app.measure.task.PreferencesStore;
import app.monitor.AppHelper;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.ui.activity.AdActivity;
import ru.telratia.cleaner.ui.activity.main.MainActivity;

public class SplashActivity extends AdActivity {

    public static final String TAG = "SplashActivity";
    /**
     * Delay in milliseconds before the timer tries to open the main screen.
     */
    public static final long DURATION_SPLASH = 10000L;
    public Handler handler = new Handler();
    public PreferencesStore prefs;
    public FirebaseRemoteConfig remoteConfig;
    public CheckBox agreeCheckbox;
    public View startButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The inherited fields and this class's fields are filled from the app component before
        // super.onCreate runs. DoubleCheck.lazy creates the ad controller on the first get and
        // reuses it afterwards.
        final AppComponent component = (AppComponent) SFApp.component;
        analytics = component.firebaseAnalyticsProvider.get();
        adModuleLazy = DoubleCheck.lazy(component.adControllerProvider);
        super.prefs = component.preferencesStoreProvider.get();
        // This prefs field hides the one in AdActivity, so both are assigned.
        prefs = component.preferencesStoreProvider.get();
        remoteConfig = component.remoteConfigProvider.get();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setFullScreen();

        final TextView vPrivacyPolicyText = findViewById(R.id.privacy_police);
        vPrivacyPolicyText.setText(AppHelper.parseHtml(getString(R.string.privacy_policy)));
        vPrivacyPolicyText.setMovementMethod(LinkMovementMethod.getInstance());

        boolean isAgreePrivacyPolicy = prefs.getPreferences().getBoolean("is_agree_licence", false);
        agreeCheckbox = findViewById(R.id.approve_licence);
        // The visibilities form two exclusive layouts: checkbox, start button and static logo for
        // a new user, or only the logo icon for a user who has already agreed.
        agreeCheckbox.setVisibility(isAgreePrivacyPolicy ? View.GONE : View.VISIBLE);
        startButton = findViewById(R.id.btn_start);
        startButton.setVisibility(isAgreePrivacyPolicy ? View.GONE : View.VISIBLE);
        final View logoIconView = findViewById(R.id.logo);
        logoIconView.setVisibility(isAgreePrivacyPolicy ? View.VISIBLE : View.GONE);
        final View logoStaticView = findViewById(R.id.logo_static);
        logoStaticView.setVisibility(isAgreePrivacyPolicy ? View.GONE : View.VISIBLE);
        if (isAgreePrivacyPolicy) {
            startTimeoutGoToMain();
        } else {
            // The views are handed to the click handler so it can switch the layout once the user
            // agrees.
            startButton.setOnClickListener(view ->
                    onAgreeClick(vPrivacyPolicyText, logoStaticView, logoIconView, view));
        }

        if (!isNeedToRecreateActivity) {
            syncRemoteConfig();
        }
    }

    private void setFullScreen() {
        final View decorView = getWindow().getDecorView();
        final int uiOptions;
        // These flags hide the status and navigation bars and lay content out behind them. With
        // immersive sticky, the bars show only briefly after a swipe.
        uiOptions =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        ;
        decorView.setSystemUiVisibility(uiOptions);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void onBackPressed() {
        // Logs the event name "on_back_splash".
        String name = String.format("on_back_%s", "splash");
        analytics.logEvent(name, null);
        super.onBackPressed();
    }

    private void startTimeoutGoToMain() {
        // The listener is set first so that the interstitial callbacks come to this activity.
        // Loading is requested twice, once with each flag value.
        getAdModule().setListener(this);
        getAdModule().loadInterstitial(this, false);
        getAdModule().loadInterstitial(this, true);
        // The agreement is checked again when the timer fires, and only then is the main screen
        // opened.
        handler.postDelayed(this::goToMainIfAgreed, DURATION_SPLASH);
    }

    public void goToMainIfAgreed() {
        if (prefs.getPreferences().getBoolean("is_agree_licence", false)) {
            goToMainScreen();
        }
    }

    private void stopTimeoutGoToMain() {
        // Passing null removes every pending callback on this handler, which includes the delayed
        // jump to the main screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onInterShown() {
        super.onInterShown();
        // Once an ad is on screen the timer must not also open the main screen, so only
        // onInterDismiss navigates.
        stopTimeoutGoToMain();
    }

    @Override
    public void onInterDismiss() {
        super.onInterDismiss();
        goToMainScreen();
    }

    private void goToMainScreen() {
        final Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish removes the splash screen, so pressing back from the main screen does not return
        // here.
        finish();
    }

    @Override
    public void onDestroy() {
        // The pending timer is removed so it cannot start MainActivity after the activity is
        // destroyed. The ad listener is cleared only if the ad module was set.
        handler.removeCallbacksAndMessages(null);
        if (adModule != null) {
            adModule.clearListener();
        }
        super.onDestroy();
    }

    /**
     * Without a checked box the user gets a toast and stays on this screen. With it checked, the
     * agreement views are hidden, both consent flags are stored, and the same timed path used for
     * returning users starts.
     */
    public void onAgreeClick(TextView privacyPolicyText, View logoStaticView, View logoIconView, View agreeButtonView) {
        if (agreeCheckbox.isChecked()) {
            privacyPolicyText.setVisibility(View.GONE);
            agreeCheckbox.setVisibility(View.GONE);
            startButton.setVisibility(View.GONE);
            logoStaticView.setVisibility(View.GONE);
            logoIconView.setVisibility(View.VISIBLE);
            prefs.getPreferences().edit().putBoolean("hasConsentAds", true).apply();
            prefs.getPreferences().edit().putBoolean("is_agree_licence", true).apply();
            startTimeoutGoToMain();
        } else {
            Toast.makeText(this, getString(R.string.message_plaeaec_agree_privacy_policy), Toast.LENGTH_LONG).show();
        }
    }

    @SuppressWarnings({"WeakerAccess", "ResultOfMethodCallIgnored"})
    private void syncRemoteConfig() {
        final FirebaseRemoteConfig config = remoteConfig;

        final FirebaseRemoteConfigSettings.Builder configBuilder = new FirebaseRemoteConfigSettings.Builder();
        // Fetches made within 3600 seconds of the last successful fetch are served from the cached
        // values instead of going to the network.
        configBuilder.setMinimumFetchIntervalInSeconds(3600L);
        final FirebaseRemoteConfigSettings configSettings = configBuilder.build();

        config.setConfigSettingsAsync(configSettings);

        // Default values are read from the entries of the remote_config xml resource
        final Context context = getApplicationContext();
        final Map<String, Object> defaultValsMap = new HashMap<>();
        // A parse error ends reading, but entries read so far are kept. Without resources the map
        // stays empty. The parser is closed either way.
        XmlResourceParser parser = null;
        try {
            final Resources resources = context.getResources();
            if (resources != null) {
                parser = resources.getXml(R.xml.remote_config);
                // START_TAG records the current tag name. TEXT inside a key or value tag is
                // stored. The END_TAG of an entry stores the pair. For example, an entry
                // containing key a and value b adds a mapped to b.
                int eventType = parser.getEventType();
                String tag = null, key = null, value = null;
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                    } else if (eventType == XmlPullParser.TEXT) {
                        if (tag != null) {
                            switch (tag) {
                                case "key":
                                    key = parser.getText();
                                    break;
                                case "value":
                                    value = parser.getText();
                                    break;
                            }
                        }
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // An entry missing its key or its value is dropped. A key that repeats
                        // later overwrites the earlier value.
                        tag = parser.getName();
                        if (tag.equals("entry")) {
                            if (key != null && value != null) defaultValsMap.put(key, value);
                            key = null;
                            value = null;
                        }
                        // The tag is reset on every END_TAG, so whitespace text that follows a
                        // closing key or value tag is not taken as that tag's content.
                        tag = null;
                    }
                    eventType = parser.next();
                }
            }
        } catch (XmlPullParserException | IOException ignored) {
        } finally {
            if (parser != null) parser.close();
        }


        // Every default is stored as a String, because the parser only returns text.
        config.setDefaultsAsync(defaultValsMap);

        // Fetches the remote values and activates them in one task, so the new values apply once
        // it succeeds.
        final Task fetchTask = config.fetchAndActivate();

        final OnCompleteListener completeListener = task -> {
            if (task.isSuccessful()) {
                ((Boolean) task.getResult()).booleanValue();
            }
        };

        // Completion listener bound to this activity's lifecycle
        fetchTask.addOnCompleteListener(this, completeListener);
    }
}

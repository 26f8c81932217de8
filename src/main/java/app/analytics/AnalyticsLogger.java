package app.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import com.google.firebase.analytics.FirebaseAnalytics;

import ru.telratia.cleaner.app.SFApp;

public class AnalyticsLogger {

    // Spaces in the event name are replaced with underscores before sending.
    public static final void logEvent(@NonNull @Size(min = 1L, max = 40L) String event) {
        // Only the space character is replaced; tabs and other whitespace pass through unchanged.
        FirebaseAnalytics.getInstance(SFApp.instance).logEvent(event.replaceAll(" ", "_"), null);
    }
}

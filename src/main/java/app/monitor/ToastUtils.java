/*
 * Every toast overload ends in show(Context, String). That method posts the toast to the main
 * looper, so a caller on a background thread does not touch UI from its own thread. The overloads
 * without a context use the static SFApp.instance. log is independent of the toast path.
 */
package app.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.StringRes;

import ru.telratia.cleaner.app.SFApp;

/**
 * Short toasts, shown on the main thread whichever thread asks, and debug logging.
 */
public class ToastUtils {

    public static void show(Context context, String text) {
        // A new main-looper Handler is made on each call. The toast is built inside the posted
        // lambda, after this method has returned, using the captured context and text.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    public static void show(Context context, @StringRes int textRes) {
        // The string resource is resolved on the calling thread, before anything is posted.
        show(context, context.getString(textRes));
    }

    public static void show(String text) {
        // SFApp.instance is read when this is called, not when the toast runs.
        show(SFApp.instance, text);
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showToast(String text) {
        show(SFApp.instance, text);
    }

    public static void log(String message) {
        Log.d("ToastUtils", message);
    }
}

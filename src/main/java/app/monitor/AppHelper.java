/*
 * Builds lists of apps for a cleaning screen and holds small Android helpers used around it.
 * loadAppsBlocking picks a source by OS level: from N on, usage stats for the last three hours,
 * kept only for apps with a launcher activity; below N, app processes read from /proc. Each entry
 * becomes an AppInfo with icon, label, pid, memory and type, passes isSafeToClean, and is sorted
 * by name before the blocked caller resumes. The other helpers cover the usage-access permission
 * check and dialog, background work delivered on the main thread, and HTML parsing. The static
 * managers come from SFApp.instance, so that instance must exist before this class is first
 * touched.
 */
package app.monitor;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.jaredrummler.android.processes.models.AndroidAppProcess;
import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.APP_TYPE;
import ru.telratia.cleaner.model.AppInfo;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AppHelper {

    /**
     * Resolved once, when the class loads, from the application instance and shared by every
     * static method below.
     */
    public static PackageManager packageManager = SFApp.instance.getPackageManager();
    public static ActivityManager activityManager = (ActivityManager) SFApp.instance.getSystemService(Context.ACTIVITY_SERVICE);


    /**
     * Supplies the value that runInBackground computes off the main thread.
     */
    public interface ValueProvider<T> {
        T produce();
    }

    public interface AppsCallback {
        void onResult(List<AppInfo> apps);
    }

    /**
     * Starts the load on a computation thread, then parks the calling thread on a one-count latch
     * until the sorted list has been added to apps on the main thread, or until the load fails.
     * The result goes to the main thread, so the caller must be a different thread or await never
     * returns. On failure or interruption the list may be empty.
     */
    public static List<AppInfo> loadAppsBlocking() {
        final List<AppInfo> apps = new ArrayList<>();
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        final AppsCallback callback = apps1 -> {
            apps.addAll(apps1);
            countDownLatch.countDown();
        };

        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Observable.<List<UsageStats>>create(AppHelper::loadRecentUsage)
                        .flatMap(Observable::from)
                        .map(AppHelper::buildAppInfoFromUsage)
                        .filter(it -> isSafeToClean(it.pkg))
                        .toList()
                : Observable.<List<AndroidAppProcess>>create(AppHelper::loadRunningProcesses)
                .flatMap(Observable::from)
                .map(AppHelper::buildAppInfoFromProcess)
                .filter(it -> it != null && isSafeToClean(it.pkg))
                .toList())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // toList emits a single list, so the sort runs once. Names compare
                    // case-sensitively, so "Zoo" sorts before "app".
                    List<AppInfo> sorted = new ArrayList<>(list);
                    Collections.sort(sorted, (o1, o2) -> o1.name.compareTo(o2.name));
                    callback.onResult(sorted);
                }, throwable -> {
                    // A failed load ends the wait too, with no apps.
                    throwable.printStackTrace();
                    // Without this count-down an error would leave await blocked for good.
                    countDownLatch.countDown();
                });

        try {
            // If the thread is interrupted, apps is returned as it stands, which can be before the
            // callback has filled it.
            countDownLatch.await();
        } catch (InterruptedException ignored) {
        }
        return apps;
    }

    /**
     * Emits exactly one list and completes. The window runs from three hours before now up to now,
     * so an app used four hours ago is left out.
     */
    public static void loadRecentUsage(Subscriber<? super List<UsageStats>> s) {
        final Calendar begin = Calendar.getInstance();
        begin.add(Calendar.HOUR, -3);
        final long fromDate = begin.getTimeInMillis();
        final long toDate = System.currentTimeMillis();

        Context context = SFApp.instance;
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pkgManager = context.getPackageManager();
        // Launcher activities are the reference set. Stats for packages with no launcher entry,
        // such as background services, are dropped below.
        List<ResolveInfo> apps = pkgManager.queryIntentActivities(mainIntent, 0);

        UsageStatsManager usageStatsManager = (UsageStatsManager) SFApp.instance.getSystemService(Context.USAGE_STATS_SERVICE);

        Map<String, UsageStats> stats = usageStatsManager.queryAndAggregateUsageStats(fromDate, toDate);
        // A null map from the usage service becomes an empty list, so the emitted list is empty
        // and not null.
        Collection<UsageStats> statsCollection = stats == null ? new ArrayList<>() : stats.values();

        List<UsageStats> filteredStats = new ArrayList<>();

        // A linear scan per stat. Total cost is stats times launcher activities.
        for (UsageStats stat : statsCollection) {
            // Keep only apps that have a launcher activity
            boolean appExists = false;
            for (ResolveInfo resolveInfo : apps) {
                if (resolveInfo.activityInfo.applicationInfo.packageName.equals(stat.getPackageName())) {
                    appExists = true;
                    break;
                }
            }
            if (appExists) {
                filteredStats.add(stat);
            }
        }

        s.onNext(filteredStats);
        s.onCompleted();
    }

    /**
     * Every numeric directory under /proc is treated as a pid, for example "/proc/1234" gives
     * 1234. Non-numeric entries such as "self" are skipped.
     */
    public static void loadRunningProcesses(Subscriber<? super List<AndroidAppProcess>> s) {
        List<AndroidAppProcess> processes = new ArrayList<>();
        File[] files = new File("/proc").listFiles();
        for (File file : files) {
            if (!file.isDirectory()) continue;

            final int pid;
            try {
                pid = Integer.parseInt(file.getName());
            } catch (NumberFormatException e) {
                continue;
            }
            try {
                // The constructor rejects processes that are not app processes and those whose
                // files cannot be read. Both are silently skipped, so only readable app processes
                // are emitted.
                AndroidAppProcess process = new AndroidAppProcess(pid);
                processes.add(process);
            } catch (AndroidAppProcess.NotAndroidAppProcessException exception) {
                // Not an app process.
            } catch (IOException e) {
                // Process could not be read.
            }
        }

        s.onNext(processes);
        s.onCompleted();
    }

    /**
     * Usage stats carry no process id, so the pid is taken from the running-process list. If
     * several processes list the package, the last one wins. If none does, pid keeps its default,
     * and memory is still read for that value.
     */
    public static AppInfo buildAppInfoFromUsage(UsageStats stats) {
        AppInfo info = new AppInfo();

        info.pkg = stats.getPackageName();
        try {
            info.icon = getAppIcon(info.pkg);
            info.name = packageManager.getApplicationLabel(packageManager.getApplicationInfo(info.pkg, PackageManager.GET_META_DATA)).toString();
            // Usage stats carry no process id: it comes from the app's running process, if any.
            for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
                if (Arrays.asList(process.pkgList).contains(info.pkg)) info.pid = process.pid;
            }
            loadMemoryUsage(info);

            info.type = getAppType(info.pkg);

        } catch (PackageManager.NameNotFoundException e) {
            info.icon = null;
            // An uninstalled or hidden package still yields an entry, labelled by its package
            // name, with no pid, memory or type set.
            info.name = info.pkg;
        }
        return info;
    }

    public static AppInfo buildAppInfoFromProcess(AndroidAppProcess process) {
        AppInfo info = new AppInfo();

        try {
            Context context = SFApp.instance;
            // Process names can carry a suffix after a colon, for example "com.example.app:remote"
            // looks up "com.example.app".
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(process.name.split(":")[0], 0);

            info.pkg = pkgInfo.packageName;
            info.icon = packageManager.getApplicationIcon(pkgInfo.packageName);
            info.name = pkgInfo.applicationInfo.loadLabel(packageManager).toString();
            info.pid = process.pid;

            info.type = getAppType(info.pkg);

            loadMemoryUsage(info);
            return info;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The null return here is why the pre-N pipeline filters out nulls before isSafeToClean.
        return null;
    }


    /**
     * Sorts by display name first and filters after, so the output keeps the label order. Label or
     * icon is null when its lookup fails.
     */
    public static List<ru.telratia.cleaner.model.PackageInfo> getInstalledApps() {
        List<ApplicationInfo> packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        Collections.sort(packages, new ApplicationInfo.DisplayNameComparator(packageManager));

        ArrayList<ru.telratia.cleaner.model.PackageInfo> apps = new ArrayList<>();
        for (ApplicationInfo appInfo : packages) {
            ru.telratia.cleaner.model.PackageInfo app = new ru.telratia.cleaner.model.PackageInfo();
            if (!isSafeToClean(appInfo.packageName)) continue;
            app.pkg = appInfo.packageName;
            app.appName = getAppLabel(app.pkg);
            app.icon = getAppIcon(app.pkg);
            apps.add(app);
        }
        return apps;
    }

    public static void loadMemoryUsage(AppInfo info) {
        android.os.Debug.MemoryInfo[] memInfo = activityManager.getProcessMemoryInfo(new int[]{info.pid});
        // Total PSS is reported in kilobytes, so 20,000 kB is stored as 20,480,000 bytes.
        info.ramSize = memInfo[0].getTotalPss() * 1024;
    }

    public static Drawable getAppIcon(String packageName) {
        try {
            Drawable icon = packageManager.getApplicationIcon(packageName);
            return icon;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }


    /**
     * Returns null, not the package name, when the package cannot be found.
     */
    public static String getAppLabel(String packageName) {
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void openUsageAccessSettings(Context context) {
        context.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
    }


    /**
     * Rejects this app itself, the package behind the default home activity, and any package
     * starting with one of the listed prefixes.
     */
    public static boolean isSafeToClean(String pkg) {
        if (isOwnPackage(pkg)) return false;

        boolean isDefaultLauncher = false;

        try {
            Intent mIntent = new Intent(Intent.ACTION_MAIN);
            mIntent.addCategory(Intent.CATEGORY_HOME);
            ResolveInfo resolveInfo = packageManager.resolveActivity(mIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // If no home activity resolves, or pkg is null, the exception is caught and the
            // package counts as not the launcher.
            isDefaultLauncher = pkg.equals(resolveInfo.activityInfo.packageName);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isDefaultLauncher) return false;

        // Packages with these prefixes are never offered for cleaning
        if (pkg != null) {
            List<String> excludedPrefixes = new ArrayList<>();
            excludedPrefixes.add("com.google.android.gms");
            excludedPrefixes.add("com.google.android.inputmethod");
            excludedPrefixes.add("com.android.inputmethod");
            excludedPrefixes.add("com.android.vending");
            for (String prefix : excludedPrefixes) {
                // startsWith matches a whole family: any package whose name begins with a listed
                // prefix is excluded, not just an exact match.
                if (pkg.startsWith(prefix)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isOwnPackage(String pkg) {
        return SFApp.instance.getPackageName().equals(pkg);
    }

    /**
     * Never returns null. Any lookup failure falls through to INSTALLED.
     */
    @NonNull
    public static APP_TYPE getAppType(String pkg) {
        ApplicationInfo appInfo;
        try {
            appInfo = packageManager.getApplicationInfo(pkg, 0);
            String packageName = appInfo.packageName;
            boolean isGoogle = false;
            // SYSTEM needs both the system-or-new test and one of the listed prefixes. A package
            // passing only the test is BASE, and everything else is INSTALLED.
            if (isSystemOrNewApp(appInfo, packageName)) {
                List<String> systemPrefixes = new ArrayList<>();
                systemPrefixes.add("com.google.android");
                systemPrefixes.add("com.android");
                for (String prefix : systemPrefixes) {
                    if (packageName.startsWith(prefix)) {
                        isGoogle = true;
                        break;
                    }
                }
            }

            if (isGoogle) {
                return APP_TYPE.SYSTEM;
            }
            if (isSystemOrNewApp(appInfo, pkg)) {
                return APP_TYPE.BASE;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return APP_TYPE.INSTALLED;
    }

    /**
     * True for packages under /system/app or installed soon after the OS build time. A failed
     * lookup in the time check counts as false.
     */
    public static boolean isSystemOrNewApp(ApplicationInfo appInfo, String pkg) {
        if (appInfo.sourceDir.startsWith("/system/app")) {
            return true;
        }
        try {
            // 1000 × 60 × 60 × 24 × 30 × 2 = 5,184,000,000 ms, about sixty days.
            long maxFirstInstallTime = 1000L /*millis*/ * 60 /*seconds*/ * 60 /*minutes*/ * 24 /*hours*/ * 30 /*days*/ * 2 /*months*/;
            // Compares the install time with Build.TIME, the OS build timestamp, not with the
            // current time.
            boolean installedRecently = packageManager.getPackageInfo(pkg, 0).firstInstallTime - Build.TIME < maxFirstInstallTime;
            if (installedRecently) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException ee) {
        }
        return false;
    }


    /**
     * Runs r and returns null, so a Runnable can be used where something must produce a Void
     * value.
     */
    public static Void runToVoid(Runnable r) {
        r.run();
        return null;
    }

    /**
     * The Void parameter is ignored; only r matters, and a null r does nothing.
     */
    public static void runIfPresent(Runnable r, Void ig) {
        if (r != null) {
            r.run();
        }
    }


    /**
     * Calls produce on an io thread and hands the result to whenProduced on the main thread.
     * Errors from produce are only printed. Unsubscribing the returned Subscription stops a
     * pending delivery.
     */
    public static <T> Subscription runInBackground(ValueProvider<T> toProduce, Action1<T> whenProduced) {
        return Observable.create((Observable.OnSubscribe<T>) s -> {
            s.onNext(toProduce.produce());
            s.onCompleted();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (whenProduced != null) {
                        whenProduced.call(it);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Checks the app-op first. Only when it is MODE_DEFAULT does the decision fall back to the
     * PACKAGE_USAGE_STATS permission.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static boolean hasUsageStatsPermission(Context context) {
        try {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), context.getPackageName());
            if (mode == AppOpsManager.MODE_DEFAULT) {
                return (context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED);
            } else {
                // Any other mode, such as ignored or errored, counts as denied.
                return (mode == AppOpsManager.MODE_ALLOWED);
            }
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside touch, so the user ends it through one of
     * the two buttons and one of the two callbacks runs.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void showPermissionDialog(Context context, @NonNull DialogInterface.OnClickListener grantCallback, @NonNull DialogInterface.OnClickListener denyCallback) {
        String appName = context.getString(R.string.app_name);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.dialog_request_permision, null, false);

        TextView txtMessage = root.findViewById(R.id.message_need_permission);
        // The app name is passed twice as format arguments, matching two placeholders in the
        // message string.
        txtMessage.setText(context.getString(R.string.grant_permissions_dialog_text, appName, appName));
        new AlertDialog.Builder(context)
                .setView(root)
                .setPositiveButton(R.string.grant_permissions_dialog_confirm_btn, grantCallback)
                .setNegativeButton(R.string.grant_permissions_dialog_deny_btn, denyCallback)
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * A null input gives an empty Spanned, so callers can pass it to a TextView without a null
     * check.
     */
    public static Spanned parseHtml(String html) {
        if (html == null) {
            return new SpannableString("");
        } else {
            // The mode flag only exists from N on; older versions take the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
            } else {
                //noinspection deprecation
                return Html.fromHtml(html);
            }
        }
    }

    public static boolean hasPermission(Context context, String name) {
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }
}

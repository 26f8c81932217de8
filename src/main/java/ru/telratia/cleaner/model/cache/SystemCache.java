/*
 * Handles the system-wide cache entry. Clearing empties the download cache, asks the package
 * manager through reflection to free storage, and deletes each app's cache folder under external
 * Android/data. Measuring walks only the download cache and stores the total in cacheSizeBytes.
 * createSystemCacheInfo builds the entry with a label and icon from resources. clearCache blocks
 * on a one-count latch, so callers should run it off the main thread.
 */
package ru.telratia.cleaner.model.cache;

import android.Manifest;
import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.os.Environment;
import android.os.StatFs;

import app.utils.FileSizeFormatter;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.io.File;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;

import app.monitor.AppHelper;
import app.monitor.DataClearObserver;
import app.monitor.ToastUtils;

/**
 * Системный кэш: кэш загрузок и кэш приложений во внешнем хранилище
 */
@Deprecated
public class SystemCache extends CacheInfo {
    /**
     * Фабрика для создания {@link SystemCache}
     * @param context контекст
     * @return созданный объект
     */
    public static CacheInfo createSystemCacheInfo(Context context) {
        CacheInfo systemCache = new SystemCache();
        systemCache.name = context.getString(R.string.system_cache);
        systemCache.icon = context.getResources().getDrawable(
                R.drawable.ic_system_cache);
        systemCache.pkg = "";
        return systemCache;
    }

    /**
     * Очистить кэш загрузок, освободить место через freeStorageAndNotify,
     * если есть разрешение 'CLEAR_APP_CACHE', и удалить кэш приложений во
     * внешнем хранилище
     * @param context контекст
     */
    @Override
    public void clearCache(Context context) {
        File downloadCache = Environment.getDownloadCacheDirectory();
        FileSizeFormatter.clearDirectory(downloadCache);
        // The latch is handed to DataClearObserver when storage is requested. Otherwise it is
        // counted down by hand, so the await below returns either way.
        final CountDownLatch latch = new CountDownLatch(1);
        StatFs statFs = new StatFs
                (Environment.getDataDirectory().getAbsolutePath());
        try {
            @SuppressWarnings("all")
            Method freeApplicationCacheAndNotify = context.getPackageManager
                    ().getClass().getMethod("freeStorageAndNotify", long
                    .class, IPackageDataObserver.class);
            if (AppHelper.hasPermission(context,
                    Manifest.permission.CLEAR_APP_CACHE)) {
                // The requested amount is the whole data partition size, blockCount times
                // blockSize. The cast to long comes before the multiply so large partitions do not
                // overflow int; for example, 8,000,000 blocks of 4096 bytes exceed 2^31.
                freeApplicationCacheAndNotify.invoke(context.getPackageManager
                                (), (long) statFs.getBlockCount() * statFs
                        .getBlockSize(),
                        new DataClearObserver(latch));
            }
            else {
                // Without CLEAR_APP_CACHE no observer will ever release the latch, so it is
                // released here.
                latch.countDown();
            }
            // Попытка очистить кэш других приложений
            if (android.os.Environment.getExternalStorageState().equals
                    (android.os.Environment.MEDIA_MOUNTED)) {
                File extDataDir = new File(android.os.Environment
                        .getExternalStorageDirectory().getAbsolutePath() +
                        "/Android/data");

                // Each package folder name fills the %s, giving paths such as
                // <external>/Android/data/<folder>/cache.
                String format = extDataDir.getAbsolutePath() + "/%s/cache";
                if (extDataDir.isDirectory()) {
                    // Null when the folder can't be listed, as on current Android versions.
                    File[] appPkgs = extDataDir.listFiles();
                    // A null listing becomes an empty array, so the loop simply does nothing.
                    for (File appPkg : appPkgs != null ? appPkgs : new File[0]) {
                        String appCachePath = String.format(format, appPkg
                                .getName());
                        FileSizeFormatter.deleteFile(new File(appCachePath));
                    }
                }
                else {
                    ToastUtils.showToast("External data directory is not a " +
                            "directory!");
                }
            }
            else {
                ToastUtils.showToast("External storage is unavailable");
            }
            // Waits for the latch. If the reflective lookup or invoke throws, control jumps to the
            // catch, and both the external deletion and this wait are skipped.
            latch.await();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Посчитать размер кэша загрузок
     * @param context контекст
     */
    @Override
    public void loadCacheSize(Context context) {
        File downloadCache = Environment.getDownloadCacheDirectory();
        long cacheSize = 0;
        // A null or missing download cache leaves the size at 0.
        if (downloadCache != null && downloadCache.exists()) {
            if (!downloadCache.isDirectory()) {
                cacheSize = downloadCache.length();
            }
            else {
                // Breadth-first walk with a queue instead of recursion. Subdirectories are
                // appended and processed later.
                LinkedList<File> queue = new LinkedList<File>();
                queue.add(downloadCache);
                while (!queue.isEmpty()) {
                    File dir = queue.remove(0);
                    if (!dir.exists()) {
                        continue;
                    }
                    File[] currFiles = dir.listFiles();
                    // Unreadable or empty directories add nothing and are skipped.
                    if (currFiles == null || currFiles.length == 0) {
                        continue;
                    }
                    for (File f : currFiles) {
                        // Directory entries add their own length as well as their contents. For
                        // example, a 100-byte file plus a subfolder holding a 50-byte file totals
                        // 150 plus the subfolder's own length.
                        cacheSize += f.length();
                        if (f.isDirectory()) {
                            queue.add(f);
                        }
                    }
                }
            }
        }
        // Always overwrites the previous value, even with 0.
        cacheSizeBytes = cacheSize;
    }
}

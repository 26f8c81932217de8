package ru.telratia.cleaner.model.cache;

import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;

import app.utils.FileSizeFormatter;

import java.io.File;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

import app.monitor.CacheSizeObserver;
import app.monitor.LoadCallback;

/**
 * Кэш установленного приложения. Ошибка при получении размера кэша
 * доступна через {@link PackageCache#isOnError}. Размер запрашивается через
 * скрытый метод PackageManager#getPackageSizeInfo
 */
public class PackageCache extends CacheInfo {

    /**
     * true, если возникла ошибка при получении размера кэша для приложения
     */
    public boolean isOnError = false;

    /**
     * Удалить кэш приложения и очистить его внешний кэш
     * @param context контекст
     */
    @Override
    public void clearCache(Context context) {
        String pkg = this.pkg;
        try {
            // Flags 0 give the other app's context, so getCacheDir and getExternalCacheDir resolve
            // to that app's directories. An unknown package throws here and lands in the catch
            // below.
            Context pkgContext = context.createPackageContext(pkg, 0);
            String cacheDir = pkgContext.getCacheDir().getAbsolutePath();
            File rootDir = new File(cacheDir);
            // The internal cache root goes to deleteFile, while the external one goes to
            // clearDirectory.
            FileSizeFormatter.deleteFile(rootDir);
            File externalCacheDir = pkgContext.getExternalCacheDir();
            // getExternalCacheDir returns null when external storage is unavailable. Only the
            // internal part is handled then.
            if (externalCacheDir != null) {
                FileSizeFormatter.clearDirectory(externalCacheDir);
            }
        }
        catch (Exception exc) {
            // Any failure is only logged. The caller gets no error flag from clearCache.
            exc.printStackTrace();
        }
    }

    /**
     * Blocks! Запросить размер кэша приложения через getPackageSizeInfo.
     * Результат сохраняется в поле {@link CacheInfo#cacheSizeBytes}.
     * Информация об ошибке будет доступна через поле
     * {@link PackageCache#isOnError}
     * @param context контекст
     */
    @Override
    public void loadCacheSize(Context context) {
        // Released exactly once, by onLoaded or by onError. The method returns only after one of
        // them has run.
        final CountDownLatch latch = new CountDownLatch(1);
        final String pkg = this.pkg;
        PackageManager pm = context.getPackageManager();
        LoadCallback callback = new LoadCallback() {
            @Override
            public void onLoaded(long cacheSizeBytes) {
                // Written on the observer's thread and read by the caller after latch.await
                // returns.
                PackageCache.this.cacheSizeBytes = cacheSizeBytes;
                latch.countDown();
            }

            @Override
            public void onError(Exception exc) {
                isOnError = true;
                latch.countDown();
            }
        };
        try {
            // getPackageSizeInfo is a hidden method, so it is looked up by reflection. A missing
            // method or a failed invoke goes to the catch below.
            Method getPackageSizeInfo =
                    pm.getClass().getMethod("getPackageSizeInfo",
                            String.class, IPackageStatsObserver.class);
            getPackageSizeInfo.invoke(pm, pkg, new CacheSizeObserver
                    (callback));
        }
        catch (Exception exc) {
            // Calling onError here counts the latch down. Without it, await would wait for an
            // observer that was never registered.
            callback.onError(exc);
        }
        try {
            latch.await();
        }
        catch (InterruptedException e) {
            // An interrupt ends the wait early. cacheSizeBytes then keeps its previous value.
            e.printStackTrace();
        }
    }

}

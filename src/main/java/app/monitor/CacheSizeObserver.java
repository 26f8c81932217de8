/*
 * Receives package storage statistics from the system callback and forwards one cache size, in
 * bytes as PackageStats reports it, to a LoadCallback; nothing is reported when the callback is
 * null.
 */
package app.monitor;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.Build;

public class CacheSizeObserver extends IPackageStatsObserver.Stub {
    public final LoadCallback callback;

    public CacheSizeObserver(LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        if (callback != null) {
            // Below API level 23 (M) the internal cacheSize is counted; from M onward the sum
            // starts at 0, so only externalCacheSize is reported. The succeeded flag is not
            // consulted.
            long value = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    ? stats.cacheSize
                    : 0;
            value += stats.externalCacheSize;
            callback.onLoaded(value);
        }

    }

}

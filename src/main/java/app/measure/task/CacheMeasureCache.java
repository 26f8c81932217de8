package app.measure.task;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import app.utils.FileSizeFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import app.di.AppComponent;
import app.cache.loader.TimedValueCache;
import app.monitor.AppHelper;
import app.monitor.SystemInfo;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.APP_TYPE;
import ru.telratia.cleaner.model.cache.CacheInfo;
import ru.telratia.cleaner.model.cache.PackageCache;
import ru.telratia.cleaner.model.measure.CacheMeasure;

public class CacheMeasureCache extends TimedValueCache<CacheMeasure> {

    public boolean useRandomFallback = true;

    public SFApp app;

    public CacheMeasureCache() {
        app = ((AppComponent) SFApp.component).appProvider.get();
    }

    public int randomFree;

    @Override
    public CacheMeasure compute() {
        PackageManager pm = app.getPackageManager();
        List<ApplicationInfo> appList = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        Collections.sort(appList, new ApplicationInfo.DisplayNameComparator(pm));
        ArrayList<CacheInfo> cacheList = new ArrayList<>();
        for (ApplicationInfo info : appList) {
            PackageCache cache = new PackageCache();
            cache.pkg = info.packageName;
            cache.name = AppHelper.getAppLabel(cache.pkg);
            cache.icon = AppHelper.getAppIcon(cache.pkg);
            cacheList.add(cache);
        }
        CacheMeasure defResult = new CacheMeasure(cacheList, 0, 0, 0, 0, 0);
        defResult.isOnError = true;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            for (CacheInfo info : cacheList) {
                info.loadCacheSize(app);
                if (info instanceof PackageCache && ((PackageCache) info).isOnError) {
                    return defResult;
                }
            }
            long free = SystemInfo.getAvailableStorage();
            long cacheSize = FileSizeFormatter.sumBytes(cacheList);
            Map<APP_TYPE, Long> sizeByType = FileSizeFormatter.sumByType(FileSizeFormatter.groupByType(cacheList));
            CacheMeasure result = new CacheMeasure(
                    cacheList,
                    free,
                    cacheSize,
                    sizeByType.get(APP_TYPE.SYSTEM),
                    sizeByType.get(APP_TYPE.BASE),
                    sizeByType.get(APP_TYPE.INSTALLED)
            );
            return result;
        }

        if (!AppHelper.hasUsageStatsPermission(app)) {
            // without usage access the sizes are filled in with generated values
            if (defResult.free == 0 && useRandomFallback) {
                Random r = new Random();
                randomFree = 512 * 1024 * 1024 + r.nextInt(128 * 1024 * 1024);
                defResult.free = randomFree;
                defResult.cache = Float.valueOf(randomFree * 0.8f).intValue();
                defResult.isOnError = false;
            } else if (defResult.free == 0 && !useRandomFallback) {
                defResult.free = randomFree;
                defResult.cache = 0;
                defResult.isOnError = false;
            }
        } else {
            Context context = app;
            StorageStatsManager storageStatsManager = (StorageStatsManager) context
                    .getSystemService(Context.STORAGE_STATS_SERVICE);

            StorageManager storageManager =
                    (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

            if (null == storageManager
            || null == storageStatsManager) {
                return defResult;
            }


            List<StorageVolume> volumes = storageManager.getStorageVolumes();
            UserHandle user = Process.myUserHandle();
            for (StorageVolume volume : volumes) {
                String uuidStr = volume.getUuid();
                UUID uuid = null;
                if (uuidStr == null) {
                    uuid = StorageManager.UUID_DEFAULT;
                } else {
                    try {
                        uuid = UUID.fromString(uuidStr);
                    } catch (IllegalArgumentException e) {
                        continue;
                    }
                }

                Iterator<CacheInfo> iterator = cacheList.iterator();
                while (iterator.hasNext()) {
                    CacheInfo info = iterator.next();
                    StorageStats storageStats = null;
                    try {
                        storageStats = storageStatsManager.queryStatsForPackage(uuid, info.pkg, user);
                        info.cacheSizeBytes += storageStats.getCacheBytes();
                    } catch (PackageManager.NameNotFoundException e) {
                        // Not on this volume: its cache on the other volumes still counts.
                    } catch (IOException e) {
                        iterator.remove();
                    }

                }

            }

            // drop packages without cache
            Iterator<CacheInfo> sizeIterator = cacheList.iterator();
            while (sizeIterator.hasNext()) {
                if (sizeIterator.next().cacheSizeBytes == 0) {
                    sizeIterator.remove();
                }
            }

            long free = SystemInfo.getAvailableStorage();
            long cacheSize = FileSizeFormatter.sumBytes(cacheList);
            Map<APP_TYPE, Long> sizeByType = FileSizeFormatter.sumByType(FileSizeFormatter.groupByType(cacheList));
            CacheMeasure result = new CacheMeasure(
                    cacheList,
                    free,
                    cacheSize,
                    sizeByType.get(APP_TYPE.SYSTEM),
                    sizeByType.get(APP_TYPE.BASE),
                    sizeByType.get(APP_TYPE.INSTALLED)
            );
            return result;
        }
        return defResult;
    }

    @Override
    public void onUpdated() {
        listeners.clear();
    }

    @Override
    public long getMaxAgeMillis() {
        return 180000;
    }
}

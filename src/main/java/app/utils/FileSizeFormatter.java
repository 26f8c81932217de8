package app.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.monitor.AppHelper;

import ru.telratia.cleaner.model.APP_TYPE;
import ru.telratia.cleaner.model.cache.CacheInfo;

/**
 * The app's size and file helper: size texts, cache totals per app type, file reading and
 * deleting.
 */
public class FileSizeFormatter {

    /**
     * A size in bytes as text in the largest unit that keeps it at 1 or more: 1536 gives "1.5 KB".
     */
    public static String formatBytes(long bytes) {
        if (Math.abs(bytes) < 1024) {
            return bytes + " B";
        }
        int unit = (int) (Math.log(Math.abs(bytes)) / Math.log(1024));
        return String.format(Locale.getDefault(), "%.1f %cB", bytes / Math.pow(1024, unit), "KMGTPE".charAt(unit - 1));
    }

    public static long sumBytes(List<CacheInfo> caches) {
        long total = 0;
        for (CacheInfo cache : caches) {
            total += cache.cacheSizeBytes;
        }
        return total;
    }

    public static Map<APP_TYPE, List<CacheInfo>> groupByType(List<CacheInfo> caches) {
        Map<APP_TYPE, List<CacheInfo>> groups = new EnumMap<>(APP_TYPE.class);
        for (APP_TYPE type : APP_TYPE.values()) {
            groups.put(type, new ArrayList<>());
        }
        for (CacheInfo cache : caches) {
            groups.get(AppHelper.getAppType(cache.pkg)).add(cache);
        }
        return groups;
    }

    /**
     * The total of each group; every APP_TYPE has an entry.
     */
    public static Map<APP_TYPE, Long> sumByType(Map<APP_TYPE, List<CacheInfo>> groups) {
        Map<APP_TYPE, Long> sums = new EnumMap<>(APP_TYPE.class);
        for (APP_TYPE type : APP_TYPE.values()) {
            List<CacheInfo> group = groups.get(type);
            sums.put(type, group == null ? 0L : sumBytes(group));
        }
        return sums;
    }

    /**
     * The same sizes with each negative one, a cache that grew, counted as 0.
     */
    public static Map<APP_TYPE, Long> withoutNegatives(Map<APP_TYPE, Long> sizes) {
        Map<APP_TYPE, Long> result = new EnumMap<>(APP_TYPE.class);
        for (Map.Entry<APP_TYPE, Long> entry : sizes.entrySet()) {
            result.put(entry.getKey(), Math.max(0L, entry.getValue()));
        }
        return result;
    }

    /**
     * The first line of a text file, such as a value under /sys or /proc.
     */
    public static String readFirstLine(String path) throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            return line == null ? null : line.trim();
        }
    }

    /**
     * Deletes a file, or a directory with all that it holds.
     */
    public static boolean deleteFile(File file) {
        clearDirectory(file);
        return file.delete();
    }

    /**
     * Deletes all that a directory holds and keeps the directory.
     */
    public static void clearDirectory(File directory) {
        File[] children = directory.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteFile(child);
        }
    }
}

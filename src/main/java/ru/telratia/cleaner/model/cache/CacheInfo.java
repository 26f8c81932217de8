package ru.telratia.cleaner.model.cache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * An app's cache: its package, name, icon (not serialized) and size. Ordered by size, largest
 * first.
 */
public abstract class CacheInfo implements Serializable, Comparable<CacheInfo> {
    public String pkg;
    public String name;
    public transient Drawable icon;
    public long cacheSizeBytes;

    public abstract void loadCacheSize(Context context);

    public abstract void clearCache(Context context);

    /**
     * Draws any other kind of icon into a bitmap, so the clean animation can fly it.
     */
    public void convertIconToBitmap() {
        if (icon == null || icon instanceof BitmapDrawable) {
            return;
        }
        int width = Math.max(icon.getIntrinsicWidth(), 1);
        int height = Math.max(icon.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, width, height);
        icon.draw(new Canvas(bitmap));
        icon = new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    @Override
    public int compareTo(CacheInfo other) {
        return Long.compare(other.cacheSizeBytes, cacheSizeBytes);
    }
}

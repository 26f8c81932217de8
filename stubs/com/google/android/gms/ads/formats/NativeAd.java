/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the image type of a
 * native ad.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }
}

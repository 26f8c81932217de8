/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a native ad with a
 * plain headline, body, advertiser and call to action, and no images or media.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.MediaContent;

import java.util.Collections;
import java.util.List;

public class UnifiedNativeAd {
    private boolean destroyed;

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public String getHeadline() {
        return "Sponsored";
    }

    public String getBody() {
        return "An ad would be shown here.";
    }

    public String getAdvertiser() {
        return "Advertiser";
    }

    public String getCallToAction() {
        return "Open";
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public List<NativeAd.Image> getImages() {
        return Collections.emptyList();
    }

    public MediaContent getMediaContent() {
        return null;
    }

    public void destroy() {
        destroyed = true;
    }
}

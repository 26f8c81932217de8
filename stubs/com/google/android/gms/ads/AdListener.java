/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): ad events, each a
 * no-op until overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}

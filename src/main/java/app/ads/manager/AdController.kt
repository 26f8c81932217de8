/*
 * Defines the app's ad layer: loading and showing interstitials with an event listener, showing
 * native ads into a ViewAdInfo, consent queries, and lifecycle hooks that do nothing unless
 * overridden.
 */
package app.ads.manager

import android.app.Activity

interface AdController {

    fun cancelAutoShow()

    // Activity lifecycle hooks, no-op unless an implementation needs them
    fun onCreate(activity: Activity) {}

    /**
     * When showWhenLoaded is true, the interstitial is displayed as soon as it finishes loading.
     */
    fun loadInterstitial(activity: Activity, showWhenLoaded: Boolean)

    fun clearListener()

    fun onStart(activity: Activity) {}

    fun onResume(activity: Activity) {}

    fun onPause(activity: Activity) {}

    fun loadNativeAd()

    fun onStop(activity: Activity) {}

    fun initialize(activity: Activity)

    fun isRequestLocationInEeaOrUnknown(): Boolean

    fun showNativeAd(viewAdInfo: ViewAdInfo)

    fun onDestroy(activity: Activity) {}

    fun showInterstitial(): Boolean

    fun enableConsent(enable: Boolean)

    fun onRestart(activity: Activity) {}

    fun isInterstitialLoaded(): Boolean

    fun onBackPressed(activity: Activity) {}

    fun destroyNativeAd()

    fun setListener(listener: InterstitialListener)
}

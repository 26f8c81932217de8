/*
 * Callbacks AdManager fires when an interstitial loads, opens and closes.
 */
package app.ads.manager

interface InterstitialListener {
    fun onInterLoaded()
    fun onInterShown()
    fun onInterDismiss()
}

/*
 * Drives the Mobile Ads SDK for one interstitial and one stream of native ads. Both loaders are
 * created lazily by the load calls, but requests start only after onInitializationComplete sets
 * initialized; that callback then starts whichever loaders already exist. A native ad that is
 * already loaded is inflated at once and the next one is prefetched; otherwise the ViewAdInfo
 * waits in pendingNativeAd until onUnifiedNativeAdLoaded inflates it. Containers that received an
 * ad are tracked so destroyNativeAd can tear down those on finishing activities. Interstitial
 * events are forwarded to interstitialListener.
 */
package app.ads.manager

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.measure.task.PreferencesStore
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.squareup.picasso.Picasso
import fast.boost.cleaner.speed.clean.safe.plus.R

class AdManager(private val context: Context,
                private val prefs: PreferencesStore) : AdController, OnInitializationCompleteListener {

    /**
     * Null until the first loadNativeAd or showNativeAd call, so onInitializationComplete starts
     * no native request before then.
     */
    private var nativeLoader: NativeAdLoader? = null
    /**
     * Holds only the latest showNativeAd request that found no loaded ad; a newer call replaces
     * it, so only the last container gets the next ad.
     */
    private var pendingNativeAd: ViewAdInfo? = null
    /**
     * The containers that show a native ad, until the screen that holds one closes.
     */
    private val shownNativeAds = HashSet<ViewGroup>()
    /**
     * Built on the first loadInterstitial call with that activity as its context; later calls only
     * update its auto-show flag.
     */
    private var interstitialLoader: InterstitialLoader? = null
    private var interstitialListener: InterstitialListener? = null
    /**
     * Set only in onInitializationComplete; until then the load methods create loaders and return
     * without requesting.
     */
    private var initialized = false

    /**
     * Requests a consent info update as soon as the manager is built; neither callback acts on the
     * result.
     */
    init {
        val consentInformation = ConsentInformation.getInstance(context)
        consentInformation.requestConsentInfoUpdate(arrayOf("pub-0000000000000000"),
                object : ConsentInfoUpdateListener {
                    override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
                    }

                    override fun onFailedToUpdateConsentInfo(errorDescription: String) {
                    }
                })
    }

    /**
     * Only clears the auto-show flag, so an ad already on screen is unaffected; before the first
     * loadInterstitial there is nothing to clear.
     */
    override fun cancelAutoShow() {
        interstitialLoader?.shouldPresentWhenLoaded = false
    }

    /**
     * Completion arrives in onInitializationComplete; calls made before it arrives find
     * initialized still false and call initialize again.
     */
    override fun initialize(activity: Activity) {
        if (!initialized) {
            MobileAds.initialize(activity, this)
        }
    }

    override fun isRequestLocationInEeaOrUnknown(): Boolean {
        return ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown
    }

    /**
     * The flag is stored even before initialization, so the load started by
     * onInitializationComplete still honours it when onAdLoaded fires.
     */
    override fun loadInterstitial(activity: Activity, shouldPresentWhenLoaded: Boolean) {
        if (interstitialLoader == null) {
            interstitialLoader = InterstitialLoader(activity, shouldPresentWhenLoaded)
        } else {
            interstitialLoader!!.shouldPresentWhenLoaded = shouldPresentWhenLoaded
        }
        if (!initialized) {
            return
        }
        // Three cases: not loaded starts a request unless one is running, loaded with the flag set
        // shows at once, loaded without the flag does nothing.
        if (interstitialLoader?.interstitialAd?.isLoaded != true) {
            if (interstitialLoader?.canLoad() == true) {
                interstitialLoader?.load()
            }
        } else if (shouldPresentWhenLoaded && interstitialLoader?.interstitialAd?.isLoaded == true) {
            interstitialLoader?.interstitialAd?.show()
        }
    }

    /**
     * Returns whether show was called; it does not start a load when nothing is ready.
     */
    override fun showInterstitial(): Boolean {
        if (interstitialLoader?.interstitialAd?.isLoaded == true) {
            interstitialLoader?.interstitialAd?.show()
            return true
        }
        return false
    }

    override fun isInterstitialLoaded(): Boolean {
        return interstitialLoader?.interstitialAd?.isLoaded ?: false
    }

    override fun loadNativeAd() {
        if (nativeLoader == null) {
            nativeLoader = NativeAdLoader()
        }
        if (!initialized) {
            return
        }
        // Only IDLE or FAILED start a request, so a request in flight or an unused loaded ad is
        // kept, and a failure is retried on the next call.
        if (nativeLoader?.state == nativeLoader?.STATE_IDLE ||
                nativeLoader?.state == nativeLoader?.STATE_FAILED) {
            nativeLoader?.requestNativeAd()
        }
    }

    /**
     * Example: state LOADED inflates into info.container and prefetches; state LOADING stores info
     * as pending and waits for onUnifiedNativeAdLoaded.
     */
    override fun showNativeAd(info: ViewAdInfo) {
        if (nativeLoader != null && nativeLoader?.state == nativeLoader?.STATE_LOADED &&
                nativeLoader?.adMobNativeAd != null) {
            inflateAdMobNativeAdView(nativeLoader!!.adMobNativeAd!!, info)
            if (nativeLoader != null) {
                // Dropping the shown ad and requesting again means each loaded ad goes into one
                // container and the next is fetched ahead of time.
                nativeLoader!!.state = nativeLoader!!.STATE_IDLE
                nativeLoader!!.adMobNativeAd = null
                nativeLoader!!.requestNativeAd()
            }
        } else {
            pendingNativeAd = info
            loadNativeAd()
        }
    }


    /**
     * Runs once the SDK is ready and starts the loads the earlier calls could not.
     */
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        initialized = true
        if (nativeLoader?.state == nativeLoader?.STATE_IDLE
                || nativeLoader?.state == nativeLoader?.STATE_FAILED
        ) {
            nativeLoader?.requestNativeAd()
        }
        if (interstitialLoader?.canLoad() == true) {
            interstitialLoader?.load()
        }
    }

    override fun enableConsent(consentEnable: Boolean) {
    }

    private fun inflateAdMobNativeAdView(nativeAd: UnifiedNativeAd, info: ViewAdInfo) {
        val mediaContent = nativeAd.mediaContent
        // Media is bound only if a second layout exists; without it the main layout is used and no
        // MediaView is set up.
        val hasMedia = mediaContent != null && info.adMobSecondLayoutId != null
        // Landscape or unknown media uses the main layout, portrait/square media the second one
        val layoutId = if (hasMedia) {
            val aspectRatio = mediaContent!!.aspectRatio
            // Example: a 16:9 video (about 1.78) picks the main layout, a 1.0 square picks the
            // second, and 0 counts as unknown and picks the main.
            if (aspectRatio == 0f || aspectRatio > 1f) info.adMobMainLayoutId else info.adMobSecondLayoutId
        } else {
            info.adMobMainLayoutId
        }
        val adView = LayoutInflater.from(context)
                .inflate(layoutId!!, info.container, false) as UnifiedNativeAdView
        if (hasMedia) {
            adView.findViewById<MediaView>(R.id.ad_media).setMediaContent(mediaContent)
            adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        }
        if (nativeAd.icon != null) {
            adView.findViewById<ImageView>(R.id.ad_icon).setImageDrawable(nativeAd.icon.drawable)
        } else {
            // Without an icon the first image stands in: its drawable if present, otherwise
            // Picasso fetches its URI asynchronously and fits it to the view.
            val images = nativeAd.images
            if (images != null) {
                val image = images.firstOrNull()
                if (image != null) {
                    if (image.drawable != null) {
                        adView.findViewById<ImageView>(R.id.ad_icon).setImageDrawable(image.drawable)
                    } else {
                        Picasso.get().load(image.uri).fit().into(adView.findViewById<ImageView>(R.id.ad_icon))
                    }
                }
            }
        }
        // Registered even when no image was set, so the view still takes part in the ad.
        adView.iconView = adView.findViewById<ImageView>(R.id.ad_icon)
        adView.findViewById<TextView>(R.id.ad_headline).text = nativeAd.headline
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
        adView.findViewById<TextView>(R.id.ad_body).text = nativeAd.body
        adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)
        adView.findViewById<Button>(R.id.ad_action).text = nativeAd.callToAction
        adView.callToActionView = adView.findViewById<Button>(R.id.ad_action)
        // The advertiser row is shown and registered only for a non-empty value; otherwise it
        // keeps the visibility set in the layout.
        if (!nativeAd.advertiser.isNullOrEmpty()) {
            adView.findViewById<TextView>(R.id.tv_advertiser).visibility = View.VISIBLE
            adView.findViewById<TextView>(R.id.tv_advertiser).text = nativeAd.advertiser
            adView.advertiserView = adView.findViewById<TextView>(R.id.tv_advertiser)
        }
        // All asset views are assigned before setNativeAd binds the ad to the view.
        adView.setNativeAd(nativeAd)
        // With a null container the view is inflated but never attached or tracked.
        info.container?.visibility = View.VISIBLE
        // The previous ad view is destroyed before it is replaced.
        (info.container?.getChildAt(0) as? UnifiedNativeAdView)?.destroy()
        info.container?.removeAllViews()
        info.container?.addView(adView)
        // A HashSet keeps a container shown several times only once.
        info.container?.let { shownNativeAds.add(it) }
    }

    /**
     * Owns one InterstitialAd and listens to it itself, passing SDK events on to
     * interstitialListener.
     */
    private inner class InterstitialLoader(context: Context, shouldPresentWhenLoaded: Boolean) :
            AdListener() {

        /**
         * Read in onAdLoaded and cleared on close, so a reload shows automatically only if
         * loadInterstitial asks again.
         */
        var shouldPresentWhenLoaded = false
        val interstitialAd = InterstitialAd(context)

        override fun onAdLoaded() {
            interstitialListener?.onInterLoaded()
            if (shouldPresentWhenLoaded) {
                interstitialAd.show()
            }
        }

        /**
         * No retry starts from here; the next loadInterstitial or initialization completion checks
         * canLoad again.
         */
        override fun onAdFailedToLoad(errorCode: Int) {
        }

        override fun onAdClosed() {
            interstitialListener?.onInterDismiss()
            this.shouldPresentWhenLoaded = false
        }

        override fun onAdOpened() {
            interstitialListener?.onInterShown()
        }

        fun load() {
            val request = AdRequest.Builder().build()
            interstitialAd.loadAd(request)
        }

        /**
         * Prevents a second request while one is running or a loaded ad is still unused.
         */
        fun canLoad(): Boolean {
            return !interstitialAd.isLoading && !interstitialAd.isLoaded
        }

        /**
         * Runs after the property initializers, so interstitialAd exists and the constructor flag
         * replaces the default false.
         */
        init {
            this.shouldPresentWhenLoaded = shouldPresentWhenLoaded
            interstitialAd.adUnitId = "ca-app-pub-0000000000000000/1111111111"
            interstitialAd.adListener = this
        }
    }

    private inner class NativeAdLoader : AdListener(), UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
        private val adLoader: AdLoader
        var adMobNativeAd: UnifiedNativeAd? = null
        /**
         * Plain instance values are used as states; callers compare against another loader's
         * fields, which hold the same numbers.
         */
        val STATE_IDLE = 1
        val STATE_LOADING = 2
        val STATE_LOADED = 3
        val STATE_FAILED = 4
        var state = STATE_IDLE
        fun requestNativeAd() {
            val builder = AdRequest.Builder()
            adLoader.loadAd(builder.build())
            state = STATE_LOADING
        }

        override fun onAdFailedToLoad(errorCode: Int) {
            state = STATE_FAILED
        }

        /**
         * With a pending request the ad is inflated at once, then the loader is reset and
         * prefetches as in showNativeAd; otherwise the ad waits for the next showNativeAd.
         */
        override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
            adMobNativeAd = unifiedNativeAd
            state = STATE_LOADED
            pendingNativeAd?.let {
                inflateAdMobNativeAdView(unifiedNativeAd, it)
                pendingNativeAd = null
                if (nativeLoader != null) {
                    nativeLoader!!.state = nativeLoader!!.STATE_IDLE
                    nativeLoader!!.adMobNativeAd = null
                    nativeLoader!!.requestNativeAd()
                }
            }
        }

        /**
         * Video starts unmuted; the one AdLoader built here is reused by every requestNativeAd
         * call.
         */
        init {
            val videoOptions = VideoOptions.Builder()
                    .setStartMuted(false)
                    .build()
            val builder = NativeAdOptions.Builder().setVideoOptions(videoOptions)
            adLoader = AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
                    .forUnifiedNativeAd(this)
                    .withAdListener(this)
                    .withNativeAdOptions(builder.build())
                    .build()
        }
    }

    override fun setListener(listener: InterstitialListener) {
        interstitialListener = listener
    }

    override fun clearListener() {
        interstitialListener = null
    }

    /**
     * Acts on the pending container's first child, if it is a UnifiedNativeAdView, and on the ads
     * shown on a screen that is closing; the other screens keep theirs.
     */
    override fun destroyNativeAd() {
        (pendingNativeAd?.container?.getChildAt(0) as? UnifiedNativeAdView)?.destroy()

        pendingNativeAd?.container?.removeAllViews()
        // filter returns a new list, so removing from shownNativeAds inside the loop is allowed;
        // containers whose context is not an Activity are never removed.
        for (container in shownNativeAds.filter { (it.context as? Activity)?.isFinishing == true }) {
            (container.getChildAt(0) as? UnifiedNativeAdView)?.destroy()
            container.removeAllViews()
            shownNativeAds.remove(container)
        }
    }
}

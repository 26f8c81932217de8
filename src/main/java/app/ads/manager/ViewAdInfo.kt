/*
 * Describes where to show a native ad: AdManager inflates adMobMainLayoutId, or
 * adMobSecondLayoutId for portrait or square media, into container and tracks it.
 */
package app.ads.manager

import android.view.ViewGroup

data class ViewAdInfo(val container: ViewGroup?,
                      val adMobMainLayoutId: Int,
                      val adMobSecondLayoutId: Int?,
                      val mopubStaticLayoutId: Int,
                      val mopubVideoLayoutId: Int,
                      val mopubFbLayoutId: Int,
                      val mopubMtgLayoutId: Int,
                      val mopubAdMobMainLayoutId: Int,
                      val mopubAdMobSecondLayoutId: Int?,
                      val mopubAdInMobiLayoutId: Int)

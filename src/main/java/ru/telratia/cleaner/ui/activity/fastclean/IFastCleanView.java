/*
 * The calls the fast-clean presenter sends to its screen: ad setup, finishing, the already-fast
 * toast, the freed size and the icon animation.
 */
package ru.telratia.cleaner.ui.activity.fastclean;

import android.graphics.Bitmap;

import moxy.MvpView;

import java.util.List;

public interface IFastCleanView extends MvpView {

    void initInterstitialAdsNoAutoPlay();

    void showAdsOrFinish();

    void showAlreadyFastMessage();

    void showCleaningComplete(long freeBytes);

    void startCleaningAnimation(List<Bitmap> icons);
}

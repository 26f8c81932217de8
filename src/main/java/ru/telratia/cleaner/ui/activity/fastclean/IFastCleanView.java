package ru.telratia.cleaner.ui.activity.fastclean;

import android.graphics.Bitmap;

import d.b.a.f_2;

import java.util.List;

/**
 * The calls FastCleanPresenter makes on its screen. FastCleanActivity implements them.
 */
public interface IFastCleanView extends f_2 {

    void initInterstitialAdsNoAutoPlay();

    void showAdsOrFinish();

    void showAlreadyFastMessage();

    void showCleaningComplete(long freeBytes);

    void startCleaningAnimation(List<Bitmap> icons);
}

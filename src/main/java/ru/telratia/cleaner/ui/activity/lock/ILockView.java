/*
 * Declares the lock screen's display calls for battery, clock, weather, ads and closing, which
 * LockPresenter issues through its view state and LockActivity implements.
 */
package ru.telratia.cleaner.ui.activity.lock;

import moxy.MvpView;

import ru.telratia.cleaner.model.AD_TYPE;
import ru.telratia.cleaner.model.WIDGET_STATE;

public interface ILockView extends MvpView {

    void setBatteryPercent(int percent, boolean charging, int leftMin, WIDGET_STATE state);

    void showTime(long currentTime);

    void showWeather(int temp, String iconUrl);

    void showAds(AD_TYPE currentAds);

    void closeActivity();

}

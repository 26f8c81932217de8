/*
 * Connects LockActivity's widget fields to the views inside a given source view and disconnects
 * them again. The constructor fills each field by id and type, and unbind nulls them along with
 * the target; unbind can follow the constructor only once.
 */
package ru.telratia.cleaner.ui.activity.lock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.LockBatteryView;

public class LockActivity_ViewBinding implements Unbinder {
  public LockActivity target;

  @UiThread
  public LockActivity_ViewBinding(LockActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, so a layout without one of these ids fails here, at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMainCont = Utils.findRequiredViewAsType(source, R.id.al_main_cont, "field 'mMainCont'", ViewGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.al_pager, "field 'mViewPager'", ViewPager.class);
    target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.al_time, "field 'mTimeTV'", TextView.class);
    target.mDateTV = Utils.findRequiredViewAsType(source, R.id.al_date, "field 'mDateTV'", TextView.class);
    target.mWeatherCont = Utils.findRequiredViewAsType(source, R.id.al_weather_cont, "field 'mWeatherCont'", ViewGroup.class);
    target.mWeatherIV = Utils.findRequiredViewAsType(source, R.id.al_weather_icon, "field 'mWeatherIV'", ImageView.class);
    target.mTempTV = Utils.findRequiredViewAsType(source, R.id.al_temp, "field 'mTempTV'", TextView.class);
    target.mBannerCont = Utils.findRequiredViewAsType(source, R.id.al_ads, "field 'mBannerCont'", ViewGroup.class);
    target.mBatteryView = Utils.findRequiredViewAsType(source, R.id.al_battery, "field 'mBatteryView'", LockBatteryView.class);
    target.mPercentTV = Utils.findRequiredViewAsType(source, R.id.al_percent, "field 'mPercentTV'", TextView.class);
    target.mChargeLeftText = Utils.findRequiredViewAsType(source, R.id.al_tile_left, "field 'mChargeLeftText'", TextView.class);
    target.mLeftCont = Utils.findRequiredViewAsType(source, R.id.al_time_left_cont, "field 'mLeftCont'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    LockActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same thirteen fields the constructor set.
    target.mToolbar = null;
    target.mMainCont = null;
    target.mViewPager = null;
    target.mTimeTV = null;
    target.mDateTV = null;
    target.mWeatherCont = null;
    target.mWeatherIV = null;
    target.mTempTV = null;
    target.mBannerCont = null;
    target.mBatteryView = null;
    target.mPercentTV = null;
    target.mChargeLeftText = null;
    target.mLeftCont = null;
  }
}

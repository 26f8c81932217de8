/*
 * Sets the three view fields of a BatteryResultHolder from a root view, and nulls them in unbind.
 * Each lookup throws if its id is missing under source or the view has the wrong type.
 */
package ru.telratia.cleaner.ui.activity.adapter.result;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.BatteryIndicatorView;

public class BatteryResultHolder_ViewBinding implements Unbinder {
  public BatteryResultHolder target;

  @UiThread
  public BatteryResultHolder_ViewBinding(BatteryResultHolder target, View source) {
    this.target = target;

    target.mBatteryIndicatorView = Utils.findRequiredViewAsType(source, R.id.abf_battery_indicator, "field 'mBatteryIndicatorView'", BatteryIndicatorView.class);
    target.mTimeLeftTV = Utils.findRequiredViewAsType(source, R.id.abf_time_left, "field 'mTimeLeftTV'", TextView.class);
    target.mDiffTV = Utils.findRequiredViewAsType(source, R.id.abf_diff, "field 'mDiffTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatteryResultHolder target = this.target;
    // unbind may run only once; target is cleared before the fields, so any second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBatteryIndicatorView = null;
    target.mTimeLeftTV = null;
    target.mDiffTV = null;
  }
}

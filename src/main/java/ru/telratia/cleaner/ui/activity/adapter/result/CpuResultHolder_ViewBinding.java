/*
 * Sets the three view fields of a CpuResultHolder from a root view and nulls them in unbind. Each
 * lookup must find its id under source with the expected type; unbind works only once.
 */
package ru.telratia.cleaner.ui.activity.adapter.result;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.CpuTempIndicatorView;

public class CpuResultHolder_ViewBinding implements Unbinder {
  public CpuResultHolder target;

  @UiThread
  public CpuResultHolder_ViewBinding(CpuResultHolder target, View source) {
    this.target = target;

    // Throws if the id is absent under source or the view found is not a CpuTempIndicatorView.
    target.tempIndicatorView = Utils.findRequiredViewAsType(source, R.id.acf_cputemp_indicator, "field 'tempIndicatorView'", CpuTempIndicatorView.class);
    target.currentTempTV = Utils.findRequiredViewAsType(source, R.id.acf_current_temp, "field 'currentTempTV'", TextView.class);
    target.diffTV = Utils.findRequiredViewAsType(source, R.id.acf_diff, "field 'diffTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CpuResultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tempIndicatorView = null;
    target.currentTempTV = null;
    target.diffTV = null;
  }
}

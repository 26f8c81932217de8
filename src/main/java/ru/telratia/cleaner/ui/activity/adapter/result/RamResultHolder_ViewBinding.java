/*
 * Sets the four view fields of a RamResultHolder from a root view, and nulls them in unbind. Each
 * lookup throws if its id is missing under source or the view is not of the field's type. unbind
 * checks and clears target first, so it can succeed only once.
 */
package ru.telratia.cleaner.ui.activity.adapter.result;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.VerticalAnimatedProgressView;

public class RamResultHolder_ViewBinding implements Unbinder {
  public RamResultHolder target;

  @UiThread
  public RamResultHolder_ViewBinding(RamResultHolder target, View source) {
    this.target = target;

    target.usedRamPercentTV = Utils.findRequiredViewAsType(source, R.id.arf_result_percent, "field 'usedRamPercentTV'", TextView.class);
    target.installedGraph = Utils.findRequiredViewAsType(source, R.id.arf_graph_installed, "field 'installedGraph'", VerticalAnimatedProgressView.class);
    target.defaultGraph = Utils.findRequiredViewAsType(source, R.id.arf_graph_default, "field 'defaultGraph'", VerticalAnimatedProgressView.class);
    target.systemGraph = Utils.findRequiredViewAsType(source, R.id.arf_graph_system, "field 'systemGraph'", VerticalAnimatedProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RamResultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields are nulled, so the holder keeps no views once unbind returns.
    target.usedRamPercentTV = null;
    target.installedGraph = null;
    target.defaultGraph = null;
    target.systemGraph = null;
  }
}

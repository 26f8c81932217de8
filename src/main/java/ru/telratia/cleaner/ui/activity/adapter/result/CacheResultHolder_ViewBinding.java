/*
 * Fills the two view fields of a CacheResultHolder from a root view and clears them in unbind. A
 * missing id or a view of the wrong type makes the constructor throw.
 */
package ru.telratia.cleaner.ui.activity.adapter.result;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.ResultView;

public class CacheResultHolder_ViewBinding implements Unbinder {
  public CacheResultHolder target;

  @UiThread
  public CacheResultHolder_ViewBinding(CacheResultHolder target, View source) {
    this.target = target;

    target.resultView = Utils.findRequiredViewAsType(source, R.id.ajr_graph, "field 'resultView'", ResultView.class);
    target.totalForCleanTV = Utils.findRequiredViewAsType(source, R.id.ajr_total_for_clean, "field 'totalForCleanTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheResultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes every later unbind call fail at the null check
    // above.
    this.target = null;

    target.resultView = null;
    target.totalForCleanTV = null;
  }
}

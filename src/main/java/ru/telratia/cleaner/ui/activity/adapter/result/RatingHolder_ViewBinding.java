/*
 * Fills the three view fields of a RatingHolder from a root view and nulls them in unbind. A
 * missing id or a view of the wrong type throws in the constructor.
 */
package ru.telratia.cleaner.ui.activity.adapter.result;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.RatingView;

public class RatingHolder_ViewBinding implements Unbinder {
  public RatingHolder target;

  @UiThread
  public RatingHolder_ViewBinding(RatingHolder target, View source) {
    this.target = target;

    target.ratingView = Utils.findRequiredViewAsType(source, R.id.rr_rating, "field 'ratingView'", RatingView.class);
    target.rankTV = Utils.findRequiredViewAsType(source, R.id.rr_rank, "field 'rankTV'", TextView.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.rr_description, "field 'descriptionTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingHolder target = this.target;
    // A null target means the bindings are already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingView = null;
    target.rankTV = null;
    target.descriptionTV = null;
  }
}

/*
 * Binds the description text view of a DescriptionHolder from a root view, and nulls it in unbind.
 * A missing id throws, and so does a second unbind.
 */
package ru.telratia.cleaner.ui.activity.adapter.result;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fast.boost.cleaner.speed.clean.safe.plus.R;

public class DescriptionHolder_ViewBinding implements Unbinder {
  public DescriptionHolder target;

  @UiThread
  public DescriptionHolder_ViewBinding(DescriptionHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.rd_text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DescriptionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}

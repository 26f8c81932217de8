/*
 * Binds the result screen's toolbar and content container to the activity's fields, and clears
 * both on unbind. A second unbind call throws.
 */
package ru.telratia.cleaner.ui.activity.result;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fast.boost.cleaner.speed.clean.safe.plus.R;

public class AbstractFinishActivity_ViewBinding implements Unbinder {
  public AbstractFinishActivity target;

  @UiThread
  public AbstractFinishActivity_ViewBinding(AbstractFinishActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.arf_content, "field 'mContent'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractFinishActivity target = this.target;
    // The target is cleared on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mContent = null;
  }
}

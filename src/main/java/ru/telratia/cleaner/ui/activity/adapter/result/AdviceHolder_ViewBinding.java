/*
 * Fills an AdviceHolder's view fields from a root view and clears them again in unbind. The
 * constructor finds each id under source and casts it to the field's type, throwing if an id is
 * missing. unbind can run only once: it nulls target first and throws on any later call.
 */
package ru.telratia.cleaner.ui.activity.adapter.result;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fast.boost.cleaner.speed.clean.safe.plus.R;

public class AdviceHolder_ViewBinding implements Unbinder {
  public AdviceHolder target;

  @UiThread
  public AdviceHolder_ViewBinding(AdviceHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.ra_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.ra_title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.ra_text, "field 'text'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.ra_button, "field 'button'", Button.class);
    // The overlay field is a plain View, so it is looked up without a type cast.
    target.adviceWrapForbiddenOverlay = Utils.findRequiredView(source, R.id.advice_wrap_forbidden_overlay, "field 'adviceWrapForbiddenOverlay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceHolder target = this.target;
    // A null target means unbind has already run, so a second call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.text = null;
    target.button = null;
    target.adviceWrapForbiddenOverlay = null;
  }
}

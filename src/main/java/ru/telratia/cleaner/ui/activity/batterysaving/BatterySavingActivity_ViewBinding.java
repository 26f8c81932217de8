/*
 * Fills BatterySavingActivity's toolbar, arc and symbol fields for ButterKnife.bind, looking each
 * one up by id as a required view of its type. unbind does nothing, so the fields stay set after
 * it.
 */
package ru.telratia.cleaner.ui.activity.batterysaving;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.AnimatedArcView;

public class BatterySavingActivity_ViewBinding implements Unbinder {
  public BatterySavingActivity target;

  @UiThread
  public BatterySavingActivity_ViewBinding(BatterySavingActivity target, View source) {
    this.target = target;

    // A required lookup throws if the view is missing or has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mArcView = Utils.findRequiredViewAsType(source, R.id.abs_arc, "field 'mArcView'", AnimatedArcView.class);
    target.mSymbolIV = Utils.findRequiredViewAsType(source, R.id.abs_symbol, "field 'mSymbolIV'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}

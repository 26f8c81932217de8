/*
 * Fills BatteryFinishActivity's fields for ButterKnife.bind. The parent binding runs first; then
 * the toolbar is looked up as a required view, and the highlight color and big text size are read
 * from the view's resources.
 */
package ru.telratia.cleaner.ui.activity.batteryfinish;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.activity.result.AbstractFinishActivity_ViewBinding;

public class BatteryFinishActivity_ViewBinding extends AbstractFinishActivity_ViewBinding {
  public BatteryFinishActivity target;

  @UiThread
  public BatteryFinishActivity_ViewBinding(BatteryFinishActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.mHighlightColor = ContextCompat.getColor(context, R.color.white);
    // getDimensionPixelSize rounds the dimension to whole pixels.
    target.mBigTextSize = res.getDimensionPixelSize(R.dimen.bigtext);
  }
}

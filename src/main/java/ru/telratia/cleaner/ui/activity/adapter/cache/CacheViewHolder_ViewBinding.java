/*
 * Connects a CacheViewHolder to its row view: the constructor finds the icon, name and size views
 * by id and resolves both row colours from the view's context.
 */
package ru.telratia.cleaner.ui.activity.adapter.cache;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fast.boost.cleaner.speed.clean.safe.plus.R;

public class CacheViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public CacheViewHolder_ViewBinding(CacheViewHolder target, View source) {
    // Each lookup throws at once if the id is missing or the view has another class, and the
    // quoted text names the field in that message.
    target.iconIV = Utils.findRequiredViewAsType(source, R.id.rj_icon, "field 'iconIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.rj_name, "field 'nameTV'", TextView.class);
    target.sizeTV = Utils.findRequiredViewAsType(source, R.id.rj_size, "field 'sizeTV'", TextView.class);

    Context context = source.getContext();
    target.selectedColor = ContextCompat.getColor(context, R.color.rowSelectedBgColor);
    target.normalColor = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void unbind() {
    // Nothing is held by this binding.
  }
}

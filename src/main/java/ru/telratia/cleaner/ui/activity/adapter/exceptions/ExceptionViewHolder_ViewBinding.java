/*
 * Connects an ExceptionViewHolder to its row view: the constructor finds the icon, name,
 * description and checkbox by id and resolves both row colours from the view's context.
 */
package ru.telratia.cleaner.ui.activity.adapter.exceptions;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fast.boost.cleaner.speed.clean.safe.plus.R;

public class ExceptionViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public ExceptionViewHolder_ViewBinding(ExceptionViewHolder target, View source) {
    // A missing id or a view of the wrong class throws at once, with the quoted field text in the
    // message, so any layout used with this holder needs all four ids.
    target.mIconIV = Utils.findRequiredViewAsType(source, R.id.re_icon, "field 'mIconIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.re_name, "field 'nameTV'", TextView.class);
    target.descrTV = Utils.findRequiredViewAsType(source, R.id.re_description, "field 'descrTV'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.re_checkbox, "field 'checkBox'", CheckBox.class);

    Context context = source.getContext();
    target.selectedColor = ContextCompat.getColor(context, R.color.rowSelectedBgColor);
    target.normalColor = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void unbind() {
    // Nothing is held by this binding.
  }
}

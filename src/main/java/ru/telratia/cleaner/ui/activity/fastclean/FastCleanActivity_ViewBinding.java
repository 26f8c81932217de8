/*
 * Connects FastCleanActivity's fields to views under a given root and wires the content tap to
 * closeActivity; unbind reverses both, so the activity no longer holds those views.
 */
package ru.telratia.cleaner.ui.activity.fastclean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.dust.DustView;

public class FastCleanActivity_ViewBinding implements Unbinder {
  public FastCleanActivity target;

  public View contentView;

  @UiThread
  public FastCleanActivity_ViewBinding(final FastCleanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type; the quoted string
    // names the field in that error.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.afc_loading, "field 'mProgressBar'", ProgressBar.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.afc_text, "field 'mTextView'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.afc_icon, "field 'mIcon'", ImageView.class);
    target.mBannerCont = Utils.findRequiredViewAsType(source, R.id.afc_facebook_banner, "field 'mBannerCont'", ViewGroup.class);
    target.mResultCont = Utils.findRequiredViewAsType(source, R.id.afc_result_cont, "field 'mResultCont'", ViewGroup.class);
    target.mCleanerCont = Utils.findRequiredViewAsType(source, R.id.afc_cleaner_cont, "field 'mCleanerCont'", ViewGroup.class);
    target.mDustView = Utils.findRequiredViewAsType(source, R.id.afc_dust_view, "field 'mDustView'", DustView.class);
    view = Utils.findRequiredView(source, R.id.afc_content, "method 'closeActivity'");
    // The clicked view is kept so unbind can remove its listener later.
    contentView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession within the same
    // frame, so rapid taps reach closeActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity();
      }
    });
  }

  @Override
  public void unbind() {
    FastCleanActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTextView = null;
    target.mIcon = null;
    target.mBannerCont = null;
    target.mResultCont = null;
    target.mCleanerCont = null;
    target.mDustView = null;

    // Removing the listener drops the click callback's reference to the activity.
    contentView.setOnClickListener(null);
    contentView = null;
  }
}

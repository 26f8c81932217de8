package ru.telratia.cleaner.ui.activity.fastclean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.dust.DustView;

public class FastCleanActivity_ViewBinding implements Unbinder {
  public FastCleanActivity target;

  public View contentView;

  @UiThread
  public FastCleanActivity_ViewBinding(final FastCleanActivity target, View source) {
    this.target = target;

    View view;
    target.mProgressBar = c_2.c(source, R.id.afc_loading, "field 'mProgressBar'", ProgressBar.class);
    target.mTextView = c_2.c(source, R.id.afc_text, "field 'mTextView'", TextView.class);
    target.mIcon = c_2.c(source, R.id.afc_icon, "field 'mIcon'", ImageView.class);
    target.mBannerCont = c_2.c(source, R.id.afc_facebook_banner, "field 'mBannerCont'", ViewGroup.class);
    target.mResultCont = c_2.c(source, R.id.afc_result_cont, "field 'mResultCont'", ViewGroup.class);
    target.mCleanerCont = c_2.c(source, R.id.afc_cleaner_cont, "field 'mCleanerCont'", ViewGroup.class);
    target.mDustView = c_2.c(source, R.id.afc_dust_view, "field 'mDustView'", DustView.class);
    view = c_2.b(source, R.id.afc_content, "method 'closeActivity'");
    // The clickable view is kept in a field after construction.
    contentView = view;
    // A tap anywhere on afc_content calls closeActivity, the same path as the back button.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.closeActivity();
      }
    });
  }
}

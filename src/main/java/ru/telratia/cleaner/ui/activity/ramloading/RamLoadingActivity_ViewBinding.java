/*
 * Binds the views of the RAM loading screen to the activity's fields and connects its clean
 * button, then undoes all of it on unbind. The constructor looks up each view by id in the source
 * hierarchy and assigns it to a field of the target activity. The clean button is looked up once
 * and used both as a field and as a click source that calls onCleanClick. unbind nulls every bound
 * field and removes the click listener. It may run only once per binding.
 */
package ru.telratia.cleaner.ui.activity.ramloading;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.RotateAnimationView;
import ru.telratia.cleaner.ui.view.TrainView;
import ru.telratia.cleaner.ui.view.VerticalAnimatedProgressView;
import ru.telratia.cleaner.ui.view.dust.DustView;

public class RamLoadingActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which sets it to null; a second unbind then finds null
   * and throws.
   */
  public RamLoadingActivity target;

  /**
   * The raw clean button view is kept here, apart from the activity's typed field, so unbind can
   * still reach it to remove the listener after that field has been nulled.
   */
  public View cleanBtnView;

  @UiThread
  public RamLoadingActivity_ViewBinding(final RamLoadingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, with the quoted field description in the message, when
    // the id is missing from source or the view has a different type, so a layout change shows up
    // at bind time rather than later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDescriptionTV = Utils.findRequiredViewAsType(source, R.id.arl_description, "field 'mDescriptionTV'", TextView.class);
    target.mRadarView = Utils.findRequiredViewAsType(source, R.id.arl_radar, "field 'mRadarView'", RotateAnimationView.class);
    target.mLoadingCont = Utils.findRequiredViewAsType(source, R.id.arl_loading, "field 'mLoadingCont'", ViewGroup.class);
    target.mPercentTV = Utils.findRequiredViewAsType(source, R.id.arl_loading_percent, "field 'mPercentTV'", TextView.class);
    target.mDataCont = Utils.findRequiredViewAsType(source, R.id.arl_data, "field 'mDataCont'", ViewGroup.class);
    target.mUsedRamPercentTV = Utils.findRequiredViewAsType(source, R.id.arl_result_percent, "field 'mUsedRamPercentTV'", TextView.class);
    target.mInstalledGraph = Utils.findRequiredViewAsType(source, R.id.arl_graph_installed, "field 'mInstalledGraph'", VerticalAnimatedProgressView.class);
    target.mDefaultGraph = Utils.findRequiredViewAsType(source, R.id.arl_graph_default, "field 'mDefaultGraph'", VerticalAnimatedProgressView.class);
    target.mSystemGraph = Utils.findRequiredViewAsType(source, R.id.arl_graph_system, "field 'mSystemGraph'", VerticalAnimatedProgressView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the button field and its click handler, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.arl_clean, "field 'mCleanBtn' and method 'onCleanClick'");
    // castView only checks and casts the view already found; it does not search again.
    target.mCleanBtn = Utils.castView(view, R.id.arl_clean, "field 'mCleanBtn'", Button.class);
    cleanBtnView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so onCleanClick does not run
    // twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The final target captured here is the activity itself, not this.target, so the listener
        // keeps the activity reachable until unbind removes it.
        target.onCleanClick();
      }
    });
    target.mTrainView = Utils.findRequiredViewAsType(source, R.id.arl_train, "field 'mTrainView'", TrainView.class);
    target.mCleanCont = Utils.findRequiredViewAsType(source, R.id.arl_clean_cont, "field 'mCleanCont'", ViewGroup.class);
    // This is the framework's content id, not an app layout id, so it resolves to the platform
    // content container if one exists inside source.
    target.mContent = Utils.findRequiredViewAsType(source, android.R.id.content, "field 'mContent'", ViewGroup.class);
    target.mDustView = Utils.findRequiredViewAsType(source, R.id.ac_dust_view, "field 'mDustView'", DustView.class);
    // Bound as a plain View with no type check, unlike the other fields.
    target.cleanRamAnim = Utils.findRequiredView(source, R.id.view_clean_ram_anim, "field 'cleanRamAnim'");
    target.tvCleanProgress = Utils.findRequiredViewAsType(source, R.id.tv_clean_progress, "field 'tvCleanProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RamLoadingActivity target = this.target;
    // Guards against a double unbind: the field is cleared on the first call, so the second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so an exception later in this method still leaves the binding marked as
    // unbound.
    this.target = null;

    target.mToolbar = null;
    target.mDescriptionTV = null;
    target.mRadarView = null;
    target.mLoadingCont = null;
    target.mPercentTV = null;
    target.mDataCont = null;
    target.mUsedRamPercentTV = null;
    target.mInstalledGraph = null;
    target.mDefaultGraph = null;
    target.mSystemGraph = null;
    target.mRecyclerView = null;
    target.mCleanBtn = null;
    target.mTrainView = null;
    target.mCleanCont = null;
    target.mContent = null;
    target.mDustView = null;
    target.cleanRamAnim = null;
    target.tvCleanProgress = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    cleanBtnView.setOnClickListener(null);
    cleanBtnView = null;
  }
}

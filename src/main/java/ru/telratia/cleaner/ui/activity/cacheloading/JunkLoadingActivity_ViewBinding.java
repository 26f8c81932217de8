/*
 * Connects the activity's fields to the views of its layout. The constructor finds each view by id
 * in source, checks its type and assigns it to the matching field. The clean button also gets a
 * click listener that calls onClean. unbind sets every field back to null and removes that
 * listener. The binding can be cleared only once.
 */
package ru.telratia.cleaner.ui.activity.cacheloading;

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

import ru.telratia.cleaner.ui.view.JunkCleanAnimatedView;
import ru.telratia.cleaner.ui.view.ResultView;
import ru.telratia.cleaner.ui.view.RotateAnimationView;
import ru.telratia.cleaner.ui.view.TrainView;

public class JunkLoadingActivity_ViewBinding implements Unbinder {
    public JunkLoadingActivity target;

    /**
     * Keeps the clean button after the activity's field is cleared, so unbind can still remove its
     * click listener.
     */
    public View cleanView;

    @UiThread
    public JunkLoadingActivity_ViewBinding(final JunkLoadingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted field name appears in that error message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mDescriptionTV = Utils.findRequiredViewAsType(source, R.id.ajl_description, "field 'mDescriptionTV'", TextView.class);
        target.mLoadingCont = Utils.findRequiredViewAsType(source, R.id.acl_loading, "field 'mLoadingCont'", ViewGroup.class);
        target.mRadarView = Utils.findRequiredViewAsType(source, R.id.acl_radar, "field 'mRadarView'", RotateAnimationView.class);
        target.mLoadingPercentTV = Utils.findRequiredViewAsType(source, R.id.acl_loading_percent, "field 'mLoadingPercentTV'", TextView.class);
        target.mDataCont = Utils.findRequiredViewAsType(source, R.id.acl_data, "field 'mDataCont'", ViewGroup.class);
        target.mResultView = Utils.findRequiredViewAsType(source, R.id.acl_graph, "field 'mResultView'", ResultView.class);
        target.mTotalForCleanTV = Utils.findRequiredViewAsType(source, R.id.acl_total_for_clean, "field 'mTotalForCleanTV'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        // The view is looked up and cast in separate steps because the same view also receives the
        // click listener. The description names both the field and the method for error messages.
        view = Utils.findRequiredView(source, R.id.acl_clean, "field 'mCleanBtn' and method 'onClean'");
        target.mCleanBtn = Utils.castView(view, R.id.acl_clean, "field 'mCleanBtn'", Button.class);
        cleanView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onClean once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClean();
            }
        });
        target.mTrainView = Utils.findRequiredViewAsType(source, R.id.acl_train, "field 'mTrainView'", TrainView.class);
        target.mCleanCont = Utils.findRequiredViewAsType(source, R.id.acl_clean_cont, "field 'mCleanCont'", ViewGroup.class);
        target.cleanAnim = Utils.findRequiredView(source, R.id.view_clean_anim, "field 'cleanAnim'");
        target.mCleanAnimatedView = Utils.findRequiredViewAsType(source, R.id.ajc_clean, "field 'mCleanAnimatedView'", JunkCleanAnimatedView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JunkLoadingActivity target = this.target;
        // A second call to unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mDescriptionTV = null;
        target.mLoadingCont = null;
        target.mRadarView = null;
        target.mLoadingPercentTV = null;
        target.mDataCont = null;
        target.mResultView = null;
        target.mTotalForCleanTV = null;
        target.mRecyclerView = null;
        target.mCleanBtn = null;
        target.mTrainView = null;
        target.mCleanCont = null;
        target.cleanAnim = null;
        target.mCleanAnimatedView = null;

        // Removing the listener drops the anonymous listener, which holds a reference to the
        // activity.
        cleanView.setOnClickListener(null);
        cleanView = null;
    }
}

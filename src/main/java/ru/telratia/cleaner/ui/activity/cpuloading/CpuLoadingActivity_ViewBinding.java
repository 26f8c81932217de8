/*
 * Connects CpuLoadingActivity's view fields and its cool button to the inflated layout. The
 * constructor looks up each required view by id, checks its type, stores it on the target, and
 * wires the button to onCoolClick through a debouncing listener. unbind reverses this by clearing
 * every field and the listener, and it can succeed only once.
 */
package ru.telratia.cleaner.ui.activity.cpuloading;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.CpuTempIndicatorView;
import ru.telratia.cleaner.ui.view.SnowView;
import ru.telratia.cleaner.ui.view.TrainView;

public class CpuLoadingActivity_ViewBinding
        implements Unbinder {
    public CpuLoadingActivity target;

    public View coolButton;

    @UiThread
    public CpuLoadingActivity_ViewBinding(
            CpuLoadingActivity target,
            View source
    ) {
        this.target = target;

        // findRequiredViewAsType fails with an exception quoting the description string if the id
        // is missing or the view has a different type.
        target.mToolbar = Utils.findRequiredViewAsType(source,
            R.id.toolbar,
            "field 'mToolbar'",
            Toolbar.class
        );
        target.mDescriptionTV = Utils.findRequiredViewAsType(source,
            R.id.acl_description,
            "field 'mDescriptionTV'",
            TextView.class
        );
        target.mCpuTempIndicatorView = Utils.findRequiredViewAsType(source,
            R.id.ac_cputemp_indicator,
            "field 'mCpuTempIndicatorView'",
            CpuTempIndicatorView.class
        );
        target.mStatusTV = Utils.findRequiredViewAsType(source,
            R.id.ac_status,
            "field 'mStatusTV'",
            TextView.class
        );
        target.mTempTV = Utils.findRequiredViewAsType(source,
            R.id.ac_temp,
            "field 'mTempTV'",
            TextView.class
        );
        target.mTrainView = Utils.findRequiredViewAsType(source,
            R.id.ac_train,
            "field 'mTrainView'",
            TrainView.class
        );
        target.mCleanCont = Utils.findRequiredViewAsType(source,
            R.id.ac_clean_cont,
            "field 'mCleanCont'",
            ViewGroup.class
        );
        // coolingAnim is a plain View, so only its presence is checked and there is no typed cast.
        target.coolingAnim = Utils.findRequiredView(source, R.id.view_cooling_anim, "field 'coolingAnim'");
        target.mSnowView = Utils.findRequiredViewAsType(source,
            R.id.acc_snow_view,
            "field 'mSnowView'",
            SnowView.class
        );
        target.mTempIndicatorView = Utils.findRequiredViewAsType(source,
            R.id.acc_cpu_indicator,
            "field 'mTempIndicatorView'",
            CpuTempIndicatorView.class
        );

        coolButton = Utils.findRequiredView(source, R.id.ac_cool, "method 'onCoolClick'");

        // The debouncing listener drops a click that arrives before the previous click's reset has
        // run, so a rapid double tap calls onCoolClick once.
        coolButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCoolClick();
            }
        });
    }

    @Override
    public void unbind() {
        CpuLoadingActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mDescriptionTV = null;
        target.mCpuTempIndicatorView = null;
        target.mStatusTV = null;
        target.mTempTV = null;
        target.mTrainView = null;
        target.mCleanCont = null;
        target.coolingAnim = null;
        target.mSnowView = null;
        target.mTempIndicatorView = null;

        // Removing the listener means the button no longer reaches the activity through the
        // anonymous click handler.
        coolButton.setOnClickListener(null);
        coolButton = null;
    }
}

package ru.telratia.cleaner.ui.activity.cpuloading;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.CpuTempIndicatorView;
import ru.telratia.cleaner.ui.view.SnowView;
import ru.telratia.cleaner.ui.view.TrainView;

/**
 * Assigns every view field of CpuLoadingActivity from source and connects the cool button click.
 */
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

        // Each view is looked up by id in source and stored in the activity field of the same
        // name. The layout must contain every one of these ids.
        target.mToolbar = c_2.c(source,
            R.id.toolbar,
            "field 'mToolbar'",
            Toolbar.class
        );
        target.mDescriptionTV = c_2.c(source,
            R.id.acl_description,
            "field 'mDescriptionTV'",
            TextView.class
        );
        target.mCpuTempIndicatorView = c_2.c(source,
            R.id.ac_cputemp_indicator,
            "field 'mCpuTempIndicatorView'",
            CpuTempIndicatorView.class
        );
        target.mStatusTV = c_2.c(source,
            R.id.ac_status,
            "field 'mStatusTV'",
            TextView.class
        );
        target.mTempTV = c_2.c(source,
            R.id.ac_temp,
            "field 'mTempTV'",
            TextView.class
        );
        target.mTrainView = c_2.c(source,
            R.id.ac_train,
            "field 'mTrainView'",
            TrainView.class
        );
        target.mCleanCont = c_2.c(source,
            R.id.ac_clean_cont,
            "field 'mCleanCont'",
            ViewGroup.class
        );
        // coolingAnim is declared as a plain View, so no view class is passed.
        target.coolingAnim = c_2.b(source, R.id.view_cooling_anim, "field 'coolingAnim'");
        target.mSnowView = c_2.c(source,
            R.id.acc_snow_view,
            "field 'mSnowView'",
            SnowView.class
        );
        target.mTempIndicatorView = c_2.c(source,
            R.id.acc_cpu_indicator,
            "field 'mTempIndicatorView'",
            CpuTempIndicatorView.class
        );

        // The cool button has no field on the activity. It is used only to forward clicks to
        // onCoolClick.
        coolButton = c_2.b(source, R.id.ac_cool, "method 'onCoolClick'");

        coolButton.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onCoolClick();
            }
        });
    }
}

/*
 * Fills CpuCoolingActivity's two view fields from the given root view. findRequiredViewAsType
 * looks up each id and casts the view, throwing if it is missing or of another type. unbind does
 * nothing, so the fields keep their views.
 */
package ru.telratia.cleaner.ui.activity.cpucooling;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.CpuTempIndicatorView;
import ru.telratia.cleaner.ui.view.SnowView;

public class CpuCoolingActivity_ViewBinding
    implements Unbinder {
    public CpuCoolingActivity_ViewBinding(
        CpuCoolingActivity target, View source
    ) {
        target.mSnowView = Utils.findRequiredViewAsType(
            source, R.id.acc_snow_view, "field 'mSnowView'",
            SnowView.class
        );
        target.mTempIndicatorView = Utils.findRequiredViewAsType(
            source, R.id.acc_cpu_indicator, "field 'mTempIndicatorView'",
            CpuTempIndicatorView.class
        );
    }

    @Override
    public void unbind() {
    }
}

/*
 * Holds the battery result card views: the battery indicator, plus text views for the time left
 * and the difference. Each view is found by id under the given root.
 */
package ru.telratia.cleaner.ui.activity.adapter.result;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.BatteryIndicatorView;

public class BatteryResultHolder extends AbstractHolder
{
    @BindView(R.id.abf_battery_indicator)
    public BatteryIndicatorView mBatteryIndicatorView;

    @BindView(R.id.abf_time_left)
    public TextView mTimeLeftTV;

    @BindView(R.id.abf_diff)
    public TextView mDiffTV;

    public BatteryResultHolder(View v)
    {
        super(v);
        ButterKnife.bind(this, v);
    }
}

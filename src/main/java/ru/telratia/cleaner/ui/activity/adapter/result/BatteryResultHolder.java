package ru.telratia.cleaner.ui.activity.adapter.result;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.telratia.cleaner.ui.view.BatteryIndicatorView;

public class BatteryResultHolder extends AbstractHolder
{
    @BindView
    public BatteryIndicatorView mBatteryIndicatorView;

    @BindView
    public TextView mTimeLeftTV;

    @BindView
    public TextView mDiffTV;

    public BatteryResultHolder(View v)
    {
        super(v);
        // Binds the indicator and both text views from v; the fields are null until then.
        ButterKnife.bind(this, v);
    }
}

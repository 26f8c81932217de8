/*
 * Holds the CPU result card views: the temperature indicator, plus text views for the current
 * temperature and the difference. Each view is found by id under the given root.
 */
package ru.telratia.cleaner.ui.activity.adapter.result;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.CpuTempIndicatorView;

public class CpuResultHolder extends AbstractHolder
{
    @BindView(R.id.acf_cputemp_indicator)
    public CpuTempIndicatorView tempIndicatorView;

    @BindView(R.id.acf_current_temp)
    public TextView currentTempTV;

    @BindView(R.id.acf_diff)
    public TextView diffTV;

    public CpuResultHolder(View view)
    {
        super(view);
        ButterKnife.bind(this, view);
    }
}

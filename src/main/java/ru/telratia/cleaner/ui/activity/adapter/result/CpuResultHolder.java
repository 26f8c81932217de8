package ru.telratia.cleaner.ui.activity.adapter.result;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.telratia.cleaner.ui.view.CpuTempIndicatorView;

public class CpuResultHolder extends AbstractHolder
{
    @BindView
    public CpuTempIndicatorView tempIndicatorView;

    @BindView
    public TextView currentTempTV;

    @BindView
    public TextView diffTV;

    public CpuResultHolder(View view)
    {
        super(view);
        // Binding happens in the constructor, so the fields are set as soon as the holder exists.
        ButterKnife.bind(this, view);
    }
}

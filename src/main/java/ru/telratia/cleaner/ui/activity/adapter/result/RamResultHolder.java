package ru.telratia.cleaner.ui.activity.adapter.result;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.telratia.cleaner.ui.view.VerticalAnimatedProgressView;

public class RamResultHolder extends AbstractHolder {
    @BindView
    public TextView usedRamPercentTV;

    @BindView
    public VerticalAnimatedProgressView installedGraph;

    @BindView
    public VerticalAnimatedProgressView defaultGraph;

    @BindView
    public VerticalAnimatedProgressView systemGraph;

    public RamResultHolder(View v)
    {
        super(v);
        // Binds the percent text and the three progress views; all of them stay null if this
        // binding is skipped.
        ButterKnife.bind(this, v);
    }
}

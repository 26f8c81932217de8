package ru.telratia.cleaner.ui.activity.adapter.result;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.telratia.cleaner.ui.view.ResultView;

public class CacheResultHolder extends AbstractHolder {

    @BindView
    public ResultView resultView;

    @BindView
    public TextView totalForCleanTV;

    public CacheResultHolder(View v)
    {
        super(v);
        // Fills resultView and totalForCleanTV from v before the holder is used.
        ButterKnife.bind(this, v);
    }
}

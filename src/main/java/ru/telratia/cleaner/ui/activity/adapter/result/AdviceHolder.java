package ru.telratia.cleaner.ui.activity.adapter.result;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class AdviceHolder extends AbstractHolder
{
    @BindView
    public ImageView image;

    @BindView
    public TextView title;

    @BindView
    public TextView text;

    @BindView
    public Button button;

    @BindView
    public View adviceWrapForbiddenOverlay;

    public AdviceHolder(View v)
    {
        super(v);
        // Fills the @BindView fields from v; they stay null until this call returns.
        ButterKnife.bind(this, v);
    }
}

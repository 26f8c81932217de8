package ru.telratia.cleaner.ui.activity.adapter.result;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.telratia.cleaner.ui.view.RatingView;

public class RatingHolder extends AbstractHolder
{
    @BindView
    public RatingView ratingView;

    @BindView
    public TextView rankTV;

    @BindView
    public TextView descriptionTV;

    public RatingHolder(View v)
    {
        super(v);
        // Sets ratingView, rankTV and descriptionTV from v; none of them can be used before this
        // line.
        ButterKnife.bind(this, v);
    }
}

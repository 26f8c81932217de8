/*
 * Holds the rating card views: the rating view, the rank text and the description text. Each view
 * is found by id under the given root.
 */
package ru.telratia.cleaner.ui.activity.adapter.result;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.RatingView;

public class RatingHolder extends AbstractHolder
{
    @BindView(R.id.rr_rating)
    public RatingView ratingView;

    @BindView(R.id.rr_rank)
    public TextView rankTV;

    @BindView(R.id.rr_description)
    public TextView descriptionTV;

    public RatingHolder(View v)
    {
        super(v);
        ButterKnife.bind(this, v);
    }
}

package ru.telratia.cleaner.ui.activity.result;

import app.ui.bar.ProgressBarBase;

import ru.telratia.cleaner.model.result.RatingItem;
import ru.telratia.cleaner.ui.activity.adapter.result.RatingHolder;

/**
 * The rating bar's finish listener: when one level's animation ends, the bar asks the activity to
 * animate the next level of the same rating.
 */
public class RatingLevelListener implements ProgressBarBase.FinishListener {
    public final AbstractFinishActivity activity;
    public final int level;
    public final RatingItem item;
    public final RatingHolder holder;

    public RatingLevelListener(AbstractFinishActivity activity, int level, RatingItem item, RatingHolder holder) {
        this.activity = activity;
        this.level = level;
        this.item = item;
        this.holder = holder;
    }
}

/*
 * Holds the cache result card views, a ResultView graph and the total-for-clean text. Both are
 * found by id under the given root.
 */
package ru.telratia.cleaner.ui.activity.adapter.result;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.ResultView;

public class CacheResultHolder extends AbstractHolder {

    @BindView(R.id.ajr_graph)
    public ResultView resultView;

    @BindView(R.id.ajr_total_for_clean)
    public TextView totalForCleanTV;

    public CacheResultHolder(View v)
    {
        super(v);
        ButterKnife.bind(this, v);
    }
}

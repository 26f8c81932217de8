/*
 * Holds the one text view of a description row, found by id under the given root view.
 */
package ru.telratia.cleaner.ui.activity.adapter.result;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fast.boost.cleaner.speed.clean.safe.plus.R;

public class DescriptionHolder extends AbstractHolder {

    @BindView(R.id.rd_text)
    public TextView text;

    public DescriptionHolder(View v)
    {
        super(v);
        ButterKnife.bind(this, v);
    }
}

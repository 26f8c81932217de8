/*
 * Holds the views of one advice card: an image, a title, body text, a button and an overlay view.
 * All of them are found by id under the given root view.
 */
package ru.telratia.cleaner.ui.activity.adapter.result;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fast.boost.cleaner.speed.clean.safe.plus.R;

public class AdviceHolder extends AbstractHolder
{
    @BindView(R.id.ra_image)
    public ImageView image;

    @BindView(R.id.ra_title)
    public TextView title;

    @BindView(R.id.ra_text)
    public TextView text;

    @BindView(R.id.ra_button)
    public Button button;

    @BindView(R.id.advice_wrap_forbidden_overlay)
    public View adviceWrapForbiddenOverlay;

    public AdviceHolder(View v)
    {
        super(v);
        // Binding runs after super sets the root. Every listed id must exist under v, or the
        // binding step throws.
        ButterKnife.bind(this, v);
    }
}

/*
 * Fixes ProgressBarBase's position type to Float, using 0.0 as the default start, stop and max.
 */
package app.ui.bar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

public abstract class FloatProgressBar extends ProgressBarBase<Float> {

    public FloatProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @NonNull
    public Float getDefaultPosition() {
        return 0.0f;
    }
}

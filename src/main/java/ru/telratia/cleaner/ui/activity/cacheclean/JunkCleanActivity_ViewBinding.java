/*
 * ButterKnife binding for `JunkCleanActivity`. The constructor finds the toolbar and the
 * `ajc_clean` view in `source` and assigns them to the activity's fields; `findRequiredViewAsType`
 * fails if a view is missing or of the wrong type. `unbind` clears those fields.
 */
package ru.telratia.cleaner.ui.activity.cacheclean;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.JunkCleanAnimatedView;

public class JunkCleanActivity_ViewBinding implements Unbinder {
    public JunkCleanActivity target;

    public JunkCleanActivity_ViewBinding(JunkCleanActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCleanAnimatedView = Utils.findRequiredViewAsType(source, R.id.ajc_clean, "field 'mCleanAnimatedView'", JunkCleanAnimatedView.class);
    }

    @Override
    public void unbind() {
        JunkCleanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target here makes a second `unbind` hit the exception above.
        this.target = null;

        target.mToolbar = null;
        target.mCleanAnimatedView = null;
    }
}

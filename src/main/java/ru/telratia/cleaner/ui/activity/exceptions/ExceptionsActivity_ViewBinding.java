/*
 * ButterKnife binding for ExceptionsActivity: the constructor looks up the toolbar, progress bar
 * and list in the given root view and assigns them to the activity's fields, and unbind clears
 * those fields again.
 */
package ru.telratia.cleaner.ui.activity.exceptions;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fast.boost.cleaner.speed.clean.safe.plus.R;

public class ExceptionsActivity_ViewBinding implements Unbinder {
    public ExceptionsActivity target;

    @UiThread
    public ExceptionsActivity_ViewBinding(ExceptionsActivity target, View view) {
        this.target = target;
        // Throws if the id is missing or the view has the wrong type; the quoted field name is
        // used only in that error message.
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExceptionsActivity target = this.target;
        // target is nulled on the first unbind, so a second call ends up here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mProgressBar = null;
        target.mRecyclerView = null;
    }
}

package ru.telratia.cleaner.ui.activity.exceptions;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.c_2;

import fast.boost.cleaner.speed.clean.safe.plus.R;

public class ExceptionsActivity_ViewBinding implements Unbinder {
    public ExceptionsActivity target;

    @UiThread
    public ExceptionsActivity_ViewBinding(ExceptionsActivity target, View view) {
        // Each view field is set from the root view using the same id as its BindView annotation
        // on ExceptionsActivity.
        this.target = target;
        target.mToolbar = c_2.c(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mProgressBar = c_2.c(view, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        target.mRecyclerView = c_2.c(view, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    }
}

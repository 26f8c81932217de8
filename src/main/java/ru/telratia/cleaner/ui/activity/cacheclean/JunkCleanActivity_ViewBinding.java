package ru.telratia.cleaner.ui.activity.cacheclean;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import b.b.c_2;

import butterknife.Unbinder;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.JunkCleanAnimatedView;

public class JunkCleanActivity_ViewBinding implements Unbinder {

    /**
     * Until this runs, mToolbar and mCleanAnimatedView are unset. onCreate and onReady use them.
     */
    public JunkCleanActivity_ViewBinding(JunkCleanActivity target, View source) {
        target.mToolbar = c_2.b(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCleanAnimatedView = c_2.b(source, R.id.ajc_clean, "field 'mCleanAnimatedView'", JunkCleanAnimatedView.class);
    }
}

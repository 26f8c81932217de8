/*
 * Fills the main activity's toolbar, drawer, navigation view and cache-card fields from a root
 * view, then routes clicks on the clear-cache button to the activity's onCacheClick. Each lookup
 * is required, so a missing id or a view of the wrong class makes Butter Knife fail while this
 * constructor runs. The activity must declare every assigned field, and these fields are usable
 * only after construction has finished.
 */
package ru.telratia.cleaner.ui.activity.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.wang.avi.AVLoadingIndicatorView;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.AnimatedArcView;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;
    public View cacheClearButton;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mNavigationView = Utils
            .findRequiredViewAsType(source, R.id.am_navigation_view, "field 'mNavigationView'", NavigationView.class);
        target.mCacheCont = Utils.findRequiredViewAsType(source, R.id.am_cache_cont, "field 'mCacheCont'", CardView.class);
        target.mCacheLoadingIndicator = Utils
            .findRequiredViewAsType(source, R.id.am_cache_loading, "field 'mCacheLoadingIndicator'", AVLoadingIndicatorView.class);
        target.mCacheGraph = Utils.findRequiredViewAsType(source, R.id.am_cache_graph, "field 'mCacheGraph'", AnimatedArcView.class);
        target.mCacheUsage = Utils.findRequiredViewAsType(source, R.id.am_cache_usage, "field 'mCacheUsage'", TextView.class);
        target.mCacheTotal = Utils.findRequiredViewAsType(source, R.id.am_cache_total, "field 'mCacheTotal'", TextView.class);
        // The quoted text only labels the missing view in Butter Knife's error; this view is kept
        // as a plain View because it is used only to attach the listener.
        cacheClearButton = Utils.findRequiredView(source, R.id.btn_cache_clear, "method 'onCacheClick'");
        // The debouncing listener drops repeat clicks that arrive in quick succession, so
        // onCacheClick is not run twice for one tap.
        cacheClearButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCacheClick();
            }
        });
    }

    /**
     * Does nothing, so the activity's fields and the button's listener stay set after unbinding.
     */
    @Override
    public void unbind() {
    }
}

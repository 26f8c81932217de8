/*
 * Shows the dashboard's junk, RAM, CPU and battery figures and opens each tool from a navigation
 * drawer. onCreate fills the inherited analytics, ad and preference fields from the app component
 * before super.onCreate, then lays out and binds the views and wires the drawer. It then asks the
 * presenter's four measure sources for their first readings, each of which goes to the matching
 * presenter method. The IMainView setters write the figures into the bound views, coloured by the
 * WIDGET_STATE they are given.
 */
package ru.telratia.cleaner.ui.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.wang.avi.AVLoadingIndicatorView;

import dagger.internal.DoubleCheck;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import app.di.AppComponent;
import app.utils.FileSizeFormatter;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.WIDGET_STATE;
import ru.telratia.cleaner.ui.activity.AdActivity;
import ru.telratia.cleaner.ui.activity.batterysaving.BatterySavingActivity;
import ru.telratia.cleaner.ui.activity.cacheloading.JunkLoadingActivity;
import ru.telratia.cleaner.ui.activity.cpuloading.CpuLoadingActivity;
import ru.telratia.cleaner.ui.activity.fastclean.FastCleanActivity;
import ru.telratia.cleaner.ui.activity.ramloading.RamLoadingActivity;
import ru.telratia.cleaner.ui.view.AnimatedArcView;

/**
 * The dashboard: junk, RAM, CPU and battery figures, and a drawer that opens each tool.
 */
public class MainActivity extends AdActivity implements IMainView {

    /**
     * Read in onCreate only after super.onCreate and ButterKnife.bind; it must be non-null by then
     * or the first measure requests throw.
     */
    public MainPresenter mPresenter;

    /**
     * These views are filled by ButterKnife.bind in onCreate and must not be used before that
     * call.
     */
    public Toolbar mToolbar;
    public DrawerLayout mDrawerLayout;
    public NavigationView mNavigationView;
    public CardView mCacheCont;
    public AVLoadingIndicatorView mCacheLoadingIndicator;
    public AnimatedArcView mCacheGraph;
    public TextView mCacheUsage;
    public TextView mCacheTotal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, as the other ad screens do.
        AppComponent component = (AppComponent) SFApp.component;
        analytics = component.firebaseAnalyticsProvider.get();
        // DoubleCheck.lazy defers building the ad controller until its first get and then returns
        // that same instance on later gets.
        adModuleLazy = DoubleCheck.lazy(component.adControllerProvider);
        prefs = component.preferencesStoreProvider.get();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView: binding looks the views up in the inflated hierarchy, and
        // before it the fields stay null.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        setTitle(R.string.app_name);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.open, R.string.close);
        mDrawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match the drawer's current open or closed
        // state.
        toggle.syncState();
        // Closes the drawer before opening the tool; returning true marks the tapped item as
        // selected.
        mNavigationView.setNavigationItemSelectedListener(item -> {
            mDrawerLayout.closeDrawers();
            startActivity(new Intent(this, toolOf(item.getItemId())));
            return true;
        });

        // The presenter measures again on the tools' update events; the first figures are asked here.
        MainPresenter presenter = mPresenter;
        // Each request passes a presenter method reference, so every reading goes straight to the
        // presenter and not to this activity.
        presenter.cacheMeasureCache.request(presenter::onCacheMeasured, true);
        presenter.ramMonitor.request(presenter::onRamMeasured, true);
        presenter.cpuMeasureCache.request(presenter::onCpuMeasured, true);
        presenter.batteryMeasureSource.request(presenter::onBatteryMeasured, true);
    }

    /**
     * Any id other than the RAM, CPU and battery items, including the junk item, falls back to the
     * junk scan: nav_cpu gives CpuLoadingActivity, an unknown id gives JunkLoadingActivity.
     */
    private Class<?> toolOf(int menuItemId) {
        if (menuItemId == R.id.nav_ram) return RamLoadingActivity.class;
        if (menuItemId == R.id.nav_cpu) return CpuLoadingActivity.class;
        if (menuItemId == R.id.nav_battery) return BatterySavingActivity.class;
        return JunkLoadingActivity.class;
    }

    public void onCacheClick() {
        startActivity(new Intent(this, JunkLoadingActivity.class));
    }

    @Override
    public void showDirectDialog(String title, String message, String url) {
        // The positive button opens the given url with ACTION_VIEW; the negative button has no
        // listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.open, (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void createFastCleanIcon() {
        // ACTION_MAIN is set because a shortcut's intent needs an action; the launch also sets
        // FastCleanActivity's PARAM_IS_FROM_NOTIFICAION extra to true.
        Intent intent = new Intent(this, FastCleanActivity.class)
                .setAction(Intent.ACTION_MAIN)
                .putExtra(FastCleanActivity.PARAM_IS_FROM_NOTIFICAION, true);
        // The id fast_clean identifies the shortcut, so asking again refers to the same shortcut
        // rather than adding another one.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(this, "fast_clean")
                .setShortLabel(getString(R.string.fast_clean))
                .setIcon(IconCompat.createWithResource(this, R.mipmap.ic_launcher_round))
                .setIntent(intent)
                .build();
        // The returned boolean, false when the launcher cannot pin, is ignored, and the null
        // callback means nothing is told of the outcome.
        ShortcutManagerCompat.requestPinShortcut(this, shortcut, null);
    }

    @Override
    public void setHoursLeft(int hoursLeft, boolean isCharging, WIDGET_STATE state) {
        // Looked up on each call rather than bound like the junk card's views.
        TextView batteryTV = findViewById(R.id.am_battery);
        // Both strings take hoursLeft as their one format argument; charging only picks which
        // wording is used.
        batteryTV.setText(getString(isCharging ? R.string.main_battery_charging : R.string.main_battery, hoursLeft));
        batteryTV.setTextColor(state.getColor(this));
    }

    @Override
    public void setJunkFilesData(boolean isOnError, long cache, long free, WIDGET_STATE state) {
        // The loading indicator is hidden on success and on error alike.
        mCacheLoadingIndicator.setVisibility(View.GONE);
        if (isOnError) {
            // On error the usage text is cleared and the arc keeps whatever angle it had before.
            mCacheUsage.setText("");
            mCacheTotal.setText(R.string.main_junk_error);
            return;
        }
        mCacheUsage.setText(FileSizeFormatter.formatBytes(cache));
        mCacheUsage.setTextColor(state.getColor(this));
        mCacheTotal.setText(getString(R.string.main_storage_free, FileSizeFormatter.formatBytes(free)));
        // The arc shows cache as a share of cache plus free: 1 GB of cache and 3 GB free give 360
        // × 1/4 = 90°. The float factor keeps the division fractional, and a zero sum gives 0°
        // instead of dividing by zero.
        mCacheGraph.setAngle(cache + free > 0 ? 360f * cache / (cache + free) : 0f);
        mCacheGraph.start();
    }

    @Override
    public void setCpuTemp(int degrees, WIDGET_STATE state) {
        TextView cpuTV = findViewById(R.id.am_cpu);
        cpuTV.setText(getString(R.string.main_cpu, degrees));
        cpuTV.setTextColor(state.getColor(this));
    }

    @Override
    public void setRamData(long free, long total, WIDGET_STATE state) {
        // The format takes free first and total second, both formatted as byte sizes.
        TextView ramTV = findViewById(R.id.am_ram);
        ramTV.setText(getString(R.string.main_ram, FileSizeFormatter.formatBytes(free), FileSizeFormatter.formatBytes(total)));
        ramTV.setTextColor(state.getColor(this));
    }
}

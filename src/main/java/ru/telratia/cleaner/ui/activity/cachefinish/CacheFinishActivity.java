/*
 * Shows the cache-clean result screen. onCreate fills its injected fields from the app component
 * before calling super. The presenter is built from a PAYLOAD list in the launching Intent. Each
 * special result row draws three per-type amounts as ResultView segments and prints the freed
 * total.
 */
package ru.telratia.cleaner.ui.activity.cachefinish;

import android.os.Bundle;

import app.utils.FileSizeFormatter;

import dagger.internal.DoubleCheck;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.util.List;

import app.di.AppComponent;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.measure.CacheMeasure;
import ru.telratia.cleaner.model.result.CacheResultItem;
import ru.telratia.cleaner.ui.activity.AdActivity;
import ru.telratia.cleaner.ui.activity.adapter.result.CacheResultHolder;
import ru.telratia.cleaner.ui.activity.result.AbstractFinishActivity;
import ru.telratia.cleaner.ui.activity.result.AbstractResultPresenter;
import ru.telratia.cleaner.ui.view.ResultView;

public class CacheFinishActivity extends AbstractFinishActivity<CacheResultItem, CacheResultHolder> {

    public CacheFinishPresenter mPresenter;

    @Override
    public AbstractResultPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These fields are filled before super.onCreate, so any base-class code run inside it
        // already sees them set.
        AppComponent component = (AppComponent) SFApp.component;
        ((AdActivity) this).analytics = component.firebaseAnalyticsProvider.get();
        adModuleLazy = DoubleCheck.lazy(component.adControllerProvider);
        prefs = component.preferencesStoreProvider.get();
        analytics = component.firebaseAnalyticsProvider.get();
        super.onCreate(savedInstanceState);
        setTitle(R.string.clean_complete);
    }

    @Override
    public void bindHolderWithItem(CacheResultHolder holder, CacheResultItem itemCache) {
        ResultView resultView = holder.resultView;
        // The view's segment array is written in place, so invalidate is needed for a redraw.
        // Index 0 holds system, 1 base and 2 installed.
        int[] values = resultView.segmentValues;
        values[0] = itemCache.system;
        values[1] = itemCache.base;
        values[2] = itemCache.installed;
        resultView.invalidate();
        holder.resultView.start();
        holder.totalForCleanTV.setText(FileSizeFormatter.formatBytes(itemCache.freedBytes));
    }

    @Override
    public int getSpecialRowLayoutRes() {
        return R.layout.row_cache_result;
    }

    public CacheFinishPresenter providePresenter() {
        // Index 0 of PAYLOAD is the measure before cleaning and index 1 the measure after. A
        // missing extra or a shorter list leaves the missing ones null, and the presenter then
        // builds no items at all.
        List<CacheMeasure> payload = (List<CacheMeasure>) getIntent().getSerializableExtra("PAYLOAD");
        CacheMeasure beforeClean = null;
        CacheMeasure afterClean = null;
        if (payload != null) {
            beforeClean = payload.size() > 0 ? payload.get(0) : null;
            afterClean = payload.size() > 1 ? payload.get(1) : null;
        }
        return new CacheFinishPresenter(beforeClean, afterClean);
    }
}

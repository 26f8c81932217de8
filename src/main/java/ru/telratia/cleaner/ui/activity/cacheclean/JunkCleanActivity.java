/*
 * Cleaning screen. When the start animation ends, it asks the presenter's cache for measures,
 * starts cleaning and starts the animated view. The presenter reports each cleaned app, whose icon
 * is added to the view, and then the final measures. The result screen opens only once both the
 * measures have arrived and `goToNextScreen` has been called, in whichever order these happen.
 */
package ru.telratia.cleaner.ui.activity.cacheclean;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.util.ArrayList;

import ru.telratia.cleaner.model.cache.CacheInfo;
import ru.telratia.cleaner.model.measure.CacheMeasure;
import ru.telratia.cleaner.ui.activity.BaseLoadingAdsActivity;
import ru.telratia.cleaner.ui.activity.cachefinish.CacheFinishActivity;
import ru.telratia.cleaner.ui.view.JunkCleanAnimatedView;

public class JunkCleanActivity extends BaseLoadingAdsActivity implements IJunkCleanView {

    public Toolbar mToolbar;
    public JunkCleanAnimatedView mCleanAnimatedView;
    public JunkCleanPresenter mPresenter;

    public ArrayList<CacheMeasure> measures;
    public boolean finishRequested;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_clean);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        setTitle(getString(R.string.junk_files));
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onReady() {
        JunkCleanPresenter presenter = mPresenter;
        // The callback hands the cached result and its `cacheInfos` to `startCleaning`.
        presenter.mCacheMeasureCache.request(result -> presenter.startCleaning(result.cacheInfos, result), true);
        mCleanAnimatedView.start();
    }

    @Override
    public void goToNextScreen() {
        // For example, if the 7-second timeout fires before the results arrive, the call is
        // remembered in `finishRequested` and `openResult` repeats it later.
        if (measures != null) {
            Intent intent = new Intent(this, CacheFinishActivity.class);
            // The list goes in as a serializable extra under "PAYLOAD".
            intent.putExtra("PAYLOAD", measures);
            startActivity(intent);
            finishScreen();
        } else {
            finishRequested = true;
        }
    }

    @Override
    public void showAppCleaned(CacheInfo app) {
        mCleanAnimatedView.addCleanedIcon(app.icon);
    }

    @Override
    public void openResult(ArrayList<CacheMeasure> measures) {
        this.measures = measures;
        // Completes a `goToNextScreen` call that came before the results. Without it, an early
        // timeout or closed ad would leave the screen stuck.
        if (finishRequested) goToNextScreen();
    }
}

/*
 * Shows the result screen after RAM cleaning. It fills the inherited dependency fields before
 * super.onCreate and sets the title. It builds its presenter from the before and after measures in
 * the PAYLOAD extra. Each RAM result row gets its text and three animated graphs, whose fractions
 * come from RamResultPresenter.
 */
package ru.telratia.cleaner.ui.activity.ramfinish;

import android.os.Bundle;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import dagger.internal.DoubleCheck;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.util.List;

import app.di.AppComponent;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.measure.RamMeasure;
import ru.telratia.cleaner.model.result.RamResultItem;
import ru.telratia.cleaner.ui.activity.adapter.result.RamResultHolder;
import ru.telratia.cleaner.ui.activity.result.AbstractFinishActivity;
import ru.telratia.cleaner.ui.activity.result.AbstractResultPresenter;

public class RamFinishActivity extends AbstractFinishActivity<RamResultItem, RamResultHolder> {

    @InjectPresenter
    public RamResultPresenter mPresenter;

    @Override
    public AbstractResultPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppComponent component = (AppComponent) SFApp.component;
        adModuleLazy = DoubleCheck.lazy(component.adControllerProvider);
        prefs = component.preferencesStoreProvider.get();
        analytics = component.firebaseAnalyticsProvider.get();
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.clean_complete));
    }

    @SuppressWarnings("unchecked")
    @ProvidePresenter
    public RamResultPresenter providePresenter() {
        // Index 0 is the measure before cleaning and index 1 the one after. A missing or shorter
        // list leaves null in place of a measure, and the presenter then builds no items.
        List<RamMeasure> payload = (List<RamMeasure>) getIntent().getSerializableExtra("PAYLOAD");
        RamMeasure before = null, after = null;
        if (payload != null) {
            if (payload.size() > 0) {
                before = payload.get(0);
            }
            if (payload.size() > 1) {
                after = payload.get(1);
            }
        }
        return new RamResultPresenter(before, after);
    }

    @Override
    public void bindHolderWithItem(RamResultHolder holder, RamResultItem item) {
        // cleanedMb is the freed amount already divided by 1024 in RamResultPresenter.
        holder.usedRamPercentTV.setText(
                getString(R.string.cleaned_mb, item.cleanedMb)
        );

        // Each graph gets its maximum before start, so it animates up to its share. The three
        // shares are fractions of the total freed and add up to at most 1.
        holder.installedGraph.setMax(item.installedPart);
        holder.installedGraph.start();

        holder.defaultGraph.setMax(item.defaultPart);
        holder.defaultGraph.start();

        holder.systemGraph.setMax(item.systemPart);
        holder.systemGraph.start();

    }

    @Override
    public int getSpecialRowLayoutRes() {
        return R.layout.row_ram_result;
    }
}

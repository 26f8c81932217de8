/*
 * Shows the CPU cooling results as a list managed by AbstractFinishActivity. onCreate takes
 * analytics, a lazily built ad controller and the preference store from the app component before
 * the base class sets up. The special result row shows the current temperature and how far it
 * dropped. A description item gets a one-second countdown, kept in mTimerSubscription and stopped
 * when it runs out or in onDestroy.
 */
package ru.telratia.cleaner.ui.activity.cpufinish;

import android.os.Bundle;

import dagger.internal.DoubleCheck;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.util.concurrent.TimeUnit;

import app.di.AppComponent;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.result.AbstractResultItem;
import ru.telratia.cleaner.model.result.CpuResultItem;
import ru.telratia.cleaner.model.result.decription.AbstractDescriptionItem;
import ru.telratia.cleaner.model.result.decription.CpuDescriptionItem;
import ru.telratia.cleaner.ui.activity.AdActivity;
import ru.telratia.cleaner.ui.activity.adapter.result.CpuResultHolder;
import ru.telratia.cleaner.ui.activity.adapter.result.DescriptionHolder;
import ru.telratia.cleaner.ui.activity.result.AbstractFinishActivity;
import ru.telratia.cleaner.ui.activity.result.AbstractResultPresenter;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CpuFinishActivity
        extends AbstractFinishActivity<CpuResultItem, CpuResultHolder> {

    public CpuFinishPresenter mPresenter;
    public Subscription mTimerSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppComponent component = (AppComponent) SFApp.component;
        ((AdActivity) this).analytics = component.firebaseAnalyticsProvider.get();
        // DoubleCheck.lazy wraps the provider, so the ad controller is built on the first get and
        // reused after that.
        adModuleLazy = DoubleCheck.lazy(component.adControllerProvider);
        prefs = component.preferencesStoreProvider.get();
        analytics = component.firebaseAnalyticsProvider.get();

        // The dependencies are assigned before super.onCreate, so they are already set for
        // anything the base class does while it is created.
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.cooling_complete));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps the ticker from writing into the description holder after
        // the activity is gone.
        stopTimer();
    }

    @Override
    public AbstractResultPresenter getPresenter() {
        return mPresenter;
    }

    private void stopTimer() {
        // The null check covers a screen that never added a CpuDescriptionItem. The isUnsubscribed
        // check skips a timer that already stopped when the countdown ended.
        if (mTimerSubscription != null && !mTimerSubscription.isUnsubscribed()) {
            mTimerSubscription.unsubscribe();
        }
    }

    @Override
    public int getSpecialRowLayoutRes() {
        return R.layout.row_cpu_result;
    }

    @Override
    public void bindHolderWithItem(CpuResultHolder holder, CpuResultItem item) {
        holder.currentTempTV.setText(getString(R.string.degree_celsium, item.degrees));
        holder.diffTV.setText(getString(R.string.temperature_is_lowered_by_d_degrees, item.loweredBy));
        // The indicator animates from -20 up to the measured temperature, the same range the
        // loading screen uses in setTemp.
        holder.tempIndicatorView.setTemperatureRange(-20.0F, item.degrees);
        holder.tempIndicatorView.start();
        holder.tempIndicatorView.setColor(item.state.getColor(this));
    }

    @Override
    public boolean addCustomItem(AbstractResultItem item) {
        if (item instanceof CpuDescriptionItem) {
            int stringRes = ((CpuDescriptionItem) item).getStringRes();
            DescriptionHolder holder = addDescriptionItem((AbstractDescriptionItem) item);

            // interval emits 0, 1, 2 and so on, one value per second, and the text shows 60 minus
            // that tick. Tick 0 shows 60 and tick 59 shows 1. Tick 60 gives remaining 0, so the
            // text switches to cpu_cooled and the timer stops. Any error becomes 61, which gives
            // -1 and also shows the cooled text.
            mTimerSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> 61L)
                .subscribe(timeLeftInSeconds -> {
                    final long remaining = 60 - timeLeftInSeconds;
                    if (remaining <= 0) {
                        holder.text.setText(R.string.cpu_cooled);
                        stopTimer();
                    } else {
                        holder.text.setText(getString(stringRes, remaining));
                    }
                });
            // Returning true marks the item as handled here, so the base class does not add it a
            // second time; every other item type goes to super.
            return true;
        }
        return super.addCustomItem(item);
    }
}

/*
 * Runs the CPU cooling screen. It shows the temperature and state the presenter sends, a looping
 * train animation and a randomly chosen description. The cool button starts a countdown animation
 * on the indicator. The screen ends in one of two ways: an interstitial closes it, or
 * CpuFinishActivity opens. The isCooling and showInterByOnBack flags decide which path the
 * animation end, the back press and the ad callbacks take.
 */
package ru.telratia.cleaner.ui.activity.cpuloading;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dagger.internal.DoubleCheck;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.util.Random;

import app.analytics.AnalyticsLogger;
import app.di.AppComponent;
import app.monitor.ToastUtils;
import app.ui.bar.AnimatedProgressView;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.CLEAN_TYPE;
import ru.telratia.cleaner.model.WIDGET_STATE;
import ru.telratia.cleaner.ui.activity.BaseNotificationClickActivity;
import ru.telratia.cleaner.ui.activity.cpufinish.CpuFinishActivity;
import ru.telratia.cleaner.ui.view.CpuTempIndicatorView;
import ru.telratia.cleaner.ui.view.SnowView;
import ru.telratia.cleaner.ui.view.TrainView;

public class CpuLoadingActivity extends BaseNotificationClickActivity implements ICpuLoadingView {

    @BindView(R.id.acl_description)
    public TextView mDescriptionTV;
    @BindView(R.id.acc_cpu_indicator)
    public CpuTempIndicatorView mTempIndicatorView;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.ac_cputemp_indicator)
    public CpuTempIndicatorView mCpuTempIndicatorView;
    @BindView(R.id.ac_status)
    public TextView mStatusTV;
    @BindView(R.id.ac_temp)
    public TextView mTempTV;
    @BindView(R.id.ac_train)
    public TrainView mTrainView;
    @BindView(R.id.ac_clean_cont)
    public ViewGroup mCleanCont;
    @BindView(R.id.view_cooling_anim)
    public View coolingAnim;
    @BindView(R.id.acc_snow_view)
    public SnowView mSnowView;
    
    public CpuLoadingPresenter mCpuPresenter;
    public boolean isCooling;
    public boolean showInterByOnBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppComponent component = (AppComponent) SFApp.component;
        // The dependencies are assigned before super.onCreate so the base activity finds them set.
        analytics = component.firebaseAnalyticsProvider.get();
        adModuleLazy = DoubleCheck.lazy(component.adControllerProvider);
        prefs = component.preferencesStoreProvider.get();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu_loading);
        // The binding must come after setContentView, because the views are looked up in the
        // inflated layout; every bound field used below depends on it.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        setTitle(getString(R.string.cpu));

        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        mTrainView.setAnimationListener(new AnimatedProgressView.AnimationListener() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onFinish() {
                // Restarting 2 s after each finish makes the train loop: it waits 1 s at first,
                // runs 1.8 s, pauses 2 s, and runs again.
                mTrainView.postDelayed(() -> mTrainView.start(), 2000);
            }
        });
        mTrainView.setDuration(1800);
        mTrainView.postDelayed(() -> mTrainView.start(), 1000);

        String[] descriptions = getResources().getStringArray(R.array.cpu_loading_desciption);
        // nextInt picks an index in [0, length); an empty description array would make it throw
        // IllegalArgumentException.
        int i = new Random().nextInt(descriptions.length);
        mDescriptionTV.setText(descriptions[i]);
    }

    @Override
    public void onDestroy() {
        mTempIndicatorView.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When an interstitial is shown, the flag records that it came from a back press, so
        // onInterDismiss and the animation end close the screen instead of opening results.
        if (getAdModule().showInterstitial()) {
            showInterByOnBack = true;
        } else {
            AnalyticsLogger.logEvent("CPU_cooler_screen_tap_back");
            super.onBackPressed();
        }
    }

    private String textForState(WIDGET_STATE state) {
        // Depends on the enum's declaration order: ordinal 1 maps to above average and 2 to high;
        // any other ordinal falls through to normal.
        switch (state.ordinal()) {
            case 1:
                return getString(R.string.above_average);
            case 2:
                return getString(R.string.high);
        }
        return getString(R.string.normal);
    }

    @OnClick(R.id.ac_cool)
    public void onCoolClick() {
        AnalyticsLogger.logEvent("CPU_cooler_screen_tap_cool");
        ((ICpuLoadingView) mCpuPresenter.getViewState()).startCooling();
    }

    @Override
    public void startCooling() {
        startAnimation();
    }

    @Override
    public void onStartAnimationFinished() {
        CpuLoadingPresenter presenter = mCpuPresenter;
        // Asks the measure cache for a reading, passing true, and hands the result to the
        // presenter's showMeasure.
        presenter.measureSource.request(cpuMeasure -> presenter.showMeasure(cpuMeasure), true);
    }

    @Override
    public void onInterDismiss() {
        super.onInterDismiss();
        // If the ad came from a back press, the screen closes. Otherwise the ad ended or followed
        // the cooling, so the results open.
        if (showInterByOnBack) {
            AnalyticsLogger.logEvent("CPU_cooler_screen_tap_back");
            finish();
        } else {
            openCoolingResults();
        }
    }

    @Override
    public void onInterLoaded() {
        super.onInterLoaded();
        // An interstitial that loads while cooling is running ends the cooling and is shown at once.
        // Clearing the flag keeps it to one show per cooling.
        if (isCooling) {
            isCooling = false;
            mCpuPresenter.cleanNotifier.markCleaned(CLEAN_TYPE.CPU);
            getAdModule().showInterstitial();
        }
    }

    public void showCpuAlreadyCold() {
        ToastUtils.show(this, getString(R.string.cpu_temperature_is_normal));
    }

    @Override
    public void setState(WIDGET_STATE state) {
        int color = state.getColor(this);
        mCpuTempIndicatorView.setColor(color);
        mStatusTV.setTextColor(color);
        mStatusTV.setText(textForState(state));
    }

    @Override
    public void setTemp(int degrees) {
        // The indicator animates from -20 up to the reading, the same range the result row uses.
        mCpuTempIndicatorView.setTemperatureRange(-20.0F, degrees);
        mCpuTempIndicatorView.start();
        mTempTV.setText(getString(R.string.degree_celsium, degrees));
    }

    @Override
    public void setDescriptipnVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden description also gives up its space in the
        // layout.
        mDescriptionTV.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void startAnimation() {
        isCooling = true;
        // The cooling animation runs 2000 ms when an interstitial is already loaded and 10000 ms
        // otherwise.
        int duration = getAdModule().isInterstitialLoaded() ? 2000 : 10000;
        coolingAnim.setVisibility(View.VISIBLE);
        mSnowView.start();

        // The indicator sweeps from 85 down to 0 over the chosen duration.
        mTempIndicatorView.setTemperatureRange(85.0F, 0.0F);
        mTempIndicatorView.setDuration(duration);
        mTempIndicatorView.setAnimationListener(new AnimatedProgressView.AnimationListener() {
            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onFinish() {
                // A back press that showed an ad closes the screen. Otherwise the screen completes
                // only if isCooling is still true. If onInterLoaded already cleared it, that ad
                // path has marked the clean, and onInterDismiss opens the results.
                if (showInterByOnBack) {
                    AnalyticsLogger.logEvent("CPU_cooler_screen_tap_back");
                    finish();
                } else if (isCooling) {
                    mCpuPresenter.cleanNotifier.markCleaned(CLEAN_TYPE.CPU);
                    coolingCompleted();
                }
            }
        });
        mTempIndicatorView.start();
    }

    private void coolingCompleted() {
        // When no interstitial can be shown, the results open at once; otherwise onInterDismiss
        // opens them after the ad.
        if (!getAdModule().showInterstitial()) {
            openCoolingResults();
        }
    }

    private void openCoolingResults() {
        startActivity(new Intent(this, CpuFinishActivity.class));
        // The finish screen is started before this one closes through the base class's delayed
        // close.
        closeCurrentActivityWithDelay();
    }

}

/*
 * Runs the battery-saving screen. Saving starts when the presenter's view state calls
 * startAnimation. That sweeps the arc, shows progress in the title, and at the end marks the
 * battery cleaned and calls setDone through the view state. Two shared flags steer the exits:
 * isSaving tells whether a run is in progress, and showInterByOnBack whether the shown
 * interstitial came from a back press, in which case its dismissal finishes the activity instead
 * of opening BatteryFinishActivity.
 */
package ru.telratia.cleaner.ui.activity.batterysaving;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.internal.DoubleCheck;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import app.di.AppComponent;
import app.measure.task.CleanNotifier;
import app.ui.bar.AnimatedProgressView;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.CLEAN_TYPE;
import ru.telratia.cleaner.ui.activity.AdActivity;
import ru.telratia.cleaner.ui.activity.BaseNotificationClickActivity;
import ru.telratia.cleaner.ui.activity.batteryfinish.BatteryFinishActivity;
import ru.telratia.cleaner.ui.view.AnimatedArcView;

public class BatterySavingActivity extends AdActivity implements IBatterySavingView {

    @BindView(R.id.abs_arc) public AnimatedArcView mArcView;

    @BindView(R.id.abs_symbol) public ImageView mSymbolIV;

    @BindView(R.id.toolbar) public Toolbar mToolbar;

    public BatterySavingPresenter mPresenter;

    /**
     * Set by startAnimation and cleared only in onInterLoaded.
     */
    public boolean isSaving;

    /**
     * Set only when a back press actually shows an interstitial. After that, both onInterDismiss
     * and the arc's onFinish finish the activity.
     */
    public boolean showInterByOnBack;

    @Override public void onCreate(Bundle savedInstanceState) {
        AppComponent component = (AppComponent) SFApp.component;
        analytics = component.firebaseAnalyticsProvider.get();
        adModuleLazy = DoubleCheck.lazy(component.adControllerProvider);
        prefs = component.preferencesStoreProvider.get();
        super.onCreate(savedInstanceState);
        // An open_ event with the report's key is logged only when the intent carries a
        // ClickReport under PARAM_CLICK_REPORT.
        BaseNotificationClickActivity.ClickReport extra = (BaseNotificationClickActivity.ClickReport) getIntent()
                .getSerializableExtra("PARAM_CLICK_REPORT");
        if (extra != null) {
            CleanNotifier.logFirebaseEvent("open_" + extra.key);
        }
        setContentView(R.layout.activity_battery_saving);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        setTitle(getString(R.string.battery_saving));
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        // Loading starts here so the interstitial may already be loaded when startAnimation runs,
        // which then picks the short duration.
        getAdModule().loadInterstitial(this, false);
    }

    @Override public void onBackPressed() {
        // If the interstitial shows, the activity stays open and closes later in onInterDismiss or
        // in the arc's onFinish.
        if (getAdModule().showInterstitial()) {
            showInterByOnBack = true;
        } else {
            super.onBackPressed();
        }
    }

    @Override public void onDestroy() {
        getAdModule().destroyNativeAd();
        mArcView.stop();
        super.onDestroy();
    }

    /**
     * Starts the run through the view state instead of calling startAnimation directly, so the
     * call goes through Moxy's command handling.
     */
    @Override public void onStartAnimationFinished() {
        ((IBatterySavingView) mPresenter.getViewState()).startAnimation();
    }

    /**
     * A loaded interstitial ends saving early: the battery is marked as cleaned here. With isSaving
     * false, the animation's onFinish neither marks it again nor calls setDone.
     */
    @Override public void onInterLoaded() {
        super.onInterLoaded();
        if (isSaving) {
            mPresenter.cleanNotifier.markCleaned(CLEAN_TYPE.BATTERY);
        }
        isSaving = false;
        mSymbolIV.clearAnimation();
        setTitle(getString(R.string.battery_saving_done));
        // Dismissing this ad leads to onInterDismiss, which opens the next screen unless the ad
        // came from a back press.
        getAdModule().showInterstitial();
    }

    @Override public void onInterDismiss() {
        super.onInterDismiss();
        if (showInterByOnBack) {
            finish();
        } else {
            goToNextScreen();
        }
    }

    @Override public void startAnimation() {
        isSaving = true;
        // The duration is 2500 when an interstitial is already loaded and 10000 otherwise, so a
        // ready ad shortens the run.
        int duration = getAdModule().isInterstitialLoaded() ? 2500 : 10000;
        mArcView.setAngle(360.0F);
        mArcView.setDuration(duration);
        mArcView.setAnimationListener(new AnimatedProgressView.AnimationListener() {

            @Override public void onProgress(float percent) {
                // The fraction is scaled and truncated, so 0.427 shows as 42.
                setPercent((int) (percent * 100));
            }

            // A back-press exit takes priority. The battery is marked cleaned here unless
            // onInterLoaded has already ended the saving.
            @Override public void onFinish() {
                if (showInterByOnBack) {
                    finish();
                } else if (isSaving) {
                    mPresenter.cleanNotifier.markCleaned(CLEAN_TYPE.BATTERY);
                    ((IBatterySavingView) mPresenter.getViewState()).setDone();
                }
            }
        });
        mArcView.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slowfade);
        mSymbolIV.startAnimation(animation);
    }

    @Override public void setDone() {
        mSymbolIV.clearAnimation();
        setTitle(getString(R.string.battery_saving_done));
        // When showInterstitial returns true, the next screen waits for onInterDismiss; when it
        // returns false, the next screen opens at once.
        if (!getAdModule().showInterstitial()) {
            goToNextScreen();
        }
    }

    public void goToNextScreen() {
        startActivity(new Intent(BatterySavingActivity.this, BatteryFinishActivity.class));
        // The finish screen is started before this one closes through the base class's delayed
        // close.
        closeCurrentActivityWithDelay();
    }

    public void setPercent(int percent) {
        setTitle(getString(R.string.battery_saving) + " " + getString(R.string.percent, percent));
    }
}

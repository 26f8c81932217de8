/*
 * Shows a full-screen quick cleanup. The activity fades in over a colored background and starts on
 * a loading spinner. When the presenter asks, it swaps to a container where a dust animation runs
 * over the icons of the apps being cleaned, then to a result container showing the freed size. A
 * ViewSwitcher built in onCreate decides which of the three views is visible, and the end of the
 * dust animation drives the last switch. Tapping the content or pressing Back finishes the
 * activity with a fade.
 */
package ru.telratia.cleaner.ui.activity.fastclean;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.utils.FileSizeFormatter;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.util.HashMap;
import java.util.List;

import app.di.AppComponent;
import app.monitor.ToastUtils;
import app.ui.bar.AnimatedProgressView;
import app.ui.switcher.ViewState;
import app.ui.switcher.ViewSwitcher;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.ui.activity.AdActivity;
import ru.telratia.cleaner.ui.view.dust.DustView;

public class FastCleanActivity extends AdActivity implements IFastCleanView {

    public static final String PARAM_IS_FROM_NOTIFICAION = "PARAM_IS_FROM_NOTIFICAION";

    @BindView(R.id.afc_facebook_banner)
    public ViewGroup mBannerCont;
    @BindView(R.id.afc_result_cont)
    public ViewGroup mResultCont;

    @BindView(R.id.afc_cleaner_cont)
    public ViewGroup mCleanerCont;
    @BindView(R.id.afc_dust_view)
    public DustView mDustView;

    @BindView(R.id.afc_loading)
    public ProgressBar mProgressBar;
    @BindView(R.id.afc_text)
    public TextView mTextView;
    @BindView(R.id.afc_icon)
    public ImageView mIcon;

    public ViewSwitcher mViewSwitcher;

    public FastCleanPresenter mPresenter;

    /**
     * Both Back and a content tap end here; the isFinishing check keeps a second call from
     * repeating finish and the transition.
     */
    @OnClick(R.id.afc_content)
    public void closeActivity() {
        if (isFinishing()) return;

        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The inherited analytics, ad and preference fields are filled from the app component
        // before super.onCreate runs; DoubleCheck.lazy defers creating the ad controller until its
        // first get and then reuses that instance.
        AppComponent component = (AppComponent) SFApp.component;
        analytics = component.firebaseAnalyticsProvider.get();
        adModuleLazy = dagger.internal.DoubleCheck.lazy(component.adControllerProvider);
        prefs = component.preferencesStoreProvider.get();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_clean);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.fastCleanBgColor)));
        ButterKnife.bind(this);

        getIntent().getBooleanExtra(PARAM_IS_FROM_NOTIFICAION, false);

        // Maps each switcher state to its view; the switcher starts on LOADING, so the spinner
        // shows until startCleaningAnimation switches to DATA1.
        HashMap<ViewState, View> views = new HashMap<>();
        views.put(ViewState.DATA1, mCleanerCont);
        views.put(ViewState.DATA2, mResultCont);
        views.put(ViewState.LOADING, mProgressBar);
        mViewSwitcher = new ViewSwitcher(views, ViewState.LOADING);
    }

    @Override
    public void initInterstitialAdsNoAutoPlay() {

    }

    @Override
    public void showAdsOrFinish() {
        finish();
    }

    @Override
    public void showAlreadyFastMessage() {
        // The presenter calls showAdsOrFinish right after this, and that call finishes the
        // activity.
        ToastUtils.show(getApplicationContext(), R.string.your_phone_fastest);
    }

    @Override
    public void showCleaningComplete(long freeBytes) {
        String usedText = FileSizeFormatter.formatBytes(freeBytes);
        mTextView.setText(getString(R.string.freed_mb, usedText));
    }

    @Override
    public void startCleaningAnimation(List<Bitmap> icons) {
        // Gives each icon 300 ms, with a floor of 1500 ms: 3 icons yield 900, raised to 1500,
        // while 10 icons yield 3000.
        int duration = Math.max(1500, icons.size() * 300);

        mDustView.setDuration(duration);
        mDustView.setIcons(icons);
        mDustView.setAnimationListener(new AnimatedProgressView.AnimationListener() {
            @Override
            public void onProgress(float progress) {
                //NOOP
            }

            @Override
            public void onFinish() {
                // The result container appears only when the animation ends, but
                // showCleaningComplete sets its text whenever the background measurement returns.
                mViewSwitcher.switchTo(ViewState.DATA2);
            }
        });

        // The callback is set before switching, so the dust animation starts only once the cleaner
        // container is shown.
        mViewSwitcher.onSwitchEnd = () -> mDustView.start();
        mViewSwitcher.switchTo(ViewState.DATA1);
    }

}

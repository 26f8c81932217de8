/*
 * Runs the CPU cooling screen. Once ready, it starts an animation through the presenter's view
 * state, and when the temperature indicator finishes, the CPU is marked as cleaned. ButterKnife
 * fills the view fields in onCreate, so onCreate must run before startAnimation. goToNextScreen
 * starts CpuFinishActivity and then calls finishScreen.
 */
package ru.telratia.cleaner.ui.activity.cpucooling;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import app.ui.bar.AnimatedProgressView;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.util.Random;

import ru.telratia.cleaner.model.CLEAN_TYPE;
import ru.telratia.cleaner.ui.activity.BaseLoadingAdsActivity;
import ru.telratia.cleaner.ui.activity.cpufinish.CpuFinishActivity;
import ru.telratia.cleaner.ui.view.CpuTempIndicatorView;
import ru.telratia.cleaner.ui.view.SnowView;

public class CpuCoolingActivity
    extends BaseLoadingAdsActivity
    implements ICpuCoolingView {

    public CpuCoolingPresenter presenter;
    public SnowView mSnowView;
    public CpuTempIndicatorView mTempIndicatorView;

    @Override
    public void onReady() {
        // Going through the view state calls startAnimation on each attached view, this activity
        // included, instead of calling it directly.
        presenter.getViewState().startAnimation();
    }

    @Override
    public void goToNextScreen() {
        openFinishScreen();
    }

    public void openFinishScreen() {
        startActivity(new Intent(this, CpuFinishActivity.class));
        finishScreen();
    }

    @Override
    public void startAnimation() {
        mSnowView.start();
        // The indicator animates downward, from MAX_TEMP to 20 above MIN_TEMP.
        mTempIndicatorView.setTemperatureRange(
            CpuTempIndicatorView.MAX_TEMP,
            CpuTempIndicatorView.MIN_TEMP + 20
        );
        // nextInt(3000) yields 0 to 2999, so the duration is 3000 to 5999. For example, a draw of
        // 1200 gives 4200.
        mTempIndicatorView.setDuration(
            3000 + new Random().nextInt(3000)
        );
        mTempIndicatorView.setAnimationListener(
            new AnimatedProgressView.AnimationListener() {
                @Override
                public void onProgress(
                    float deg
                ) {
                }

                // Only the finish event does any work. The cleaned mark goes through the notifier
                // the presenter took from the app component.
                @Override
                public void onFinish() {
                    ((CpuCoolingPresenter) presenter).cleanNotifier
                        .markCleaned(CLEAN_TYPE.CPU);
                }
            }
        );
        mTempIndicatorView.start();
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(
            savedState
        );
        // Lay the content out behind a transparent status bar
        getWindow().getDecorView()
                   .setSystemUiVisibility(
                       View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                           | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                   );
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar colour.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(
                Color.TRANSPARENT
            );
        }
        setContentView(R.layout.activity_cpu_cooling);
        // This must follow setContentView so the ids resolve; until it runs, mSnowView and
        // mTempIndicatorView are null.
        ButterKnife.bind(this);
    }
}

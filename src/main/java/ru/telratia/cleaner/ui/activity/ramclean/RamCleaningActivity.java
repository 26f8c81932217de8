/*
 * Runs the RAM-cleaning screen. The content first grows out in a circular reveal from the point
 * given to open, and the presenter's startCleaning runs only when that reveal ends. The presenter
 * sends the app icons back to startCleaningAnimation. When the DustView finishes, it takes one of
 * the two counts in the presenter's finishSignal, and the background measurement takes the other.
 * openFinishActivity only caches the measures. goToNextScreen opens RamFinishActivity if the
 * measures are cached, and otherwise sets pendingGoToNextScreen so that openFinishActivity does it
 * once they arrive. The close icon and Back both end the screen with RESULT_OK.
 */
package ru.telratia.cleaner.ui.activity.ramclean;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import moxy.presenter.InjectPresenter;

import dagger.internal.DoubleCheck;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.util.ArrayList;
import java.util.List;

import app.cache.loader.IntCallbackList;
import app.di.AppComponent;
import app.ui.bar.AnimatedProgressView;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.AppInfo;
import ru.telratia.cleaner.model.measure.RamMeasure;
import ru.telratia.cleaner.ui.activity.AdActivity;
import ru.telratia.cleaner.ui.activity.ramfinish.RamFinishActivity;
import ru.telratia.cleaner.ui.view.dust.DustView;

public class RamCleaningActivity extends AdActivity implements IRamCleaningView {

    /**
     * Request code that open passes to startActivityForResult; the caller gets it back together
     * with the RESULT_OK set in closeActivity.
     */
    public static final int REQUEST_CLEAN = 100;
    @InjectPresenter
    public RamCleaningPresenter mRamCleaningPresenter;
    @BindView(android.R.id.content)
    public ViewGroup mContent;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.ac_cleaning)
    public ViewGroup mCleaningGroup;
    @BindView(R.id.ac_dust_view)
    public DustView mDustView;

    /**
     * Set when goToNextScreen runs before the measures exist; openFinishActivity checks it to
     * finish the navigation later.
     */
    public boolean pendingGoToNextScreen;
    /**
     * Stays null until the presenter delivers the measures, and goToNextScreen treats null as not
     * ready.
     */
    public ArrayList<RamMeasure> cachedMeasures;

    /**
     * x and y become the reveal centre in createRevealAnimator, which falls back to 0 if an extra
     * is absent. No PAYLOAD extra is set here, so onCreate reads null and loadAppInfos replaces it
     * with an empty list.
     */
    public static void open(Activity activity, int x, int y) {
        Intent intent = new Intent(activity, RamCleaningActivity.class);
        intent.putExtra("x", x);
        intent.putExtra("y", y);
        activity.startActivityForResult(intent, REQUEST_CLEAN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass fields analytics, adModuleLazy and prefs are filled before
        // super.onCreate. DoubleCheck.lazy creates the ad controller on its first get and returns
        // that same instance afterwards.
        AppComponent component = (AppComponent) SFApp.component;
        analytics = component.firebaseAnalyticsProvider.get();
        adModuleLazy = DoubleCheck.lazy(component.adControllerProvider);
        prefs = component.preferencesStoreProvider.get();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cleaning);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        setTitle(R.string.cleaning);
        mToolbar.setNavigationIcon(R.drawable.ic_close);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        // The reveal radius needs mContent's real size, which is only known after the first
        // layout. Removing the listener at once means the reveal and the cleaning start only once.
        mToolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mToolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // With show false the circle grows from 0 to the full diagonal, and startCleaning
                // is called when the animation ends.
                Animator reveal = createRevealAnimator(false, () -> mRamCleaningPresenter.startCleaning());
                reveal.start();
            }
        });
        List<AppInfo> payload = (List<AppInfo>) getIntent().getSerializableExtra("PAYLOAD");

        mRamCleaningPresenter.loadAppInfos(payload);
    }

    /**
     * The diagonal is the largest distance from any point inside the content to a corner, so a
     * circle of that radius covers the whole screen wherever the touch was. For example, 1080×1920
     * gives about 2202.9. With show true the circle shrinks from the diagonal to 0, and with show
     * false it grows from 0 to the diagonal.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private Animator createRevealAnimator(boolean show, Runnable runnable) {
        int x = getIntent().getIntExtra("x", 0);
        int y = getIntent().getIntExtra("y", 0);
        float startRadius = (float) Math.hypot(mContent.getHeight(), mContent.getWidth());
        float finishRadius = 0;
        if (!show) {
            finishRadius = startRadius;
            startRadius = 0;
        }
        Animator reveal = ViewAnimationUtils.createCircularReveal(mContent, x, y, startRadius, finishRadius);
        // The duration comes from the integer resource time_fade, so it is in milliseconds.
        reveal.setDuration(getResources().getInteger(R.integer.time_fade));
        reveal.setInterpolator(new AccelerateDecelerateInterpolator());

        if (runnable != null) {
            reveal.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    runnable.run();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }


        return reveal;
    }

    public void startCleaningAnimation(List<Bitmap> images) {
        mDustView.setIcons(images);

        // The animation lasts at least 1.5 s and then 200 ms per icon: 5 icons give 1500 ms and 12
        // icons give 2400 ms.
        int duration = Math.max(1500, 200 * images.size());

        mDustView.setDuration(duration);
        mDustView.setAnimationListener(new AnimatedProgressView.AnimationListener() {
            @Override
            public void onFinish() {
                setTitle(R.string.cleaning_finished);
                // This is the same countdown as in the presenter's onCleanMeasured. Whichever of
                // the two reaches zero second notifies onCleanFinished, and clearing the listeners
                // stops it from firing again.
                IntCallbackList finishSignal = mRamCleaningPresenter.finishSignal;
                if (--finishSignal.number == 0) {
                    finishSignal.notifyListeners(null);
                    finishSignal.listeners.clear();
                }
            }

            @Override
            public void onProgress(float v) {
                // v is a fraction of the progress, and the cast truncates it: 0.456 shows as 45.
                setTitle(getString(R.string.cleaning_percent, (int) (v * 100)));
            }
        });
        mDustView.post(() -> mDustView.start());
    }

    /**
     * Only caches the measures. It navigates only if goToNextScreen asked for it earlier.
     */
    public void openFinishActivity(ArrayList<RamMeasure> cachedMeasures) {
        this.cachedMeasures = cachedMeasures;
        if (pendingGoToNextScreen) {
            goToNextScreen();
        }
    }

    /**
     * The result is RESULT_OK even when the user leaves before cleaning finishes.
     */
    private void closeActivity() {
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * Either this method or openFinishActivity can run first, and the flag and cache make
     * navigation happen once both have run. The PAYLOAD list is read by
     * RamFinishActivity.providePresenter as before and after, then this screen closes through the
     * inherited closeCurrentActivityWithDelay.
     */
    public void goToNextScreen() {
        if (cachedMeasures != null) {
            Intent intent = new Intent(RamCleaningActivity.this, RamFinishActivity.class);
            intent.putExtra("PAYLOAD", cachedMeasures);
            startActivity(intent);
            closeCurrentActivityWithDelay();
        } else {
            pendingGoToNextScreen = true;
        }
    }
}

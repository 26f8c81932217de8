/*
 * Drives the junk scan screen. On every start it requests storage permission, and a grant makes
 * the presenter start loading; the radar and percent text show progress until showResult switches
 * to the data view. Tapping clean is routed through the presenter's view state back into
 * startClean. That hands the listed items to the clean presenter, and each cleaned app then
 * appears as a falling icon through showAppCleaned. openResult stores the measures and goes on to
 * the finish screen, either at once or after an interstitial is dismissed. The showInterByOnBack
 * flag decides whether that dismissal finishes the screen or navigates.
 */
package ru.telratia.cleaner.ui.activity.cacheloading;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.utils.FileSizeFormatter;

import dagger.internal.DoubleCheck;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import app.ads.manager.ViewAdInfo;
import app.analytics.AnalyticsLogger;
import app.di.AppComponent;
import app.measure.task.PreferencesStore;
import app.ui.bar.AnimatedProgressView;
import app.ui.switcher.ViewState;
import app.ui.switcher.ViewSwitcher;
import app.monitor.AppHelper;
import app.monitor.ToastUtils;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.cache.CacheInfo;
import ru.telratia.cleaner.model.measure.CacheMeasure;
import ru.telratia.cleaner.ui.activity.BaseNotificationClickActivity;
import ru.telratia.cleaner.ui.activity.adapter.cache.CacheAdapter;
import ru.telratia.cleaner.ui.activity.cacheclean.JunkCleanPresenter;
import ru.telratia.cleaner.ui.activity.cachefinish.CacheFinishActivity;
import ru.telratia.cleaner.ui.view.JunkCleanAnimatedView;
import ru.telratia.cleaner.ui.view.ResultView;
import ru.telratia.cleaner.ui.view.RotateAnimationView;
import ru.telratia.cleaner.ui.view.TrainView;

public class JunkLoadingActivity extends BaseNotificationClickActivity implements IJunkLoadingView {

    /**
     * The same code is sent in requestClearCachePermission and matched in
     * onRequestPermissionsResult, so both must keep this value.
     */
    public static final int PERMISSIONS_REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Filled by the generated presenters binder through bind. It is not injected by ButterKnife.
     */
    public JunkLoadingPresenter mPresenter;

    public JunkCleanPresenter mPresenterClean;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.ajl_description)
    public TextView mDescriptionTV;

    @BindView(R.id.acl_loading)
    public ViewGroup mLoadingCont;

    @BindView(R.id.acl_radar)
    public RotateAnimationView mRadarView;

    @BindView(R.id.acl_loading_percent)
    public TextView mLoadingPercentTV;


    @BindView(R.id.acl_data)
    public ViewGroup mDataCont;

    @BindView(R.id.acl_graph)
    public ResultView mResultView;

    @BindView(R.id.acl_total_for_clean)
    public TextView mTotalForCleanTV;

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    @BindView(R.id.acl_clean)
    public Button mCleanBtn;

    @BindView(R.id.acl_train)
    public TrainView mTrainView;

    @BindView(R.id.acl_clean_cont)
    public ViewGroup mCleanCont;

    @BindView(R.id.view_clean_anim)
    public View cleanAnim;

    @BindView(R.id.ajc_clean)
    public JunkCleanAnimatedView mCleanAnimatedView;

    /**
     * Maps LOADING to the loading container and DATA1 to the result container. reinitViews
     * replaces it on every call, so it always restarts in LOADING.
     */
    public ViewSwitcher mViewSwitcher;
    public CacheAdapter mCacheAdapter;
    /**
     * Set in openResult and read later in goToNextScreen, which may run only after an interstitial
     * is dismissed.
     */
    public ArrayList<CacheMeasure> cachedMeasures;
    public PreferencesStore mPrefs;
    public FirebaseAnalytics analytics;

    /**
     * Set when a back press showed an interstitial, so onInterDismiss finishes the screen instead
     * of opening the finish screen.
     */
    public boolean showInterByOnBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppComponent appComponent = (AppComponent) SFApp.component;
        super.analytics = appComponent.firebaseAnalyticsProvider.get();
        // DoubleCheck.lazy defers creating the ad controller until its first get and then reuses
        // that one instance.
        adModuleLazy = DoubleCheck.lazy(appComponent.adControllerProvider);
        prefs = appComponent.preferencesStoreProvider.get();
        mPrefs = appComponent.preferencesStoreProvider.get();
        this.analytics = appComponent.firebaseAnalyticsProvider.get();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_loading_new);

        // Must come after setContentView, because it looks the views up in the inflated layout.
        // Every @BindView field is null until this call, and reinitViews uses them.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        setTitle(getString(R.string.junk_files));
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());

        reinitViews();

        ViewAdInfo nativeAdInfo =
                new ViewAdInfo(
                        getContainerNativeAd(),
                        R.layout.ad_mob_native_horiz_func,
                        R.layout.ad_mob_native_vert_func,
                        R.layout.mopub_native_func_static,
                        R.layout.mopub_native_func_video_horiz,
                        R.layout.mopub_fb_native_func,
                        R.layout.mopub_mtg_native_func_video,
                        R.layout.mopub_native_func_video_horiz,
                        R.layout.mopub_native_func_video_vert,
                        R.layout.mopub_inmobi_native_func_static);

        getAdModule().showNativeAd(nativeAdInfo);
    }

    /**
     * Rebuilds the switcher and a new, empty adapter, so any list shown earlier is dropped. The
     * random index runs from 0 to length minus 1, and an empty string array would make nextInt
     * throw.
     */
    private void reinitViews() {
        HashMap<ViewState, View> map = new HashMap<>();
        map.put(ViewState.LOADING, mLoadingCont);
        map.put(ViewState.DATA1, mDataCont);
        mViewSwitcher = new ViewSwitcher(map, ViewState.LOADING);
        mCacheAdapter = new CacheAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mCacheAdapter);

        String[] descArray = getResources().getStringArray(R.array.cache_loading_desciption);

        mDescriptionTV.setText(descArray[new Random().nextInt(descArray.length)]);
    }

    @Override
    public void onBackPressed() {
        // If an interstitial is shown, the back press is held back here and is completed by finish
        // in onInterDismiss.
        if (getAdModule().showInterstitial()) {
            showInterByOnBack = true;
            return;
        }
        super.onBackPressed();
        AnalyticsLogger.logEvent("Junk_files_screen _tap_back");
    }

    @OnClick(R.id.acl_clean)
    public void onClean() {
        AnalyticsLogger.logEvent("Junk_files_tap_clean");
        // Goes through the presenter's view state, which passes the command on to the attached
        // view and ends in openCleanActivity below.
        mPresenter.getViewState().openCleanActivity();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start. Android answers at once when the permission is already granted, so
        // each return to the foreground starts loading again.
        requestClearCachePermission();
    }

    @Override
    public void onDestroy() {
        // Releases the native ad and stops the train animation before the base class tears down.
        getAdModule().destroyNativeAd();
        mTrainView.stop();

        super.onDestroy();
    }

    @Override
    public void onInterDismiss() {
        super.onInterDismiss();
        // Reached from two places: a back press that showed an ad, or openResult, which leaves
        // this flag untouched.
        if (showInterByOnBack) {
            finish();
        } else {
            goToNextScreen();
        }
    }

    @Override
    public void showApps(List<CacheInfo> data, List<CacheInfo> notFounded) {
        // Items without an icon get the launcher icon, so the list and showAppCleaned both have a
        // drawable to work with.
        Drawable unknownApp = getResources().getDrawable(R.mipmap.ic_launcher_round);

        for (CacheInfo item : data) {
            if (item.icon == null) {
                item.icon = unknownApp;
            }
        }

        mCacheAdapter.setData(data);
    }

    @Override
    public void showAppCleaned(CacheInfo appInfo) {
        JunkCleanAnimatedView cleanView = mCleanAnimatedView;
        Drawable icon = appInfo.icon;
        // Only BitmapDrawable icons can be turned into particles. Any other drawable is logged and
        // the app gets no animation.
        if (!(icon instanceof BitmapDrawable)) {
            ToastUtils.log("Not bitmap: " + icon);
            return;
        }

        JunkCleanAnimatedView.JunkParticle particle = new JunkCleanAnimatedView.JunkParticle();
        particle.startTime = System.currentTimeMillis();

        // Scale the icon down so that its larger side fits the maximum icon size
        Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
        int maxSize = cleanView.iconSize;
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // Keeps the aspect ratio by scaling the longer side to iconSize. For example, with
        // iconSize 96 a 192x144 icon has scale 96/192 = 0.5 and becomes 96x72. Icons that already
        // fit are used as they are.
        if (height > maxSize || width > maxSize) {
            int scaledHeight;
            int scaledWidth;
            if (height > width) {
                float scale = maxSize / (float) height;
                scaledHeight = (int) (height * scale);
                scaledWidth = (int) (width * scale);
            } else {
                float scale = maxSize / (float) width;
                scaledHeight = (int) (height * scale);
                scaledWidth = (int) (width * scale);
            }
            Bitmap scaled = null;
            try {
                scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
            } catch (Throwable ignored) {
            }
            bitmap = scaled;
        }
        particle.image = bitmap;

        // The icon starts above a random top corner and curves down into the target area at the bottom center
        boolean fromRight = cleanView.random.nextBoolean();
        float viewWidth = cleanView.getWidth();
        // The target band is targetWidth wide and centred. With a view 1000 wide and targetWidth
        // 400, it spans 300 to 700.
        int targetLeft = cleanView.getWidth() / 2 - cleanView.targetWidth / 2;
        int targetRight = cleanView.targetWidth / 2 + cleanView.getWidth() / 2;
        int viewHeight = cleanView.getHeight();
        int halfIcon = particle.image.getHeight() / 2;
        Random random = cleanView.random;
        Path path = new Path();
        path.moveTo(fromRight ? viewWidth - halfIcon : halfIcon, -halfIcon);
        int iconSize = halfIcon * 2;
        // endX keeps the whole icon inside the band. With the band 300 to 700 and halfIcon 48,
        // endX falls between 348 and just under 652.
        int endX = targetLeft + halfIcon + (int) (random.nextFloat() * (targetRight - targetLeft - iconSize));
        // The control point lies between 0.5 and about 0.83 of the width, at half the height, so
        // the curve bows toward the far side. When fromRight is true, every x is mirrored as
        // viewWidth minus x.
        float controlX = (random.nextFloat() / 3.0F + 0.5F) * viewWidth;
        path.quadTo(fromRight ? viewWidth - controlX : controlX, viewHeight / 2,
                fromRight ? viewWidth - endX : endX, viewHeight - iconSize);
        particle.path = path;
        // forceClosed is false, so the quadratic curve is measured as an open path from its start
        // to its end.
        particle.pathMeasure = new PathMeasure(particle.path, false);
        cleanView.particles.add(particle);
    }

    @Override
    public void setCleanVisiblility(boolean isEnabled) {
        mCleanCont.setVisibility(isEnabled ? View.VISIBLE : View.GONE);

        // Stopping first lets the loop restart from the beginning each time this method is called.
        mTrainView.stop();
        mTrainView.setAnimationListener(new AnimatedProgressView.AnimationListener() {
            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onFinish() {
                mTrainView.postDelayed(() -> {
                    mTrainView.start();
                }, 2000);
            }
        });
        mTrainView.setDuration(1800);
        mTrainView.postDelayed(() -> {
            mTrainView.start();
        }, 1000);
    }

    @Override
    public void startLoagingAnimation() {
        // Resets the switcher to LOADING and clears the list before the radar starts.
        reinitViews();

        mRadarView.setActive(true);
    }

    @Override
    public void setLoadingPercent(int percent) {
        // The percent string resource is formatted with the integer value.
        mLoadingPercentTV.setText(getString(R.string.percent, percent));
    }

    @Override
    public void showResult(int safe, int warning, int danger, long allJunk) {
        mViewSwitcher.switchTo(ViewState.DATA1);

        // Segments are filled in the order safe, warning, danger. invalidate redraws with the new
        // values before start runs the view's animation.
        int[] values = mResultView.segmentValues;
        values[0] = safe;
        values[1] = warning;
        values[2] = danger;
        mResultView.invalidate();
        mResultView.start();

        // allJunk is a byte count, which is formatted for display here.
        mTotalForCleanTV.setText(FileSizeFormatter.formatBytes(allJunk));

        findViewById(R.id.ad_container).setVisibility(View.GONE);
    }

    @Override
    public void openResult(ArrayList<CacheMeasure> measureArrayList) {
        cachedMeasures = measureArrayList;
        // The cleaning animation is stopped before the screen moves on.
        mCleanAnimatedView.stop();

        // If an interstitial is shown, navigation waits for onInterDismiss, which calls
        // goToNextScreen because showInterByOnBack is still false there.
        if (!getAdModule().showInterstitial()) {
            goToNextScreen();
        }
    }

    private void goToNextScreen() {
        Intent intent = new Intent(this, CacheFinishActivity.class);

        // The measures stored by openResult travel under the key "PAYLOAD".
        intent.putExtra("PAYLOAD", cachedMeasures);

        startActivity(intent);
        closeCurrentActivityWithDelay();
    }


    public void requestClearCachePermission() {
        ActivityCompat.requestPermissions(JunkLoadingActivity.this,
                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSIONS_REQUEST_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_EXTERNAL_STORAGE:
                // If request is cancelled, the result arrays are empty.
                boolean isGranted = grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (isGranted) {
                    mPresenter.startLoading();
                } else {
                    // Goes through the view state, which ends in the toast shown by
                    // showNoClearCachePermission.
                    mPresenter.getViewState().showNoClearCachePermission();
                }
                break;
            default:
                // Request codes other than the storage code are handed to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void showNoClearCachePermission() {
        String message = "No WRITE EXTERNAL STORAGE permission";
        ToastUtils.showToast(this, message);
    }

    @Override
    public void openCleanActivity() {
        startClean();
    }

    /**
     * Shows the cleaning overlay and starts the animation at once, without waiting for the
     * callback. The adapter data is captured now. Cleaning starts only when the clean presenter's
     * measure cache delivers a measure to the callback.
     */
    private void startClean() {
        cleanAnim.setVisibility(View.VISIBLE);
        JunkCleanPresenter presenterClean = mPresenterClean;
        List data = mCacheAdapter.getData();
        presenterClean.mCacheMeasureCache.request(measure -> presenterClean.startCleaning(data, measure), true);
        mCleanAnimatedView.start();
    }

    /**
     * On API 26 and above, the usage access dialog is shown only while the first-request flag is
     * still true and usage stats permission is missing. In every other case loading starts
     * directly. The positive button only opens settings and does not start loading.
     */
    private void checkPermissionsNAndStartClean() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean isFirstRequestPermission = mPrefs.getPreferences()
                    .getBoolean("is_first_request_permission", true);
            if (isFirstRequestPermission && !AppHelper.hasUsageStatsPermission(this)) {
                AppHelper.showPermissionDialog(this,
                        (dialog, which) -> AppHelper.openUsageAccessSettings(JunkLoadingActivity.this),
                        this::onPermissionRationaleDismissed);
            } else {
                screenIsReadyForCleanTask();
            }
        } else {
            screenIsReadyForCleanTask();
        }
    }

    private void screenIsReadyForCleanTask() {
        mPresenter.startLoading();
    }

    /**
     * Used as the dialog's second click listener. It clears the first-request flag, so the dialog
     * is not offered again, and then starts loading.
     */
    public void onPermissionRationaleDismissed(DialogInterface dialog, int which) {
        mPrefs.getPreferences().edit()
                .putBoolean("is_first_request_permission", false)
                .apply();
        screenIsReadyForCleanTask();
    }
}

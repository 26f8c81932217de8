/*
 * Runs the RAM cleaning screen. Where needed it asks for usage access, then starts a radar
 * animation and a progress ticker while a RAM reading is requested, and later shows per-category
 * graphs and a selectable app list. Presenter results reach the screen through the IRamLoadingView
 * methods, called via the presenters' view states. Tapping clean passes the selected apps to
 * RamCleaningPresenter, whose icons drive the dust animation; when that animation finishes, a
 * shared counter releases the waiting callbacks. The finish screen opens either directly or after
 * an interstitial is dismissed, with cachedMeasures and showInterByOnBack carrying state between
 * those steps.
 */
package ru.telratia.cleaner.ui.activity.ramloading;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DoubleCheck;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import app.ads.manager.ViewAdInfo;
import app.analytics.AnalyticsLogger;
import app.cache.loader.IntCallbackList;
import app.di.AppComponent;
import app.measure.task.PreferencesStore;
import app.cleaner.progress.ProgressTicker;
import app.ui.bar.AnimatedProgressView;
import app.ui.switcher.ViewState;
import app.ui.switcher.ViewSwitcher;
import app.monitor.AppHelper;
import app.monitor.ToastUtils;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.AppInfo;
import ru.telratia.cleaner.model.measure.RamMeasure;
import ru.telratia.cleaner.ui.activity.BaseNotificationClickActivity;
import ru.telratia.cleaner.ui.activity.adapter.exceptions.AppsAdapter;
import ru.telratia.cleaner.ui.activity.exceptions.ExceptionsActivity;
import ru.telratia.cleaner.ui.activity.ramclean.RamCleaningPresenter;
import ru.telratia.cleaner.ui.activity.ramfinish.RamFinishActivity;
import ru.telratia.cleaner.ui.view.RotateAnimationView;
import ru.telratia.cleaner.ui.view.TrainView;
import ru.telratia.cleaner.ui.view.VerticalAnimatedProgressView;
import ru.telratia.cleaner.ui.view.dust.DustView;

public class RamLoadingActivity extends BaseNotificationClickActivity implements IRamLoadingView {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.description_tv)
    public TextView mDescriptionTV;
    @BindView(R.id.data_cont)
    public ViewGroup mDataCont;
    @BindView(R.id.loading_cont)
    public ViewGroup mLoadingCont;

    // clean animation
    @BindView(R.id.clean_anim)
    public View cleanRamAnim;
    @BindView(R.id.dust_view)
    public DustView mDustView;
    @BindView(R.id.train_view)
    public TrainView mTrainView;
    @BindView(R.id.rl_cleaning_progress)
    public TextView tvCleanProgress;

    // used memory
    @BindView(R.id.rl_percent_used_tv)
    public TextView mUsedRamPercentTV;
    @BindView(R.id.rl_installed_graph)
    public VerticalAnimatedProgressView mInstalledGraph;
    @BindView(R.id.rl_default_graph)
    public VerticalAnimatedProgressView mDefaultGraph;
    @BindView(R.id.rl_system_graph)
    public VerticalAnimatedProgressView mSystemGraph;

    @BindView(R.id.rl_radar_view)
    public RotateAnimationView mRadarView;
    @BindView(R.id.rl_percent_tv)
    public TextView mPercentTV;

    @BindView(R.id.rl_clean_cont)
    public ViewGroup mCleanCont;
    @BindView(R.id.rl_clean_btn)
    public Button mCleanBtn;
    @BindView(R.id.rl_cont)
    public ViewGroup mContent;

    /**
     * Set only when a back press shows an interstitial; onInterDismiss reads it to choose between
     * finishing and opening the finish screen.
     */
    public boolean showInterByOnBack;

    /**
     * This field is assigned by RamLoadingActivity$$PresentersBinder, and it is dereferenced by
     * onCleanClick and screenIsReadyForCleanTask.
     */
    public RamLoadingPresenter mPresenter;

    public RamCleaningPresenter mRamCleaningPresenter;

    public AppsAdapter mAdapter = new AppsAdapter();
    public ViewSwitcher mViewSwitcher;
    /**
     * Set by openFinishActivity and read by goToNextScreen, which may run later from
     * onInterDismiss.
     */
    public ArrayList<RamMeasure> cachedMeasures;

    @OnClick(R.id.rl_clean_btn)
    public void onCleanClick() {
        // An empty selection shows a toast instead of starting cleaning. Both paths go through
        // mPresenter.getViewState() rather than calling this activity directly.
        List<AppInfo> selectedItems = mAdapter.getSelectedItems();
        AnalyticsLogger.logEvent("CleanRam_screen_clean_tap");
        if (selectedItems.size() == 0) {
            mPresenter.getViewState().showNothingToClean();
        } else {
            mPresenter.getViewState().openCleaningAndCloseSelf(selectedItems);
        }
    }

    public FirebaseAnalytics analytics;
    public PreferencesStore mPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // All injected fields are filled before super.onCreate runs, so they are already set while
        // the base class's onCreate executes.
        AppComponent component = (AppComponent) SFApp.component;
        super.analytics = component.firebaseAnalyticsProvider.get();
        adModuleLazy = DoubleCheck.lazy(component.adControllerProvider);
        prefs = component.preferencesStoreProvider.get();
        mPrefs = component.preferencesStoreProvider.get();
        analytics = component.firebaseAnalyticsProvider.get();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ram_loading);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        setTitle(R.string.ram_clean);

        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        HashMap<ViewState, View> views = new HashMap<>();
        views.put(ViewState.DATA1, mDataCont);
        views.put(ViewState.LOADING, mLoadingCont);
        // The loading container is shown first; showResultStats later switches to the data
        // container.
        mViewSwitcher = new ViewSwitcher(views, ViewState.LOADING);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Tapping a row only toggles its selection; onCleanClick reads the selection when clean is
        // tapped.
        mAdapter.setOnItemClickListener((appInfo, position) -> mAdapter.toggleSelectionOfItem(appInfo));

        // load random description
        String[] descriptions = getResources().getStringArray(R.array.ram_loading_desciption);
        // nextInt(length) picks an index from 0 to length minus 1, so with three strings it
        // returns 0, 1 or 2; an empty array would make nextInt throw.
        mDescriptionTV.setText(descriptions[new Random().nextInt(descriptions.length)]);
        ViewAdInfo containerAd = new ViewAdInfo(getContainerNativeAd(),
                R.layout.ad_mob_native_horiz_func, R.layout.ad_mob_native_vert_func,
                R.layout.mopub_native_func_static, R.layout.mopub_native_func_video_horiz,
                R.layout.mopub_fb_native_func, R.layout.mopub_mtg_native_func_video, R.layout.mopub_native_func_video_horiz,
                R.layout.mopub_native_func_video_vert, R.layout.mopub_inmobi_native_func_static);
        getAdModule().showNativeAd(containerAd);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, including a return from the usage access settings, so the
        // check and the loading it leads to run again each time.
        checkPermissionsNAndStartClean();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.stoplist:
                startActivity(new Intent(this, ExceptionsActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.exception, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        getAdModule().destroyNativeAd();
        mDustView.stop();
        mTrainView.stop();
        super.onDestroy();
    }

    private void checkPermissionsNAndStartClean() {
        // Below API 24 the usage stats check is skipped and loading starts at once.
        if (Build.VERSION.SDK_INT >= 24) {
            // The dialog appears only while the permission is missing and the first-request flag
            // is still true. After one dismissal the flag is false, so later starts load directly
            // even without the permission.
            if (!AppHelper.hasUsageStatsPermission(this)
                    && mPrefs.getPreferences().getBoolean("is_first_request_permission", true)) {
                AppHelper.showPermissionDialog(this, (dialog, id) -> {
                    AppHelper.openUsageAccessSettings(RamLoadingActivity.this);
                }, this::onPermissionDialogDismissed);
            } else {
                screenIsReadyForCleanTask();
            }
        } else {
            screenIsReadyForCleanTask();
        }
    }

    private void screenIsReadyForCleanTask() {
        // The calls go through the view state so they are queued as commands, and the ticker
        // starts before the RAM request is made.
        RamLoadingPresenter presenter = mPresenter;
        presenter.getViewState().startLoagingAnimation();
        presenter.getViewState().setLoadingPercent(0);
        presenter.progressTicker = new ProgressTicker(800);
        // Each tick goes to updateLoadingPercent; every run of this method replaces the
        // presenter's ticker reference with a new one.
        presenter.progressTicker.callback = tick -> presenter.updateLoadingPercent(tick);
        presenter.progressTicker.start();
        presenter.ramReader.request(result -> presenter.setMeasure(result), false);
    }


    public void onPermissionDialogDismissed(DialogInterface dialog, int id) {
        // Clearing the flag keeps the dialog from appearing on later starts, and loading then
        // proceeds.
        mPrefs.getPreferences().edit().putBoolean("is_first_request_permission", false).apply();
        screenIsReadyForCleanTask();
    }


    @Override
    public void setAppsList(List<AppInfo> list, List<AppInfo> selectedApps) {
        if (list != null) {
            // Items without an icon get the launcher drawable. A null list skips this loop and is
            // still passed to setData.
            Drawable iconDrawable = getResources().getDrawable(R.mipmap.ic_launcher_round);
            for (AppInfo item : list) {
                if (item.icon == null) item.icon = iconDrawable;
            }
        }
        // Selection is cleared before the new data is set, so entries from an earlier list do not
        // stay selected; only selectedApps are marked afterwards.
        mAdapter.clearSelectedItems();
        mAdapter.setData(list);
        mAdapter.toggleSelectionOfItems(selectedApps);
        findViewById(R.id.ad_container).setVisibility(View.GONE);
    }

    @Override
    public void setLoadingPercent(int percent) {
        mPercentTV.setText(getString(R.string.percent, percent));
    }

    @Override
    public void showResultStats(float freeInstalledMb, float freeUserApp, float freeSystem, int usedPercent) {
        mRadarView.setActive(false);
        mViewSwitcher.switchTo(ViewState.DATA1);
        mUsedRamPercentTV.setText(getString(R.string.percent, usedPercent));
        // The three graphs are configured in the switch-end callback rather than right after
        // switchTo. Each one receives its value as max before it starts.
        mViewSwitcher.onSwitchEnd = () -> {
            mInstalledGraph.setMax(freeInstalledMb);
            mInstalledGraph.start();
            mDefaultGraph.setMax(freeUserApp);
            mDefaultGraph.start();
            mSystemGraph.setMax(freeSystem);
            mSystemGraph.start();
        };
    }

    @Override
    public void startLoagingAnimation() {
        mRadarView.setActive(true);
    }

    @Override
    public void setCleanVisible(boolean isVisible) {
        // The train animation below restarts whatever isVisible is.
        mCleanCont.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mTrainView.stop();
        // The loop runs like this: the first start comes after 1000 ms, and each 1800 ms run then
        // schedules the next one 2000 ms after it ends, so one cycle takes about 3.8 s.
        mTrainView.setAnimationListener(new AnimatedProgressView.AnimationListener() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onFinish() {
                mTrainView.postDelayed(() -> mTrainView.start(), 2000);
            }
        });
        mTrainView.setDuration(1800);
        mTrainView.postDelayed(() -> mTrainView.start(), 1000);
    }

    @Override
    public void showNothingToClean() {
        ToastUtils.show(this, R.string.select_an_app_to_clean);
    }


    @Override
    public void onBackPressed() {
        // When an interstitial is shown, leaving the screen is postponed and onInterDismiss
        // finishes the activity instead.
        if (getAdModule().showInterstitial()) {
            showInterByOnBack = true;
        } else {
            AnalyticsLogger.logEvent("CleanRam_screen_back_tap");
            super.onBackPressed();
        }
    }

    @Override
    public void onInterDismiss() {
        super.onInterDismiss();
        // Otherwise the dismissal opens the finish screen, as openFinishActivity expects when it
        // has shown the interstitial.
        if (showInterByOnBack) {
            finish();
        } else {
            goToNextScreen();
        }
    }

    @Override
    public void openCleaningAndCloseSelf(List<AppInfo> list) {
        startCleaning(list);
    }

    private void startCleaning(List<AppInfo> list) {
        // The animation container becomes visible before cleaning begins, and the app infos are
        // loaded before startCleaning is called.
        cleanRamAnim.setVisibility(View.VISIBLE);
        mRamCleaningPresenter.loadAppInfos(list);
        mRamCleaningPresenter.startCleaning();
    }

    @Override
    public void startCleaningAnimation(List<Bitmap> icons) {
        mDustView.setIcons(icons);
        // Duration grows by 200 ms per icon with a 1500 ms floor: 5 icons give 1000, which is
        // raised to 1500, while 12 icons give 2400.
        int duration = Math.max(1500, icons.size() * 200);
        mDustView.setDuration(duration);
        mDustView.setAnimationListener(new AnimatedProgressView.AnimationListener() {
            @Override
            public void onProgress(float progress) {
                // progress is a fraction, so 0.456 becomes 45 after multiplying and truncating.
                tvCleanProgress.setText(getString(R.string.cleaning_percent, (int) (progress * 100)));
            }

            @Override
            public void onFinish() {
                tvCleanProgress.setText(R.string.cleaning_finished);
                // notify and drop the waiting callbacks once the last pending step is done
                IntCallbackList finishCallbacks = mRamCleaningPresenter.finishSignal;
                // Listeners fire only on the decrement that reaches exactly zero; if the counter
                // starts at 2, this finish alone leaves 1 and nothing is notified.
                if (--finishCallbacks.number == 0) {
                    finishCallbacks.notifyListeners(null);
                    finishCallbacks.listeners.clear();
                }
            }
        });
        // start is posted, so it runs on a later pass of the view's message queue, after the
        // icons, duration and listener are set.
        mDustView.post(() -> mDustView.start());
    }

    @Override
    public void openFinishActivity(ArrayList<RamMeasure> cachedMeasures) {
        // Stored before the interstitial check, so goToNextScreen can still read it when
        // onInterDismiss calls it later.
        this.cachedMeasures = cachedMeasures;
        if (!getAdModule().showInterstitial()) {
            goToNextScreen();
        }
    }

    public void goToNextScreen() {
        Intent i = new Intent(this, RamFinishActivity.class);
        // The measures reach RamFinishActivity under the PAYLOAD extra key.
        i.putExtra("PAYLOAD", cachedMeasures);
        startActivity(i);
        closeCurrentActivityWithDelay();
    }
}

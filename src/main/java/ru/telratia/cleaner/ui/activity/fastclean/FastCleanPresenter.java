/*
 * Drives a quick RAM cleanup. It measures RAM and removes apps stored in the PackageInfo table. It
 * then either reports the phone is already fast or starts the animation plus a background fetch
 * whose two results give the freed amount.
 */
package ru.telratia.cleaner.ui.activity.fastclean;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import moxy.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import app.di.AppComponent;
import app.measure.task.RamMonitor;
import app.monitor.AppHelper;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.AppInfo;
import ru.telratia.cleaner.model.DaoSession;
import ru.telratia.cleaner.model.PackageInfo;
import ru.telratia.cleaner.model.measure.RamMeasure;

public class FastCleanPresenter extends MvpPresenter<IFastCleanView> {
    public RamMonitor ramMonitor;
    public DaoSession daoSession;

    public FastCleanPresenter() {
        ramMonitor = ((AppComponent)SFApp.component).ramMonitorProvider.get();
        daoSession = ((AppComponent) SFApp.component).daoSessionProvider.get();
    }

    @Override
    public void onFirstViewAttach() {
        getViewState().initInterstitialAdsNoAutoPlay();
        // onFirstViewAttach runs once per presenter, so the measurement is not repeated when the
        // activity is recreated.
        ramMonitor.request(this::onMeasured, false);
    }

    public void onMeasured(RamMeasure measure) {
        // The apps in the exceptions list keep running: the clean goes on without them.
        List<PackageInfo> exceptions = daoSession.getPackageInfoDao().loadAll();
        RamMeasure toClean = new RamMeasure(measure.ramTypes, measure.usedRamKb, measure.totalRamKb);
        // The probe PackageInfo carries only the package name, so matching relies on
        // PackageInfo.equals; for example, 5 measured apps with 2 of them listed leave 3 to clean.
        for (AppInfo app : measure.apps) if (!exceptions.contains(new PackageInfo(app.pkg, null))) toClean.apps.add(app);
        measure = toClean;
        if (measure.apps.size() == 0) {
            getViewState().showAlreadyFastMessage();
            getViewState().showAdsOrFinish();
        } else {
            startCleaning(measure);
        }
    }

    public final void startCleaning(RamMeasure measure) {
        getViewState().startCleaningAnimation(extractIcons(measure.apps));
        // fetchSync receives the apps to clean, and its result goes to reportFreed.
        AppHelper.runInBackground(() -> ramMonitor.fetchSync(measure.apps), this::reportFreed);
    }

    public void reportFreed(ArrayList<RamMeasure> args) {
        // Needs at least two measures. The freed amount is the second's free bytes minus the
        // first's: 950 MB minus 800 MB gives 150 MB, and the result is negative if free memory
        // fell.
        RamMeasure first = args.get(0);
        RamMeasure second = args.get(1);
        long bytesFreed = second.getFreeBytes() - first.getFreeBytes();

        getViewState().showCleaningComplete(bytesFreed);
    }

    private List<Bitmap> extractIcons(List<AppInfo> apps) {
        List<Bitmap> icons = new ArrayList<>();
        for (AppInfo app : apps) {
            Drawable icon = app.icon;
            // Only bitmap-backed icons are kept, so the list can be shorter than apps, which also
            // shortens the animation.
            if (icon instanceof BitmapDrawable) {
                icons.add(((BitmapDrawable)icon).getBitmap());
            }
        }
        return icons;
    }

}

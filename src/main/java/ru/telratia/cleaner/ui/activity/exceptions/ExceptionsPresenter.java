/*
 * Loads and stores package exceptions for the exceptions screen. On first view attach it reads
 * every saved PackageInfo, sorts them by pkg, pairs them with the installed apps and sends both
 * lists to the view. setExceptionEnabled later writes one change at a time. Both do their database
 * work through AppHelper.runInBackground.
 */
package ru.telratia.cleaner.ui.activity.exceptions;

import moxy.MvpPresenter;

import java.util.Collections;
import java.util.List;

import app.di.AppComponent;
import app.monitor.AppHelper;

import ru.telratia.cleaner.app.SFApp;
import ru.telratia.cleaner.model.DaoSession;
import ru.telratia.cleaner.model.PackageInfo;

public class ExceptionsPresenter extends MvpPresenter<IExceptionsView> {
    public DaoSession daoSession;

    public ExceptionsPresenter() {
        // Read from SFApp.component when the presenter is constructed, so that component must
        // exist before the binder creates the presenter.
        this.daoSession = ((AppComponent) SFApp.component).daoSessionProvider.get();
    }

    @Override
    public void onFirstViewAttach() {
        // Load installed apps and the saved exceptions (sorted by package) in the background
        AppHelper.runInBackground(() -> {
            List<PackageInfo> list = daoSession.getPackageInfoDao().loadAll();
            // Orders saved exceptions by package name, for example "com.a" before "com.b"; a null
            // pkg would throw here.
            Collections.sort(list, (info, other) -> info.pkg.compareTo(other.pkg));
            return new ExceptionsResult(AppHelper.getInstalledApps(), list);
        }, result -> {
            onDataLoaded(result);
        });
    }

    public void onDataLoaded(ExceptionsResult returnObject) {
        // Goes through the view state, so the lists are recorded even if no view is attached yet.
        getViewState().showExceptions(returnObject.packages, returnObject.selectedPackages);
    }

    public void setExceptionEnabled(PackageInfo info, boolean isEnabled) {
        AppHelper.runInBackground(() -> {
            if (isEnabled) {
                // insertOrReplace means enabling an already stored package does not add a
                // duplicate.
                daoSession.getPackageInfoDao().insertOrReplace(info);
            } else {
                daoSession.getPackageInfoDao().delete(info);
            }
            // No callback is given, so nothing runs on completion and the view is not updated.
            return null;
        }, null);
    }

    public static class ExceptionsResult {
        public List<PackageInfo> packages;
        public List<PackageInfo> selectedPackages;

        public ExceptionsResult(List<PackageInfo> packages, List<PackageInfo> selectedPackages) {
            this.packages = packages;
            this.selectedPackages = selectedPackages;
        }
    }
}

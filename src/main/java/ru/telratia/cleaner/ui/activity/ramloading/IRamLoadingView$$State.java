package ru.telratia.cleaner.ui.activity.ramloading;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import ru.telratia.cleaner.model.AppInfo;
import ru.telratia.cleaner.model.measure.RamMeasure;

/**
 * View state that passes each command through its strategy and forwards it to the attached views.
 */
public class IRamLoadingView$$State extends d.b.a.l.a_2<IRamLoadingView> implements IRamLoadingView {

    /**
     * Every method here follows the same order: build the command, call a.a(command).a, then
     * return early if a() is true, otherwise forward to each view in b and finally call
     * a.a(command).b.
     */
    @Override
    public void setAppsList(List<AppInfo> list, List<AppInfo> selectedApps) {
        SetAppsListCommand command = new SetAppsListCommand(list, selectedApps);
        // This runs before the a() check, so the command is handed over even when no view gets
        // called.
        a.a(command).a(a.a, command);

        // When a() is true, no view in b is called and the closing .b call is skipped.
        if(a()) {
            return;
        }
        // The same arguments go to every view in b, so all of them receive identical list
        // references.
        for(IRamLoadingView view : b) {
            view.setAppsList(list, selectedApps);
        }

        // This is reached only after every view in b has handled the call.
        a.a(command).b(a.a, command);

    }

    @Override
    public void setLoadingPercent(int percent) {
        SetLoadingPercentCommand command = new SetLoadingPercentCommand(percent);
        a.a(command).a(a.a, command);

        if(a()) {
            return;
        }
        for(IRamLoadingView view : b) {
            view.setLoadingPercent(percent);
        }

        a.a(command).b(a.a, command);

    }

    @Override
    public void showResultStats(float freeInstalledMb, float freeUserApp, float freeSystem, int usedPercent) {
        ShowResultStatsCommand command = new ShowResultStatsCommand(freeInstalledMb, freeUserApp, freeSystem, usedPercent);
        a.a(command).a(a.a, command);

        if(a()) {
            return;
        }
        for(IRamLoadingView view : b) {
            view.showResultStats(freeInstalledMb, freeUserApp, freeSystem, usedPercent);
        }

        a.a(command).b(a.a, command);

    }

    /**
     * The misspelled name matches IRamLoadingView and the "startLoagingAnimation" tag below;
     * renaming one without the others breaks the pairing.
     */
    @Override
    public void startLoagingAnimation() {
        StartLoadingAnimationCommand command = new StartLoadingAnimationCommand();
        a.a(command).a(a.a, command);

        if(a()) {
            return;
        }
        for(IRamLoadingView view : b) {
            view.startLoagingAnimation();
        }

        a.a(command).b(a.a, command);

    }

    @Override
    public void setCleanVisible(boolean isVisible) {
        SetCleanVisibleCommand command = new SetCleanVisibleCommand(isVisible);
        a.a(command).a(a.a, command);

        if(a()) {
            return;
        }
        for(IRamLoadingView view : b) {
            view.setCleanVisible(isVisible);
        }

        a.a(command).b(a.a, command);

    }

    @Override
    public void showNothingToClean() {
        ShowNothingToCleanCommand command = new ShowNothingToCleanCommand();
        a.a(command).a(a.a, command);

        if(a()) {
            return;
        }
        for(IRamLoadingView view : b) {
            view.showNothingToClean();
        }

        a.a(command).b(a.a, command);

    }

    @Override
    public void openCleaningAndCloseSelf(List<AppInfo> list) {
        OpenCleaningAndCloseSelfCommand command = new OpenCleaningAndCloseSelfCommand(list);
        a.a(command).a(a.a, command);

        if(a()) {
            return;
        }
        for(IRamLoadingView view : b) {
            view.openCleaningAndCloseSelf(list);
        }

        a.a(command).b(a.a, command);

    }

    @Override
    public void startCleaningAnimation(List<Bitmap> icons) {
        StartCleaningAnimationCommand command = new StartCleaningAnimationCommand(icons);
        a.a(command).a(a.a, command);

        if(a()) {
            return;
        }
        for(IRamLoadingView view : b) {
            view.startCleaningAnimation(icons);
        }

        a.a(command).b(a.a, command);

    }

    @Override
    public void openFinishActivity(ArrayList<RamMeasure> cachedMeasures) {
        OpenFinishActivityCommand command = new OpenFinishActivityCommand(cachedMeasures);
        a.a(command).a(a.a, command);

        if(a()) {
            return;
        }
        for(IRamLoadingView view : b) {
            view.openFinishActivity(cachedMeasures);
        }

        a.a(command).b(a.a, command);

    }

    /**
     * Each command keeps its arguments in final fields so that a(mvpView) repeats the exact call
     * later. The tag string passed to super equals the view method's name.
     */
    public class SetAppsListCommand extends d.b.a.l.b_2 {
        public final List<AppInfo> list;
        public final List<AppInfo> selectedApps;

        public SetAppsListCommand(List<AppInfo> list, List<AppInfo> selectedApps) {
            super("setAppsList", d.b.a.l.d.a_2.class);
            // The lists are stored by reference, not copied, so later changes to them show up when
            // the command is replayed.
            this.list = list;
            this.selectedApps = selectedApps;
        }

        @Override
        public void a(d.b.a.f_2 mvpView) {
            ((IRamLoadingView) mvpView).setAppsList(list, selectedApps);
        }
    }

    public class SetLoadingPercentCommand extends d.b.a.l.b_2 {
        public final int percent;

        public SetLoadingPercentCommand(int percent) {
            super("setLoadingPercent", d.b.a.l.d.a_2.class);
            this.percent = percent;
        }

        @Override
        public void a(d.b.a.f_2 mvpView) {
            ((IRamLoadingView) mvpView).setLoadingPercent(percent);
        }
    }

    public class ShowResultStatsCommand extends d.b.a.l.b_2 {
        public final float freeInstalledMb;
        public final float freeUserApp;
        public final float freeSystem;
        public final int usedPercent;

        public ShowResultStatsCommand(float freeInstalledMb, float freeUserApp, float freeSystem, int usedPercent) {
            super("showResultStats", d.b.a.l.d.a_2.class);
            this.freeInstalledMb = freeInstalledMb;
            this.freeUserApp = freeUserApp;
            this.freeSystem = freeSystem;
            this.usedPercent = usedPercent;
        }

        @Override
        public void a(d.b.a.f_2 mvpView) {
            ((IRamLoadingView) mvpView).showResultStats(freeInstalledMb, freeUserApp, freeSystem, usedPercent);
        }
    }

    public class StartLoadingAnimationCommand extends d.b.a.l.b_2 {
        public StartLoadingAnimationCommand() {
            super("startLoagingAnimation", d.b.a.l.d.a_2.class);
        }

        @Override
        public void a(d.b.a.f_2 mvpView) {
            ((IRamLoadingView) mvpView).startLoagingAnimation();
        }
    }

    public class SetCleanVisibleCommand extends d.b.a.l.b_2 {
        public final boolean isVisible;

        public SetCleanVisibleCommand(boolean isVisible) {
            super("setCleanVisible", d.b.a.l.d.a_2.class);
            this.isVisible = isVisible;
        }

        @Override
        public void a(d.b.a.f_2 mvpView) {
            ((IRamLoadingView) mvpView).setCleanVisible(isVisible);
        }
    }

    public class ShowNothingToCleanCommand extends d.b.a.l.b_2 {
        public ShowNothingToCleanCommand() {
            super("showNothingToClean", d.b.a.l.d.a_2.class);
        }

        @Override
        public void a(d.b.a.f_2 mvpView) {
            ((IRamLoadingView) mvpView).showNothingToClean();
        }
    }

    public class OpenCleaningAndCloseSelfCommand extends d.b.a.l.b_2 {
        public final List<AppInfo> list;

        public OpenCleaningAndCloseSelfCommand(List<AppInfo> list) {
            super("openCleaningAndCloseSelf", d.b.a.l.d.a_2.class);
            this.list = list;
        }

        @Override
        public void a(d.b.a.f_2 mvpView) {
            ((IRamLoadingView) mvpView).openCleaningAndCloseSelf(list);
        }
    }

    public class StartCleaningAnimationCommand extends d.b.a.l.b_2 {
        public final List<Bitmap> icons;

        public StartCleaningAnimationCommand(List<Bitmap> icons) {
            super("startCleaningAnimation", d.b.a.l.d.a_2.class);
            this.icons = icons;
        }

        @Override
        public void a(d.b.a.f_2 mvpView) {
            ((IRamLoadingView) mvpView).startCleaningAnimation(icons);
        }
    }

    /**
     * Stored as ArrayList, not List, to match openFinishActivity, which puts it into an Intent
     * extra.
     */
    public class OpenFinishActivityCommand extends d.b.a.l.b_2 {
        public final ArrayList<RamMeasure> cachedMeasures;

        public OpenFinishActivityCommand(ArrayList<RamMeasure> cachedMeasures) {
            super("openFinishActivity", d.b.a.l.d.a_2.class);
            this.cachedMeasures = cachedMeasures;
        }

        @Override
        public void a(d.b.a.f_2 mvpView) {
            ((IRamLoadingView) mvpView).openFinishActivity(cachedMeasures);
        }
    }
}

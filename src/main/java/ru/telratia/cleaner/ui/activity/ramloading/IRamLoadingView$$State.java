/*
 * Records each IRamLoadingView call as a command object and forwards it to every attached view, so
 * a presenter can call one object whether or not a screen is attached. Each interface method
 * builds its matching inner command from its arguments and hands it to the shared viewCommands
 * queue. It then calls the same method on the views set. Every inner command is tagged with its
 * method name and AddToEndStrategy. Its apply casts the given view and repeats the original call,
 * which is how queued calls reach a view that attaches later.
 */
package ru.telratia.cleaner.ui.activity.ramloading;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import ru.telratia.cleaner.model.AppInfo;
import ru.telratia.cleaner.model.measure.RamMeasure;

/**
 * View state that passes each command through its strategy and forwards it to the attached views.
 */
public class IRamLoadingView$$State extends MvpViewState<IRamLoadingView> implements IRamLoadingView {

    /**
     * Every method here follows the same order: build the command, call beforeApply(command),
     * then return early if hasNotView() is true, otherwise forward to each view and finally call
     * afterApply(command).
     */
    @Override
    public void setAppsList(List<AppInfo> list, List<AppInfo> selectedApps) {
        SetAppsListCommand command = new SetAppsListCommand(list, selectedApps);
        // This runs before the hasNotView() check, so the command goes on even if no view gets
        // called.
        viewCommands.beforeApply(command);

        // When hasNotView() is true, no view is called and the closing afterApply is skipped.
        if(hasNotView()) {
            return;
        }
        // The same arguments go to every attached view, so all of them receive identical list
        // references.
        for(IRamLoadingView view : views) {
            view.setAppsList(list, selectedApps);
        }

        // This is reached only after every attached view has handled the call.
        viewCommands.afterApply(command);

    }

    /**
     * Each percent value becomes its own queued command; with AddToEndStrategy, a view that
     * attaches after percents 0, 10 and 20 were set receives all three in that order.
     */
    @Override
    public void setLoadingPercent(int percent) {
        SetLoadingPercentCommand command = new SetLoadingPercentCommand(percent);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }
        for(IRamLoadingView view : views) {
            view.setLoadingPercent(percent);
        }

        viewCommands.afterApply(command);

    }

    /**
     * The three floats and usedPercent are stored and forwarded unchanged, so any rounding or unit
     * conversion happens in the caller or in the view.
     */
    @Override
    public void showResultStats(float freeInstalledMb, float freeUserApp, float freeSystem, int usedPercent) {
        ShowResultStatsCommand command = new ShowResultStatsCommand(freeInstalledMb, freeUserApp, freeSystem, usedPercent);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }
        for(IRamLoadingView view : views) {
            view.showResultStats(freeInstalledMb, freeUserApp, freeSystem, usedPercent);
        }

        viewCommands.afterApply(command);

    }

    /**
     * There are no arguments, so each repeated call queues one more identical command.
     */
    @Override
    public void startLoagingAnimation() {
        StartLoadingAnimationCommand command = new StartLoadingAnimationCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }
        for(IRamLoadingView view : views) {
            view.startLoagingAnimation();
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void setCleanVisible(boolean isVisible) {
        SetCleanVisibleCommand command = new SetCleanVisibleCommand(isVisible);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }
        for(IRamLoadingView view : views) {
            view.setCleanVisible(isVisible);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Replaying this command on a reattached view calls showNothingToClean again, which in
     * RamLoadingActivity shows the toast again.
     */
    @Override
    public void showNothingToClean() {
        ShowNothingToCleanCommand command = new ShowNothingToCleanCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }
        for(IRamLoadingView view : views) {
            view.showNothingToClean();
        }

        viewCommands.afterApply(command);

    }

    /**
     * The command keeps the list reference, so changes made to that list after this call are also
     * seen when the command is replayed.
     */
    @Override
    public void openCleaningAndCloseSelf(List<AppInfo> list) {
        OpenCleaningAndCloseSelfCommand command = new OpenCleaningAndCloseSelfCommand(list);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }
        for(IRamLoadingView view : views) {
            view.openCleaningAndCloseSelf(list);
        }

        viewCommands.afterApply(command);

    }

    /**
     * The queued command holds the icons list reference, so those bitmaps stay reachable for as
     * long as the command stays queued.
     */
    @Override
    public void startCleaningAnimation(List<Bitmap> icons) {
        StartCleaningAnimationCommand command = new StartCleaningAnimationCommand(icons);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }
        for(IRamLoadingView view : views) {
            view.startCleaningAnimation(icons);
        }

        viewCommands.afterApply(command);

    }

    /**
     * As with the other list commands, cachedMeasures is kept by reference in the queued command.
     */
    @Override
    public void openFinishActivity(ArrayList<RamMeasure> cachedMeasures) {
        OpenFinishActivityCommand command = new OpenFinishActivityCommand(cachedMeasures);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }
        for(IRamLoadingView view : views) {
            view.openFinishActivity(cachedMeasures);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Both lists are held exactly as given, null included, because the constructor assigns them
     * without checks.
     */
    public class SetAppsListCommand extends ViewCommand {
        public final List<AppInfo> list;
        public final List<AppInfo> selectedApps;

        public SetAppsListCommand(List<AppInfo> list, List<AppInfo> selectedApps) {
            // The tag matches the interface method name, and AddToEndStrategy appends this command
            // to the queue rather than replacing earlier setAppsList commands.
            super("setAppsList", AddToEndStrategy.class);
            this.list = list;
            this.selectedApps = selectedApps;
        }

        /**
         * Runs when the queue replays the command; the cast assumes the queue is only applied to
         * IRamLoadingView instances.
         */
        @Override
        public void apply(MvpView mvpView) {
            ((IRamLoadingView) mvpView).setAppsList(list, selectedApps);
        }
    }

    public class SetLoadingPercentCommand extends ViewCommand {
        public final int percent;

        public SetLoadingPercentCommand(int percent) {
            super("setLoadingPercent", AddToEndStrategy.class);
            this.percent = percent;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((IRamLoadingView) mvpView).setLoadingPercent(percent);
        }
    }

    public class ShowResultStatsCommand extends ViewCommand {
        public final float freeInstalledMb;
        public final float freeUserApp;
        public final float freeSystem;
        public final int usedPercent;

        public ShowResultStatsCommand(float freeInstalledMb, float freeUserApp, float freeSystem, int usedPercent) {
            super("showResultStats", AddToEndStrategy.class);
            this.freeInstalledMb = freeInstalledMb;
            this.freeUserApp = freeUserApp;
            this.freeSystem = freeSystem;
            this.usedPercent = usedPercent;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((IRamLoadingView) mvpView).showResultStats(freeInstalledMb, freeUserApp, freeSystem, usedPercent);
        }
    }

    public class StartLoadingAnimationCommand extends ViewCommand {
        public StartLoadingAnimationCommand() {
            // The tag string matches the interface method startLoagingAnimation rather than this
            // class name.
            super("startLoagingAnimation", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((IRamLoadingView) mvpView).startLoagingAnimation();
        }
    }

    public class SetCleanVisibleCommand extends ViewCommand {
        public final boolean isVisible;

        public SetCleanVisibleCommand(boolean isVisible) {
            super("setCleanVisible", AddToEndStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((IRamLoadingView) mvpView).setCleanVisible(isVisible);
        }
    }

    public class ShowNothingToCleanCommand extends ViewCommand {
        public ShowNothingToCleanCommand() {
            super("showNothingToClean", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((IRamLoadingView) mvpView).showNothingToClean();
        }
    }

    public class OpenCleaningAndCloseSelfCommand extends ViewCommand {
        public final List<AppInfo> list;

        public OpenCleaningAndCloseSelfCommand(List<AppInfo> list) {
            super("openCleaningAndCloseSelf", AddToEndStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((IRamLoadingView) mvpView).openCleaningAndCloseSelf(list);
        }
    }

    public class StartCleaningAnimationCommand extends ViewCommand {
        public final List<Bitmap> icons;

        public StartCleaningAnimationCommand(List<Bitmap> icons) {
            super("startCleaningAnimation", AddToEndStrategy.class);
            this.icons = icons;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((IRamLoadingView) mvpView).startCleaningAnimation(icons);
        }
    }

    public class OpenFinishActivityCommand extends ViewCommand {
        public final ArrayList<RamMeasure> cachedMeasures;

        public OpenFinishActivityCommand(ArrayList<RamMeasure> cachedMeasures) {
            super("openFinishActivity", AddToEndStrategy.class);
            this.cachedMeasures = cachedMeasures;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((IRamLoadingView) mvpView).openFinishActivity(cachedMeasures);
        }
    }
}

/*
 * Moxy view state for the result screen: each IResultView call becomes a command object tagged
 * with its method name and AddToEndStrategy, and is then forwarded to the attached views.
 * AddToEndStrategy appends each command to the queue held by MvpViewState. Those queued commands
 * are replayed, in order, to a view that attaches later, so calls made while no view is attached
 * are not lost.
 */
package ru.telratia.cleaner.ui.activity.result;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import java.util.List;

import ru.telratia.cleaner.model.result.AbstractResultItem;

/**
 * Each call wraps its arguments in a command, passes it to beforeApply, calls every attached view,
 * and then passes it to afterApply.
 */
public class IResultView$$State extends MvpViewState<IResultView> implements IResultView {
    @Override
    public void showItems(List<AbstractResultItem> items) {
        ShowItemsCommand command = new ShowItemsCommand(items);
        viewCommands.beforeApply(command);

        // When no view is attached, the method returns after beforeApply has already queued the
        // command. The command then reaches the view through replay when it attaches, and
        // afterApply is skipped.
        if (hasNotView()) {
            return;
        }

        for (IResultView mView : views) {
            mView.showItems(items);
        }

        viewCommands.afterApply(command);
    }

    public class ShowItemsCommand extends ViewCommand {
        /**
         * The list reference is kept as it was passed, so a replay shows the same list object to
         * the newly attached view.
         */
        public final List<AbstractResultItem> items;

        public ShowItemsCommand(List<AbstractResultItem> items) {
            super("showItems", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((IResultView) mvpView).showItems(items);
        }
    }

    @Override
    public void openBattery() {
        OpenBatteryCommand command = new OpenBatteryCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IResultView mView : views) {
            mView.openBattery();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Like the other command classes, this one carries no arguments and replays its call by
     * casting the view to IResultView.
     */
    public class OpenBatteryCommand extends ViewCommand {
        public OpenBatteryCommand() {
            super("openBattery", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((IResultView) mvpView).openBattery();
        }
    }

    @Override
    public void openRam() {
        OpenRamCommand command = new OpenRamCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IResultView mView : views) {
            mView.openRam();
        }

        viewCommands.afterApply(command);
    }

    public class OpenRamCommand extends ViewCommand {
        public OpenRamCommand() {
            super("openRam", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((IResultView) mvpView).openRam();
        }
    }

    @Override
    public void openCacheFiles() {
        IResultView$$State.OpenCacheFilesCommand command = new IResultView$$State.OpenCacheFilesCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IResultView mView : views) {
            mView.openCacheFiles();
        }

        viewCommands.afterApply(command);
    }

    public class OpenCacheFilesCommand extends ViewCommand {
        public OpenCacheFilesCommand() {
            super("openCacheFiles", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((IResultView) mvpView).openCacheFiles();
        }
    }

    @Override
    public void openCpu() {
        OpenCpuCommand command = new OpenCpuCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IResultView mView : views) {
            mView.openCpu();
        }

        viewCommands.afterApply(command);
    }

    public class OpenCpuCommand extends ViewCommand {
        public OpenCpuCommand() {
            super("openCpu", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((IResultView) mvpView).openCpu();
        }
    }
}

/*
 * Moxy view state for the main screen. Each IMainView method wraps its arguments in a command and
 * lets the command's strategy place it in the queue. It then calls the same method on every
 * attached view, and finally lets the strategy act once more. A queued command is applied to a
 * view that attaches later. The four figure setters use AddToEndSingleStrategy, so each keeps only
 * its latest command. showDirectDialog and createFastCleanIcon use OneExecutionStateStrategy, so
 * after running they leave the queue.
 */
package ru.telratia.cleaner.ui.activity.main;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.telratia.cleaner.model.WIDGET_STATE;

/**
 * Keeps the main screen's commands: the figures are replayed to a view that attaches again, the
 * dialog and the shortcut request only once.
 */
public class IMainView$$State extends MvpViewState<IMainView> implements IMainView {
    @Override
    public void showDirectDialog(String title, String message, String url) {
        // The command is built first, so the arguments are kept for any later replay.
        ShowDirectDialogCommand command = new ShowDirectDialogCommand(title, message, url);
        // beforeApply lets the strategy queue the command before any view sees it. It is queued
        // even when no view is attached.
        viewCommands.beforeApply(command);
        // With no view attached the method stops here. The queued command is applied when a view
        // attaches.
        if (hasNotView()) {
            return;
        }
        // Attached views receive the direct call. command.apply is used for replay.
        for (IMainView view : views) {
            view.showDirectDialog(title, message, url);
        }
        // afterApply lets the strategy remove the command after it has run. For
        // OneExecutionStateStrategy that means a view attaching later does not get the dialog
        // again.
        viewCommands.afterApply(command);
    }

    public class ShowDirectDialogCommand extends ViewCommand {
        public final String title;
        public final String message;
        public final String url;

        public ShowDirectDialogCommand(String title, String message, String url) {
            // The tag is the method name. The strategy class decides how beforeApply and
            // afterApply treat this command in the queue.
            super("showDirectDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
            this.url = url;
        }

        /**
         * Used when the command is replayed. The cast is needed because ViewCommand works with
         * MvpView.
         */
        @Override
        public void apply(MvpView view) {
            ((IMainView) view).showDirectDialog(this.title, this.message, this.url);
        }
    }

    /**
     * Same flow as showDirectDialog, with no arguments to keep.
     */
    @Override
    public void createFastCleanIcon() {
        CreateFastCleanIconCommand command = new CreateFastCleanIconCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (IMainView view : views) {
            view.createFastCleanIcon();
        }
        viewCommands.afterApply(command);
    }

    public class CreateFastCleanIconCommand extends ViewCommand {

        public CreateFastCleanIconCommand() {
            // One execution here too: once the request has run on a view, a later attach does not
            // repeat it.
            super("createFastCleanIcon", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((IMainView) view).createFastCleanIcon();
        }
    }

    /**
     * The hours, the charging flag and the state travel together in one command, so a replay
     * restores them together.
     */
    @Override
    public void setHoursLeft(int hoursLeft, boolean isCharging, WIDGET_STATE state) {
        SetHoursLeftCommand command = new SetHoursLeftCommand(hoursLeft, isCharging, state);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (IMainView view : views) {
            view.setHoursLeft(hoursLeft, isCharging, state);
        }
        // For AddToEndSingleStrategy afterApply keeps the command queued, which is what allows the
        // replay.
        viewCommands.afterApply(command);
    }

    public class SetHoursLeftCommand extends ViewCommand {
        public final int hoursLeft;
        public final boolean isCharging;
        public final WIDGET_STATE state;

        public SetHoursLeftCommand(int hoursLeft, boolean isCharging, WIDGET_STATE state) {
            // With AddToEndSingleStrategy, beforeApply drops any queued command tagged
            // setHoursLeft and appends this one. A reattaching view therefore gets only the latest
            // values.
            super("setHoursLeft", AddToEndSingleStrategy.class);
            this.hoursLeft = hoursLeft;
            this.isCharging = isCharging;
            this.state = state;
        }

        @Override
        public void apply(MvpView view) {
            ((IMainView) view).setHoursLeft(this.hoursLeft, this.isCharging, this.state);
        }
    }

    @Override
    public void setJunkFilesData(boolean isOnError, long cache, long free, WIDGET_STATE state) {
        // Example: calls with cache 100 and then 200 leave only the 200 command queued. A queued
        // setCpuTemp command is untouched, because its tag differs.
        SetJunkFilesDataCommand command = new SetJunkFilesDataCommand(isOnError, cache, free, state);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (IMainView view : views) {
            view.setJunkFilesData(isOnError, cache, free, state);
        }
        viewCommands.afterApply(command);
    }

    public class SetJunkFilesDataCommand extends ViewCommand {
        public final boolean isOnError;
        public final long cache;
        public final long free;
        public final WIDGET_STATE state;

        public SetJunkFilesDataCommand(boolean isOnError, long cache, long free, WIDGET_STATE state) {
            // Tag setJunkFilesData. Only commands with this same tag are replaced.
            super("setJunkFilesData", AddToEndSingleStrategy.class);
            this.isOnError = isOnError;
            this.cache = cache;
            this.free = free;
            this.state = state;
        }

        @Override
        public void apply(MvpView view) {
            ((IMainView) view).setJunkFilesData(this.isOnError, this.cache, this.free, this.state);
        }
    }

    /**
     * The degrees and the state are kept as one command, so the colored state cannot be replayed
     * without its temperature.
     */
    @Override
    public void setCpuTemp(int degrees, WIDGET_STATE state) {
        SetCpuTempCommand command = new SetCpuTempCommand(degrees, state);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (IMainView view : views) {
            view.setCpuTemp(degrees, state);
        }
        viewCommands.afterApply(command);
    }

    public class SetCpuTempCommand extends ViewCommand {
        public final int degrees;
        public final WIDGET_STATE state;

        public SetCpuTempCommand(int degrees, WIDGET_STATE state) {
            // Tag setCpuTemp. The latest temperature replaces any queued one.
            super("setCpuTemp", AddToEndSingleStrategy.class);
            this.degrees = degrees;
            this.state = state;
        }

        @Override
        public void apply(MvpView view) {
            ((IMainView) view).setCpuTemp(this.degrees, this.state);
        }
    }

    /**
     * The free and total figures are replayed as one pair, so a view never gets a free value from
     * one call and a total from another.
     */
    @Override
    public void setRamData(long free, long total, WIDGET_STATE state) {
        SetRamDataCommand command = new SetRamDataCommand(free, total, state);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (IMainView view : views) {
            view.setRamData(free, total, state);
        }
        viewCommands.afterApply(command);
    }

    public class SetRamDataCommand extends ViewCommand {
        public final long free;
        public final long total;
        public final WIDGET_STATE state;

        public SetRamDataCommand(long free, long total, WIDGET_STATE state) {
            // Tag setRamData with AddToEndSingleStrategy: one RAM command at most stays queued.
            super("setRamData", AddToEndSingleStrategy.class);
            this.free = free;
            this.total = total;
            this.state = state;
        }

        @Override
        public void apply(MvpView view) {
            ((IMainView) view).setRamData(this.free, this.total, this.state);
        }
    }
}

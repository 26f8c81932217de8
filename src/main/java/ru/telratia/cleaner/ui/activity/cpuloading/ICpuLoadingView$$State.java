/*
 * Moxy view-state proxy that stands between a presenter and the CPU loading screen's
 * ICpuLoadingView instances. Each view method wraps its arguments in a ViewCommand and records it
 * in viewCommands, then calls the same method on every attached view. A view that attaches later
 * gets the recorded commands replayed through each command's apply method. All four commands use
 * AddToEndStrategy, which appends to the queue instead of replacing an earlier command with the
 * same tag.
 */
package ru.telratia.cleaner.ui.activity.cpuloading;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import ru.telratia.cleaner.model.WIDGET_STATE;

/**
 * Each view method builds a command, hands it to beforeApply and afterApply around forwarding,
 * and forwards the call to every attached view unless hasNotView() returns true.
 */
public class ICpuLoadingView$$State extends MvpViewState<ICpuLoadingView> implements ICpuLoadingView {
    @Override
    public void setTemp(int temperature) {
        SetTempCommand setTempCommand = new SetTempCommand(temperature);
        // The command is handed over before the hasNotView() check, so this call happens even when
        // forwarding is skipped.
        viewCommands.beforeApply(setTempCommand);
        if (hasNotView()) {
            return;
        }
        // Attached views get the call directly; the recorded command exists for views that attach
        // later.
        for (ICpuLoadingView viewCommand : views) {
            viewCommand.setTemp(temperature);
        }
        // Lets the strategy adjust the queue only after every attached view has received the call.
        viewCommands.afterApply(setTempCommand);
    }

    /**
     * Keeps the argument so the same setTemp call can be repeated on any view passed to apply.
     */
    public class SetTempCommand extends ViewCommand {
        public final int temp;

        public SetTempCommand(int temp) {
            // "setTemp" is the command's tag in the queue, and the strategy class decides how the
            // command is queued.
            super("setTemp", AddToEndStrategy.class);
            this.temp = temp;
        }

        @Override
        public void apply(MvpView view) {
            ((ICpuLoadingView) view).setTemp(this.temp);
        }
    }

    @Override
    public void setDescriptipnVisible(boolean visible) {
        DescriptionVisibleCommand descriptionVisibleCommand = new DescriptionVisibleCommand(visible);
        viewCommands.beforeApply(descriptionVisibleCommand);
        if (hasNotView()) {
            return;
        }
        for (ICpuLoadingView viewCommand : views) {
            viewCommand.setDescriptipnVisible(visible);
        }
        viewCommands.afterApply(descriptionVisibleCommand);
    }

    /**
     * Replays setDescriptipnVisible with the stored flag; the field has a different name from the
     * method parameter but holds the same value.
     */
    public class DescriptionVisibleCommand extends ViewCommand {
        public final boolean descriptionVisible;

        public DescriptionVisibleCommand(boolean descriptionVisible) {
            super("setDescriptipnVisible", AddToEndStrategy.class);
            this.descriptionVisible = descriptionVisible;
        }

        @Override
        public void apply(MvpView view) {
            ((ICpuLoadingView) view).setDescriptipnVisible(this.descriptionVisible);
        }
    }

    @Override
    public void setState(WIDGET_STATE state) {
        SetStateCommand setStateCommand = new SetStateCommand(state);
        viewCommands.beforeApply(setStateCommand);
        if (hasNotView()) {
            return;
        }
        for (ICpuLoadingView viewCommand : views) {
            viewCommand.setState(state);
        }
        viewCommands.afterApply(setStateCommand);
    }

    /**
     * Stores the WIDGET_STATE reference exactly as given; nothing here rejects null.
     */
    public class SetStateCommand extends ViewCommand {
        public final WIDGET_STATE state;

        public SetStateCommand(WIDGET_STATE state) {
            super("setState", AddToEndStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(MvpView view) {
            ((ICpuLoadingView) view).setState(this.state);
        }
    }

    @Override
    public void startCooling() {
        // The command carries no data, so under AddToEndStrategy every call appends another
        // identical command, and two calls mean startCooling is replayed twice on a newly attached
        // view.
        StartCoolingCommand startCoolingCommand = new StartCoolingCommand();
        viewCommands.beforeApply(startCoolingCommand);
        if (hasNotView()) {
            return;
        }
        for (ICpuLoadingView viewCommand : views) {
            viewCommand.startCooling();
        }
        viewCommands.afterApply(startCoolingCommand);
    }

    public class StartCoolingCommand extends ViewCommand {
        public StartCoolingCommand() {
            super("startCooling", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((ICpuLoadingView) view).startCooling();
        }
    }
}

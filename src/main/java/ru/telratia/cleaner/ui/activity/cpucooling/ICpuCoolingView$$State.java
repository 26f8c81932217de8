package ru.telratia.cleaner.ui.activity.cpucooling;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.ViewCommands;
import moxy.viewstate.strategy.AddToEndStrategy;

/**
 * Stands in for the view. Each call becomes a command passed to beforeApply, run on every view,
 * then passed to afterApply.
 */
public class ICpuCoolingView$$State
    extends MvpViewState<ICpuCoolingView>
    implements ICpuCoolingView
        {
    @Override
    public void startAnimation() {
        StartAnimationCommand startAnimationCommand = new StartAnimationCommand();
        ViewCommands<ICpuCoolingView> commands = viewCommands;
        commands.beforeApply(startAnimationCommand);
        // When hasNotView() is true, no view is called and afterApply is skipped.
        if (hasNotView()) return;
        for (ICpuCoolingView view : views) {
            view.startAnimation();
        }
        ViewCommands<ICpuCoolingView> commands1 = viewCommands;
        commands1.afterApply(startAnimationCommand);
    }

    /**
     * Carries no arguments; replaying it just calls startAnimation on the given view.
     */
    public class StartAnimationCommand
        extends ViewCommand {
        public StartAnimationCommand() {
            super("startAnimation", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((ICpuCoolingView) view).startAnimation();
        }
    }
}

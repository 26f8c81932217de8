package ru.telratia.cleaner.ui.activity.batterysaving;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

/**
 * Each method wraps the call in a command named after it. The command goes through beforeApply
 * before the attached views are called, and through afterApply after.
 */
public class IBatterySavingView$$State extends MvpViewState<IBatterySavingView> implements IBatterySavingView {

    public class StartAnimationCall extends ViewCommand {
        public StartAnimationCall() {
            super("startAnimation", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((IBatterySavingView) mvpView).startAnimation();
        }
    }

    @Override public void startAnimation() {
            StartAnimationCall startAnimationCommand = new StartAnimationCall();
            viewCommands.beforeApply(startAnimationCommand);


            // When hasNotView() is true, both the view loop and afterApply are skipped.
            if (hasNotView()) {
                return;
            }

            for(IBatterySavingView v: views) {
                v.startAnimation();
            }

            viewCommands.afterApply(startAnimationCommand);
        }

    public class SetDoneCall extends ViewCommand {
        public SetDoneCall() {
            super("setDone", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((IBatterySavingView) mvpView).setDone();
        }
    }

    @Override public void setDone() {
            SetDoneCall setDoneCommand = new SetDoneCall();
            viewCommands.beforeApply(setDoneCommand);


            if (hasNotView()) {
                return;
            }

            for(IBatterySavingView v: views) {
                v.setDone();
            }

            viewCommands.afterApply(setDoneCommand);
        }

}

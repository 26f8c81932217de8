package ru.telratia.cleaner.ui.activity.batterysaving;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

/**
 * Each method wraps the call in a command named after it. The command goes through a.a(...).a
 * before the views in b are called, and through .b after.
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


            // When a() is true, both the view loop and the .b step are skipped.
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

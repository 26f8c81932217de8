package ru.telratia.cleaner.ui.activity.batterysaving;

import d.b.a.f_2;

/**
 * Each method wraps the call in a command named after it. The command goes through a.a(...).a
 * before the views in b are called, and through .b after.
 */
public class IBatterySavingView$$State extends d.b.a.l.a_2<IBatterySavingView> implements IBatterySavingView {

    public class StartAnimationCall extends d.b.a.l.b_2 {
        public StartAnimationCall() {
            super("startAnimation", d.b.a.l.d.a_2.class);
        }

        @Override
        public void a(f_2 mvpView) {
            ((IBatterySavingView) mvpView).startAnimation();
        }
    }

    @Override public void startAnimation() {
            StartAnimationCall startAnimationCommand = new StartAnimationCall();
            a.a(startAnimationCommand)
                        .a(a.a, startAnimationCommand);


            // When a() is true, both the view loop and the .b step are skipped.
            if (a()) {
                return;
            }

            for(IBatterySavingView v: b) {
                v.startAnimation();
            }

            a.a(startAnimationCommand)
                        .b(a.a, startAnimationCommand);
        }

    public class SetDoneCall extends d.b.a.l.b_2 {
        public SetDoneCall() {
            super("setDone", d.b.a.l.d.a_2.class);
        }

        @Override
        public void a(f_2 mvpView) {
            ((IBatterySavingView) mvpView).setDone();
        }
    }

    @Override public void setDone() {
            SetDoneCall setDoneCommand = new SetDoneCall();
            a.a(setDoneCommand)
                        .a(a.a, setDoneCommand);


            if (a()) {
                return;
            }

            for(IBatterySavingView v: b) {
                v.setDone();
            }

            a.a(setDoneCommand)
                        .b(a.a, setDoneCommand);
        }

}

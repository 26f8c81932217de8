package ru.telratia.cleaner.ui.activity.cpucooling;

import c.b.a.g_2;
import c.b.a.m.b_2;
import c.b.a.m.c_2;

/**
 * Stands in for the view. Each call becomes a command passed to a, run on every view in b, then
 * passed to a again.
 */
public class ICpuCoolingView$$State
    extends c.b.a.m.a_2<ICpuCoolingView>
    implements ICpuCoolingView
        {
    @Override
    public void startAnimation() {
        StartAnimationCommand startAnimationCommand = new StartAnimationCommand();
        c_2<ICpuCoolingView> commands = a;
        commands.a(
            startAnimationCommand
        ).a(
            commands.a, startAnimationCommand
        );
        // When b() is true, no view is called and the second step on a is skipped.
        if (b()) return;
        for (ICpuCoolingView view : b) {
            view.startAnimation();
        }
        c_2<ICpuCoolingView> commands1 = a;
        commands1.a(
            startAnimationCommand
        ).b(
            commands1.a, startAnimationCommand
        );
    }

    /**
     * Carries no arguments; replaying it just calls startAnimation on the given view.
     */
    public class StartAnimationCommand
        extends b_2 {
        public StartAnimationCommand() {
            super("startAnimation", c.b.a.m.d.a_2.class);
        }

        @Override
        public void a(
            g_2 view
        ) {
            ((ICpuCoolingView) view).startAnimation();
        }
    }
}

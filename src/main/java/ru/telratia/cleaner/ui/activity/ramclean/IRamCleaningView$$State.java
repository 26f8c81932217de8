package ru.telratia.cleaner.ui.activity.ramclean;

import android.graphics.Bitmap;

import c.b.a.g_2;
import c.b.a.m.c_2;

import java.util.ArrayList;
import java.util.List;

import ru.telratia.cleaner.model.measure.RamMeasure;

/**
 * Same pattern as the cooling state. Each call becomes a command handed to a, run on every view in
 * b, then handed to a again in that order.
 */
public class IRamCleaningView$$State
    extends c.b.a.m.a_2<IRamCleaningView>
    implements IRamCleaningView
        {
    @Override
    public void openFinishActivity(
        ArrayList<RamMeasure> measureList
    ) {
        OpenFinishActivityCommand openFinishActivityCommand = new OpenFinishActivityCommand(
            measureList
        );
        c_2<IRamCleaningView> commands = a;
        commands.a(
            openFinishActivityCommand
        ).a(
            commands.a, openFinishActivityCommand
        );
        // If b() is true, the command stays recorded but no view receives the call and the second
        // step is skipped.
        if (b()) return;
        for (IRamCleaningView view : b) {
            view.openFinishActivity(
                measureList
            );
        }
        c_2<IRamCleaningView> commands1 = a;
        commands1.a(
            openFinishActivityCommand
        ).b(
            commands1.a, openFinishActivityCommand
        );
    }

    @Override
    public void startCleaningAnimation(
        List<Bitmap> cleaningAppIcons
    ) {
        StartCleaningAnimationCommand startCleaningAnimationCommand = new StartCleaningAnimationCommand(
            cleaningAppIcons
        );
        c_2<IRamCleaningView> commands = a;
        commands.a(
            startCleaningAnimationCommand
        ).a(
            commands.a, startCleaningAnimationCommand
        );
        // Same early return as above; the icon list is then passed to views only on a later replay
        // of the command.
        if (b()) return;
        for (IRamCleaningView view : b) {
            view.startCleaningAnimation(
                cleaningAppIcons
            );
        }
        c_2<IRamCleaningView> commands1 = a;
        commands1.a(
            startCleaningAnimationCommand
        ).b(
            commands1.a, startCleaningAnimationCommand
        );
    }

    public class StartCleaningAnimationCommand
        extends c.b.a.m.b_2 {
        /**
         * Holds the caller's list reference, not a copy, so changes made after the call show up on
         * replay.
         */
        public final List<Bitmap> cleaningAppIcons;

        public StartCleaningAnimationCommand(
            List<Bitmap> cleaningAppIcons
        ) {
            super("startCleaningAnimation",
                  c.b.a.m.d.a_2.class
            );
            this.cleaningAppIcons = cleaningAppIcons;
        }

        @Override
        public void a(
            g_2 view
        ) {
            ((IRamCleaningView) view).startCleaningAnimation(
                this.cleaningAppIcons
            );
        }
    }

    public class OpenFinishActivityCommand
        extends c.b.a.m.b_2 {
        /**
         * Also a reference to the caller's list; a replay passes the list as it is at that moment.
         */
        public final ArrayList<RamMeasure> measureList;

        public OpenFinishActivityCommand(
            ArrayList<RamMeasure> measureList1
        ) {
            super("openFinishActivity",
                  c.b.a.m.d.a_2.class
            );
            measureList = measureList1;
        }

        @Override
        public void a(
            g_2 view
        ) {
            ((IRamCleaningView)view).openFinishActivity(measureList);
        }
    }
}

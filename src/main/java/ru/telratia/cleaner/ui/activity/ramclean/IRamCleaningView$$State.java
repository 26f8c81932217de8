/*
 * Records each IRamCleaningView call as a command that can repeat it later. Each command keeps the
 * call's argument and uses AddToEndStrategy, and its apply calls the same method with that
 * argument on a given view. Views attached at call time get the argument directly rather than
 * through apply.
 */
package ru.telratia.cleaner.ui.activity.ramclean;

import android.graphics.Bitmap;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.ViewCommands;
import moxy.viewstate.strategy.AddToEndStrategy;

import java.util.ArrayList;
import java.util.List;

import ru.telratia.cleaner.model.measure.RamMeasure;

/**
 * Same pattern as the cooling state. Each call becomes a command handed to beforeApply, run on
 * every view, then handed to afterApply in that order.
 */
public class IRamCleaningView$$State
    extends MvpViewState<IRamCleaningView>
    implements IRamCleaningView
        {
    @Override
    public void openFinishActivity(
        ArrayList<RamMeasure> measureList
    ) {
        // The command keeps a reference to measureList, not a copy, so later changes to the list
        // are seen when the command is applied.
        OpenFinishActivityCommand openFinishActivityCommand = new OpenFinishActivityCommand(
            measureList
        );
        ViewCommands<IRamCleaningView> commands = viewCommands;
        commands.beforeApply(openFinishActivityCommand);
        // If hasNotView() is true, the command stays recorded but no view receives the call and the
        // step is skipped.
        if (hasNotView()) return;
        // Each attached view receives the same list instance.
        for (IRamCleaningView view : views) {
            view.openFinishActivity(
                measureList
            );
        }
        ViewCommands<IRamCleaningView> commands1 = viewCommands;
        commands1.afterApply(openFinishActivityCommand);
    }

    @Override
    public void startCleaningAnimation(
        List<Bitmap> cleaningAppIcons
    ) {
        StartCleaningAnimationCommand startCleaningAnimationCommand = new StartCleaningAnimationCommand(
            cleaningAppIcons
        );
        ViewCommands<IRamCleaningView> commands = viewCommands;
        commands.beforeApply(startCleaningAnimationCommand);
        if (hasNotView()) return;
        for (IRamCleaningView view : views) {
            view.startCleaningAnimation(
                cleaningAppIcons
            );
        }
        // This is reached only when a view was present, so afterApply runs after every view has
        // been called.
        ViewCommands<IRamCleaningView> commands1 = viewCommands;
        commands1.afterApply(startCleaningAnimationCommand);
    }

    public class StartCleaningAnimationCommand
        extends ViewCommand {
        public final List<Bitmap> cleaningAppIcons;

        public StartCleaningAnimationCommand(
            List<Bitmap> cleaningAppIcons
        ) {
            // The command name matches the interface method it replays.
            super("startCleaningAnimation",
                  AddToEndStrategy.class
            );
            this.cleaningAppIcons = cleaningAppIcons;
        }

        /**
         * This assumes the view is an IRamCleaningView; any other MvpView throws
         * ClassCastException.
         */
        @Override
        public void apply(MvpView view) {
            ((IRamCleaningView) view).startCleaningAnimation(
                this.cleaningAppIcons
            );
        }
    }

    public class OpenFinishActivityCommand
        extends ViewCommand {
        /**
         * The field is final, so the command always replays the list it was built with, even if
         * that list's contents change.
         */
        public final ArrayList<RamMeasure> measureList;

        public OpenFinishActivityCommand(
            ArrayList<RamMeasure> measureList1
        ) {
            super("openFinishActivity",
                  AddToEndStrategy.class
            );
            // As with the icon list, only the reference is stored.
            measureList = measureList1;
        }

        @Override
        public void apply(MvpView view) {
            ((IRamCleaningView)view).openFinishActivity(measureList);
        }
    }
}

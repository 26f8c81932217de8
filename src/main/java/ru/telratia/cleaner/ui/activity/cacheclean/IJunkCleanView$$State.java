/*
 * Moxy view state for `IJunkCleanView`. Each view call is wrapped in a command that carries its
 * argument. The command goes to `viewCommands` before and after it is applied and is forwarded to
 * every attached view. Both commands use `AddToEndStrategy`, and their `apply` methods repeat the
 * original call on a given view.
 */
package ru.telratia.cleaner.ui.activity.cacheclean;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import ru.telratia.cleaner.model.cache.CacheInfo;
import ru.telratia.cleaner.model.measure.CacheMeasure;

public class IJunkCleanView$$State extends MvpViewState<IJunkCleanView> implements IJunkCleanView {
    @Override
    public void showAppCleaned(CacheInfo app) {
        IJunkCleanView$$State.ShowAppCleanedCommand showAppCleanedCommand = new IJunkCleanView$$State.ShowAppCleanedCommand(app);
        // The command is passed on before the hasNotView() check, so this happens even if no view
        // is called below.
        viewCommands.beforeApply(showAppCleanedCommand);
        // With no view attached the method returns before `afterApply`, so only the `beforeApply`
        // step has been done for this command.
        if (hasNotView()) {
            return;
        }

        Iterator<IJunkCleanView> it;
        // Every attached view gets the call with the same argument.
        for (it = views.iterator(); it.hasNext(); ) {
            IJunkCleanView $$view = it.next();
            $$view.showAppCleaned(app);
        }

        // Runs only after every attached view has received the call.
        viewCommands.afterApply(showAppCleanedCommand);
    }

    @Override
    public void openResult(ArrayList<CacheMeasure> measures) {
        IJunkCleanView$$State.OpenResultCommand openResultCommand = new IJunkCleanView$$State.OpenResultCommand(measures);
        viewCommands.beforeApply(openResultCommand);
        if (hasNotView()) {
            return;
        }

        Iterator<IJunkCleanView> it;
        // Each attached view gets the same list instance; it is not copied.
        for (it = views.iterator(); it.hasNext(); ) {
            IJunkCleanView $$view = it.next();
            $$view.openResult(measures);
        }

        viewCommands.afterApply(openResultCommand);
    }

    /**
     * The name "showAppCleaned" and `AddToEndStrategy` passed to the superclass tell Moxy how to
     * handle this command.
     */
    public class ShowAppCleanedCommand extends ViewCommand {
        public final CacheInfo app;

        public ShowAppCleanedCommand(CacheInfo app) {
            super("showAppCleaned", AddToEndStrategy.class);
            this.app = app;
        }

        @Override
        public void apply(MvpView view) {
            ((IJunkCleanView) view).showAppCleaned(app);
        }
    }

    /**
     * Stores the list reference as given, so later changes to that list are seen when the command
     * is applied again.
     */
    public class OpenResultCommand extends ViewCommand {
        public final ArrayList<CacheMeasure> measures;

        public OpenResultCommand(ArrayList<CacheMeasure> measures) {
            super("openResult", AddToEndStrategy.class);
            this.measures = measures;
        }

        @Override
        public void apply(MvpView view) {
            ((IJunkCleanView) view).openResult(measures);
        }
    }
}

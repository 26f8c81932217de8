/*
 * Moxy view-state proxy for the exceptions screen: showExceptions records a ShowExceptionsCommand
 * holding both lists and forwards the call to attached views, so a view attached later receives
 * the lists through apply.
 */
package ru.telratia.cleaner.ui.activity.exceptions;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import java.util.List;

import ru.telratia.cleaner.model.PackageInfo;

public class IExceptionsView$$State extends MvpViewState<IExceptionsView> implements IExceptionsView {
    @Override
    public void showExceptions(List<PackageInfo> list, List<PackageInfo> list2) {
        ShowExceptionsCommand showExceptionsCommand = new ShowExceptionsCommand(list, list2);
        // The command is handed over before the hasNotView() check, so this call happens even when
        // forwarding is skipped.
        viewCommands.beforeApply(showExceptionsCommand);
        if (hasNotView()) {
            return;
        }
        for (IExceptionsView viewCommand : views) {
            viewCommand.showExceptions(list, list2);
        }
        viewCommands.afterApply(showExceptionsCommand);
    }

    /**
     * Keeps the list references as passed rather than copies, so later changes to those lists show
     * up when the command is replayed.
     */
    public class ShowExceptionsCommand extends ViewCommand {
        public final List<PackageInfo> packages;
        public final List<PackageInfo> selectedPackages;

        public ShowExceptionsCommand(List<PackageInfo> packages, List<PackageInfo> selectedPackages) {
            // With AddToEndStrategy each showExceptions call appends another command, so two loads
            // would replay both on a newly attached view.
            super("showExceptions", AddToEndStrategy.class);
            this.packages = packages;
            this.selectedPackages = selectedPackages;
        }

        @Override
        public void apply(MvpView view) {
            ((IExceptionsView) view).showExceptions(this.packages, this.selectedPackages);
        }
    }
}

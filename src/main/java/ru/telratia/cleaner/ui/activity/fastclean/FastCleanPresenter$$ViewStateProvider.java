/*
 * Gives Moxy the view state for FastCleanPresenter, building a new IFastCleanView$$State on each
 * call.
 */
package ru.telratia.cleaner.ui.activity.fastclean;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FastCleanPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IFastCleanView$$State();
    }
}

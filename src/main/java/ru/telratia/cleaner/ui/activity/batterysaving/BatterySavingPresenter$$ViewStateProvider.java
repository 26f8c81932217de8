/*
 * Gives Moxy the view state of BatterySavingPresenter: a new IBatterySavingView$$State on each
 * call.
 */
package ru.telratia.cleaner.ui.activity.batterysaving;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class BatterySavingPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IBatterySavingView$$State();
    }
}

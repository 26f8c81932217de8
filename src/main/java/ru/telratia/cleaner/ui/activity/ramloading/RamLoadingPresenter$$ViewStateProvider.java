/*
 * Supplies the Moxy view state for the RAM loading presenter, a new IRamLoadingView$$State on each
 * call.
 */
package ru.telratia.cleaner.ui.activity.ramloading;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RamLoadingPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return (MvpViewState) (new IRamLoadingView$$State());
    }
}

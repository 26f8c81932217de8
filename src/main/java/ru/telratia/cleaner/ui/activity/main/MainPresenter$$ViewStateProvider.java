/*
 * Hands Moxy a new IMainView$$State whenever MainPresenter needs a view state.
 */
package ru.telratia.cleaner.ui.activity.main;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MainPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IMainView$$State();
    }
}

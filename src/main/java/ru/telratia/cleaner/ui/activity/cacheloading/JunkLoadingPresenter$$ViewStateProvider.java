/*
 * Gives Moxy the view state for JunkLoadingPresenter by creating a new IJunkLoadingView$$State on
 * each getViewState call.
 */
package ru.telratia.cleaner.ui.activity.cacheloading;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class JunkLoadingPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IJunkLoadingView$$State();
    }
}

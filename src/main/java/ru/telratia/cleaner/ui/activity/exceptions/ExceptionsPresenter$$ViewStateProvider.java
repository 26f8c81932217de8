package ru.telratia.cleaner.ui.activity.exceptions;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies a new IExceptionsView$$State on each call to getViewState().
 */
public class ExceptionsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IExceptionsView$$State();
    }
}

/*
 * Each getViewState call creates a new, empty state object, and the provider keeps none of its
 * own.
 */
package ru.telratia.cleaner.ui.activity.ramclean;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the IRamCleaningView$$State instance that RamCleaningPresenter's getViewState returns.
 */
public class RamCleaningPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IRamCleaningView$$State();
    }
}

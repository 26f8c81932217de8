package ru.telratia.cleaner.ui.activity.ramloading;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Gives the presenter a fresh IRamLoadingView state on each call.
 */
public class RamLoadingPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return (MvpViewState) (new IRamLoadingView$$State());
    }
}

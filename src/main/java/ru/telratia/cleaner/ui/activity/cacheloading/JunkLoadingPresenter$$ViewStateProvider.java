package ru.telratia.cleaner.ui.activity.cacheloading;

import d.b.a.MvpView;
import d.b.a.ViewStateProvider;
import d.b.a.l.MvpViewState;

public class JunkLoadingPresenter$$ViewStateProvider extends ViewStateProvider {
    /**
     * Each call builds a new view-state object; none is shared between callers.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IJunkLoadingView$$State();
    }
}

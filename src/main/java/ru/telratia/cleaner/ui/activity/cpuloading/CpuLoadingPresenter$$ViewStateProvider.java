/*
 * Supplies Moxy with the view state for CpuLoadingPresenter: a new ICpuLoadingView$$State that
 * relays commands to the loading view.
 */
package ru.telratia.cleaner.ui.activity.cpuloading;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CpuLoadingPresenter$$ViewStateProvider
        extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ICpuLoadingView$$State();
    }
}

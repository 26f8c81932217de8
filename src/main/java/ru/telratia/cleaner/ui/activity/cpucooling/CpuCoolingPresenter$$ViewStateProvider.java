/*
 * Hands Moxy a new ICpuCoolingView$$State every time getViewState is called.
 */
package ru.telratia.cleaner.ui.activity.cpucooling;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CpuCoolingPresenter$$ViewStateProvider
    extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ICpuCoolingView$$State();
    }
}

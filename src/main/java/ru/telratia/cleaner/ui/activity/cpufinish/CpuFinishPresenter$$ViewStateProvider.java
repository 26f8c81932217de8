/*
 * Supplies Moxy with the view state for CpuFinishPresenter: a new IResultView$$State that relays
 * the presenter's commands to the result view.
 */
package ru.telratia.cleaner.ui.activity.cpufinish;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.telratia.cleaner.ui.activity.result.IResultView$$State;

public class CpuFinishPresenter$$ViewStateProvider
        extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IResultView$$State();
    }
}

/*
 * Hands RamResultPresenter a new IResultView state object, the view state shared by the result
 * screens, on each call.
 */
package ru.telratia.cleaner.ui.activity.ramfinish;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.telratia.cleaner.ui.activity.result.IResultView$$State;

public class RamResultPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IResultView$$State();
    }
}

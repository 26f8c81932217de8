/*
 * Gives Moxy the view state of BatteryFinishPresenter: a new IResultView$$State on each call,
 * through which the presenter's showItems reaches the activity.
 */
package ru.telratia.cleaner.ui.activity.batteryfinish;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.telratia.cleaner.ui.activity.result.IResultView$$State;

public class BatteryFinishPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IResultView$$State();
    }
}

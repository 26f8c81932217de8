/*
 * Supplies LockPresenter's view state: each getViewState call returns a new ILockView$$State,
 * which records and forwards view calls.
 */
package ru.telratia.cleaner.ui.activity.lock;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class LockPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new ru.telratia.cleaner.ui.activity.lock.ILockView$$State();
	}
}

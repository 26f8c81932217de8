/*
 * Supplies Moxy with a new IResultView$$State on each call, the view state used by
 * CacheFinishPresenter.
 */
package ru.telratia.cleaner.ui.activity.cachefinish;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.telratia.cleaner.ui.activity.result.IResultView$$State;

public class CacheFinishPresenter$$ViewStateProvider extends ViewStateProvider {
   @Override
   public MvpViewState<? extends MvpView> getViewState() {
      return new IResultView$$State();
   }
}

package ru.telratia.cleaner.ui.activity.cacheclean;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class JunkCleanPresenter$$ViewStateProvider extends ViewStateProvider {
   /**
    * Each call returns a new IJunkCleanView$$State, so no two presenters share one.
    */
   @Override
   public MvpViewState<? extends MvpView> getViewState() {
      return new IJunkCleanView$$State();
   }
}

package ru.telratia.cleaner.ui.activity.cacheclean;

import d.b.a.f_2;
import d.b.a.j_2;
import d.b.a.l.a_2;

import ru.telratia.cleaner.ui.activity.cacheloading.IJunkLoadingView$$State;

public class JunkCleanPresenter$$ViewStateProvider extends j_2 {
   /**
    * Each call returns a new IJunkLoadingView$$State, so no two presenters share one.
    */
   @Override
   public a_2<? extends f_2> a() {
      return new IJunkLoadingView$$State();
   }
}

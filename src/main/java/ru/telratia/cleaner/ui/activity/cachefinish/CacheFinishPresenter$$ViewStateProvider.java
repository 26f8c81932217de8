package ru.telratia.cleaner.ui.activity.cachefinish;

import d.b.a.f_2;
import d.b.a.j_2;
import d.b.a.l.a_2;

import ru.telratia.cleaner.ui.activity.result.IResultView$$State;

public class CacheFinishPresenter$$ViewStateProvider extends j_2 {
   @Override
   public a_2<? extends f_2> a() {
      return new IResultView$$State();
   }
}

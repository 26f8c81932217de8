package ru.telratia.cleaner.ui.activity.cachefinish;

import d.b.a.d_2;
import d.b.a.g_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Only one presenter is bound, to mPresenter, so the list is sized for one entry.
 */
public class CacheFinishActivity$$PresentersBinder extends g_2<CacheFinishActivity> {
   @Override
   public List<d.b.a.k.a_2<CacheFinishActivity>> a() {
      ArrayList<d.b.a.k.a_2<CacheFinishActivity>> presenterBindings = new ArrayList<>(1);
      presenterBindings.add(new PresenterFieldBinder());
      return presenterBindings;
   }

   public class PresenterFieldBinder extends d.b.a.k.a_2 {
      public PresenterFieldBinder() {
         super("mPresenter", null, CacheFinishPresenter.class);
      }

      @Override
      public void a(Object target, d_2 presenter) {
         ((CacheFinishActivity)target).mPresenter = (CacheFinishPresenter)presenter;
      }

      /**
       * The presenter comes from providePresenter, so it is built from the PAYLOAD measures in the
       * activity's intent.
       */
      @Override
      public d_2 b(Object target) {
         return ((CacheFinishActivity)target).providePresenter();
      }
   }
}

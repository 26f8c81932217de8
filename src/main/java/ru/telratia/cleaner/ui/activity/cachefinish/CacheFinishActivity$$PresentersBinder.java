/*
 * Tells Moxy how to fill CacheFinishActivity.mPresenter. getPresenterFields returns a single
 * binder for that field. Its providePresenter asks the activity to build the presenter, and its
 * bind writes the result back into the field.
 */
package ru.telratia.cleaner.ui.activity.cachefinish;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class CacheFinishActivity$$PresentersBinder extends PresenterBinder<CacheFinishActivity> {
   @Override
   public List<PresenterField<? super CacheFinishActivity>> getPresenterFields() {
      ArrayList<PresenterField<? super CacheFinishActivity>> presenterBindings = new ArrayList<>(1);
      presenterBindings.add(new PresenterFieldBinder());
      return presenterBindings;
   }

   public class PresenterFieldBinder extends PresenterField {
      public PresenterFieldBinder() {
         super("mPresenter", null, CacheFinishPresenter.class);
      }

      @Override
      public void bind(Object target, MvpPresenter presenter) {
         ((CacheFinishActivity)target).mPresenter = (CacheFinishPresenter)presenter;
      }

      @Override
      public MvpPresenter providePresenter(Object target) {
         // The presenter comes from the activity's own factory, so its constructor arguments are
         // read from the activity's Intent.
         return ((CacheFinishActivity)target).providePresenter();
      }
   }
}

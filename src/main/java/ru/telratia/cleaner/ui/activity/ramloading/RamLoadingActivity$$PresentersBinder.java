/*
 * Tells Moxy how to create and inject the two presenters RamLoadingActivity uses.
 * getPresenterFields returns one PresenterField per presenter field. For each of them,
 * providePresenter builds a new instance and bind writes it into the matching public activity
 * field.
 */
package ru.telratia.cleaner.ui.activity.ramloading;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import ru.telratia.cleaner.ui.activity.ramclean.RamCleaningPresenter;

/**
 * Creates the activity's presenters and assigns them to its fields.
 */
public class RamLoadingActivity$$PresentersBinder extends PresenterBinder<RamLoadingActivity> {

  @Override
  public List<PresenterField<? super RamLoadingActivity>> getPresenterFields() {
    List<PresenterField<? super RamLoadingActivity>> bindings = new ArrayList<PresenterField<? super RamLoadingActivity>>(2);

      bindings.add(new RamLoadingPresenterProvider());


      bindings.add(new RamCleaningPresenterProvider());


    return bindings;

  }

  public class RamLoadingPresenterProvider extends PresenterField {
    public RamLoadingPresenterProvider() {
      // The first argument is the tag, and the null second argument gives no presenter id.
      super(
        "mPresenter",
        null,
              RamLoadingPresenter.class
      );
    }

    @Override

    public void bind(Object target, MvpPresenter presenter) {
      ((RamLoadingActivity) target).mPresenter = (RamLoadingPresenter)presenter;
    }

    @Override
    public MvpPresenter providePresenter(Object delegate) {
        // The delegate argument is ignored, and each call returns a new presenter built with no
        // constructor arguments.
        return new RamLoadingPresenter();
    }
  }
  public class RamCleaningPresenterProvider extends PresenterField {
    public RamCleaningPresenterProvider() {
      super(
        "mRamCleaningPresenter",
        null,
              RamCleaningPresenter.class
      );
    }

    @Override

    public void bind(Object target, MvpPresenter presenter) {
      ((RamLoadingActivity) target).mRamCleaningPresenter = (RamCleaningPresenter)presenter;
    }

    @Override
    public MvpPresenter providePresenter(Object delegate) {
        // The same pattern as above, writing into mRamCleaningPresenter instead of mPresenter.
        return new RamCleaningPresenter();
    }
  }
}

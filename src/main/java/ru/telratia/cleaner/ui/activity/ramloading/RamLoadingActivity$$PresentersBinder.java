package ru.telratia.cleaner.ui.activity.ramloading;

import d.b.a.d_2;
import d.b.a.g_2;

import java.util.ArrayList;
import java.util.List;

import ru.telratia.cleaner.ui.activity.ramclean.RamCleaningPresenter;

/**
 * Creates the activity's presenters and assigns them to its fields.
 */
public class RamLoadingActivity$$PresentersBinder extends g_2<RamLoadingActivity> {

  /**
   * Returns one provider per presenter field of RamLoadingActivity.
   */
  @Override
  public List<d.b.a.k.a_2<RamLoadingActivity>> a() {
    List<d.b.a.k.a_2<RamLoadingActivity>> bindings = new ArrayList<d.b.a.k.a_2<RamLoadingActivity>>(2);

      bindings.add(new RamLoadingPresenterProvider());


      bindings.add(new RamCleaningPresenterProvider());


    return bindings;

  }

  public class RamLoadingPresenterProvider extends d.b.a.k.a_2 {
    public RamLoadingPresenterProvider() {
      // The string must match the activity field name exactly, because a(...) assigns that same
      // field.
      super(
        "mPresenter",
        null,
              RamLoadingPresenter.class
      );
    }

    @Override

    public void a(Object target, d_2 presenter) {
      ((RamLoadingActivity) target).mPresenter = (RamLoadingPresenter)presenter;
    }

    @Override
    public d_2 b(Object delegate) {
        // Each call creates a new presenter. Nothing is reused here.
        return new RamLoadingPresenter();
    }
  }
  public class RamCleaningPresenterProvider extends d.b.a.k.a_2 {
    public RamCleaningPresenterProvider() {
      super(
        "mRamCleaningPresenter",
        null,
              RamCleaningPresenter.class
      );
    }

    @Override

    public void a(Object target, d_2 presenter) {
      ((RamLoadingActivity) target).mRamCleaningPresenter = (RamCleaningPresenter)presenter;
    }

    @Override
    public d_2 b(Object delegate) {
        return new RamCleaningPresenter();
    }
  }
}

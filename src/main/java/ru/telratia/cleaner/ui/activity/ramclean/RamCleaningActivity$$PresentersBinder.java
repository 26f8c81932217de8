/*
 * Lets Moxy attach a presenter to RamCleaningActivity: getPresenterFields returns a single field
 * binder, whose providePresenter builds a new RamCleaningPresenter and whose bind stores the given
 * presenter in the activity's mRamCleaningPresenter field.
 */
package ru.telratia.cleaner.ui.activity.ramclean;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the one presenter field of RamCleaningActivity, mRamCleaningPresenter.
 */
public class RamCleaningActivity$$PresentersBinder extends PresenterBinder<RamCleaningActivity> {

    @Override
    public List<PresenterField<? super RamCleaningActivity>> getPresenterFields() {
        List<PresenterField<? super RamCleaningActivity>> binders = new ArrayList<>(1);
        binders.add(new RamCleaningPresenterBinder());
        return binders;
    }

    public class RamCleaningPresenterBinder extends PresenterField<RamCleaningActivity> {
        public RamCleaningPresenterBinder() {
            // The first argument names the target field; the presenter class tells the binder what
            // type this field holds.
            super("mRamCleaningPresenter", null, RamCleaningPresenter.class);
        }

        @Override
        public void bind(RamCleaningActivity target, MvpPresenter presenter) {
            // The cast holds only for presenters of the class given in the constructor.
            target.mRamCleaningPresenter = (RamCleaningPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(RamCleaningActivity target) {
            return new RamCleaningPresenter();
        }
    }
}

/*
 * Tells Moxy how BatterySavingActivity gets its presenter. getPresenterFields lists one
 * PresenterField: its providePresenter makes a BatterySavingPresenter, and its bind writes the
 * presenter Moxy supplies into the activity's mPresenter.
 */
package ru.telratia.cleaner.ui.activity.batterysaving;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class BatterySavingActivity$$PresentersBinder extends PresenterBinder<BatterySavingActivity> {

    @Override
    public List<PresenterField<? super BatterySavingActivity>> getPresenterFields() {

        ArrayList<PresenterField<? super BatterySavingActivity>> binders =
                new ArrayList<PresenterField<? super BatterySavingActivity>>(1);

        // The list holds exactly one entry, matching its initial capacity of 1.
        binders.add(new BatterySavingPresenterBinder());

        return binders;
    }

    public class BatterySavingPresenterBinder extends PresenterField {
        public BatterySavingPresenterBinder() {
            // "mPresenter" must name the same field that bind() assigns.
            super("mPresenter", null, BatterySavingPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((BatterySavingActivity) target).mPresenter = (BatterySavingPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            BatterySavingActivity activity = (BatterySavingActivity) target;
            // Each call makes a new presenter, and its constructor takes the clean notifier and
            // the analytics logger from SFApp.component.
            return new BatterySavingPresenter();
        }
    }
}

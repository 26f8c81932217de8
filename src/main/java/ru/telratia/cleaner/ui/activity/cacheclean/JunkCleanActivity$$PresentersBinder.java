/*
 * Tells Moxy that `JunkCleanActivity` has exactly one presenter field. `providePresenter` creates
 * a new `JunkCleanPresenter`, and `bind` stores the presenter Moxy hands back in the activity's
 * `mPresenter`.
 */
package ru.telratia.cleaner.ui.activity.cacheclean;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class JunkCleanActivity$$PresentersBinder extends PresenterBinder<JunkCleanActivity> {

    public class PresenterBinding extends PresenterField<JunkCleanActivity> {

        public PresenterBinding() {
            // "mPresenter" is this field's tag and `JunkCleanPresenter` its type; the second
            // argument is passed as null.
            super("mPresenter", null, JunkCleanPresenter.class);
        }

        @Override
        public void bind(JunkCleanActivity target, MvpPresenter presenter) {
            target.mPresenter = (JunkCleanPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(JunkCleanActivity target) {
            return new JunkCleanPresenter();
        }
    }

    @Override
    public List<PresenterField<? super JunkCleanActivity>> getPresenterFields() {
        // Capacity 1 matches the single field added below.
        ArrayList<PresenterField<? super JunkCleanActivity>> result = new ArrayList<>(1);
        result.add(new JunkCleanActivity$$PresentersBinder.PresenterBinding());
        return result;
    }
}

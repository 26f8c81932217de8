/*
 * Supplies Moxy with FastCleanActivity's one presenter field. getPresenterFields returns a
 * one-element list whose binding builds a FastCleanPresenter on demand and writes it into the
 * activity's mPresenter field.
 */
package ru.telratia.cleaner.ui.activity.fastclean;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class FastCleanActivity$$PresentersBinder extends PresenterBinder<FastCleanActivity> {

    @Override
    public List<PresenterField<? super FastCleanActivity>> getPresenterFields() {
        List<PresenterField<? super FastCleanActivity>> bindings =
                new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField {

        public PresenterBinding() {
            // The tag matches the activity field that bind fills.
            super("mPresenter", null, FastCleanPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((FastCleanActivity) target).mPresenter = (FastCleanPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            // Each call builds a fresh presenter, whose constructor pulls its RAM monitor and
            // database session from the app component.
            return new FastCleanPresenter();
        }
    }
}

/*
 * Tells Moxy which presenter field ExceptionsActivity has and how to fill it: getPresenterFields
 * returns a list with a single binding, which creates an ExceptionsPresenter and writes it into
 * mExceptionsPresenter.
 */
package ru.telratia.cleaner.ui.activity.exceptions;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ExceptionsActivity$$PresentersBinder extends PresenterBinder<ExceptionsActivity> {
    @Override
    public List<PresenterField<? super ExceptionsActivity>> getPresenterFields() {
        ArrayList<PresenterField<? super ExceptionsActivity>> arrayList = new ArrayList<>(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }

    public class PresenterBinding extends PresenterField {
        public PresenterBinding() {
            // The field name serves as the binding's tag, and ExceptionsPresenter is the presenter
            // class it expects.
            super("mExceptionsPresenter", null, ExceptionsPresenter.class);
        }

        /**
         * The casts assume obj is an ExceptionsActivity and presenter is an ExceptionsPresenter; a
         * mismatch throws ClassCastException.
         */
        @Override
        public void bind(Object obj, MvpPresenter presenter) {
            ((ExceptionsActivity) obj).mExceptionsPresenter = (ExceptionsPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(Object obj) {
            // Ignores obj and takes no arguments, so each call returns a new, separate presenter.
            return new ExceptionsPresenter();
        }
    }
}

/*
 * Moxy presenter binder for MainActivity. getPresenterFields returns a one-element list with a
 * PresenterField for mPresenter. That field can create a MainPresenter for Moxy, and it writes the
 * presenter Moxy supplies into the activity.
 */
package ru.telratia.cleaner.ui.activity.main;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the one presenter field of MainActivity, mPresenter.
 */
public class MainActivity$$PresentersBinder extends PresenterBinder<MainActivity> {

    @Override
    public List<PresenterField<? super MainActivity>> getPresenterFields() {
        // The list is sized for its single binder.
        List<PresenterField<? super MainActivity>> binders = new ArrayList<>(1);
        binders.add(new MainPresenterBinder());
        return binders;
    }

    public class MainPresenterBinder extends PresenterField<MainActivity> {
        public MainPresenterBinder() {
            // The field name and the presenter class are passed to Moxy's PresenterField
            // constructor.
            super("mPresenter", null, MainPresenter.class);
        }

        @Override
        public void bind(MainActivity target, MvpPresenter presenter) {
            // The cast to MainPresenter matches the class that providePresenter creates.
            target.mPresenter = (MainPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(MainActivity target) {
            // Each call constructs a new MainPresenter. When this is called is up to Moxy.
            return new MainPresenter();
        }
    }
}

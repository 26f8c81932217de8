/*
 * Tells the Moxy framework how to create the activity's two presenters and put them into its
 * fields. getPresenterFields returns one binder per presenter. Each binder builds a new presenter
 * in providePresenter and assigns it to the matching public field in bind.
 */
package ru.telratia.cleaner.ui.activity.cacheloading;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import ru.telratia.cleaner.ui.activity.cacheclean.JunkCleanPresenter;

public class JunkLoadingActivity$$PresentersBinder extends PresenterBinder<JunkLoadingActivity> {

    @Override
    public List<PresenterField<? super JunkLoadingActivity>> getPresenterFields() {
        // The capacity of 2 matches the two binders added below. The list order is the order in
        // which the fields are reported.
        List<PresenterField<? super JunkLoadingActivity>> list = new ArrayList<>(2);
        list.add(new JunkLoadingPresenterBinder());
        list.add(new JunkCleanPresenterBinder());
        return list;
    }

    public class JunkLoadingPresenterBinder extends PresenterField<JunkLoadingActivity> {

        public JunkLoadingPresenterBinder() {
            // The first argument is the name of the field that bind fills.
            super("mPresenter", null, JunkLoadingPresenter.class);
        }

        @Override
        public void bind(JunkLoadingActivity target, MvpPresenter presenter) {
            target.mPresenter = (JunkLoadingPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(JunkLoadingActivity target) {
            // A new presenter is built on each call. The activity argument is ignored, so the
            // presenter gets no reference to the activity when it is constructed.
            return new JunkLoadingPresenter();
        }
    }

    public class JunkCleanPresenterBinder extends PresenterField<JunkLoadingActivity> {

        public JunkCleanPresenterBinder() {
            super("mPresenterClean", null, JunkCleanPresenter.class);
        }

        @Override
        public void bind(JunkLoadingActivity target, MvpPresenter presenter) {
            target.mPresenterClean = (JunkCleanPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(JunkLoadingActivity target) {
            return new JunkCleanPresenter();
        }
    }
}

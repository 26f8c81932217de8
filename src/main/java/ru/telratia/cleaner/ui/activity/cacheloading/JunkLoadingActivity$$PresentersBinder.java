package ru.telratia.cleaner.ui.activity.cacheloading;

import d.b.a.d_2;
import d.b.a.g_2;
import d.b.a.k.a_2;

import java.util.ArrayList;
import java.util.List;

import ru.telratia.cleaner.ui.activity.cacheclean.JunkCleanPresenter;

/**
 * Returns one binder per presenter field of the activity: mPresenter and mPresenterClean.
 */
public class JunkLoadingActivity$$PresentersBinder extends g_2<JunkLoadingActivity> {

    @Override
    public List<a_2<JunkLoadingActivity>> a() {
        List<a_2<JunkLoadingActivity>> list = new ArrayList<>(2);
        list.add(new JunkLoadingPresenterBinder());
        list.add(new JunkCleanPresenterBinder());
        return list;
    }

    public class JunkLoadingPresenterBinder extends a_2<JunkLoadingActivity> {

        public JunkLoadingPresenterBinder() {
            // This string is kept equal to the activity field name. Renaming the field means
            // changing it here too.
            super("mPresenter", null, JunkLoadingPresenter.class);
        }

        @Override
        public void a(JunkLoadingActivity target, d_2 presenter) {
            target.mPresenter = (JunkLoadingPresenter) presenter;
        }

        @Override
        public d_2 b(JunkLoadingActivity target) {
            return new JunkLoadingPresenter();
        }
    }

    public class JunkCleanPresenterBinder extends a_2<JunkLoadingActivity> {

        public JunkCleanPresenterBinder() {
            // Same rule as above, for mPresenterClean.
            super("mPresenterClean", null, JunkCleanPresenter.class);
        }

        @Override
        public void a(JunkLoadingActivity target, d_2 presenter) {
            target.mPresenterClean = (JunkCleanPresenter) presenter;
        }

        @Override
        public d_2 b(JunkLoadingActivity target) {
            return new JunkCleanPresenter();
        }
    }
}

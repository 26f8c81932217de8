package ru.telratia.cleaner.ui.activity.cacheclean;

import c.b.a.e_2;
import c.b.a.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares one presenter binding for JunkCleanActivity, targeting the field named "mPresenter".
 */
public class JunkCleanActivity$$PresentersBinder extends h_2<JunkCleanActivity> {

    public class PresenterBinding extends c.b.a.l.a_2<JunkCleanActivity> {

        public PresenterBinding() {
            super("mPresenter", null, JunkCleanPresenter.class);
        }

        @Override
        public void a(JunkCleanActivity target, e_2 presenter) {
            // The cast assumes the presenter given is a JunkCleanPresenter.
            target.mPresenter = (JunkCleanPresenter) presenter;
        }

        @Override
        public e_2 a(JunkCleanActivity target) {
            // A new presenter with no arguments is returned on every call.
            return new JunkCleanPresenter();
        }
    }

    @Override
    public List<c.b.a.l.a_2<JunkCleanActivity>> a() {
        ArrayList<c.b.a.l.a_2<JunkCleanActivity>> result = new ArrayList<>(1);
        result.add(new JunkCleanActivity$$PresentersBinder.PresenterBinding());
        return result;
    }
}

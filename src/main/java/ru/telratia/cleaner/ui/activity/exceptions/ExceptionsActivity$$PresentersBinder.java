package ru.telratia.cleaner.ui.activity.exceptions;

import d.b.a.d_2;
import d.b.a.g_2;

import java.util.ArrayList;
import java.util.List;

/**
 * One binding, for the mExceptionsPresenter field, which matches the list capacity of 1.
 */
public class ExceptionsActivity$$PresentersBinder extends g_2<ExceptionsActivity> {
    @Override
    public List<d.b.a.k.a_2<ExceptionsActivity>> a() {
        ArrayList<d.b.a.k.a_2<ExceptionsActivity>> arrayList = new ArrayList<>(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }

    public class PresenterBinding extends d.b.a.k.a_2 {
        public PresenterBinding() {
            super("mExceptionsPresenter", null, ExceptionsPresenter.class);
        }

        /**
         * The cast needs an ExceptionsActivity target.
         */
        @Override
        public void a(Object obj, d_2 presenter) {
            ((ExceptionsActivity) obj).mExceptionsPresenter = (ExceptionsPresenter) presenter;
        }

        @Override
        public d_2 b(Object obj) {
            // A new presenter is built on each call, with no arguments.
            return new ExceptionsPresenter();
        }
    }
}

package ru.telratia.cleaner.ui.activity.batterysaving;

import d.b.a.d_2;
import d.b.a.g_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The returned list always has exactly one binder, the one for mPresenter.
 */
public class BatterySavingActivity$$PresentersBinder extends g_2<BatterySavingActivity> {

    @Override
    public List<d.b.a.k.a_2<BatterySavingActivity>> a() {

        ArrayList<d.b.a.k.a_2<BatterySavingActivity>> binders =
                new ArrayList<d.b.a.k.a_2<BatterySavingActivity>>(1);

        binders.add(new BatterySavingPresenterBinder());

        return binders;
    }

    public class BatterySavingPresenterBinder extends d.b.a.k.a_2 {
        public BatterySavingPresenterBinder() {
            // "mPresenter" must name the same field that a() assigns.
            super("mPresenter", null, BatterySavingPresenter.class);
        }

        @Override
        public void a(Object target, d_2 presenter) {
            ((BatterySavingActivity) target).mPresenter = (BatterySavingPresenter) presenter;
        }

        @Override
        public d_2 b(Object target) {
            BatterySavingActivity activity = (BatterySavingActivity) target;
            // A new presenter is built on every call, and the target activity is not used.
            return new BatterySavingPresenter();
        }
    }
}

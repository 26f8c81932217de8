package ru.telratia.cleaner.ui.activity.batteryfinish;

import d.b.a.d_2;
import d.b.a.g_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The returned list always has exactly one binder, the one for mPresenter.
 */
public class BatteryFinishActivity$$PresentersBinder extends g_2<BatteryFinishActivity> {

    @Override
    public List<d.b.a.k.a_2<BatteryFinishActivity>> a() {

        ArrayList<d.b.a.k.a_2<BatteryFinishActivity>> binders =
                new ArrayList<d.b.a.k.a_2<BatteryFinishActivity>>(1);

        binders.add(new BatteryFinishPresenterBinder());

        return binders;
    }

    public class BatteryFinishPresenterBinder extends d.b.a.k.a_2 {
        public BatteryFinishPresenterBinder() {
            // "mPresenter" must name the same field that a() assigns.
            super("mPresenter", null, BatteryFinishPresenter.class);
        }

        @Override
        public void a(Object target, d_2 presenter) {
            ((BatteryFinishActivity) target).mPresenter = (BatteryFinishPresenter) presenter;
        }

        @Override
        public d_2 b(Object target) {
            BatteryFinishActivity activity = (BatteryFinishActivity) target;
            // A new presenter is built on every call, and the target activity is not used.
            return new BatteryFinishPresenter();
        }
    }
}

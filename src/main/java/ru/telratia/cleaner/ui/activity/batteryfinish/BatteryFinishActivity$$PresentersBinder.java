/*
 * Tells Moxy how BatteryFinishActivity gets its presenter. getPresenterFields lists one
 * PresenterField: its providePresenter builds a BatteryFinishPresenter, and its bind stores the
 * presenter Moxy hands back in the activity's mPresenter field.
 */
package ru.telratia.cleaner.ui.activity.batteryfinish;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class BatteryFinishActivity$$PresentersBinder extends PresenterBinder<BatteryFinishActivity> {

    @Override
    public List<PresenterField<? super BatteryFinishActivity>> getPresenterFields() {

        ArrayList<PresenterField<? super BatteryFinishActivity>> binders =
                new ArrayList<PresenterField<? super BatteryFinishActivity>>(1);

        binders.add(new BatteryFinishPresenterBinder());

        return binders;
    }

    public class BatteryFinishPresenterBinder extends PresenterField {
        public BatteryFinishPresenterBinder() {
            // "mPresenter" must name the same field that bind() assigns.
            super("mPresenter", null, BatteryFinishPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((BatteryFinishActivity) target).mPresenter = (BatteryFinishPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            BatteryFinishActivity activity = (BatteryFinishActivity) target;
            // Each call builds a new presenter, and its constructor starts loading the battery
            // measurements in the background.
            return new BatteryFinishPresenter();
        }
    }
}

/*
 * Gives Moxy the one presenter field of RamFinishActivity: mPresenter, of type RamResultPresenter.
 * The instance is created through the activity's providePresenter and written back into that
 * field.
 */
package ru.telratia.cleaner.ui.activity.ramfinish;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class RamFinishActivity$$PresentersBinder extends PresenterBinder<RamFinishActivity> {
    @Override
    public List<PresenterField<? super RamFinishActivity>> getPresenterFields() {
        List<PresenterField<? super RamFinishActivity>> bindings = new ArrayList<PresenterField<? super RamFinishActivity>>(1);

        bindings.add(new PresenterFieldBinding());

        return bindings;
    }

    public class PresenterFieldBinding extends PresenterField {
        public PresenterFieldBinding() {
            super("mPresenter", null, RamResultPresenter.class);
        }

        @Override
        public void bind(Object delegate, MvpPresenter presenter) {
            ((RamFinishActivity) delegate).mPresenter = (RamResultPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(Object delegate) {
            return ((RamFinishActivity) delegate).providePresenter();
        }
    }
}

package ru.telratia.cleaner.ui.activity.ramfinish;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects mPresenter to the presenter library. The instance comes from
 * RamFinishActivity.providePresenter and bind writes it into the field.
 */
public class RamFinishActivity$$PresentersBinder extends PresenterBinder<RamFinishActivity> {
    @Override
    public List<PresenterField<RamFinishActivity>> getPresenterFields() {
        List<PresenterField<RamFinishActivity>> bindings = new ArrayList<PresenterField<RamFinishActivity>>(1);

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

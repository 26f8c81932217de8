/*
 * Tells Moxy how to create and attach the presenter of CpuFinishActivity. getPresenterFields
 * returns one PresenterBinding. Its providePresenter builds a new CpuFinishPresenter, and its bind
 * stores the presenter Moxy hands back in the activity's mPresenter field.
 */
package ru.telratia.cleaner.ui.activity.cpufinish;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class CpuFinishActivity$$PresentersBinder
        extends PresenterBinder<CpuFinishActivity> {

    @Override
    public List<PresenterField<? super CpuFinishActivity>> getPresenterFields() {
        List<PresenterField<? super CpuFinishActivity>> fields = new ArrayList<>(1);

        fields.add(new PresenterBinding());

        return fields;
    }

    public class PresenterBinding extends PresenterField<CpuFinishActivity> {
        public PresenterBinding() {
            super(
                "mPresenter",
                null,
                CpuFinishPresenter.class
            );
        }

        @Override
        public void bind(
                CpuFinishActivity target,
                MvpPresenter presenter
        ) {
            // The cast holds because providePresenter here only creates CpuFinishPresenter, and
            // mPresenter stays null until Moxy calls bind.
            target.mPresenter = (CpuFinishPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(CpuFinishActivity object) {
            return new CpuFinishPresenter();
        }
    }
}

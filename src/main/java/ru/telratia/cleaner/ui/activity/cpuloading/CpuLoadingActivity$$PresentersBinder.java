/*
 * Tells Moxy how to create and attach the presenter of CpuLoadingActivity. getPresenterFields
 * returns one PresenterBinding. Its providePresenter builds a new CpuLoadingPresenter, and its
 * bind stores the presenter Moxy hands back in the activity's mCpuPresenter field, which the
 * activity uses for view-state commands.
 */
package ru.telratia.cleaner.ui.activity.cpuloading;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class CpuLoadingActivity$$PresentersBinder
        extends PresenterBinder<CpuLoadingActivity> {

    @Override
    public List<PresenterField<? super CpuLoadingActivity>> getPresenterFields() {
        List<PresenterField<? super CpuLoadingActivity>> fields = new ArrayList<>(1);

        fields.add(new PresenterBinding());

        return fields;
    }

    public class PresenterBinding extends PresenterField<CpuLoadingActivity> {
        public PresenterBinding() {
            super(
                "mCpuPresenter",
                null,
                CpuLoadingPresenter.class
            );
        }

        @Override
        public void bind(
                CpuLoadingActivity target,
                MvpPresenter presenter
        ) {
            // The cast holds because providePresenter here only creates CpuLoadingPresenter;
            // mCpuPresenter stays null until Moxy calls bind.
            target.mCpuPresenter = (CpuLoadingPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(CpuLoadingActivity object) {
            return new CpuLoadingPresenter();
        }
    }
}

/*
 * Registers one presenter field for CpuCoolingActivity with Moxy. getPresenterFields returns a
 * single PresenterBinding: its providePresenter builds a CpuCoolingPresenter, and its bind stores
 * that presenter in the activity's presenter field.
 */
package ru.telratia.cleaner.ui.activity.cpucooling;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class CpuCoolingActivity$$PresentersBinder
    extends PresenterBinder<CpuCoolingActivity> {
    @Override
    public List<PresenterField<? super CpuCoolingActivity>> getPresenterFields() {
        // A capacity of 1 matches the single binding added below.
        List<PresenterField<? super CpuCoolingActivity>> presenters = new ArrayList(
            1
        );
        presenters.add(
            new CpuCoolingActivity$$PresentersBinder.PresenterBinding());
        return presenters;
    }

    public class PresenterBinding
        extends PresenterField {
        public PresenterBinding() {
            super("mPresenter", null, CpuCoolingPresenter.class);
        }

        @Override
        public void bind(
            Object target, MvpPresenter presenter
        ) {
            ((CpuCoolingActivity) target).presenter = (CpuCoolingPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(
            Object target
        ) {
            // A new presenter per call; its constructor reads SFApp.component, which must
            // already be set.
            return new CpuCoolingPresenter();
        }
    }
}

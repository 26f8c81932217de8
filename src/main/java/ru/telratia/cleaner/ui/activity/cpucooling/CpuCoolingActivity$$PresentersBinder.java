package ru.telratia.cleaner.ui.activity.cpucooling;

import c.b.a.e_2;
import c.b.a.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one presenter binding for the activity, so the list is sized for a single
 * entry.
 */
public class CpuCoolingActivity$$PresentersBinder
    extends h_2<CpuCoolingActivity> {
    @Override
    public List<c.b.a.l.a_2<CpuCoolingActivity>> a() {
        List<c.b.a.l.a_2<CpuCoolingActivity>> presenters = new ArrayList(
            1
        );
        presenters.add(
            new CpuCoolingActivity$$PresentersBinder.PresenterBinding());
        return presenters;
    }

    public class PresenterBinding
        extends c.b.a.l.a_2 {
        public PresenterBinding() {
            super("mPresenter", null, CpuCoolingPresenter.class);
        }

        @Override
        public void a(
            Object target, e_2 presenter
        ) {
            ((CpuCoolingActivity) target).presenter = (CpuCoolingPresenter) presenter;
        }

        @Override
        public e_2 a(
            Object target
        ) {
            // A new presenter per call; its constructor reads SFApp.appComponent, which must
            // already be set.
            return new CpuCoolingPresenter();
        }
    }
}

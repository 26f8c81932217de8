package ru.telratia.cleaner.ui.activity.cpuloading;

import d.b.a.d_2;
import d.b.a.g_2;
import d.b.a.k.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the one presenter field of CpuLoadingActivity, mCpuPresenter, with the presenter
 * framework.
 */
public class CpuLoadingActivity$$PresentersBinder
        extends g_2<CpuLoadingActivity> {

    @Override
    public List<a_2<CpuLoadingActivity>> a() {
        List<a_2<CpuLoadingActivity>> fields = new ArrayList<>(1);

        fields.add(new PresenterBinding());

        return fields;
    }

    public class PresenterBinding extends a_2<CpuLoadingActivity> {
        public PresenterBinding() {
            super(
                "mCpuPresenter",
                null,
                CpuLoadingPresenter.class
            );
        }

        @Override
        public void a(
                CpuLoadingActivity target,
                d_2 presenter
        ) {
            // The activity reads mCpuPresenter for measurements and cooling, so this has to run
            // before those calls.
            target.mCpuPresenter = (CpuLoadingPresenter) presenter;
        }

        @Override
        public d_2 b(CpuLoadingActivity object) {
            // Builds a new CpuLoadingPresenter each time it is called.
            return new CpuLoadingPresenter();
        }
    }
}

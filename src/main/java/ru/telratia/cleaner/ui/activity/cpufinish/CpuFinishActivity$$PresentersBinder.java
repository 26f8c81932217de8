package ru.telratia.cleaner.ui.activity.cpufinish;

import d.b.a.d_2;
import d.b.a.g_2;
import d.b.a.k.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the one presenter field of CpuFinishActivity, mPresenter, with the presenter
 * framework.
 */
public class CpuFinishActivity$$PresentersBinder
        extends g_2<CpuFinishActivity> {

    @Override
    public List<a_2<CpuFinishActivity>> a() {
        List<a_2<CpuFinishActivity>> fields = new ArrayList<>(1);

        fields.add(new PresenterBinding());

        return fields;
    }

    public class PresenterBinding extends a_2<CpuFinishActivity> {
        public PresenterBinding() {
            super(
                "mPresenter",
                null,
                CpuFinishPresenter.class
            );
        }

        @Override
        public void a(
                CpuFinishActivity target,
                d_2 presenter
        ) {
            // getPresenter returns this field, so it must be set before the base screen asks for
            // it.
            target.mPresenter = (CpuFinishPresenter) presenter;
        }

        @Override
        public d_2 b(CpuFinishActivity object) {
            // Builds a new CpuFinishPresenter each time it is called.
            return new CpuFinishPresenter();
        }
    }
}

package ru.telratia.cleaner.ui.activity.cpuloading;

import d.b.a.f_2;
import d.b.a.j_2;
import d.b.a.l.a_2;

/**
 * Supplies the ICpuLoadingView state object for CpuLoadingPresenter.
 */
public class CpuLoadingPresenter$$ViewStateProvider
        extends j_2 {
    @Override
    public a_2<? extends f_2> a() {
        return new ICpuLoadingView$$State();
    }
}

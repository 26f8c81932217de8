package ru.telratia.cleaner.ui.activity.batterysaving;

import d.b.a.f_2;
import d.b.a.j_2;
import d.b.a.l.a_2;

/**
 * Returns a new IBatterySavingView$$State on every call.
 */
public class BatterySavingPresenter$$ViewStateProvider extends j_2 {
    @Override
    public a_2<? extends f_2> a() {
        return new IBatterySavingView$$State();
    }
}

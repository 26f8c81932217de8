package ru.telratia.cleaner.ui.activity.fastclean;

import d.b.a.f_2;
import d.b.a.j_2;
import d.b.a.l.a_2;

/**
 * Each call returns a new IFastCleanView$$State.
 */
public class FastCleanPresenter$$ViewStateProvider extends j_2 {
    @Override
    public a_2<? extends f_2> a() {
        return new IFastCleanView$$State();
    }
}

package ru.telratia.cleaner.ui.activity.exceptions;

import d.b.a.f_2;
import d.b.a.j_2;
import d.b.a.l.a_2;

/**
 * Supplies a new IExceptionsView$$State on each call to a().
 */
public class ExceptionsPresenter$$ViewStateProvider extends j_2 {
    @Override
    public a_2<? extends f_2> a() {
        return new IExceptionsView$$State();
    }
}

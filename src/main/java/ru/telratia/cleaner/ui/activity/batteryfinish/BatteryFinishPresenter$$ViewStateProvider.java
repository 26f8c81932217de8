package ru.telratia.cleaner.ui.activity.batteryfinish;

import d.b.a.f_2;
import d.b.a.j_2;
import d.b.a.l.a_2;

import ru.telratia.cleaner.ui.activity.result.IResultView$$State;

/**
 * Returns a new IResultView$$State on every call.
 */
public class BatteryFinishPresenter$$ViewStateProvider extends j_2 {
    @Override
    public a_2<? extends f_2> a() {
        return new IResultView$$State();
    }
}

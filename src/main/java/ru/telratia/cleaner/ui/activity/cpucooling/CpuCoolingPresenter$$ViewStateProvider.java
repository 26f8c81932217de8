package ru.telratia.cleaner.ui.activity.cpucooling;

import c.b.a.g_2;
import c.b.a.k_2;
import c.b.a.m.a_2;

/**
 * Gives each presenter a new ICpuCoolingView$$State to hold its view commands.
 */
public class CpuCoolingPresenter$$ViewStateProvider
    extends k_2 {
    @Override
    public a_2<? extends g_2> a() {
        return new ICpuCoolingView$$State();
    }
}

package ru.telratia.cleaner.ui.activity.cpucooling;

import c.b.a.g_2;

/**
 * Both the activity and ICpuCoolingView$$State implement startAnimation.
 */
public interface ICpuCoolingView
    extends g_2
        {

    void startAnimation();
}

/*
 * View contract with one call, startAnimation, which ICpuCoolingView$$State relays.
 */
package ru.telratia.cleaner.ui.activity.cpucooling;

import moxy.MvpView;

public interface ICpuCoolingView
    extends MvpView
        {

    void startAnimation();
}

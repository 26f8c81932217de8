package ru.telratia.cleaner.ui.activity.batterysaving;

import d.b.a.f_2;

/**
 * startAnimation begins the saving animation and setDone reports that it has ended.
 */
public interface IBatterySavingView extends f_2 {

    void startAnimation();

    void setDone();
}

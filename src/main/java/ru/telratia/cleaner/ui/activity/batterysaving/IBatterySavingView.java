/*
 * View of the battery-saving screen, where startAnimation begins a run and setDone ends it.
 */
package ru.telratia.cleaner.ui.activity.batterysaving;

import moxy.MvpView;

public interface IBatterySavingView extends MvpView {

    void startAnimation();

    void setDone();
}

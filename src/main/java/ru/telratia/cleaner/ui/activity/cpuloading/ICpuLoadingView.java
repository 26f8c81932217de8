/*
 * Moxy view contract through which a presenter drives the CPU loading screen's temperature,
 * description, widget state and cooling start.
 */
package ru.telratia.cleaner.ui.activity.cpuloading;

import moxy.MvpView;

import ru.telratia.cleaner.model.WIDGET_STATE;

public interface ICpuLoadingView extends MvpView {

    void setTemp(int temperature);

    void setDescriptipnVisible(boolean visible);

    void setState(WIDGET_STATE state);

    void startCooling();
}

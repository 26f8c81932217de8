package ru.telratia.cleaner.ui.activity.cpuloading;

import d.b.a.f_2;

import ru.telratia.cleaner.model.WIDGET_STATE;

public interface ICpuLoadingView extends f_2 {

    void setTemp(int temperature);

    /**
     * The misspelled name is used as is; the state class passes the same spelling as the command
     * name.
     */
    void setDescriptipnVisible(boolean visible);

    void setState(WIDGET_STATE state);

    void startCooling();
}

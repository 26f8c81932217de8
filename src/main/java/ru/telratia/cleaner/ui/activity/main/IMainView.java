package ru.telratia.cleaner.ui.activity.main;

import moxy.MvpView;

import ru.telratia.cleaner.model.WIDGET_STATE;

/**
 * The main screen: the dashboard figures, the direct dialog and the fast-clean shortcut.
 */
public interface IMainView extends MvpView {
    void showDirectDialog(String title, String message, String url);

    void createFastCleanIcon();

    void setHoursLeft(int hoursLeft, boolean isCharging, WIDGET_STATE state);

    void setJunkFilesData(boolean isOnError, long cache, long free, WIDGET_STATE state);

    void setCpuTemp(int degrees, WIDGET_STATE state);

    void setRamData(long free, long total, WIDGET_STATE state);
}

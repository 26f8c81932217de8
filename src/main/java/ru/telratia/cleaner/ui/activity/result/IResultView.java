package ru.telratia.cleaner.ui.activity.result;

import moxy.MvpView;

import java.util.List;

import ru.telratia.cleaner.model.result.AbstractResultItem;

/**
 * Callbacks a result screen implements: showing the built result items and opening one of the four
 * tool screens.
 */
public interface IResultView extends MvpView {
    void showItems(List<AbstractResultItem> items);

    void openBattery();

    void openRam();

    void openCacheFiles();

    void openCpu();

}

/*
 * View contract that receives the package list together with the saved exceptions to mark.
 */
package ru.telratia.cleaner.ui.activity.exceptions;

import moxy.MvpView;

import java.util.List;

import ru.telratia.cleaner.model.PackageInfo;

public interface IExceptionsView extends MvpView {
    void showExceptions(List<PackageInfo> list, List<PackageInfo> list2);
}

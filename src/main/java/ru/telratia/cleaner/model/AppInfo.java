package ru.telratia.cleaner.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

import app.monitor.AppHelper;

/**
 * A running app. The icon is not serialized; restoreIcon loads it again from the package.
 */
public class AppInfo implements Serializable {
    public String pkg;
    public String name;
    public transient Drawable icon;
    public int pid;
    public long ramSize;
    public APP_TYPE type;

    public void restoreIcon() {
        icon = AppHelper.getAppIcon(pkg);
    }
}

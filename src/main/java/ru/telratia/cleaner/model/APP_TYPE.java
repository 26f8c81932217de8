package ru.telratia.cleaner.model;

/**
 * Kind of app, as AppHelper.getAppType tells them apart. The names are written to JSON.
 */
public enum APP_TYPE {
    SYSTEM,
    BASE,
    INSTALLED
}

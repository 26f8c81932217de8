/*
 * Ad type enum; ADMOB is its only constant.
 */
package ru.telratia.cleaner.model;

public enum AD_TYPE {
    ADMOB
}

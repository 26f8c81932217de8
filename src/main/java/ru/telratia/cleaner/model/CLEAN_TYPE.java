package ru.telratia.cleaner.model;

/**
 * The order is fixed: notification ids and the finish screen's texts follow the ordinals.
 */
public enum CLEAN_TYPE {
    CPU,
    BATTERY,
    RAM,
    CACHE
}

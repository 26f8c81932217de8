package ru.telratia.cleaner.model.result;

/**
 * Совет по батарее
 */
public class BatteryAdviceItem extends AbstractResultItem {
}

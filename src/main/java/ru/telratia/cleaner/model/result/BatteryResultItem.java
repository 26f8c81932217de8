package ru.telratia.cleaner.model.result;

/**
 * Данные об очистке батареи
 */

public class BatteryResultItem extends AbstractResultItem implements
        SpecialItem {
    /**
     * Уровень заряда батареи
     */
    public int level;
    /**
     * Время автономной работы до чистки
     */
    public int beforeRemainingMinutes;
    /**
     * Время автономной работы после чистки
     */
    public int afterRemainingMinutes;
}

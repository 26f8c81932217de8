package ru.telratia.cleaner.model.measure;

import java.io.Serializable;

/**
 * Данные об уровне заряда батареи, состоянии зарядки и времени автономной
 * работы от батареи устройства
 */
public class BatteryMeasure implements Serializable {
    /**
     * Уровень заряда
     */
    public int level;
    /**
     * Максимальное значение уровня заряда батареи
     */
    public int maxScale;
    /**
     * true, если устройство находится на зарядке
     */
    public boolean isCharging;
    /**
     * Оставшееся время автономной работы в минутах
     */
    public int remainingMinutes;
    /**
     * Флаг выполненной очистки
     */
    public boolean isCleanPerfomed = false;
    /**
     * Время снятия измерения
     */
    public long timestamp = System.currentTimeMillis();

    /**
     * Конструктор с явным указанием всех полей
     * @param level уровень зарядки
     * @param maxScale максимальный уровень заряда для данного устройства
     * @param isCharging находится-ли устройство на зарядке
     * @param remainingMinutes время автономной работы в минутах
     */
    public BatteryMeasure(int level, int maxScale, boolean isCharging, int
            remainingMinutes) {
        // timestamp is set by its field initializer when the object is built, not passed in.
        // isCleanPerfomed always starts false.
        this.level = level;
        this.maxScale = maxScale;
        this.isCharging = isCharging;
        this.remainingMinutes = remainingMinutes;
    }
}

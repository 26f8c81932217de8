package ru.telratia.cleaner.model.measure;

import java.io.Serializable;

/**
 * Данные о температуре устройства
 */
public class CpuMeasure implements Serializable {
    /**
     * true, если показатель поддельный
     */
    public boolean isFaked = false;
    /**
     * Температура в градусах
     */
    public int degrees;
    /**
     * Время получения измерения
     */
    public long timestamp;
}

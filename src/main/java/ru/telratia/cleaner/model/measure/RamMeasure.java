package ru.telratia.cleaner.model.measure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import ru.telratia.cleaner.model.APP_TYPE;
import ru.telratia.cleaner.model.AppInfo;

/**
 * Данные об использовании оперативной памяти
 */
public class RamMeasure implements Serializable {
    /**
     * Типы процессов и их потребление памяти
     */
    public HashMap<APP_TYPE, AtomicLong> ramTypes;
    /**
     * Занятый объём RAM в КБ
     */
    public long usedRamKb;
    /**
     * Общий объём RAM устройства в КБ
     */
    public long totalRamKb;
    /**
     * Метка времени
     */
    public long timestamp = 0;
    /**
     * Флаг только что выполненной очистки
     */
    public boolean isCleanJustPerformed = false;
    /**
     * Приложения
     */
    public List<AppInfo> apps = new ArrayList<>();

    /**
     * Конструктор по умолчанию
     */
    public RamMeasure() {

    }

    /**
     * Случай, когда удалось получить список типов процессов
     *
     * @param ramTypes ключом является {@link APP_TYPE}, а значением -
     *                 занимаемый тем типом процесса объём RAM
     * @param usedRamKb занятый объём RAM
     * @param totalRamKb общий объём RAM устройства
     */
    public RamMeasure(HashMap<APP_TYPE, AtomicLong> ramTypes, long usedRamKb, long
            totalRamKb) {
        // this() adds nothing beyond the field initializers. After the default constructor,
        // ramTypes stays null.
        this();
        this.ramTypes = ramTypes;
        this.usedRamKb = usedRamKb;
        this.totalRamKb = totalRamKb;
    }

    /**
     * Свободно RAM
     *
     * @return свободно RAM в байтах
     */
    public long getFreeBytes() {
        // Converts the free kilobytes to bytes. For example, total 4,000,000 KB minus used
        // 3,000,000 KB gives 1,000,000 × 1024 = 1,024,000,000. The 1024L keeps the math in long,
        // and the result is negative when used exceeds total.
        return (totalRamKb - usedRamKb) * 1024L;
    }
}

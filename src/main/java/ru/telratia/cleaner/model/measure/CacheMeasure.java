package ru.telratia.cleaner.model.measure;

import java.io.Serializable;
import java.util.ArrayList;

import ru.telratia.cleaner.model.cache.CacheInfo;

/**
 * Данные об использовании дискового пространства, в том числе по видам кэша
 */
public class CacheMeasure implements Serializable {
    /**
     * Содержит значения размеров кэша для приложений
     */
    public ArrayList<CacheInfo> cacheInfos = new ArrayList<>();
    /**
     * Общий размер кэша
     */
    public long cache;
    /**
     * Свободное место
     */
    public long free;
    /**
     * Размер кэша системы
     */
    public long systemJunkBytes;
    /**
     * Объём ненужных базовых файлов
     */
    public long baseJunkBytes;
    /**
     * Объём ненужных данных установленных приложений
     */
    public long installedJunkBytes;
    /**
     * Если true, при измерении возникла ошибка
     */
    public boolean isOnError;

    /**
     * Конструктор по умолчанию
     */
    public CacheMeasure() {

    }

    /**
     * Конструктор, позволяющий указать все поля
     * @param cacheInfos кэш приложений
     * @param free свободное место
     * @param cache общий размер кэша
     * @param systemJunk ненужные данные системы
     * @param baseJunk ненужные базовые данные
     * @param installedJunk ненужные данные установленных приложений
     */
    public CacheMeasure(ArrayList<CacheInfo> cacheInfos, long free,
                        long cache, long systemJunk, long baseJunk, long
                                installedJunk) {
        // The list is stored as passed, not copied, so the caller's later changes show here.
        // Passing null replaces the default empty list. isOnError is not set and stays false.
        this.cacheInfos = cacheInfos;
        this.free = free;
        this.cache = cache;
        systemJunkBytes = systemJunk;
        baseJunkBytes = baseJunk;
        installedJunkBytes = installedJunk;
    }
}

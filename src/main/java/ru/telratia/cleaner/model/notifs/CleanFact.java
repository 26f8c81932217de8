package ru.telratia.cleaner.model.notifs;

import java.io.Serializable;

import ru.telratia.cleaner.model.CLEAN_TYPE;

/**
 * Факт завершённой очистки
 */
public class CleanFact implements Serializable{
    /**
     * Метка времени завершения очистки
     */
    public long timestamp;
    /**
     * Какая очистка производилась
     */
    public CLEAN_TYPE type;

    /**
     * Конструктор с явным указанием полей
     * @param timestamp {@link this#timestamp}
     * @param type {@link this#type}
     */
    public CleanFact(long timestamp, CLEAN_TYPE type) {
        // The timestamp is supplied by the caller; setLastClean passes System.currentTimeMillis().
        this.timestamp = timestamp;
        this.type = type;
    }
}

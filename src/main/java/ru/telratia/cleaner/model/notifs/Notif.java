package ru.telratia.cleaner.model.notifs;

import java.io.Serializable;

import ru.telratia.cleaner.model.CLEAN_TYPE;

/**
 * Факт отправки уведомления
 */
public class Notif implements Serializable{
    /**
     * Тип очистки в уведомлении
     */
    public CLEAN_TYPE notifType;
    /**
     * Метка времени показа
     */
    public long timerstamp;

    /**
     * timerstamp is in milliseconds when created by registerNotif. notifType is stored without a
     * null check.
     */
    public Notif(CLEAN_TYPE notifType, long timerstamp) {
        this.notifType = notifType;
        this.timerstamp = timerstamp;
    }
}

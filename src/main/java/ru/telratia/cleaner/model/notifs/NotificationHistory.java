package ru.telratia.cleaner.model.notifs;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.telratia.cleaner.model.CLEAN_TYPE;

/**
 * Обёртка для списка нотификаций, последней очистки и предоставления методов
 * доступа
 */
public class NotificationHistory implements Serializable {
    /**
     * Final and never reassigned. It starts empty and entries are only appended.
     */
    @NonNull
    public final ArrayList<Notif> history = new ArrayList<>();
    /**
     * Null until setLastClean is called.
     */
    public CleanFact lastClean;

    /**
     * Геттер для последней очистки
     *
     * @return последняя очистка {@link CleanFact}
     */
    public CleanFact getLastClean() {
        return lastClean;
    }

    /**
     * Последнее показанное уведомление
     *
     * @return последнее
     */
    public Notif getLastNotif() {
        // Returns null for an empty history. On equal timestamps, the earlier entry in the list is
        // kept.
        Notif result = null;
        for (Notif fact : history) {
            // Save first or found notif is more recent
            if (result == null || fact != null && fact.timerstamp > result
                    .timerstamp) {
                result = fact;
            }
        }
        return result;
    }

    /**
     * Возвращает все уведомления данного типа очистки
     *
     * @param requestedType тип очистки
     * @return список выданных уведомлений
     */
    public List<Notif> getNotifsOfType(CLEAN_TYPE requestedType) {
        ArrayList<Notif> localHistory = new ArrayList<>();
        for (Notif fact : history) {
            // Null entries are skipped. The returned list is new, so changing it leaves history
            // untouched.
            if (fact != null && fact.notifType == requestedType) {
                localHistory.add(fact);
            }
        }
        return localHistory;
    }

    /**
     * Добавить в список уведомлений
     *
     * @param cleanType тип очистки
     */
    public void registerNotif(CLEAN_TYPE cleanType) {
        // Appended in call order with no deduplication or sorting, which is why getLastNotif scans
        // the whole list.
        history.add(new Notif(cleanType, System.currentTimeMillis()));
    }

    /**
     * Устанавливает последнюю очистку
     *
     * @param lastCleanType - последняя очистка
     */
    public void setLastClean(CLEAN_TYPE lastCleanType) {
        lastClean = new CleanFact(System.currentTimeMillis(), lastCleanType);
    }

}

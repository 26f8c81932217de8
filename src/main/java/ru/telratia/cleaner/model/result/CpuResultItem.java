package ru.telratia.cleaner.model.result;

import ru.telratia.cleaner.model.WIDGET_STATE;

/**
 * Данные об очистке ЦП
 */

public class CpuResultItem extends AbstractResultItem implements
        SpecialItem {
    /**
     * Состояние температуры
     */
    public WIDGET_STATE state;
    /**
     * Температура после чистки
     */
    public int degrees;
    /**
     * На сколько градусов удалось понизить температуру
     */
    public int loweredBy;

    /**
     * Конструктор с явным указанием полей
     * @param state {@link this#state}
     * @param degrees {@link this#degrees}
     * @param loweredBy {@link this#loweredBy}
     */
    public CpuResultItem(WIDGET_STATE state, int degrees, int loweredBy) {
        // loweredBy is stored as given and is not derived from degrees.
        this.state = state;
        this.degrees = degrees;
        this.loweredBy = loweredBy;
    }
}

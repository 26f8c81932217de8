package ru.telratia.cleaner.model.result;

/**
 * Данные об очистке ОЗУ
 */

public class RamResultItem extends AbstractResultItem implements
        SpecialItem {
    /**
     * Освобождено мегабайт
     */
    public int cleanedMb;
    /**
     * Доля системных процессов
     */
    public float systemPart;
    /**
     * Доля базовых процессов
     */
    public float defaultPart;
    /**
     * Доля установленных приложений
     */
    public float installedPart;

    /**
     * Конструктор с явным указанием полей
     * @param installedPart {@link this#installedPart}
     * @param defaultPart {@link this#defaultPart}
     * @param systemPart {@link this#systemPart}
     * @param cleanedMb {@link this#cleanedMb}
     */
    public RamResultItem(float installedPart, float defaultPart, float
            systemPart, int cleanedMb) {
        // Parameter order is the reverse of the field order. All three parts are float, so swapped
        // arguments still compile.
        this.installedPart = installedPart;
        this.defaultPart = defaultPart;
        this.systemPart = systemPart;
        this.cleanedMb = cleanedMb;
    }
}

package ru.telratia.cleaner.model.result;

/**
 * Данные об очистке хранилища
 */
public class CacheResultItem extends AbstractResultItem implements
        SpecialItem {
    /**
     * Общий размер удалённых файлов
     */
    public long freedBytes;
    /**
     * Удалено ненужных данных установленных приложений
     */
    public int installed;
    /**
     * Удалено ненужных данных базовых приложений
     */
    public int base;
    /**
     * Удалено ненужных данных системы
     */
    public int system;

    /**
     * Конструктор с явным указанием полей об очистке хранилища
     * @param installed {@link this#installed}
     * @param base {@link this#base}
     * @param system {@link this#system}
     * @param freedBytes {@link this#freedBytes}
     */
    public CacheResultItem(int installed, int base, int system, long
            freedBytes) {
        // Parameter order is installed, base, system, freedBytes, unlike the field order. The
        // three counts are int, while freedBytes is long.
        this.installed = installed;
        this.base = base;
        this.system = system;
        this.freedBytes = freedBytes;
    }
}

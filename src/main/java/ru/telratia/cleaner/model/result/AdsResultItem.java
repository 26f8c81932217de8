package ru.telratia.cleaner.model.result;

import ru.telratia.cleaner.model.AD_TYPE;

/**
 * Модель рекламы с указанием типа
 */
public class AdsResultItem extends AbstractResultItem {
    /**
     * Тип рекламы
     */
    public AD_TYPE adType;

    /**
     * Создание модели рекламы с указанием типа
     * @param adType тип {@link this#adType}
     */
    public AdsResultItem(AD_TYPE adType) {
        // Stored as given; a null adType is not rejected.
        this.adType = adType;
    }
}

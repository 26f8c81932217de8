package ru.telratia.cleaner.model.result;

/**
 * Маркер особых элементов результата очистки
 */

public interface SpecialItem {
}

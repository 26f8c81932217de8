package ru.telratia.cleaner.model.result;

/**
 * Элемент списка результатов
 */
abstract public class AbstractResultItem {
}

package ru.telratia.cleaner.model.result;

/**
 * Совет по хранилищу
 */
public class CacheAdviceItem extends AbstractResultItem {
}

package ru.telratia.cleaner.model.result;

/**
 * Совет по оперативной памяти
 */
public class RamAdviceItem extends AbstractResultItem {
}

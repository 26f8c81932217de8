package ru.telratia.cleaner.model.result;

/**
 * Совет по процессору
 */
public class CpuAdviceItem extends AbstractResultItem {
}

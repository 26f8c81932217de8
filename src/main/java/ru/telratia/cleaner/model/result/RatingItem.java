package ru.telratia.cleaner.model.result;

import java.util.ArrayList;
import java.util.List;

import ru.telratia.cleaner.model.CLEAN_TYPE;

/**
 * Описание изменения рейтинга в результате очистки
 */
public class RatingItem extends AbstractResultItem {
    /**
     * Объект описывает изменение рейтинга в результате очистки
     */
    public RatingItem(CLEAN_TYPE cleanType, int cleanValue) {
        this.cleanType = cleanType;
        this.cleanValue = cleanValue;
    }

    /**
     * Тип очистки
     */
    public CLEAN_TYPE cleanType;
    /**
     * Значение очистки
     */
    public int cleanValue;

    /**
     * Список изменений уровня
     */
    public List<LevelChange> levelChanges = new ArrayList<>();
    /**
     * Добавление изменения рейтинга
     * @param from прежнее значение
     * @param to новое значение
     * @param max максимум
     * @param level уровень
     */
    public void addLevelChange(int from, int to, int max, int
            level) {
        // Appends without checks, so repeated or overlapping changes all count in getTotalPoints.
        levelChanges.add(new LevelChange(from, to, max, level));
    }

    /**
     * Итоговое изменение баллов по данной очистке
     *
     * @return итоговое изменение баллов
     */
    public int getTotalPoints() {
        // Sums to minus from over all changes; max and level do not take part. For example, 40→55
        // and 55→60 give 15 + 5 = 20. A drop counts as negative, and an empty list gives 0.
        int result = 0;
        for (LevelChange change : levelChanges) {
            result += change.to - change.from;
        }
        return result;
    }

    /**
     * Изменение рейтинга
     */
    public static class LevelChange {
        /**
         * Новое значение
         */
        public int to;
        /**
         * Прежнее значение
         */
        public int from;
        /**
         * Максимум
         */
        public int max;
        public int level;

        /**
         * Takes from before to, while the fields declare to first.
         */
        public LevelChange(int from, int to, int max, int level) {
            this.to = to;
            this.from = from;
            this.max = max;
            this.level = level;
        }
    }
}

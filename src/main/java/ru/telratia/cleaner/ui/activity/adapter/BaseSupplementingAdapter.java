package ru.telratia.cleaner.ui.activity.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Базовый класс адаптера, который содержит методы добавления, удаления, установки позиции элемента, а также предоставления и установки данных.
 *
 */
public abstract class BaseSupplementingAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {

    /**
     * Null until the first setData. The first list passed to setData becomes this backing list
     * itself.
     */
    public List<T> mItems;

    /**
     * Runs after the removals, so inserting at each target index in ascending order fills the
     * gaps. addItem clamps indices past the end.
     */
    private void applyAndAnimateAdditions(List<T> newItems) {
        for (int i = 0, count = newItems.size(); i < count; i++) {
            T item = newItems.get(i);
            if (!mItems.contains(item)) {
                addItem(i, item);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<T> newItems) {
        // Walks from the end. For example, going from [A,B,C] to [C,A,D], removals leave [A,C] and
        // additions give [A,C,D]. Then A moves from 0 to 1, giving [C,A,D].
        for (int toPosition = newItems.size() - 1; toPosition >= 0; toPosition--) {
            T item = newItems.get(toPosition);
            int fromPosition = mItems.indexOf(item);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    private void applyAndAnimateRemovals(List<T> newItems) {
        // Walks backwards so a removal never shifts indices that have not been visited yet.
        for (int i = mItems.size() - 1; i >= 0; i--) {
            final T item = mItems.get(i);
            if (!newItems.contains(item)) {
                removeItem(i);
            }
        }
    }

    /**
     * Добавить элемент в позицию.
     *
     * @param position Позиция нового элемента.
     * @param item     Новый элемент.
     */
    public void addItem(int position, T item) {
        // Positions past the end append. With size 3 and position 7, the item is inserted at 3.
        if (position > mItems.size()) {
            position = mItems.size();
        }
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * @param position Данная позиция.
     * @return Элемент с данной позицией.
     */
    public T getItemAt(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        // Zero before the first setData. The other methods expect mItems to be set.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Найти позицию элемента.
     *
     * @param item Данный элемент.
     * @return Позиция элемента.
     */
    public int indexOf(T item) {
        return mItems.indexOf(item);
    }

    /**
     * Изменить позицию элемента на другую.
     *
     * @param fromPosition Исходная позиция.
     * @param toPosition   Целевая позиция.
     */
    public void moveItem(int fromPosition, int toPosition) {
        // Clamping happens after the remove, against the shorter list.
        final T item = mItems.remove(fromPosition);
        if (toPosition > mItems.size()) {
            toPosition = mItems.size();
        }
        mItems.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Удалить элемент в определенной позиции.
     *
     * @param position Данная позиция элемента.
     * @return Удаленный элемент.
     */
    public T removeItem(int position) {
        // A negative position, such as a failed indexOf, returns null and notifies nothing.
        if (position < 0) {
            return null;
        }
        final T model = mItems.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    /**
     * Установить новый список.
     *
     * @param newModels Новый список.
     */
    public void setData(List<T> newModels) {
        if (mItems == null) {
            mItems = newModels;
            notifyDataSetChanged();
        } else {
            // The order matters: removals, then insertions, then moves, each with its own
            // notification.
            applyAndAnimateRemovals(newModels);
            applyAndAnimateAdditions(newModels);
            applyAndAnimateMovedItems(newModels);
        }
    }

    /**
     * Установить новый элемент в списке.
     *
     * @param position Позиция нового элемента.
     * @param item Новый элемент.
     */
    public void setItemData(int position, T item) {
        mItems.set(position, item);
        notifyItemChanged(position);
    }
}

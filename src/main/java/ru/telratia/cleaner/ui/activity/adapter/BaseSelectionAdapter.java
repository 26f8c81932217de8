package ru.telratia.cleaner.ui.activity.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Адаптер, который предоставляет множественное выделение элементов.
 */
public abstract class BaseSelectionAdapter<T, H extends RecyclerView.ViewHolder> extends BaseSupplementingAdapter<T, H> {

    public OnItemClickListener<T> mOnItemClickListener;
    /**
     * Items are compared with equals. toggleSelectionOfItem only adds items that are also in
     * mItems.
     */
    public List<T> mSelectedItems = new ArrayList<>();
    public boolean selectMode = false;

    /**
     * Очистить список выбранных элементов.
     */
    public void clearSelectedItems() {
        // The notifications only schedule rebinds, so rows are redrawn after the clear below and
        // show as unselected. The loop must finish before the list is cleared.
        for (T selected : mSelectedItems) {
            notifyItemChanged(mItems.indexOf(selected));
        }
        mSelectedItems.clear();
    }

    /**
     * Удалить выделенные элементы.
     *
     * @return Список удалённых элементов.
     */
    public List<T> deleteSelectedItems() {
        // The selection is copied so that the returned list does not depend on mSelectedItems.
        // The removed items leave the selection, and setData animates the removals.
        List<T> selectedItems = new ArrayList<>(mSelectedItems);
        List<T> newData = new ArrayList<>(mItems);
        for (T selected : selectedItems) {
            newData.remove(selected);
        }
        mSelectedItems.removeAll(selectedItems);
        setData(newData);

        return selectedItems;
    }

    /**
     * @return Размер списка выбранных элементов.
     */
    public int getSelectedItemCount() {
        return mSelectedItems.size();
    }

    /**
     * @return Текущий список выбранных элементов.
     */
    public List<T> getSelectedItems() {
        // Returns the live list, not a copy. Changing it changes the selection without rebinding
        // any row.
        return mSelectedItems;
    }

    /**
     * Проверить, выбран ли элемент.
     *
     * @param item Элемент для проверки.
     * @return true, если он уже был выбран, в противном случае - false.
     */
    public boolean isItemSelected(T item) {
        return mSelectedItems.contains(item);
    }

    /**
     * @return true, если включён режим выбора, false - в противном случае.
     */
    public boolean isSelectMode() {
        return selectMode;
    }

    public void setOnClick(H holder) {
        // The position is read at click time, so it follows moves made after the row was bound; a
        // row that is being removed has none and takes no click.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(getItemAt(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T notificationInfo, int position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Установить режим выбора.
     *
     * @param selectMode Истина, если режим выбора должен быть включён, false - в противном случае.
     */
    public void setSelectMode(boolean selectMode) {
        // Only stores the flag; no rows are rebound here.
        this.selectMode = selectMode;
    }

    /**
     * Переключить выбор данного элемента.
     *
     * @param item Данный элемент.
     * @return Истина, если данный элемент стал выделенным, иначе - false.
     */
    public boolean toggleSelectionOfItem(T item) {
        boolean itemContains = false; // Выбран ли данный элемент или нет.
        // Items not in mItems are ignored and return false. Otherwise the row is rebound whichever
        // way it toggles.
        if (mItems.contains(item)) {
            if (isItemSelected(item)) {
                mSelectedItems.remove(item);
            } else {
                mSelectedItems.add(item);
                itemContains = true;
            }
            notifyItemChanged(mItems.indexOf(item));
        }

        return itemContains;
    }

    /**
     * Переключить выбор списка элементов.
     *
     * @param items Предоставленный список элементов.
     */
    public void toggleSelectionOfItems(List<T> items) {
        for (T item : items) {
            toggleSelectionOfItem(item);
        }
    }
}

/*
 * Holds the views of one cache row; ButterKnife.bind runs CacheViewHolder_ViewBinding in the
 * constructor, so every field is set once the constructor returns.
 */
package ru.telratia.cleaner.ui.activity.adapter.cache;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import fast.boost.cleaner.speed.clean.safe.plus.R;

/**
 * Viewholder that represents a single cache row.
 *
 */
public class CacheViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rj_icon) public ImageView iconIV;
    @BindView(R.id.rj_name) public TextView  nameTV;
    @BindView(R.id.rj_size) public TextView  sizeTV;

    /**
     * These hold colour values already resolved from the row's context, not resource ids.
     */
    @BindColor(R.color.rowSelectedBgColor) public int selectedColor;
    @BindColor(R.color.white) public int           normalColor;

    public CacheViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}

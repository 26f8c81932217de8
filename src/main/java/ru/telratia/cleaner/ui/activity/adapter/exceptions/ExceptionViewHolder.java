/*
 * Holds one checkable row, used by both ExceptionsAdapter and AppsAdapter;
 * ExceptionViewHolder_ViewBinding fills the views and colours when ButterKnife.bind runs in the
 * constructor.
 */
package ru.telratia.cleaner.ui.activity.adapter.exceptions;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import fast.boost.cleaner.speed.clean.safe.plus.R;

/**
 * ViewHolder that represents a single exception row.
 *
 */
public class ExceptionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.re_icon) public ImageView mIconIV;
    @BindView(R.id.re_name) public TextView nameTV;
    @BindView(R.id.re_description) public TextView descrTV;
    @BindView(R.id.re_checkbox) public CheckBox checkBox;

    /**
     * These hold colour values already resolved from the row's context, not resource ids.
     */
    @BindColor(R.color.rowSelectedBgColor) public int selectedColor;
    @BindColor(R.color.white) public int           normalColor;

    public ExceptionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows the state through the checkbox alone; the row background and the description text are
     * not touched here.
     */
    public void setSelected(boolean selected) {
        checkBox.setChecked(selected);
    }
}

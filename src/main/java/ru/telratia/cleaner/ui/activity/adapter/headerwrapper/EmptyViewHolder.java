/*
 * Plain RecyclerView holder for the inflated header view; it keeps that view and binds no fields
 * of its own.
 */
package ru.telratia.cleaner.ui.activity.adapter.headerwrapper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View view) {
        super(view);
    }
}

/*
 * Lists AppInfo items as rows with an icon, a name and a checkbox that mirrors the selection set
 * kept by BaseSelectionAdapter.
 */
package ru.telratia.cleaner.ui.activity.adapter.exceptions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.model.AppInfo;
import ru.telratia.cleaner.ui.activity.adapter.BaseSelectionAdapter;

/**
 * Adapter used for selecting apps from a list of apps.
 *
 */
public class AppsAdapter extends BaseSelectionAdapter<AppInfo, ExceptionViewHolder> {

    @Override
    public void onBindViewHolder(ExceptionViewHolder holder, int position) {
        AppInfo app = getItemAt(position);
        holder.nameTV.setText(app.name);
        holder.mIconIV.setImageDrawable(app.icon);
        // This is set on every bind because holders are reused, and a recycled row would otherwise
        // keep another app's check state; toggleSelectionOfItem triggers the rebind that refreshes
        // it.
        holder.setSelected(isItemSelected(app));

        setOnClick(holder);
    }

    @Override
    public ExceptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExceptionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_exception, parent, false));
    }
}

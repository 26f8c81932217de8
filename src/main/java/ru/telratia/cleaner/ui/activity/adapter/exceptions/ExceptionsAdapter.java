/*
 * Lists PackageInfo items as checkable rows, showing each package's appName and icon, with
 * selection kept by BaseSelectionAdapter.
 */
package ru.telratia.cleaner.ui.activity.adapter.exceptions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.model.PackageInfo;
import ru.telratia.cleaner.ui.activity.adapter.BaseSelectionAdapter;

/**
 * Adapter used for selecting exceptions from a list of packages.
 *
 */
public class ExceptionsAdapter extends BaseSelectionAdapter<PackageInfo, ExceptionViewHolder> {

    @Override
    public void onBindViewHolder(ExceptionViewHolder holder, int position) {
        PackageInfo app = getItemAt(position);
        holder.nameTV.setText(app.appName);
        holder.mIconIV.setImageDrawable(app.icon);
        // isItemSelected relies on List.contains, so PackageInfo.equals decides the check state,
        // and an object that is not equal to the selected one shows unchecked.
        holder.setSelected(isItemSelected(app));

        // Reattaching on each bind replaces the previous listener, because a View keeps only one
        // click listener.
        setOnClick(holder);
    }

    @Override
    public ExceptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ExceptionViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_exception, viewGroup, false));
    }
}

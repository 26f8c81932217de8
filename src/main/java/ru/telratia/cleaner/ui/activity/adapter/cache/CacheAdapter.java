/*
 * Shows cache entries as a plain list without selection: each row gets a name, an icon and a byte
 * size formatted by FileSizeFormatter, and the rows change only through the inherited setData and
 * item methods.
 */
package ru.telratia.cleaner.ui.activity.adapter.cache;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.utils.FileSizeFormatter;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.util.List;

import ru.telratia.cleaner.model.cache.CacheInfo;
import ru.telratia.cleaner.ui.activity.adapter.BaseSupplementingAdapter;

public class CacheAdapter extends BaseSupplementingAdapter<CacheInfo, CacheViewHolder> {

    /**
     * Returns the adapter's own list, not a copy, so it is null before the first setData, and
     * edits made to it skip the change notifications.
     */
    public List<CacheInfo> getData() {
        return mItems;
    }

    @Override
    public void onBindViewHolder(CacheViewHolder holder, int position) {
        CacheInfo cache = getItemAt(position);
        holder.nameTV.setText(cache.name);
        holder.iconIV.setImageDrawable(cache.icon);
        holder.sizeTV.setText(FileSizeFormatter.formatBytes(cache.cacheSizeBytes));
    }

    @Override
    public CacheViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new CacheViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_cache, viewGroup, false));
    }
}

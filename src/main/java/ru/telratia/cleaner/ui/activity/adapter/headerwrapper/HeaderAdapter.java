/*
 * Wraps another RecyclerView adapter and puts one header row in front of its rows. Positions shift
 * by one: position 0 is the header, and every later position p is passed to the wrapped adapter as
 * p - 1. The wrapped adapter's change events are relayed through an observer with the same shift,
 * but only while this adapter is attached to a RecyclerView. The header is inflated from a layout
 * resource and filled in by an optional listener.
 */
package ru.telratia.cleaner.ui.activity.adapter.headerwrapper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The header offset used when mapping positions; with 5 wrapped rows, getItemCount gives 6 and
     * position 3 goes to wrapped position 2.
     */
    public static final int HEADER_COUNT = 1;
    /**
     * The header's view type. Wrapped adapters must not use this value as a view type, because
     * onCreateViewHolder checks for it first and would inflate the header layout instead.
     */
    public static final int HEADER_TYPE = Integer.MAX_VALUE;

    public interface HeaderBindListener {
        void onBindHeader(RecyclerView.ViewHolder holder, int position);
    }

    public HeaderBindListener mListener;
    @NonNull
    public RecyclerView.Adapter mWrappedAdapter;
    public int mHeaderResourse = 0;
    /**
     * Relays each change in the wrapped adapter to this adapter's observers, adding one to every
     * position so it points past the header; for example, an insert at wrapped position 0 is
     * reported at position 1.
     */
    public RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            // A full refresh carries no positions, so it is passed on unchanged.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Only the start and end positions are shifted; the item count is not passed on.
            notifyItemMoved(fromPosition + 1, toPosition + 1);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + 1, itemCount);
        }
    };


    /**
     * The header layout id is inflated lazily in onCreateViewHolder, and the listener may be null.
     */
    public HeaderAdapter(int headerResourse, HeaderBindListener listner, @NonNull RecyclerView.Adapter adapter) {
        this.mHeaderResourse = headerResourse;
        this.mListener = listner;
        this.mWrappedAdapter = adapter;
    }

    @Override
    public int getItemCount() {
        return mWrappedAdapter.getItemCount() + HEADER_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below HEADER_COUNT belong to the header; every other position is shifted down
        // before the wrapped adapter is asked for its type.
        if (position < HEADER_COUNT)
            return HEADER_TYPE;
        else
            return mWrappedAdapter.getItemViewType(position - HEADER_COUNT);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The relay observer is registered only while attached; until then, changes in the wrapped
        // adapter are not reported to the RecyclerView.
        mWrappedAdapter.registerAdapterDataObserver(mDataObserver);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Unregistering on detach stops the wrapped adapter from calling back into this adapter
        // after it has left the RecyclerView.
        mWrappedAdapter.unregisterAdapterDataObserver(mDataObserver);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < HEADER_COUNT) {
            // With no listener, the header keeps its layout exactly as inflated.
            if (mListener != null)
                mListener.onBindHeader(holder, position);
        } else {
            // Non-header holders were created by the wrapped adapter, so it binds them with the
            // position shifted back by one.
            mWrappedAdapter.onBindViewHolder(holder, position - HEADER_COUNT);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type alone decides which adapter builds the holder, so the header check must
        // come before delegating.
        if (viewType == HEADER_TYPE) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(mHeaderResourse, parent, false);
            return new EmptyViewHolder(headerView);
        } else
            return mWrappedAdapter.onCreateViewHolder(parent, viewType);
    }
}

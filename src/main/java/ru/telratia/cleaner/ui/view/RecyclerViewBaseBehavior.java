/*
 * Turns a RecyclerView's ordinary scroll callbacks into onNestedScroll calls on this behavior. On
 * the first fling from a given RecyclerView, it registers one RecyclerScrollListener and records
 * it in scrollListenerMap, so later flings don't add duplicates. After that, every onScrolled
 * calls onNestedScroll with zero deltas, so subclasses must read the scroll position from the
 * RecyclerView. The listener holds the layout, child and behavior only weakly.
 */
package ru.telratia.cleaner.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class RecyclerViewBaseBehavior extends CoordinatorLayout.Behavior<View> {

    public RecyclerViewBaseBehavior() {
        super();
    }

    public RecyclerViewBaseBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Forwards RecyclerView scroll events to the behavior as nested scrolls
    public static class RecyclerScrollListener extends RecyclerView.OnScrollListener {
        public WeakReference<CoordinatorLayout> layoutRef;
        public WeakReference<RecyclerViewBaseBehavior> behaviorRef;
        public WeakReference<View> viewRef;

        public RecyclerScrollListener(CoordinatorLayout layout, View view, RecyclerViewBaseBehavior behavior) {
            this.layoutRef = new WeakReference<>(layout);
            this.viewRef = new WeakReference<>(view);
            this.behaviorRef = new WeakReference<>(behavior);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Forwards only while the layout, child and behavior are all still reachable; once any
            // has been collected, scroll events are dropped.
            if (viewRef.get() != null && layoutRef.get() != null && behaviorRef.get() != null)
                behaviorRef.get().onNestedScroll(layoutRef.get(), viewRef.get(), recyclerView, 0, 0, 0, 0);
        }
    }

    /**
     * Keyed by RecyclerView so that each list gets at most one forwarding listener.
     */
    public Map<RecyclerView, RecyclerScrollListener> scrollListenerMap = new HashMap<>();

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY, boolean consumed) {
        if (!(target instanceof RecyclerView)) return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);

        RecyclerView recyclerView = (RecyclerView) target;

        RecyclerScrollListener onScrollListener = scrollListenerMap.get(recyclerView);

        // Forwarding starts only after the first fling, so plain drags before it reach the
        // behavior only as real nested scrolls.
        if (onScrollListener == null) {
            onScrollListener = new RecyclerScrollListener(coordinatorLayout, child, this);
            scrollListenerMap.put(recyclerView, onScrollListener);
            recyclerView.addOnScrollListener(onScrollListener);
        }

        // The fling is never consumed here; the result always comes from the default
        // implementation.
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
}

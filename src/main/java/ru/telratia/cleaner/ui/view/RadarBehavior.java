/*
 * Ties a child view to a sibling RecyclerView's scroll position, sliding the child up at half the
 * scroll distance and fading it as it goes. It accepts every nested scroll and depends on any
 * RecyclerView sibling. The base class also forwards ordinary scroll events here.
 */
package ru.telratia.cleaner.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public class RadarBehavior extends RecyclerViewBaseBehavior {

    public RadarBehavior(Context context, AttributeSet attrs) { super(context, attrs);}

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        return true;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (!(target instanceof RecyclerView)) return;

        RecyclerView recyclerView = (RecyclerView) target;

        // Slide the child up at half the scroll speed and fade it out
        float delta = recyclerView.computeVerticalScrollOffset() / 2;
        float ratio = 1f - delta / child.getMeasuredHeight();

        child.setTranslationY(-delta);
        child.setAlpha(ratio);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof RecyclerView;
    }
}

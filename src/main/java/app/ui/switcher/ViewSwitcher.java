/*
 * Cross-fades between views keyed by ViewState on the main thread. switchTo posts the state's
 * ordinal to the handler, which fades the next view in and the current one out over 250 ms and
 * records the new state at once. When the fade-out ends, the listener posts message 100, which
 * hides every view but the current state's and runs onSwitchEnd. currentState and currentAnimator
 * are only touched inside handler and constructor code.
 */
package app.ui.switcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.HashMap;
import java.util.Map;

public class ViewSwitcher {
    public final HashMap<ViewState, View> viewsByState;

    /**
     * Runs on the main thread after each completed fade-out.
     */
    public Runnable onSwitchEnd;

    public ViewPropertyAnimator currentAnimator;
    public ViewState currentState;

    /**
     * Needs a non-empty map with a view for firstState, otherwise a RuntimeException is thrown;
     * that view is shown and the rest set to GONE.
     */
    public ViewSwitcher(HashMap<ViewState, View> viewsByState, ViewState firstState) {
        if (viewsByState.size() == 0 || viewsByState.get(firstState) == null) {
            throw new RuntimeException("ViewSwitcher wrong constructor params");
        }
        this.viewsByState = viewsByState;

        showOnly(firstState);

        this.currentState = firstState;
    }

    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // By the time message 100 arrives this already holds the state switched to, since it
            // is updated right after the animations start.
            ViewState currentState = ViewSwitcher.this.currentState;
            // 100 is sent when the fade-out animation has ended
            if (msg.what == 100) {
                ViewSwitcher.this.currentAnimator = null;
                showOnly(currentState);
                if (ViewSwitcher.this.onSwitchEnd != null) {
                    ViewSwitcher.this.onSwitchEnd.run();
                }
                return true;
            }

            ViewState nextState = ViewState.values()[msg.what];
            // Switching to the shown state starts no animation and fires no onSwitchEnd.
            if (currentState == nextState) {
                return true;
            }

            View currentView = viewsByState.get(currentState);
            View nextView = viewsByState.get(nextState);

            // Stops a fade-out still running from a previous switch before starting the new one.
            if (ViewSwitcher.this.currentAnimator != null) {
                ViewSwitcher.this.currentAnimator.cancel();
            }

            // A state mapped to no view simply fades the current view out.
            if (nextView != null) {
                nextView.setAlpha(0);
                nextView.setVisibility(View.VISIBLE);
                // A listener left on this view's animator by an earlier fade-out is dropped.
                nextView.animate().alpha(1).setDuration(250).setListener(null);
            }

            ViewSwitcher.this.currentAnimator = null;
            if (currentView != null) {
                ViewSwitcher.this.currentAnimator = currentView.animate()
                        .alpha(0).setDuration(250)
                        .setListener(animatorListener);
            }

            ViewSwitcher.this.currentState = nextState;
            return true;
        }
    });

    public final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            ViewSwitcher.this.handler.sendEmptyMessage(100);
        }
    };

    public void switchTo(ViewState state) {
        // Handler messages are handled in order on the main looper, so callers on other threads
        // can switch too.
        handler.sendEmptyMessage(state.ordinal());
    }

    public final void showOnly(ViewState state) {
        // Null views are skipped, so states may map to no view.
        for (Map.Entry<ViewState, View> item : viewsByState.entrySet()) {
            if (item.getValue() == null) {
                continue;
            }
            item.getValue().setVisibility(item.getKey() == state ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Keeps a view's scan state, STOPPED or STARTED, with a ScanSession stamped at creation, plus an
 * accent color and dot radius bound through ButterKnife. setActive returns early when the state
 * doesn't change, and turning it on creates a new session. onDraw returns at once while the state
 * is STOPPED.
 */
package ru.telratia.cleaner.ui.view;

import android.graphics.Canvas;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindDimen;

import fast.boost.cleaner.speed.clean.safe.plus.R;

public class RadarView extends View {
    public ScanState state;
    public ScanSession session;
    @BindColor(R.color.colorAccent)
    public int mAccentColor;
    @BindDimen(R.dimen.radar_dot_radius)
    public int mDotRadius;

    protected RadarView() {
        super(null, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (state == ScanState.STOPPED) return;

        if (session != null) {
            throw null;
        }
        throw null;
    }

    public void setActive(boolean active) {
        ScanState newState = active ? ScanState.STARTED : ScanState.STOPPED;

        // The same state twice in a row does nothing, so an existing session isn't replaced.
        if (newState == state) return;

        state = newState;

        if (active) {
            session = new ScanSession();
            throw null;
        }
        throw null;
    }

    public enum ScanState {
        STOPPED,
        STARTED,
    }

    public static class ScanSession {
        /**
         * Wall-clock time when the session was created.
         */
        public long startTime = System.currentTimeMillis();
    }
}

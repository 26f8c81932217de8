/*
 * Holds an overlay bitmap bound through ButterKnife and a maxProgress value, with an 800 ms
 * default animation duration. onMeasure sizes the view to exactly the bitmap's width and height,
 * ignoring the measure specs, so mBitmap must be bound before the first measure pass.
 */
package ru.telratia.cleaner.ui.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import butterknife.BindBitmap;

import app.ui.bar.AnimatedProgressView;

import fast.boost.cleaner.speed.clean.safe.plus.R;

public class MicroOverlayView extends AnimatedProgressView {
    public float maxProgress;

    @BindBitmap(R.drawable.micro_overlay)
    public Bitmap mBitmap;

    @Override
    public void onDraw(Canvas canvas) {
        Bitmap bitmap = mBitmap;
        if (bitmap != null && this.timer != null) {
            bitmap.getHeight();
            this.timer.update();
            throw null;
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        this.setMeasuredDimension(mBitmap.getWidth(), mBitmap.getHeight());
    }

    public void setMaxProgress(final float maxProgress) {
        // No invalidate is made here; the value is picked up on a later draw.
        this.maxProgress = maxProgress;
    }

    @Override
    public int getDefaultAnimationDuration() {
        return 800;
    }

    protected MicroOverlayView() {
        super(null, null);
    }
}

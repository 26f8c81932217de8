/*
 * Draws a list of icons as a grid of square cells and, as the inherited progress grows, splits
 * each icon into a 6 by 6 mosaic of pieces. Each piece drifts by its own random offsets, always
 * upward, while all of them fade together. setIcons must be called first: it stores the icons and
 * draws one random drift pair per piece, which onDraw then scales by progress on every frame.
 */
package ru.telratia.cleaner.ui.view.dust;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.ui.bar.AnimatedProgressView;

/**
 * Lays the given icons out in a grid and, as the animation runs, breaks each one into grains
 * that drift upward and fade, until nothing is left at the end.
 */
public class DustView extends AnimatedProgressView {
    /**
     * Each icon breaks into GRAINS x GRAINS pieces.
     */
    private static final int GRAINS = 6;

    /**
     * Replaced by a copy in setIcons, so later changes to the caller's list do not reach the view.
     */
    public List<Bitmap> icons = new ArrayList<>();
    /**
     * Per grain, a horizontal and a vertical drift in -1..1 cells.
     */
    public float[] drift = new float[0];

    /**
     * Bitmap filtering smooths the icon slices as they are scaled into their pieces; the alpha is
     * reset on every draw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Random random = new Random();
    private final Rect src = new Rect();
    private final RectF dst = new RectF();

    public DustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcons(List<Bitmap> icons) {
        this.icons = new ArrayList<>(icons);
        // Two floats per grain: 3 icons need 3 × 6 × 6 × 2 = 216 values.
        drift = new float[icons.size() * GRAINS * GRAINS * 2];
        for (int i = 0; i < drift.length; i++) {
            // nextFloat is in [0, 1), so each drift lies in [-1, 1).
            drift[i] = random.nextFloat() * 2 - 1;
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (icons.isEmpty()) {
            return;
        }
        float progress = getProgress();
        // A near-square grid: 5 icons give ceil(√5) = 3 columns and (5 + 2) / 3 = 2 rows.
        int columns = (int) Math.ceil(Math.sqrt(icons.size()));
        int rows = (icons.size() + columns - 1) / columns;
        // The largest square cell that fits both ways; the icon takes 70 % of it, and the grid and
        // each icon are centred by the offsets below.
        float cell = Math.min(getWidth() / (float) columns, getHeight() / (float) rows);
        float size = cell * 0.7f;
        float piece = size / GRAINS;
        float left0 = (getWidth() - cell * columns) / 2f + (cell - size) / 2f;
        float top0 = (getHeight() - cell * rows) / 2f + (cell - size) / 2f;
        // Progress 0 draws fully opaque, and progress 1 gives alpha 0.
        paint.setAlpha((int) (255 * (1 - progress)));
        for (int i = 0; i < icons.size(); i++) {
            Bitmap icon = icons.get(i);
            float left = left0 + (i % columns) * cell;
            float top = top0 + (i / columns) * cell;
            for (int gy = 0; gy < GRAINS; gy++) {
                for (int gx = 0; gx < GRAINS; gx++) {
                    // Index of the grain's horizontal drift, with the vertical one at k + 1: icon
                    // 1, row 2, column 3 gives ((6 + 2) × 6 + 3) × 2 = 102.
                    int k = ((i * GRAINS + gy) * GRAINS + gx) * 2;
                    // The integer division splits the bitmap into six slices per side, and the
                    // last slice always ends at the bitmap's edge.
                    src.set(icon.getWidth() * gx / GRAINS, icon.getHeight() * gy / GRAINS,
                            icon.getWidth() * (gx + 1) / GRAINS, icon.getHeight() * (gy + 1) / GRAINS);
                    float x = left + gx * piece + drift[k] * cell * progress;
                    // Subtracting 1 puts the vertical drift in [-2, 0), so no grain ever moves
                    // down.
                    float y = top + gy * piece + (drift[k + 1] - 1) * cell * progress;
                    dst.set(x, y, x + piece, y + piece);
                    canvas.drawBitmap(icon, src, dst, paint);
                }
            }
        }
    }
}

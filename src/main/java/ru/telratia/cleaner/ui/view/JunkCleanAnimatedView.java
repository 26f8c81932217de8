/*
 * Animates cleaned app icons flying along a curve into the bottom of the view. addCleanedIcon
 * scales each icon, picks a random side and landing point, builds a quadratic path and stores a
 * particle with its start time. onDraw places each particle on its path by wall-clock time elapsed
 * over 1100 ms. Landed particles stay in the list and keep being drawn at their end point. onDraw
 * doesn't invalidate, so icons move only as often as the view is redrawn.
 */
package ru.telratia.cleaner.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.ui.bar.AnimatedProgressView;

public class JunkCleanAnimatedView extends AnimatedProgressView {
    /**
     * Flight time of one icon in ms, separate from the 120 s returned as the inherited animation
     * duration.
     */
    private static final long JUNK_ANIMATION_TIME = 1100;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public List<JunkParticle> particles = new ArrayList<>();
    public Random random = new Random();

    public int spacing;

    public static class JunkParticle {
        public Bitmap image;
        public Matrix matrix = new Matrix();

        public Path path;
        public PathMeasure pathMeasure;
        public long startTime;
    }

    public int iconSize;
    /**
     * Width of the band at the bottom centre where the icons land: three icons.
     */
    public int targetWidth;

    public JunkCleanAnimatedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 48 dp converted to pixels, e.g. 144 px at density 3.
        iconSize = Math.round(48 * (context.getResources().getDisplayMetrics().density));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(10f);
        paint.setColor(Color.RED);
        paint.setDither(true);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, getResources().getDisplayMetrics());
        targetWidth = iconSize * 3;
    }

    /**
     * Sends a cleaned app's icon, shrunk to iconSize, from a top corner down into the target band.
     * Only bitmap icons fly.
     */
    public void addCleanedIcon(Drawable icon) {
        if (!(icon instanceof BitmapDrawable)) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
        // The scale only shrinks: a 96 px icon with iconSize 48 gets 0.5, while smaller icons keep
        // 1.
        float scale = Math.min(1f, iconSize / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        JunkParticle particle = new JunkParticle();
        // Math.max(1, …) keeps both sides at least one pixel, since createScaledBitmap rejects
        // non-positive sizes.
        particle.image = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        particle.startTime = System.currentTimeMillis();
        int half = particle.image.getHeight() / 2;
        // getWidth and getHeight are read when the icon is added, so the path fits the view size
        // at that moment.
        float startX = random.nextBoolean() ? getWidth() - half : half;
        // With width 1080, iconSize 144 (targetWidth 432) and half 72, the landing x varies by up
        // to ±144 around 540.
        float endX = getWidth() / 2f + (random.nextFloat() - 0.5f) * Math.max(0, targetWidth - 2 * half);
        particle.path = new Path();
        // The path starts half an icon above the top edge.
        particle.path.moveTo(startX, -half);
        particle.path.quadTo(getWidth() / 2f, getHeight() / 2f, endX, getHeight() - 2 * half);
        particle.pathMeasure = new PathMeasure(particle.path, false);
        particles.add(particle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        long now = System.currentTimeMillis();

        for (JunkParticle particle : particles) {
            Paint paint = this.paint;

            // A negative value means the clock is before the start time, so the particle is
            // skipped for this frame.
            float progress = now - particle.startTime;

            if (progress < 0) {
                continue;
            }

            if (progress > JUNK_ANIMATION_TIME) {
                progress = JUNK_ANIMATION_TIME;
            }

            progress = progress / JUNK_ANIMATION_TIME;

            float length = particle.pathMeasure.getLength();

            // The tangent flag rotates the icon to follow the curve's direction, and the position
            // places the bitmap's top-left corner on the path point.
            particle.pathMeasure.getMatrix(length * progress, particle.matrix, PathMeasure.POSITION_MATRIX_FLAG
                    | PathMeasure.TANGENT_MATRIX_FLAG);

            canvas.drawBitmap(particle.image, particle.matrix, paint);
        }
    }

    @Override
    public int getDefaultAnimationDuration() {
        return 120 * 1000;
    }
}

/*
 * Animates snowfall: forty flakes fly across the view one after another, each using a bitmap
 * picked at random from a weighted list and one of four curve templates. The constructor builds
 * the bitmaps, the templates and the flakes with staggered delays. onMeasure turns each template
 * into a cubic path at a random height. onDraw places each flake whose two-second window covers
 * the time since start(). onDraw reads the PathMeasure that onMeasure creates, so a measure pass
 * must come before drawing.
 */
package ru.telratia.cleaner.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import app.ui.bar.AnimatedProgressView;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SnowView extends AnimatedProgressView {

    public List<Flake> flakes;
    public Paint strokePaint;
    public Paint fillPaint;
    public long startTime;
    public List<Trajectory> trajectories = new ArrayList<>();
    public Random random = new Random();
    public List<Bitmap> bitmaps;

    public SnowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Values are hundredths, so x is a fraction of the width and y is scaled by 300 px around
        // a random centre; the point (25, 100) lands at 0.25 × width, centerY + 300.
        trajectories.add(new Trajectory(0, -25, 25, 100, 74, -100, 100, 25));
        trajectories.add(new Trajectory(0, 25, 25, -100, 74, 100, 100, -25));

        // These two start level with the centre and end 75 px below or above it.
        trajectories.add(new Trajectory(0, 0, 80, -60, 30, 100, 100, 25));
        trajectories.add(new Trajectory(0, 0, 80, 60, 30, -100, 100, -25));

        strokePaint = new Paint();
        fillPaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(10);


        strokePaint.setColor(Color.RED);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        // Circles are painted with fillPaint, so it must be fully set up before createCircleBitmap
        // runs below.
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(Color.WHITE);

        // This gives fifteen entries: six drawables, then 3, 4 and 2 entries for circles of 13, 10
        // and 7 dp, so a random pick lands on a circle 9 times in 15.
        bitmaps = new ArrayList<>();
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.snow1));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.snow2));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.snow3));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.snow4));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.snow5));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.snow6));
        // Repeated circle bitmaps make small round flakes picked more often
        bitmaps.add(createCircleBitmap(13));
        // Adds the same Bitmap object again instead of drawing a new circle.
        bitmaps.add(bitmaps.get(bitmaps.size() - 1));
        bitmaps.add(bitmaps.get(bitmaps.size() - 1));
        bitmaps.add(createCircleBitmap(10));
        bitmaps.add(bitmaps.get(bitmaps.size() - 1));
        bitmaps.add(bitmaps.get(bitmaps.size() - 1));
        bitmaps.add(bitmaps.get(bitmaps.size() - 1));
        bitmaps.add(createCircleBitmap(7));
        bitmaps.add(bitmaps.get(bitmaps.size() - 1));

        int count = 40;
        int maxStart = 10000;

        List<Flake> flakeList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Delays are i × 10000 / 40, giving 0, 250, 500 … 9750 ms, so the last flake starts
            // within the 10000 ms default duration.
            flakeList.add(new Flake(i * maxStart / count, bitmaps.get(random.nextInt(bitmaps.size())), trajectories.get(random.nextInt(trajectories.size()))));
        }
        flakes = flakeList;
    }

    @Override
    public void start() {
        // Set before super.start() so that onDraw measures elapsed time from this call.
        startTime = System.currentTimeMillis();
        super.start();
    }

    /**
     * Converts dp to whole pixels, truncating, and fills a circle of that radius in a square twice
     * as wide; at density 2, 13 dp gives radius 26 in a 52 × 52 bitmap.
     */
    public final Bitmap createCircleBitmap(float dp) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());

        Bitmap bmp = Bitmap.createBitmap(size * 2, size * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawCircle(size, size, size, fillPaint);
        return bmp;
    }

    @Override
    public void onDraw(Canvas canvas) {
        long currTime = System.currentTimeMillis() - startTime;
        for (Flake flake : flakes) {
            Paint paint = strokePaint;

            long all = currTime - flake.delay;
            // A flake shows only for 2000 ms after its delay; a delay of 250 shows it from 250 to
            // 2250 ms.
            if (all < 0 || all > 2000) {
                continue;
            }

            Matrix matrix = new Matrix();
            // The window fraction picks a distance along the path, so all = 1000 puts the bitmap
            // at half the length; the flags move the matrix to that point and rotate it to the
            // tangent, so the bitmap turns with the curve.
            flake.measure.getMatrix(flake.measure.getLength() * (all / 2000f), matrix, PathMeasure.POSITION_MATRIX_FLAG | PathMeasure.TANGENT_MATRIX_FLAG);

            canvas.drawBitmap(flake.bitmap, matrix, paint);
        }
    }

    @Override
    public int getDefaultAnimationDuration() {
        return 10000;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (Flake flake : flakes) {
            // Padding start and end x by the bitmap width keeps the flake fully outside the view
            // when it appears and when it leaves.
            int size = flake.bitmap.getWidth();

            // Each measure pass picks new random heights and rebuilds every path. A measured height
            // of 0 puts every centre at 0.
            int centerY = random.nextInt(Math.max(getMeasuredHeight(), 1));
            int width = getMeasuredWidth();

            // Cubic curve across the view, shifted to a random height
            Trajectory trajectory = flake.trajectory;
            Path path = new Path();

            // Every template has x0 = 0 and x3 = 100, so each path runs from -size to width +
            // size.
            path.moveTo(-size + trajectory.points.get(0).x * width, centerY + trajectory.points.get(0).y * 300);
            path.cubicTo(
                    trajectory.points.get(1).x * width, centerY + trajectory.points.get(1).y * 300,
                    trajectory.points.get(2).x * width, centerY + trajectory.points.get(2).y * 300,
                    size + trajectory.points.get(3).x * width, centerY + trajectory.points.get(3).y * 300);
            flake.path = path;
            flake.measure = new PathMeasure(flake.path, false);
        }
    }

    /**
     * delay is in ms after start(); path and measure stay null until the first onMeasure.
     */
    public static class Flake {
        public long delay;
        public Bitmap bitmap;
        public Trajectory trajectory;
        public Path path;
        public PathMeasure measure;

        public Flake(long delay, Bitmap bitmap, Trajectory trajectory) {
            this.delay = delay;
            this.bitmap = bitmap;
            this.trajectory = trajectory;
        }
    }

    /**
     * Holds four points: index 0 is the start, 1 and 2 are the control points, and 3 is the end.
     */
    public static class Trajectory {
        public List<Point2> points;

        public Trajectory(int x0, int y0, int x1, int y1, int x2, int y2, int x3, int y3) {
            points = new ArrayList<>(4);
            points.add(new Point2(x0, y0));
            points.add(new Point2(x1, y1));
            points.add(new Point2(x2, y2));
            points.add(new Point2(x3, y3));
        }
    }

    public static class Point2 {
        public float x;
        public float y;

        public Point2(int x, int y) {
            // Turns integer hundredths into fractions: 74 becomes 0.74.
            this.x = x / 100f;
            this.y = y / 100f;

        }
    }
}

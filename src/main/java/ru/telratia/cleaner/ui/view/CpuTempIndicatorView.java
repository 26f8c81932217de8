/*
 * Shows a temperature as a vertical rounded bar rising from the bottom, with a pre-rendered
 * colored dot at its base. The drawn temperature is interpolated from startTemp to endTemp by the
 * inherited progress and mapped onto the view height over the fixed range MIN_TEMP to MAX_TEMP.
 * The dot bitmap is built from color and radius in the constructor and rebuilt by setColor. The
 * view measures itself one dot diameter wide.
 */
package ru.telratia.cleaner.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import app.ui.bar.AnimatedProgressView;

public class CpuTempIndicatorView extends AnimatedProgressView {
    public static float MIN_TEMP = -20f;
    public static float MAX_TEMP = 85f;

    public float startTemp = MIN_TEMP;
    public float endTemp = MIN_TEMP;

    public int radius;
    public int color;

    public RectF barBounds = new RectF();

    public Paint barPaint = new Paint();
    public Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    public Bitmap dotBitmap;
    public int barRadius;

    public Rect srcRect = new Rect();
    public Rect dstRect = new Rect();

    public CpuTempIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CpuTempIndicatorView, 0, 0);

        color = typedArray.getColor(1, context.getResources().getColor(R.color.yellow));
        barRadius = (int) typedArray.getDimension(2, 0f);
        // color and radius must both be read before buildDot, which sizes the bitmap from radius
        // and paints it with color.
        radius = (int) typedArray.getDimension(0, 0f);

        typedArray.recycle();

        barPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        buildDot();

        // The rects keep the dot's width and srcRect's full height from here on; onDraw only moves
        // the tops and dstRect's bottom.
        srcRect.left = 0;
        srcRect.right = radius * 2;
        srcRect.bottom = radius * 2;

        dstRect.left = 0;
        dstRect.right = radius * 2;
    }

    public final void buildDot() {
        dotBitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dotBitmap);

        Paint radialPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

        radialPaint.setColor(color);
        canvas.drawCircle(radius, radius, radius, radialPaint);
    }

    public void setTemperatureRange(float startTemp, float endTemp) {
        // Each end is clamped into [MIN_TEMP, MAX_TEMP], so 100 becomes 85 and -30 becomes -20. No
        // invalidate is made here.
        this.startTemp = startTemp < MIN_TEMP ? MIN_TEMP : (startTemp > MAX_TEMP ? MAX_TEMP : startTemp);
        this.endTemp = endTemp < MIN_TEMP ? MIN_TEMP : (endTemp > MAX_TEMP ? MAX_TEMP : endTemp);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float halfWidth = getWidth() / 2f;

        // Interpolated temperature mapped onto the view height
        float temp = startTemp + ((endTemp - startTemp) * getProgress());
        // For example, progress 0.5 between 20 and 60 gives 40, and (40 + 20) / 105 ≈ 0.571 of the
        // view height.
        float tempProgress = (temp - MIN_TEMP) / (MAX_TEMP - MIN_TEMP);
        float barSize = tempProgress * getHeight();

        // The dot is never taller than the bar, so at low temperatures only a slice of it shows.
        float dotSize = Math.min(radius * 2, barSize);

        // The bar ends at the dot's centre, so the dot sits over the bar's rounded bottom end.
        barBounds.bottom = getHeight() - dotSize/ 2;
        barBounds.left = halfWidth - barRadius;
        barBounds.right = halfWidth + barRadius;
        barBounds.top = getHeight() - barSize;

        barPaint.setColor(color);

        canvas.drawRoundRect(barBounds, barRadius, barRadius,  barPaint);

        // Taking the bottom dotSize rows of the bitmap shows the lower part of the dot when the
        // bar is shorter than one diameter.
        srcRect.top = (int) (srcRect.bottom - dotSize);
        dstRect.bottom = getHeight();
        dstRect.top = (int) (dstRect.bottom - dotSize);

        canvas.drawBitmap(dotBitmap, srcRect, dstRect, bitmapPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The width spec is ignored; the width is always one dot diameter.
        int viewWidth = radius * 2;

        setMeasuredDimension(viewWidth, height);
    }

    public void setColor(int color) {
        this.color = color;

        buildDot();
        invalidate();
    }

    @Override
    public int getDefaultAnimationDuration() {
        return 1200;
    }
}

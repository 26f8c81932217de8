/*
 * Sets up drawing resources for a star rating bar built on FloatProgressBar: tiled bitmap shaders
 * for full and empty stars, a separate star bitmap, and a label paint. These are read from styled
 * attributes along with spacing, padding, text size and text color. The view takes exactly the
 * size its parent offers and stretches bounds over it. The default position is 40 in the layout
 * editor and 0 otherwise.
 */
package ru.telratia.cleaner.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import app.ui.bar.FloatProgressBar;

import fast.boost.cleaner.speed.clean.safe.plus.R;

public class RatingView extends FloatProgressBar{

    public Bitmap starBitmap;
    public RectF bounds = new RectF(0, 0, 0, 0);

    public Paint fullStarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint emptyStarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float spacing = 0;
    public float cornerRadius = 0;
    public float padding = 0;

    public float textSize = 0;
    public int textColor = 0;

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Values are read by position in the styleable array; a missing color falls back to black
        // and the other missing values fall back to 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingView, 0, 0);

        spacing = typedArray.getDimension(0, 0);

        int fullStarResId = typedArray.getResourceId(6, 0);
        Bitmap fullStar = BitmapFactory.decodeResource(getResources(), fullStarResId);
        // REPEAT tiling fills any shape drawn with this paint with copies of the star image, so
        // one wide rectangle can show a row of stars.
        BitmapShader fullStarShader = new BitmapShader(fullStar, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        fullStarPaint.setShader(fullStarShader);

        int emptyStarResId = typedArray.getResourceId(5, 0);
        Bitmap emptyStar = BitmapFactory.decodeResource(getResources(), emptyStarResId);
        BitmapShader emptyStarShader = new BitmapShader(emptyStar, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        emptyStarPaint.setShader(emptyStarShader);

        int starResId = typedArray.getResourceId(1, 0);
        starBitmap = BitmapFactory.decodeResource(getResources(), starResId);

        padding = typedArray.getDimension(3, 0);
        textSize = typedArray.getDimension(4, 0);
        textColor = typedArray.getColor(2, Color.BLACK);

        labelPaint.setTextSize(textSize);
        labelPaint.setColor(textColor);

        typedArray.recycle();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The measure modes are ignored, so wrap_content gets the full available size rather than
        // a size based on the stars.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(widthSize, heightSize);

        // bounds keep left and top at 0 and span the measured size, updated on every measure pass.
        bounds.bottom = this.getMeasuredHeight();
        bounds.right = this.getMeasuredWidth();
    }

    @Override
    @NonNull
    public Float getDefaultPosition() {
        // isInEditMode is true only in the layout editor preview, where 40 makes the stars
        // visible.
        return isInEditMode() ? 40f : 0f;
    }
}

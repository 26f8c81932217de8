/*
 * Decodes the foreground and background drawables into VerticalRamIndicatorView's two bitmap
 * fields, using the source view's resources. unbind() leaves both fields untouched, so the bitmaps
 * stay assigned after unbinding.
 */
package ru.telratia.cleaner.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import fast.boost.cleaner.speed.clean.safe.plus.R;

public class VerticalRamIndicatorView_ViewBinding implements Unbinder {

    @Deprecated
    @UiThread
    public VerticalRamIndicatorView_ViewBinding(VerticalRamIndicatorView target, View source) {
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mForegroundBmp = BitmapFactory.decodeResource(res, R.drawable.ram_indicator_foreground);
        target.background = BitmapFactory.decodeResource(res, R.drawable.ram_indicator_bg);
    }

    @Override
    public void unbind() {

    }
}

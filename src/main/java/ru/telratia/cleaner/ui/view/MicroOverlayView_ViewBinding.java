/*
 * Decodes the overlay drawable into MicroOverlayView.mBitmap when ButterKnife binds the view; each
 * binding decodes a new bitmap, and unbind leaves the field as it is.
 */
package ru.telratia.cleaner.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import fast.boost.cleaner.speed.clean.safe.plus.R;

public class MicroOverlayView_ViewBinding implements Unbinder {
    @Deprecated
    @UiThread
    public MicroOverlayView_ViewBinding(MicroOverlayView target, View source) {
        Context context = source.getContext();
        Resources res = context.getResources();
        // The decoded bitmap is sized for the device density, which sets the view's measured size.
        target.mBitmap = BitmapFactory.decodeResource(res, R.drawable.micro_overlay);
    }

    @Override
    public void unbind() {
    }
}

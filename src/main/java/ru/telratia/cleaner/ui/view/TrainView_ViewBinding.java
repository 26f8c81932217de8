/*
 * Fills TrainView's shine bitmap by decoding the drawable from the source view's resources.
 * unbind() does nothing, so the bitmap stays assigned to the target after unbinding.
 */
package ru.telratia.cleaner.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import fast.boost.cleaner.speed.clean.safe.plus.R;

public class TrainView_ViewBinding implements Unbinder {
    @Deprecated
    @UiThread
    public TrainView_ViewBinding(TrainView target, View source) {
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mShineBitmap = BitmapFactory.decodeResource(res, R.drawable.shine);
    }

    @Override
    public void unbind() {

    }
}

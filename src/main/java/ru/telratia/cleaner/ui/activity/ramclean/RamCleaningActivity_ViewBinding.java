/*
 * Fills RamCleaningActivity's four view fields by looking up ids in the source view, and nulls
 * them again on unbind. Utils.findRequiredViewAsType throws if a view is missing or has the wrong
 * type, so a layout without one of these ids fails right here.
 */
package ru.telratia.cleaner.ui.activity.ramclean;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import ru.telratia.cleaner.ui.view.dust.DustView;

public class RamCleaningActivity_ViewBinding implements Unbinder {
    public RamCleaningActivity target;

    @UiThread
    public RamCleaningActivity_ViewBinding(RamCleaningActivity target, View source) {
        this.target = target;

        target.mContent = Utils.findRequiredViewAsType(source, android.R.id.content, "field 'mContent'", ViewGroup.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCleaningGroup = Utils.findRequiredViewAsType(source, R.id.ac_cleaning, "field 'mCleaningGroup'", ViewGroup.class);
        target.mDustView = Utils.findRequiredViewAsType(source, R.id.ac_dust_view, "field 'mDustView'", DustView.class);
    }

    @Override
    public void unbind() {
        RamCleaningActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target was nulled the
        // first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent = null;
        target.mToolbar = null;
        target.mCleaningGroup = null;
        target.mDustView = null;
    }
}

/*
 * Marks a description as belonging to a CPU clean and offers a random choice between two CPU
 * string resources.
 */
package ru.telratia.cleaner.model.result.decription;

import android.content.Context;

import androidx.annotation.StringRes;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.util.Random;

import ru.telratia.cleaner.model.CLEAN_TYPE;

public class CpuDescriptionItem extends AbstractDescriptionItem {
    public CpuDescriptionItem() {
        this.cleanType = CLEAN_TYPE.CPU;
    }

    /**
     * It is public, unlike in the sibling items; each call draws anew, with 0 giving the first
     * text and 1 the second.
     */
    public @StringRes
    int getStringRes() {
        switch (new Random().nextInt(2)) {
            case 0:
                return R.string.cpu_description_1;
            default:
                return R.string.cpu_description_2;
        }
    }

    @Override
    public String getString(Context context) {
        return null;
    }
}

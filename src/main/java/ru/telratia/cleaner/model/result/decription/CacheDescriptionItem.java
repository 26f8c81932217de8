/*
 * Describes a cache clean with one of two localized texts picked at random and formatted with no
 * arguments.
 */
package ru.telratia.cleaner.model.result.decription;

import android.content.Context;

import androidx.annotation.StringRes;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.util.Random;

import ru.telratia.cleaner.model.CLEAN_TYPE;

public class CacheDescriptionItem extends AbstractDescriptionItem {
    public CacheDescriptionItem() {
        this.cleanType = CLEAN_TYPE.CACHE;
    }

    private @StringRes
    int getStringRes() {
        // nextInt(2) yields 0 or 1, and 1 takes the default; the pick is redrawn per call, so the
        // text can change between calls.
        switch (new Random().nextInt(2)) {
            case 0:
                return R.string.cache_description_1;
            default:
                return R.string.cache_description_2;
        }
    }

    @Override
    public String getString(Context c) {
        return c.getString(getStringRes());
    }
}

/*
 * Describes a battery clean by the minutes saved, rendering one of three randomly chosen localized
 * texts with that number as the format argument.
 */
package ru.telratia.cleaner.model.result.decription;

import android.content.Context;

import androidx.annotation.StringRes;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.util.Random;

import ru.telratia.cleaner.model.CLEAN_TYPE;

public class BatteryDescriptionItem extends AbstractDescriptionItem {
    public int savedMinutes;

    public BatteryDescriptionItem(int savedMinutes) {
        this.savedMinutes = savedMinutes;
        this.cleanType = CLEAN_TYPE.BATTERY;
    }

    private @StringRes
    int getStringRes() {
        // A fresh Random on each call gives 0, 1 or 2, and 2 falls to the default, so two
        // getString calls on one item may return different wording.
        switch (new Random().nextInt(3)) {
            case 0:
                return R.string.battery_description_1;
            case 1:
                return R.string.battery_description_2;
            default:
                return R.string.battery_description_3;
        }
    }

    @Override
    public String getString(Context context) {
        return context.getString(getStringRes(), savedMinutes);
    }
}

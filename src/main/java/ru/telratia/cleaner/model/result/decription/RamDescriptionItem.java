/*
 * Describes a RAM clean by apps stopped, bytes freed and CPU load reduction, rendering one of
 * three randomly chosen localized templates with those values.
 */
package ru.telratia.cleaner.model.result.decription;

import android.content.Context;

import androidx.annotation.StringRes;

import app.utils.FileSizeFormatter;

import fast.boost.cleaner.speed.clean.safe.plus.R;

import java.util.Random;

import ru.telratia.cleaner.model.CLEAN_TYPE;

public class RamDescriptionItem extends AbstractDescriptionItem {
    public int appsKilled;
    /**
     * Kept as a raw byte count and passed through FileSizeFormatter only when the text is built.
     */
    public long freedBytes;
    public int cpuReducedPercent;

    public RamDescriptionItem(int appsKilled, long freedBytes, int cpuReducedPercent) {
        this.appsKilled = appsKilled;
        this.freedBytes = freedBytes;
        this.cpuReducedPercent = cpuReducedPercent;
        this.cleanType = CLEAN_TYPE.RAM;
    }

    private @StringRes
    int getStringRes() {
        // Values 0 to 2 map to the three templates, with 2 reaching the last one through the
        // default; the choice is redrawn on every call.
        switch (new Random().nextInt(3)) {
            case 0:
                return R.string.ram_result_description_1;
            case 1:
                return R.string.ram_result_description_2;
            default:
                return R.string.ram_result_description_3;

        }
    }

    @Override
    public String getString(Context c) {
        // Argument order is app count, formatted size, percent; all three variants must use
        // placeholders in that order.
        return c.getString(getStringRes(), appsKilled, FileSizeFormatter.formatBytes(freedBytes), cpuReducedPercent);
    }
}

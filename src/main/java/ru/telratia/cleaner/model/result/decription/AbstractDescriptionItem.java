/*
 * Base for result descriptions: each subclass sets which clean it describes and builds localized
 * text from a Context.
 */
package ru.telratia.cleaner.model.result.decription;

import android.content.Context;

import ru.telratia.cleaner.model.CLEAN_TYPE;
import ru.telratia.cleaner.model.result.AbstractResultItem;

public abstract class AbstractDescriptionItem extends AbstractResultItem {
    public CLEAN_TYPE cleanType;

    public abstract String getString(Context context);
}

/*
 * Base for the result card holders; it keeps the root view that their fields are bound from.
 */
package ru.telratia.cleaner.ui.activity.adapter.result;

import android.view.View;

public class AbstractHolder
{
    public View view;

    public AbstractHolder(View view)
    {
        this.view = view;
    }
}

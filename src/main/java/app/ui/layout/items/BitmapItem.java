/*
 * A bitmap placed in a layout, with bounds starting at the origin and sized to the bitmap.
 */
package app.ui.layout.items;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class BitmapItem extends LayoutItem {
    public Bitmap bitmap;
    public Rect bounds = new Rect(0, 0, 0, 0);
    public Rect tempRect = new Rect();

    /**
     * The bitmap must be non-null because its width and height are read here.
     */
    public BitmapItem(Bitmap bitmap) {
        super();
        this.bitmap = bitmap;
        this.bounds.right = bitmap.getWidth();
        this.bounds.bottom = bitmap.getHeight();
    }
}

/*
 * Base for positioned layout elements.
 */
package app.ui.layout.items;

public abstract class LayoutItem {

    public float posX;
    public float posY;

    /**
     * Coordinates are truncated to int, e.g. "BitmapItem, x=12, y=40".
     */
    @Override
    public String toString() {
        return this.getClass().getSimpleName() + ", x=" + (int)posX + ", y=" + (int)posY;
    }
}

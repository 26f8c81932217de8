package app.ui.layout.items;

/**
 * A block of a lane: it sits at the lane's coordinate and spans size from posY.
 */
public class Block extends LayoutItem {
    public float size;

    public Block(float laneCoord, float posY, float size) {
        this.posX = laneCoord;
        this.posY = posY;
        this.size = size;
    }
}

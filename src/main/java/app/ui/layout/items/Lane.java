/*
 * One column of blocks.
 */
package app.ui.layout.items;

import java.util.ArrayList;
import java.util.List;

public class Lane {

    public List<Block> items = new ArrayList<Block>();
    /**
     * Number of blocks generateBlocks adds, and the priority when removeOverlaps decides which
     * lane keeps a block.
     */
    public int capacity;
    /**
     * Horizontal centre of the column: passed to each Block and used as the icon's posX centre.
     */
    public float y;

    public Lane(int capacity, float y) {
        this.capacity = capacity;
        this.y = y;
    }
}

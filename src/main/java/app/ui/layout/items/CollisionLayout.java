/*
 * Builds a random vertical arrangement: generateBlocks fills each Lane with capacity blocks of
 * random size, resolveOverlaps moves or drops blocks that collide inside a lane, removeOverlaps
 * settles collisions between two lanes, and placeIcons puts one BitmapItem per bitmap on a random
 * lane and drops nearby blocks from the layout list. Each Lane's y acts as the horizontal centre
 * of its column, while blocks run along posY with a length of size. The random generator and
 * maxOffset are shared state read by generation and placement.
 */
package app.ui.layout.items;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class CollisionLayout {
    public float width;
    /**
     * In placeIcons this is the number of columns the usable width is divided into.
     */
    public int spacing = 25;
    public float padding;
    public int margin = 10;
    public float maxHeight;
    public float minHeight;
    public float topOffset;
    public float step;
    public float itemSize;
    @NonNull
    public List<Bitmap> bitmaps = new ArrayList<>();
    public Random random = new Random();
    /**
     * Upper bound for a block's random start; while it stays 0 every block starts at posY 0.
     */
    public float maxOffset = 0;

    public CollisionLayout(float width, float height, float padding, float maxHeight, float minHeight, float topOffset, float step, float itemSize) {
        this.width = width;
        this.padding = padding;
        this.maxHeight = maxHeight;
        this.minHeight = minHeight;
        this.topOffset = topOffset;
        this.step = step;
        this.itemSize = itemSize;
    }

    /**
     * Lanes are walked over copies so removals do not disturb the iteration. After its first
     * overlap an item stops checking; the lane with lower capacity loses its block and on a tie
     * anotherLane loses. Returns how many overlaps were handled.
     */
    public static int removeOverlaps(Lane currentLane, Lane anotherLane, float spacing) {
        int removedOverlaps = 0;
        List<Block> checkLane1 = new ArrayList<Block>(currentLane.items);
        for (Block item1 : checkLane1) {
            List<Block> checkLane2 = new ArrayList<Block>(anotherLane.items);
            for (Block block2 : checkLane2) {
                boolean isOverlap = overlaps(item1, block2, spacing);
                if (isOverlap) {
                    // the lane with the lower capacity loses its block
                    if (currentLane.capacity >= anotherLane.capacity) {
                        anotherLane.items.remove(block2);
                    } else {
                        currentLane.items.remove(item1);
                    }
                    ++removedOverlaps;
                    break;
                }
            }
        }
        return removedOverlaps;
    }

    public static boolean isNear(float y1, float y2, float spacing) {
        // Strict: a distance equal to spacing is not near.
        return Math.abs(y1 - y2) < spacing;
    }

    /**
     * True when any pair of edges lies within spacing, or when block1 spans the start or end of
     * block2. The spanning tests only ask whether block1 crosses an edge of block2, so argument
     * order matters.
     */
    public static boolean overlaps(Block block1, Block block2, float spacing) {
        if (isNear(block1.posY, block2.posY, spacing)
                || isNear(block1.posY + block1.size, block2.posY, spacing)
                || isNear(block1.posY, block2.posY + block2.size, spacing)
                || isNear(block1.posY + block1.size, block2.posY + block2.size, spacing)) {
            return true;
        }
        if (block1.posY < block2.posY && block1.posY + block1.size > block2.posY) {
            return true;
        }
        if (block1.posY < block2.posY + block2.size && block1.posY + block1.size > block2.posY + block2.size) {
            return true;
        }
        return false;
    }

    public static void resolveOverlaps(List<Lane> lanes, float height, float spacing) {
        for (int i = 0; i < lanes.size(); i++) {
            Lane lane = lanes.get(i);
            // Sorting makes j and j + 1 vertical neighbours.
            Collections.sort(lane.items, (litem, ritem) -> Float.compare(litem.posY, ritem.posY));
            for (int j = 0; j < lane.items.size() - 1; j++) {
                Block item = lane.items.get(j);
                if (overlaps(item, lane.items.get(j + 1), spacing)) {
                    // move the item into the widest free gap of the lane, or drop it if there is none
                    float size = item.size + spacing * 2;
                    float maxDist = 0;
                    float bestCenter = -1f;
                    float prevEnd = height;
                    float calcMaxDist = 0;
                    List<Block> sortedItems = new ArrayList<>(lane.items);
                    Collections.sort(sortedItems, (lhs, rhs) -> Float.compare(lhs.posY, rhs.posY));
                    for (int ci = 0; ci < sortedItems.size(); ci++) {
                        Block checkItem = sortedItems.get(ci);
                        // prevEnd ends as the first block's top, i.e. the free gap above the
                        // lane's blocks.
                        prevEnd = Math.min(checkItem.posY, prevEnd);
                        // calcMaxDist ends as the lowest bottom edge, the start of the free gap
                        // below.
                        calcMaxDist = Math.max(checkItem.posY + checkItem.size, calcMaxDist);
                        if (ci != sortedItems.size() - 1) {
                            Block checkItem1 = sortedItems.get(ci + 1);
                            // Requires the gap to beat both the best gap found so far and the
                            // item's padded size.
                            boolean isOverlapped = overlaps(checkItem, checkItem1, Math.max(maxDist, size));
                            if (!isOverlapped) {
                                maxDist = checkItem1.posY - (checkItem.posY + checkItem.size);
                                bestCenter = checkItem.posY + checkItem.size + maxDist / 2;
                            }
                        }
                    }
                    if (prevEnd > Math.max(maxDist, size)) {
                        maxDist = prevEnd;
                        bestCenter = maxDist / 2;
                    }
                    float calcEndDist = height - calcMaxDist;
                    // Compared against maxDist without updating it, so the bottom gap wins
                    // whenever it beats the best earlier gap.
                    if (calcEndDist > Math.max(maxDist, size)) {
                        bestCenter = height - calcEndDist / 2;
                    }
                    if (bestCenter < 0) {
                        lane.items.remove(item);
                        // check the same index again after the removal
                        j--;
                        continue;
                    }
                    item.posY = bestCenter - item.size / 2;
                }
            }
        }
    }

    /**
     * Each lane gets exactly capacity blocks, appended to any it already holds.
     */
    public void generateBlocks(List<Lane> lanes) {
        for (int laneIter = 0; laneIter < lanes.size(); laneIter++) {
            Lane lane = lanes.get(laneIter);
            for (int i = 0; i < lane.capacity; i++) {
                float offset = maxOffset * random.nextFloat();
                float chance = random.nextFloat();
                // About one block in ten, and every one shorter than minHeight, gets a near-zero
                // size of 0.0001 instead of a value in [0, maxHeight).
                float size = chance < .1f ? 0.0001f : random.nextFloat() * maxHeight;
                size = size < minHeight ? 0.0001f : size;
                lane.items.add(new Block(lane.y, offset, size));
            }
        }
    }

    /**
     * Example: width 1000 with padding 0 gives cellWidth 40; itemSize 100 gives cellsForItem 1
     * and, with topOffset 20, w = floor(95 / 40) = 2 lanes checked on each side of the icon.
     */
    public void placeIcons(List<LayoutItem> layoutItems, List<Lane> lanes) {
        float cellWidth = (width - padding * 2) / spacing;
        int cellsForItem = (int)Math.floor((itemSize / 2) / cellWidth);
        int w = (int) Math.floor((itemSize / 2 * 1.5f + topOffset) / cellWidth);

        for (int i = 0; i < bitmaps.size(); i++) {
            BitmapItem inserterItem = new BitmapItem(bitmaps.get(i));

            // Keeps cellsForItem lanes free at each edge; lanes.size() must exceed 2 *
            // cellsForItem or nextInt throws IllegalArgumentException.
            int col = random.nextInt(lanes.size() - cellsForItem * 2) + cellsForItem;
            Lane lane = lanes.get(col);
            // The lane's y is the column centre, so the icon is centred horizontally on it;
            // vertically icon i is centred at (i + 1) * step.
            inserterItem.posX = lane.y - itemSize / 2;
            inserterItem.posY = i * step + step - itemSize / 2;

            layoutItems.add(inserterItem);

            float checkHOffset = topOffset + itemSize / 2 * 1.5f;

            // drop blocks of the neighbouring lanes that would collide with the icon
            for (int laneStart = Math.max(col - w, 0), lastCol = Math.min(col + w, lanes.size() - 1); laneStart <= lastCol; laneStart++) {
                Lane checkLane = lanes.get(laneStart);
                for (int index = 0; index < checkLane.items.size(); index++) {
                    LayoutItem checkLaneItem = checkLane.items.get(index);
                    if (checkLaneItem instanceof Block) {
                        Block checkBlock = (Block) checkLaneItem;
                        // The four tests cover a block top near the icon top, a block bottom near
                        // the icon bottom, and a block spanning the icon's top or bottom edge.
                        boolean left = Math.abs(checkBlock.posY - inserterItem.posY) < checkHOffset;
                        boolean right = Math.abs(((checkBlock.posY + checkBlock.size) - inserterItem.posY) - itemSize) < checkHOffset;
                        boolean center = checkBlock.posY < inserterItem.posY && checkBlock.posY + checkBlock.size > inserterItem.posY;
                        boolean rightCenter = checkBlock.posY < inserterItem.posY + itemSize
                                && checkBlock.posY + checkBlock.size > inserterItem.posY + itemSize;

                        if (left || right || center || rightCenter) {
                            // Only layoutItems loses the block; the lane's own list keeps it.
                            layoutItems.remove(checkLaneItem);
                        }
                    }
                }
            }
        }
    }

}

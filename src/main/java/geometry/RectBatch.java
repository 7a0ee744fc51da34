/*
 * Builds a small set of ranked rectangles around a tap or region, clips them to an image size and
 * hands them back ordered by rank. ofPoint makes a region 5% of the image width and height centred
 * on the tap and always enables the panning rectangle. With panning, ofRegion adds a rectangle 1.5
 * times the region's size with a tenth of its rank. topItems sorts by descending rank and maps the
 * first num items through a Projection.
 */
package geometry;

import android.graphics.PointF;
import android.graphics.RectF;

import app.media.filter.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RectBatch {

    final List<IndexedRect> items;

    private RectBatch(List<IndexedRect> items) {
        this.items = items;
    }

    private static RectF rectAround(PointF c, float width, float height) {
        return new RectF(c.x - width / 2f, c.y - height / 2f, c.x + width / 2f, c.y + height / 2f);
    }

    public static RectBatch ofRegion(Size bounds, RectF region, int rank, boolean panning) {
        List<IndexedRect> rectRank = new ArrayList<>();
        PointF c = new PointF(region.centerX(), region.centerY());
        float regionWidth = region.width();
        float regionHeight = region.height();

        rectRank.add(new IndexedRect(region, rank));

        if (panning) {
            float width = 1.5f * regionWidth;
            float height = 1.5f * regionHeight;
            RectF gestureRegion = rectAround(c, width, height);
            // The wider panning area ranks lower, for example 1000 becomes 100. A small rank like
            // 4 rounds to 0.
            rectRank.add(new IndexedRect(gestureRegion, Math.round(rank * .1f)));
        }

        List<IndexedRect> clippedRect = new ArrayList<>();
        for (IndexedRect r : rectRank)
            clippedRect.add(r.clipToImage(bounds));
        return new RectBatch(clippedRect);
    }

    public static RectBatch ofPointDefault(Size bounds, PointF tapPoint) {
        // Uses a fixed rank of 1000 for the tap region, which gives its panning area 100.
        return ofPoint(bounds, tapPoint, 1000);
    }

    public static RectBatch ofPoint(Size bounds, PointF tapPoint, int rank) {
        // For a 1000x800 image the tap region is 50x40, and the panning area is 75x60 before
        // clipping.
        float width = 0.05f * bounds.getWidth();
        float height = 0.05f * bounds.getHeight();

        RectF region = rectAround(tapPoint, width, height);
        return ofRegion(bounds, region, rank, true);
    }

    public <T> List<T> topItems(int num, Projection<T> projection) {
        List<T> rank = new ArrayList<>();
        // Sorts the batch's own list in place, so the stored order changes after this call.
        Collections.sort(items);
        for (IndexedRect r: items)
            rank.add(projection.map(r.bounds, r.index));
        // A num larger than the batch is capped at its size. The result is a subList view of the
        // new list.
        return rank.subList(0, Math.min(num, rank.size()));
    }

    /**
     * Ranks are kept, and the projected rectangles are not clipped to the image again.
     */
    public RectBatch transform(Projection projection) {
        List<IndexedRect> transformed = new ArrayList<>();
        for (IndexedRect i: items)
            transformed.add(i.transform(projection));
        return new RectBatch(transformed);
    }
}

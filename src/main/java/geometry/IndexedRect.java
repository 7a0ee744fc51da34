/*
 * Pairs a rectangle with an integer rank and supports clipping, ordering and projection. compareTo
 * orders by descending index, so a sort puts the highest rank first. transform maps the four
 * corners through a Projection and keeps their bounding box, so rotated mappings yield an
 * axis-aligned rectangle enclosing the result.
 */
package geometry;

import android.graphics.PointF;
import android.graphics.RectF;

import app.media.filter.Size;

class IndexedRect implements Comparable<IndexedRect> {

    final RectF bounds;
    final int index;

    IndexedRect(RectF bounds, int index) {
        this.bounds = bounds;
        this.index = index;
    }

    private void include(RectF bounds, PointF p) {
        bounds.left = Math.min(bounds.left, p.x);
        bounds.top = Math.min(bounds.top, p.y);
        bounds.right = Math.max(bounds.right, p.x);
        bounds.bottom = Math.max(bounds.bottom, p.y);
    }

    /**
     * No emptiness check: when the two rectangles do not overlap, the result has left greater than
     * right or top greater than bottom.
     */
    IndexedRect intersect(RectF clip) {
        RectF result = new RectF();
        result.set(Math.max(clip.left, bounds.left),
                Math.max(clip.top, bounds.top),
                Math.min(clip.right, bounds.right),
                Math.min(clip.bottom, bounds.bottom)
        );
        return new IndexedRect(result, index);
    }

    IndexedRect clipToImage(Size imageSize) {
        RectF imageRect = new RectF(0, 0, imageSize.getWidth(), imageSize.getHeight());
        return intersect(imageRect);
    }

    @Override
    public int compareTo(IndexedRect o) {
        // Negating the comparison reverses natural order, so index 1000 sorts before 100.
        // Integer.compareTo returns -1, 0 or 1, so negation cannot overflow.
        return -Integer.valueOf(index).compareTo(o.index);
    }

    IndexedRect transform(Projection projection) {
        // Starts inverted at the float extremes so the first included corner sets all four sides.
        RectF result = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        PointF p = new PointF();
        p.set(bounds.left, bounds.top);
        // The returned point is kept and reused for the next corner, so mapPoint may return either
        // its argument or a new point.
        p = projection.mapPoint(p);
        include(result, p);

        p.set(bounds.right, bounds.top);
        p = projection.mapPoint(p);
        include(result, p);

        p.set(bounds.right, bounds.bottom);
        p = projection.mapPoint(p);
        include(result, p);

        p.set(bounds.left, bounds.bottom);
        p = projection.mapPoint(p);
        include(result, p);

        return new IndexedRect(result, index);
    }
}

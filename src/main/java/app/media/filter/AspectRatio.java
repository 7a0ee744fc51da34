/*
 * Represents width-to-height ratios in lowest terms and interns them in a static map keyed by the
 * reduced "w:h" text. As a result, of, parse, from and flip all return one shared instance per
 * reduced ratio. Ordering, equality and hashing all go through floatValue, so they agree with each
 * other.
 */
package app.media.filter;

import java.util.HashMap;

public class AspectRatio implements Comparable<AspectRatio> {

    /**
     * Grows by one entry for each distinct reduced ratio ever requested, including the ones
     * created by matches and by the aspect ratio size filter.
     */
    static final HashMap<String, AspectRatio> CACHE = new HashMap<>(16);

    private final int width;
    private final int height;

    private AspectRatio(int w, int h) {
        width = w;
        height = h;
    }

    public static AspectRatio parse(String value) {
        // Any count of parts other than two, such as "16" or "4:3:1", is rejected here;
        // non-numeric parts fail later in parseInt.
        String[] s = value.split(":");
        if (s.length != 2)
            throw new NumberFormatException("Illegal AspectRatio string. Must be x:y");
        return of(Integer.parseInt(s[0]), Integer.parseInt(s[1]));
    }

    private static int gcd(int x, int y) {
        int r;
        while (y != 0) {
            r = x % y;
            x = y;
            y = r;
        }
        return x;
    }

    /**
     * Reduces both sides by their greatest common divisor: 1920x1080 has gcd 120 and becomes 16:9.
     * For 0:0 the gcd is 0, so both divisions are skipped and the key stays "0:0".
     */
    public static AspectRatio of(int w, int h) {
        int d = gcd(w, h);
        if (d > 0)
            w /= d;
        if (d > 0)
            h /= d;
        String key = w + ":" + h;
        AspectRatio ratio = CACHE.get(key);
        if (ratio == null) {
            ratio = new AspectRatio(w, h);
            CACHE.put(key, ratio);
        }
        return ratio;
    }

    public static AspectRatio from(Size s) {
        return of(s.getWidth(), s.getHeight());
    }

    public float floatValue() {
        return (float) width / (float) height;
    }

    @Override
    public int compareTo(AspectRatio o) {
        return Float.compare(floatValue(), o.floatValue());
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (this == o) return true;
        if (o instanceof AspectRatio) {
            AspectRatio r = (AspectRatio) o;
            return (floatValue() == r.floatValue());
        }
        return false;
    }

    public AspectRatio flip() {
        return of(height, width);
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(floatValue());
    }

    /**
     * Checks whether the ratio of the given size differs from this ratio
     * by at most the given tolerance.
     * @param size size to compare
     * @param tolerance maximum absolute difference of the two ratio values
     * @return true if the size matches this ratio within the tolerance
     */
    public boolean matches(Size size, float tolerance) {
        float delta = Math.abs(floatValue() - from(size).floatValue());
        return (delta <= tolerance);
    }

    public String toString() {
        return width + ":" + height;
    }
}

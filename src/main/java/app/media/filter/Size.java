/*
 * Immutable pair of width and height. Equality and hashing use both sides, while ordering uses the
 * area only.
 */
package app.media.filter;

public class Size implements Comparable<Size> {

    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Orders by area, so 640x480 (307200) comes before 800x600 (480000). 2x3 and 3x2 compare as 0
     * yet are not equal.
     */
    public int compareTo(Size another) {
        return width * height - another.width * another.height;
    }

    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (o == null) {
            return false;
        } else if (this == o) {
            return true;
        } else if (o instanceof Size) {
            Size s = (Size) o;
            equals = (width == s.width && height == s.height);
        }
        return equals;
    }

    public Size flip() {
        return new Size(height, width);
    }

    /**
     * For Size(1, 2) the rotated width is 65536, so the hash is 65536 ^ 2 = 65538.
     */
    @Override
    public int hashCode() {
        // rotate the width by half an int and mix in the height
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}

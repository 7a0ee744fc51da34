/*
 * Narrows a list of candidate sizes down to one chosen size whose longer side is at most 1280.
 * apply copies the input and sorts it by ascending width, then asks findIdealResolution for a
 * non-square size with an aspect ratio of at most 2. Only when that finds nothing does
 * findSmallerResolution pick any size within the cap, or the narrowest size as a last resort. Both
 * searches keep the last match in width order, so the widest qualifying size wins.
 */
package app.image2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.media.filter.Size;
import app.media.filter.SizeFilter;

public class ImageResolutionSelector implements SizeFilter {

    private static final Logger logger = LoggerFactory.getLogger(ImageResolutionSelector.class);

    /**
     * Example: a sorted list of 640x480, 720x720, 1280x720 and 1920x1080 gives 1280x720, because
     * the square is skipped and 1920 exceeds the cap.
     */
    private Size findIdealResolution(List<Size> availableRes) {

        logger.debug("find ideal resolution ... ");

        Size result = null;

        next:
        for (Size size : availableRes) {

            final int max = Math.max(size.getWidth(), size.getHeight());
            final double ratio = max / (double) Math.min(size.getWidth(), size.getHeight());

            if (max <= 1280) {

                if (size.getWidth() == size.getHeight()) {
                    continue next;
                }

                if (ratio > 2) {
                    continue next;
                }

                result = size;
            }
        }

        logger.debug("Nearest ideal resolution is: {}", result);

        return result;
    }

    private Size findSmallerResolution(List<Size> availableRes) {

        logger.debug("find any nearest smaller resolution than {} ... ", 1280);

        Size result = null;

        // Seeding with the first, narrowest entry means that when nothing fits the cap, that
        // narrowest size is returned; only an empty list yields null.
        if (availableRes.size() > 0) {
            result = availableRes.get(0);
        }

        for (Size size : availableRes) {
            if (Math.max(size.getWidth(), size.getHeight()) <= 1280) {
                result = size;
            }
        }

        logger.debug("Smaller resolution is: {}", result);

        return result;
    }

    @Override
    public List<Size> apply(List<Size> sizes) {

        // Sorting a copy leaves the caller's list untouched, and the stable sort keeps equal
        // widths in their input order.
        final ArrayList<Size> availableRes = new ArrayList<>(sizes);
        Collections.sort(availableRes, ImageResolutionSelector::compareWidths);

        logger.debug("Available res: {}", availableRes);

        Size selected = findIdealResolution(availableRes);

        if (selected == null) {
            selected = findSmallerResolution(availableRes);
        }

        logger.debug("Selected resolution is {}", selected);

        // An empty input yields a one-element list holding null.
        return Collections.singletonList(selected);
    }

    private static int compareWidths(Size a, Size b) {
        return Integer.compare(a.getWidth(), b.getWidth());
    }
}

/*
 * Chooses one camera size from those offered. It sorts a copy by width, smallest first, and
 * prefers the widest non-square size whose longer side is at most 1280 and whose aspect ratio is
 * at most 2.0. Failing that, it takes the widest size with a longer side at most 1280, or else the
 * narrowest size. The returned list always has one element, which is null when nothing was
 * offered.
 */
package image;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

/**
 * Pilih resolution
 *
 */

public class ResolutionPicker implements SizeSelector {

    private static final Logger logger = LoggerFactory.getLogger(ResolutionPicker.class);

    /**
     * Later matches overwrite earlier ones, so on the width-sorted list the widest qualifying size
     * wins. Example: 1280x720 has a ratio of about 1.78 and qualifies, while 1920x1080 exceeds
     * 1280 and does not.
     */
    private Size findIdealResolution(List<Size> resolutionList) {
        logger.debug("find ideal resolution ... ");
        Size result = null;
        for (Size size : resolutionList) {
            int maxDim = Math.max(size.getWidth(), size.getHeight());
            double aspectRatio = ((double) maxDim)
                    / Math.min(size.getWidth(), size.getHeight());
            if (maxDim <= 1280 && size.getWidth() != size.getHeight() && aspectRatio <= 2.0) {
                result = size;
            }
        }
        logger.debug("Nearest ideal resolution is: {}", result);
        return result;
    }

    private Size findSmallerResolution(List<Size> resolutionList) {
        logger.debug("find any nearest smaller resolution than {} ... ", 1280);
        Size result = null;
        // Starting from the narrowest size means a non-empty list always yields a size, even when
        // every size exceeds 1280.
        if (resolutionList.size() > 0) {
            result = resolutionList.get(0);
        }
        for (Size size : resolutionList) {
            int maxDim = Math.max(size.getWidth(), size.getHeight());
            if (maxDim <= 1280) {
                result = size;
            }
        }
        logger.debug("Smaller resolution is: {}", result);
        return result;
    }

    private static int compareByWidth(Size size1, Size size2) {
        return Integer.compare(size1.getWidth(), size2.getWidth());
    }

    @Override
    public List<Size> select(List<Size> resolutions) {
        // Sorting a copy leaves the caller's list order untouched.
        List<Size> sorted = new ArrayList<>(resolutions);
        Collections.sort(sorted, (size1, size2) -> compareByWidth(size1, size2));
        logger.debug("Available res: {}", sorted);
        Size selectedResolution = findIdealResolution(sorted);
        if (selectedResolution == null) {
            selectedResolution = findSmallerResolution(sorted);
        }
        logger.debug("Selected resolution is {}", selectedResolution);
        return Collections.singletonList(selectedResolution);
    }
}

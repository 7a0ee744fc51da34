package app.reward.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

/**
 * Picks the picture size used by the camera view.
 */
public class IdealResolutionSelector implements SizeSelector {

    private static final Logger LOG = LoggerFactory.getLogger(IdealResolutionSelector.class);

    // the max long side of the selected picture size
    private static final int MAX_LONG_SIDE_PIXEL = 1280;

    // the max long/short side ratio
    private static final double MAX_RATIO_OK = 2.f;

    /**
     * Keeps the last size with a long side of at most 1280, not square, and a long/short ratio of
     * at most 2. For example, 1280x720 (ratio 1.78) is accepted, 1280x1280 is square, 1920x1080 is
     * too long. Returns null if none fits.
     */
    private Size findIdealResolution(List<Size> options) {
        Size supportedResolution = null;

        LOG.debug("find ideal resolution ... ");

        for (Size sz : options) {
            int longSize = Math.max(sz.getWidth(), sz.getHeight());
            int shortSize = Math.min(sz.getWidth(), sz.getHeight());

            // keep the last size whose long side fits the limit
            if (longSize <= MAX_LONG_SIDE_PIXEL) {
                // reject any square resolution
                if (sz.getWidth() != sz.getHeight()) {
                    double ratio = ((double) longSize / (double) shortSize);
                    if (ratio <= MAX_RATIO_OK) {
                        supportedResolution = sz;
                    }
                }
            }
        }

        LOG.debug("Nearest ideal resolution is: {}", supportedResolution);

        return supportedResolution;
    }

    private Size findSmallerResolution(List<Size> options) {
        LOG.debug("find any nearest smaller resolution than {} ... ", MAX_LONG_SIDE_PIXEL);

        // Falls back to the narrowest size if nothing fits the limit; null on an empty list.
        Size supportedResolution = options.size() > 0 ? options.get(0) : null;

        for (Size sz : options) {
            int longSize = Math.max(sz.getWidth(), sz.getHeight());

            // the list is sorted, so the last size that fits the limit wins
            if (longSize <= MAX_LONG_SIDE_PIXEL) {
                supportedResolution = sz;
            }
        }

        LOG.debug("Smaller resolution is: {}", supportedResolution);

        return supportedResolution;
    }

    private static int compareByWidth(Size x, Size y) {
        return Integer.compare(x.getWidth(), y.getWidth());
    }

    @Override
    public List<Size> select(List<Size> list) {
        // sort ascending order
        List<Size> options = new ArrayList<>(list);
        // Sorted by width only, so "last" means widest; height order is not considered.
        Collections.sort(options, (x, y) -> compareByWidth(x, y));

        LOG.debug("Available res: {}", options);

        Size_select:
        {
        }

        Size supportedResolution = findIdealResolution(options);

        // if we didn't find ideal resolution, let's try any smaller resolution
        if (supportedResolution == null) {
            supportedResolution = findSmallerResolution(options);
        }

        LOG.debug("Selected resolution is {}", supportedResolution);

        // Always one element; it is null when the input list is empty.
        return Collections.singletonList(supportedResolution);
    }

}

/*
 * Supplies the camera with exactly one preview or picture size, chosen from the offered sizes
 * after sorting them by width. The preferred size is the last sorted size that is non-square, has
 * a long side of at most 1280 and a long-to-short ratio of at most 2. For example, 1280x720
 * qualifies at about 1.78, while 1920x1080 does not. When none qualifies, it takes the last size
 * whose long side is at most 1280, or else the first size in the list.
 */
package app.reportpreview;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

public class ResolutionSelector implements SizeSelector {

    private static final Logger log = LoggerFactory.getLogger(ResolutionSelector.class);

    private Size findIdealResolution(List<Size> availRes) {
        Size nearest = null;
        log.debug("find ideal resolution ... ");

        // Each matching size overwrites the previous one, so the last match in width order wins.
        for (Size res: availRes) {
            int longest = Math.max(res.getWidth(), res.getHeight());
            int shortest = Math.min(res.getWidth(), res.getHeight());

            double ratio = (double) longest / shortest;

            if(longest <= 1280 && res.getWidth() != res.getHeight() && ratio <= 2.0d) {
                nearest = res;
            }
        }
        log.debug("Nearest ideal resolution is: {}", nearest);
        return nearest;
    }

    private Size findSmallerResolution(List<Size> availRes) {
        log.debug("find any nearest smaller resolution than {} ... ", 1280);
        // Starts from the narrowest size so that something is returned even when every size is
        // larger than 1280. An empty list leaves null, and select then returns a list holding
        // null.
        Size nearest = availRes.size() > 0 ? availRes.get(0) : null;

        for (Size res: availRes) {
            int longest = Math.max(res.getWidth(), res.getHeight());
            if(longest <= 1280) {
                nearest = res;
            }
        }

        log.debug("Smaller resolution is: {}", nearest);
        return nearest;
    }

    private static int compareWidth(Size s1, Size s2) {
        return Integer.compare(s1.getWidth(), s2.getWidth());
    }

    @Override
    public List<Size> select(List<Size> list) {
        // Sorts a copy so the caller's list is not reordered.
        ArrayList<Size> copy = new ArrayList<>(list);

        Collections.sort(copy, (s1, s2) -> compareWidth(s1, s2));

        log.debug("Available res: {}", copy);

        Size result = findIdealResolution(copy);
        if(result == null) {
            result = findSmallerResolution(copy);
        }

        log.debug("Selected resolution is {}", result);

        return Collections.singletonList(result);
    }
}

/*
 * Picks a camera resolution for the fotoapparat library: resolutions are copied and sorted by
 * width, then the widest one that is non-square, at most 1280 on its long side and at most 2.0 in
 * aspect ratio is chosen. If none qualifies, it falls back to the widest within 1280, or else the
 * narrowest; an empty input gives null.
 */
package id.go.evrazo.smartcity.jaki.utils;

import io.fotoapparat.parameter.Resolution;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import kotlin.jvm.functions.Function1;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResolutionSelector implements Function1<Iterable<Resolution>, Resolution> {
    private static final Logger logger = LoggerFactory.getLogger(ResolutionSelector.class);

    public static final double MAX_RATIO = 2.0;
    private static final int MAX_DIMEN = 1280;

    @Override
    public Resolution invoke(Iterable<Resolution> resolutions) {
        ArrayList<Resolution> resList = new ArrayList<>();
        for (Resolution resolution : resolutions) {
            resList.add(resolution);
        }
        // Ascending width order makes later matches in both searches the widest.
        Collections.sort(resList, new Comparator<Resolution>() {
                    @Override
                    public int compare(Resolution o1, Resolution o2) {
                        return Integer.compare(o1.width, o2.width);
                    }
        });
        logger.debug("Available res: {}", resList);
        Resolution selectedResolution = findIdeal(resList);
        if (selectedResolution == null) {
            selectedResolution = findSmaller(resList);
        }
        logger.debug("Selected resolution is {}", selectedResolution);
        return selectedResolution;
    }

    private Resolution findIdeal(ArrayList<Resolution> resolutions) {
        logger.debug("find ideal resolution ... ");
        Resolution ideal = null;
        // Keeps overwriting, so the last qualifying entry wins: 1280x720 (ratio 1.78) beats
        // 640x480, while 1920x1080 fails the size limit and 720x720 is square.
        for(Resolution resolution : resolutions) {
            int max = Math.max(resolution.width, resolution.height);
            int min = Math.min(resolution.width, resolution.height);

            double ratio =(double)max / (double)min;
            if (max <= MAX_DIMEN &&
                resolution.width != resolution.height &&
                ratio <= MAX_RATIO) {
                ideal = resolution;
            }
        }
        logger.debug("Nearest ideal resolution is: {}", ideal);
        return ideal;
    }


    private Resolution findSmaller(ArrayList<Resolution> resolutions) {
        logger.debug("find any nearest smaller resolution than {} ... ", MAX_DIMEN);
        Resolution smaller = null;
        // Seeds with the narrowest entry so a result exists even when every resolution exceeds
        // 1280.
        if (resolutions.size() > 0) {
            // first value as smaller than
            smaller = resolutions.get(0);
        }
        for(Resolution r : resolutions) {
            if (Math.max(r.width, r.height) <= MAX_DIMEN) {
                smaller = r;
            }
        }
        logger.debug("Smaller resolution is: {}", smaller);
        return smaller;
    }
}

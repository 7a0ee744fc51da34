/*
 * Static helpers that compare and convert region values. When a region, an option, or its id or
 * name is missing, they return a default, null or an empty string instead of failing.
 */
package app.region;

import id.go.evrazo.smartcity.jaki.account.model.Region;
import id.go.evrazo.smartcity.jaki.zenraren.model.RegionOption;

import java.util.List;

public final class RegionUtils {

    /**
     * Scans linearly by id and returns the first matching position. It returns defIndex when prov
     * or its id is null, or when nothing matches. Example: ids [31, 32, 33] with prov id 32 give
     * 1, and prov id 99 gives defIndex.
     */
    public static int indexOf(List<RegionOption> provinces, RegionOption prov, int defIndex) {
        if (prov == null || prov.getId() == null) {
            return defIndex;
        }
        for (int i = 0; i < provinces.size(); ++i) {
            RegionOption temp = provinces.get(i);
            if (prov.getId()
                    .equals(temp.getId())) {
                defIndex = i;
                break;
            }
        }
        return defIndex;
    }

    public static String getValue(RegionOption item) {
        if (item == null || item.getId() == null) {
            return null;
        }
        return item.getId();
    }

    public static String getRegionName(Region region) {
        // Unlike getValue, a missing value gives an empty string rather than null.
        if (region == null || region.getName() == null) {
            return "";
        }
        return region.getName();
    }

    /**
     * Treats an empty id as no value, whereas getValue returns an empty id as it is.
     */
    public static boolean hasValue(RegionOption item) {
        return item != null && item.getId() != null && !item.getId().isEmpty();
    }

    public static RegionOption toRegionOption(Region region) {
        // Returns null when any of the region, its id or its name is missing, so the result is
        // only built when both id and name are present.
        if (region == null || region.getId() == null || region.getName() == null) {
            return null;
        }
        return new RegionOption(region.getId(), region.getName());
    }
}

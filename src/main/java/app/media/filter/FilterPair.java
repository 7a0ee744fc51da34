/*
 * Turns two groups of styled attributes into two SizeFilter chains. Each width, height, area or
 * aspect ratio bound that is set becomes a filter, followed by any requested sort. The primary and
 * secondary groups are read the same way but kept apart. Both chains are built once in the
 * constructor, and the getters only return them.
 */
package app.media.filter;

import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.List;

import attrs.AttrIds;

public class FilterPair {

    private SizeFilter primaryFilter;
    private SizeFilter secondaryFilter;

    /*
     Builds the primary and the secondary size filter from the styled attributes.
     All filters set for one group are applied one after another; a group without
     any filter falls back to sorting the sizes in descending order.
     */
    public FilterPair(TypedArray ta) {
        // Example: a min width of 640 and a ratio of "4:3" give [minWidth, aspectRatio]. On
        // 320x240, 640x480 and 1280x720 only 640x480 survives. Because no sort flag is set, the
        // input order is kept; the descending fallback applies only when this list is empty.
        List<SizeFilter> rawFilters = new ArrayList<>(3);

        // Each bound is added only when its attribute is present, so the 0 passed to getInteger
        // never becomes a limit.
        if (ta.hasValue(AttrIds.PRIMARY_MIN_WIDTH))
            rawFilters.add(SizeFilters.minWidth(ta.getInteger(AttrIds.PRIMARY_MIN_WIDTH, 0)));
        if (ta.hasValue(AttrIds.PRIMARY_MAX_WIDTH))
            rawFilters.add(SizeFilters.maxWidth(ta.getInteger(AttrIds.PRIMARY_MAX_WIDTH, 0)));
        if (ta.hasValue(AttrIds.PRIMARY_MIN_HEIGHT))
            rawFilters.add(SizeFilters.minHeight(ta.getInteger(AttrIds.PRIMARY_MIN_HEIGHT, 0)));
        if (ta.hasValue(AttrIds.PRIMARY_MAX_HEIGHT))
            rawFilters.add(SizeFilters.maxHeight(ta.getInteger(AttrIds.PRIMARY_MAX_HEIGHT, 0)));
        if (ta.hasValue(AttrIds.PRIMARY_MIN_AREA))
            rawFilters.add(SizeFilters.minArea(ta.getInteger(AttrIds.PRIMARY_MIN_AREA, 0)));
        if (ta.hasValue(AttrIds.PRIMARY_MAX_AREA))
            rawFilters.add(SizeFilters.maxArea(ta.getInteger(AttrIds.PRIMARY_MAX_AREA, 0)));
        // The ratio must be written as "x:y"; otherwise parse throws NumberFormatException out of
        // the constructor. A tolerance of 0 keeps only sizes whose reduced ratio has exactly the
        // same float value.
        if (ta.hasValue(AttrIds.PRIMARY_ASPECT_RATIO)) {
            rawFilters.add(SizeFilters.aspectRatio(
                    AspectRatio.parse(ta.getString(AttrIds.PRIMARY_ASPECT_RATIO)), 0));
        }
        // Sorts are added after all bounds, so they order only the sizes the bounds left. If both
        // flags are true, ascending runs first and descending second, which leaves the list
        // largest first.
        if (ta.getBoolean(AttrIds.PRIMARY_SORT_ASCENDING, false)) {
            rawFilters.add(SizeFilters.sortAscending());
        }
        if (ta.getBoolean(AttrIds.PRIMARY_SORT_DESCENDING, false)) {
            rawFilters.add(SizeFilters.sortDescending());
        }

        // combine all raw size filters into sequence filter
        primaryFilter = rawFilters.isEmpty() ?
                SizeFilters.sortDescending() :
                SizeFilters.sequence(rawFilters.toArray(new SizeFilter[0]));

        // put the secondary filters to list
        List<SizeFilter> previewFilters = new ArrayList<>(3);

        // Reads the same attributes as above for the secondary group, producing an independent
        // chain.
        if (ta.hasValue(AttrIds.SECONDARY_MIN_WIDTH))
            previewFilters.add(SizeFilters.minWidth(ta.getInteger(AttrIds.SECONDARY_MIN_WIDTH, 0)));
        if (ta.hasValue(AttrIds.SECONDARY_MAX_WIDTH))
            previewFilters.add(SizeFilters.maxWidth(ta.getInteger(AttrIds.SECONDARY_MAX_WIDTH, 0)));
        if (ta.hasValue(AttrIds.SECONDARY_MIN_HEIGHT))
            previewFilters.add(SizeFilters.minHeight(ta.getInteger(AttrIds.SECONDARY_MIN_HEIGHT, 0)));
        if (ta.hasValue(AttrIds.SECONDARY_MAX_HEIGHT))
            previewFilters.add(SizeFilters.maxHeight(ta.getInteger(AttrIds.SECONDARY_MAX_HEIGHT, 0)));
        if (ta.hasValue(AttrIds.SECONDARY_MIN_AREA))
            previewFilters.add(SizeFilters.minArea(ta.getInteger(AttrIds.SECONDARY_MIN_AREA, 0)));
        if (ta.hasValue(AttrIds.SECONDARY_MAX_AREA))
            previewFilters.add(SizeFilters.maxArea(ta.getInteger(AttrIds.SECONDARY_MAX_AREA, 0)));
        if (ta.hasValue(AttrIds.SECONDARY_ASPECT_RATIO)) {
            previewFilters.add(SizeFilters.aspectRatio(
                    AspectRatio.parse(ta.getString(AttrIds.SECONDARY_ASPECT_RATIO)), 0));
        }
        if (ta.getBoolean(AttrIds.SECONDARY_SORT_ASCENDING, false)) {
            previewFilters.add(SizeFilters.sortAscending());
        }
        if (ta.getBoolean(AttrIds.SECONDARY_SORT_DESCENDING, false)) {
            previewFilters.add(SizeFilters.sortDescending());
        }

        // combine all secondary filters into sequence filter
        secondaryFilter = previewFilters.isEmpty() ?
                SizeFilters.sortDescending() :
                SizeFilters.sequence(previewFilters.toArray(new SizeFilter[0]));
    }

    public SizeFilter getPrimaryFilter() {
        return primaryFilter;
    }

    public SizeFilter getSecondaryFilter() {
        return secondaryFilter;
    }
}

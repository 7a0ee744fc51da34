/*
 * Factory for SizeFilter building blocks: bound and aspect ratio checks built on PredicateFilter,
 * in-place sorts by area, and two combinators that either chain filters or pick the first
 * non-empty result. Predicate filters always return a new list and leave their input untouched.
 * The sort filters instead reorder and return the very list they receive, which matters whenever
 * one list is shared between filters.
 */
package app.media.filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SizeFilters {

    /**
     * A size passes when its reduced ratio lies within tolerance of the target on either side.
     * With tolerance 0 and a 16:9 target, 1280x720 passes and 1280x768 (5:3) does not.
     */
    public static SizeFilter aspectRatio(final AspectRatio ratio, final float tolerance) {
        final float target = ratio.floatValue();
        return where(new SizePredicate() {
            @Override
            public boolean test(Size s) {
                float actual = AspectRatio.of(s.getWidth(), s.getHeight()).floatValue();
                return (actual >= target - tolerance && actual <= target + tolerance);
            }
        });
    }

    /**
     * Sorts by Size's area order and then reverses, leaving the largest area first. The list
     * passed in is modified, so it must be mutable.
     */
    public static SizeFilter sortDescending() {
        return new SizeFilter() {
            @Override
            public List<Size> apply(List<Size> sizes) {
                Collections.sort(sizes);
                Collections.reverse(sizes);
                return sizes;
            }
        };
    }

    /**
     * The bound is inclusive: a size whose area equals max passes.
     */
    public static SizeFilter maxArea(final int max) {
        return where(new SizePredicate() {
            public boolean test(Size input) {
                return input.getHeight() * input.getWidth() <= max;
            }
        });
    }

    public static SizeFilter maxHeight(final int max) {
        return where(new SizePredicate() {
            public boolean test(Size input) {
                return input.getHeight() <= max;
            }
        });
    }

    public static SizeFilter maxWidth(final int max) {
        return where(new SizePredicate() {
            public boolean test(Size input) {
                return input.getWidth() <= max;
            }
        });
    }

    public static SizeFilter minArea(final int min) {
        return where(new SizePredicate() {
            public boolean test(Size input) {
                return input.getHeight() * input.getWidth() >= min;
            }
        });
    }

    public static SizeFilter minHeight(final int min) {
        return where(new SizePredicate() {
            public boolean test(Size input) {
                return input.getHeight() >= min;
            }
        });
    }

    public static SizeFilter minWidth(final int min) {
        return where(new SizePredicate() {
            public boolean test(Size input) {
                return input.getWidth() >= min;
            }
        });
    }

    public static SizeFilter sequence(SizeFilter... filters) {
        return new SequenceFilter(filters);
    }

    public static SizeFilter firstNonEmpty(SizeFilter... filters) {
        return new FirstNonEmptyFilter(filters);
    }

    public static SizeFilter sortAscending() {
        return new SizeFilter() {
            @Override
            public List<Size> apply(List<Size> sizes) {
                Collections.sort(sizes);
                return sizes;
            }
        };
    }

    public static SizeFilter where(SizePredicate predicate) {
        return new PredicateFilter(predicate);
    }

    private static class FirstNonEmptyFilter implements SizeFilter {

        private SizeFilter[] filters;

        private FirstNonEmptyFilter(SizeFilter... filters) {
            this.filters = filters;
        }

        @Override
        public List<Size> apply(List<Size> sizes) {
            List<Size> result = null;
            for (SizeFilter filter : filters) {
                result = filter.apply(sizes);
                if (!result.isEmpty())
                    break;
            }
            return result == null ? new ArrayList<Size>() : result;
        }
    }

    private static class SequenceFilter implements SizeFilter {

        private SizeFilter[] filters;

        private SequenceFilter(SizeFilter... filters) {
            this.filters = filters;
        }

        @Override
        public List<Size> apply(List<Size> sizes) {
            List<Size> result = sizes;
            for (SizeFilter filter : filters) {
                result = filter.apply(result);
            }
            return result;
        }
    }

    private static class PredicateFilter implements SizeFilter {

        private SizePredicate predicate;

        private PredicateFilter(SizePredicate predicate) {
            this.predicate = predicate;
        }

        @Override
        public List<Size> apply(List<Size> sizes) {
            List<Size> result = new ArrayList<>();

            for (Size s : sizes) {
                if (predicate.test(s))
                    result.add(s);
            }

            return result;
        }
    }

    public interface SizePredicate {
        boolean test(Size input);
    }
}

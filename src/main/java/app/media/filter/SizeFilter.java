/*
 * Contract for steps that narrow or reorder a list of sizes.
 */
package app.media.filter;

import java.util.List;

public interface SizeFilter {
    List<Size> apply(List<Size> sizes);
}

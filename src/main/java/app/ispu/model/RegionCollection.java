/*
 * Wraps the list of IspuRegion stations in a single data field.
 */
package app.ispu.model;

import java.util.List;

public class RegionCollection {
    private List<IspuRegion> data;

    public List<IspuRegion> getData() {
        return data;
    }
}

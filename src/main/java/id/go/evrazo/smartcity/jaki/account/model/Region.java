/*
 * Serializable id and name pair for one level of an address region.
 */
package id.go.evrazo.smartcity.jaki.account.model;

import java.io.Serializable;

public class Region implements Serializable {
    /**
     * Shared placeholder with a null id and name, returned by Profile's region getters when no
     * region is set.
     */
    public static final Region EMPTY = new Region(null, null);
    private final String id;
    private final String name;

    public Region(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

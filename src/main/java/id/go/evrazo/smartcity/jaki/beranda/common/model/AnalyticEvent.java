/*
 * Immutable pair of an event id and a type, both final and set once in the constructor.
 */
package id.go.evrazo.smartcity.jaki.beranda.common.model;

import java.io.Serializable;

public final class AnalyticEvent implements Serializable {

    public AnalyticEvent(String id, String type) {
        this.id = id;
        this.type = type;
    }

    private final String id;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    private final String type;
}
